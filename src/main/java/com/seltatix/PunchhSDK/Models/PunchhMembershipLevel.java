/*
 * Describes one membership level with its id, name, description, background image, point bounds,
 * currency earned, conversion threshold and multiplier, read by Gson into private fields. Getters
 * return stored values except the two point bounds, which come back lowered by one and floored at
 * zero. The setters store whatever they receive.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhMembershipLevel {
    @SerializedName("membership_level_id")
    private int membershipLevelId;
    @SerializedName("name")
    private String name;
    @SerializedName("currency_earned")
    private int currencyEarned;
    @SerializedName("minimum_points")
    private int minimumPoints;
    @SerializedName("maximum_points")
    private int maximumPoints;
    @SerializedName("description")
    private String description;
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    @SerializedName("points_conversion_threshold")
    private int pointsConversionThreshold;
    @SerializedName("points_multiplier")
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
     * Stored 500 gives 499, and stored 0 gives 0 instead of -1; after setMaximumPoints(500) this
     * returns 499, so feeding a getter result back into the setter lowers the bound by one each
     * time.
     */
    public int getMaximumPoints() {
        return Math.max(0, maximumPoints - 1); //Max Range excluding points equal to maximum
    }

    public int getMembershipLevelId() {
        return membershipLevelId;
    }

    /**
     * Stored 100 gives 99, and stored 0 or 1 gives 0; a stored Integer.MIN_VALUE wraps on
     * subtraction to Integer.MAX_VALUE, which Math.max returns unchanged.
     */
    public int getMinimumPoints() {
        return Math.max(0, minimumPoints - 1); // Min range excluding points equal to minimum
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
