/*
 * Describes one membership tier with its point bounds, currency earned, conversion threshold and
 * multiplier; Gson fills the private fields and callers read them through getters that apply no
 * conversion apart from getMaximumPoints.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import com.google.gson.annotations.SerializedName;

/**
 * Membership tier. getMaximumPoints shifts the stored value, and every other getter returns its
 * field unchanged.
 */
public class PunchhMembershipLevel {

    @SerializedName(value = "membership_level_id")
    private int membershipLevelId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "background_image_url")
    private String backgroundImageUrl;

    /**
     * Returned unchanged, unlike maximum_points, so a tier with minimum 100 and maximum 500
     * reports the range 100 to 499.
     */
    @SerializedName(value = "minimum_points")
    private int minimumPoints;

    @SerializedName(value = "maximum_points")
    private int maximumPoints;

    @SerializedName(value = "currency_earned")
    private int currencyEarned;

    @SerializedName(value = "points_conversion_threshold")
    private int pointsConversionThreshold;

    @SerializedName(value = "points_multiplier")
    private double pointsMultiplier;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int getCurrencyEarned() {
        return currencyEarned;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Subtracts one and floors at zero: a stored 500 reads as 499 and a stored 0 reads as 0
     * instead of -1. A stored Integer.MIN_VALUE wraps on subtraction to Integer.MAX_VALUE, which
     * is then returned.
     */
    public int getMaximumPoints() {
        return Math.max(0, maximumPoints - 1);
    }

    public int getMembershipLevelId() {
        return membershipLevelId;
    }

    public int getMinimumPoints() {
        return minimumPoints;
    }

    public String getName() {
        return name;
    }

    public int getPointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    public double getPointsMultiplier() {
        return pointsMultiplier;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCurrencyEarned(int currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the value as given, so setMaximumPoints(500) followed by getMaximumPoints returns
     * 499; copying a level through getter then setter shifts it again, turning 500 into 499 stored
     * and 498 read.
     */
    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void setMembershipLevelId(int membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

}
