/*
 * Realm-stored form of a loyalty tier with nine fields: id, name, description, image URL, points
 * multiplier, point bounds, currency earned and conversion threshold. The public getters and
 * setters go through realmGet$/realmSet$ accessors, which here read and write the plain fields.
 * The constructors call realm$injectObjectContext when the instance is a RealmObjectProxy.
 * loyaltyTier() and the LoyaltyTier constructor copy all nine values between this class and the
 * plain LoyaltyTier model. The @Parcel annotation pairs the class with
 * RealmLoyaltyTier$$Parcelable, which reads these private fields by their exact names.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * The Parcelable wrapper accesses the fields below by name through reflection, so renaming any of
 * them needs a matching change there.
 */
@Parcel
public class RealmLoyaltyTier extends RealmObject {
    private int tierId;
    private String name;
    private String description;
    private String backgroundImageUrl;
    /**
     * This is the only floating-point field, and the wrapper carries it as a parcel double.
     */
    private double pointsMultiplier;
    private int maximumPoints;
    private int minimumPoints;
    private int currencyEarned;
    private int pointsConversionThreshold;

    /**
     * Each public getter delegates to its realmGet$ accessor instead of touching the field
     * directly.
     */
    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public int getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    public int getTierId() {
        return realmGet$tierId();
    }

    /**
     * Builds a new LoyaltyTier on every call, copying each of the nine values through the public
     * getters.
     */
    public LoyaltyTier loyaltyTier(){
        LoyaltyTier loyaltyTier = new LoyaltyTier();
        loyaltyTier.setTierId(this.getTierId());
        loyaltyTier.setName(this.getName());
        loyaltyTier.setDescription(this.getDescription());
        loyaltyTier.setBackgroundImageUrl(this.getBackgroundImageUrl());
        loyaltyTier.setPointsMultiplier(this.getPointsMultiplier());
        loyaltyTier.setMaximumPoints(this.getMaximumPoints());
        loyaltyTier.setMinimumPoints(this.getMinimumPoints());
        loyaltyTier.setCurrencyEarned(this.getCurrencyEarned());
        loyaltyTier.setPointsConversionThreshold(this.getPointsConversionThreshold());
        return loyaltyTier;
    }

    /**
     * The realmGet$ and realmSet$ accessors below are the single place that reads or writes the
     * backing fields.
     */
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int realmGet$currencyEarned() {
        return currencyEarned;
    }

    public String realmGet$description() {
        return description;
    }

    public int realmGet$maximumPoints() {
        return maximumPoints;
    }

    public int realmGet$minimumPoints() {
        return minimumPoints;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$pointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    public double realmGet$pointsMultiplier() {
        return pointsMultiplier;
    }

    public int realmGet$tierId() {
        return tierId;
    }

    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void realmSet$currencyEarned(int currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$maximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void realmSet$minimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$pointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void realmSet$pointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    public void realmSet$tierId(int tierId) {
        this.tierId = tierId;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public void setCurrencyEarned(int currencyEarned) {
        realmSet$currencyEarned(currencyEarned);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setMaximumPoints(int maximumPoints) {
        realmSet$maximumPoints(maximumPoints);
    }

    public void setMinimumPoints(int minimumPoints) {
        realmSet$minimumPoints(minimumPoints);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        realmSet$pointsConversionThreshold(pointsConversionThreshold);
    }

    public void setPointsMultiplier(int pointsMultiplier) {
        realmSet$pointsMultiplier(pointsMultiplier);
    }

    public void setTierId(int tierId) {
        realmSet$tierId(tierId);
    }

    /**
     * The no-argument constructor is also what the Parcelable wrapper's read uses before it fills
     * the fields by reflection.
     */
    public RealmLoyaltyTier() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all nine values from a LoyaltyTier, which must not be null since it is dereferenced
     * at once.
     */
    public RealmLoyaltyTier(LoyaltyTier loyaltyTier) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The values are assigned through realmSet$ accessors, as the public setters would do.
        realmSet$tierId(loyaltyTier.getTierId());
        realmSet$name(loyaltyTier.getName());
        realmSet$description(loyaltyTier.getDescription());
        realmSet$backgroundImageUrl(loyaltyTier.getBackgroundImageUrl());
        realmSet$pointsMultiplier(loyaltyTier.getPointsMultiplier());
        realmSet$maximumPoints(loyaltyTier.getMaximumPoints());
        realmSet$minimumPoints(loyaltyTier.getMinimumPoints());
        realmSet$currencyEarned(loyaltyTier.getCurrencyEarned());
        realmSet$pointsConversionThreshold(loyaltyTier.getPointsConversionThreshold());
    }
}
