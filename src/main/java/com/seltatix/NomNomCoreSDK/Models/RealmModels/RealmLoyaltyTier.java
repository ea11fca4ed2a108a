/*
 * Stores a loyalty tier as a Realm object and converts it to and from the plain LoyaltyTier model.
 * Its nine private fields are reached only through the realmGet$/realmSet$ accessors. The public
 * getters and setters and both conversion paths go through those accessors, so a RealmObjectProxy
 * subclass that overrides them takes over storage without changing callers. The @Parcel annotation
 * lets RealmLoyaltyTier$$Parcelable copy the same fields by name into a Parcel.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * Parceler reads and sets these fields by their names, so renaming one also means changing the
 * matching strings in RealmLoyaltyTier$$Parcelable.
 */
@Parcel
public class RealmLoyaltyTier extends RealmObject {
    private int minimumPoints;
    private int maximumPoints;
    private int tierId;
    private int currencyEarned;
    private String name;
    private String description;
    private double pointsMultiplier;
    private int pointsConversionThreshold;
    private String backgroundImageUrl;

    /**
     * Reads through realmGet$tierId rather than the field, so an overriding proxy supplies the
     * value. The other getters and setters follow the same pattern.
     */
    public int getTierId() {
        return realmGet$tierId();
    }

    public void setTierId(int tierId) {
        realmSet$tierId(tierId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    /**
     * The int argument widens to double on its way to realmSet$pointsMultiplier, so 3 is stored
     * and read back as 3.0.
     */
    public void setPointsMultiplier(int pointsMultiplier) {
        realmSet$pointsMultiplier(pointsMultiplier);
    }

    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    public void setMaximumPoints(int maximumPoints) {
        realmSet$maximumPoints(maximumPoints);
    }

    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    public void setMinimumPoints(int minimumPoints) {
        realmSet$minimumPoints(minimumPoints);
    }

    public int getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    public void setCurrencyEarned(int currencyEarned) {
        realmSet$currencyEarned(currencyEarned);
    }

    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        realmSet$pointsConversionThreshold(pointsConversionThreshold);
    }

    /**
     * Parceler's read uses this to create an empty tier before filling it. It leaves every field
     * at its Java default of 0, 0.0 or null.
     */
    public RealmLoyaltyTier() {
        // Managed proxies need their Realm object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all nine values from a LoyaltyTier. loyaltyTier must be non-null, since each of its
     * getters is called. The proxy context is injected first, so on a proxy it exists before the
     * realmSet$ calls below run.
     */
    public RealmLoyaltyTier(LoyaltyTier loyaltyTier) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    /**
     * Builds a new LoyaltyTier holding the nine values read through the public getters, the
     * reverse of the LoyaltyTier constructor.
     */
    public LoyaltyTier loyaltyTier() {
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
     * Direct field accessors that the public methods above depend on. A RealmObjectProxy subclass
     * can override them to redirect reads and writes.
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

    /**
     * These setters store the value as given with no checks, so null strings and negative points
     * are kept unchanged.
     */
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
}
