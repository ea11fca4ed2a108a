/*
 * Holds one membership tier: point range, points multiplier, conversion threshold, currency
 * earned, and display text and image. It is filled by copying a PunchhMembershipLevel, by setters,
 * or by the parcel reader through the empty constructor. It has no logic beyond getters and
 * setters and no equals override, so two tiers compare by reference.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhMembershipLevel;

import org.parceler.Parcel;

@Parcel
public class LoyaltyTier {
    private String backgroundImageUrl;
    private int currencyEarned;
    private String description;
    /**
     * Nothing here checks that minimumPoints is at most maximumPoints; both are stored as given.
     */
    private int maximumPoints;
    private int minimumPoints;
    private String name;
    private int pointsConversionThreshold;
    /**
     * The only floating-point field; the parcel wrapper writes it with writeDouble.
     */
    private double pointsMultiplier;
    private int tierId;

    /**
     * Needed by the parcel reader. It leaves numbers at 0 and strings null until set.
     */
    public LoyaltyTier() {
    }

    /**
     * Fields copy one to one from the level's getters, except getMembershipLevelId, which becomes
     * tierId. The level must be non-null, because its getters are called directly.
     */
    public LoyaltyTier(PunchhMembershipLevel punchhMembershipLevel) {
        tierId = punchhMembershipLevel.getMembershipLevelId();
        name = punchhMembershipLevel.getName();
        description = punchhMembershipLevel.getDescription();
        backgroundImageUrl = punchhMembershipLevel.getBackgroundImageUrl();
        pointsMultiplier = punchhMembershipLevel.getPointsMultiplier();
        maximumPoints = punchhMembershipLevel.getMaximumPoints();
        minimumPoints = punchhMembershipLevel.getMinimumPoints();
        currencyEarned = punchhMembershipLevel.getCurrencyEarned();
        pointsConversionThreshold = punchhMembershipLevel.getPointsConversionThreshold();
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int getCurrencyEarned() {
        return currencyEarned;
    }

    public String getDescription() {
        return description;
    }

    public int getMaximumPoints() {
        return maximumPoints;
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

    public int getTierId() {
        return tierId;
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

    public void setTierId(int tierId) {
        this.tierId = tierId;
    }
}
