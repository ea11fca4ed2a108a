/*
 * Describes one loyalty reward a customer can redeem: its id, name, description, points cost,
 * image URL and a properties string. The PunchhRedeemable constructor copies all six values. The
 * @Parcel annotation and the no-arg constructor let the parcel wrapper create an empty instance
 * and fill its private fields by name.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedeemable;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedeemableReward {

    /**
     * These six field names are looked up as strings by LoyaltyRedeemableReward$$Parcelable, so
     * renaming a field means changing those strings too.
     */
    private String redeemableImageUrl;
    private String redeemableProperties;
    private int redeemableId;
    private String name;
    private String description;
    private int pointsRequiredToRedeem;


    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    public String getRedeemableProperties() {
        return redeemableProperties;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

    /**
     * Leaves every field null or 0; the wrapper's read depends on this constructor before it sets
     * fields by reflection.
     */
    public LoyaltyRedeemableReward() {
        // parceler
    }

    /**
     * redeemable must be non-null; values are copied without checks, so null strings stay null.
     */
    public LoyaltyRedeemableReward(PunchhRedeemable redeemable) {
        this.redeemableImageUrl = redeemable.getRedeemableImageUrl();
        this.redeemableProperties = redeemable.getRedeemableProperties();
        this.redeemableId = redeemable.getRedeemableId();
        this.name = redeemable.getName();
        this.description = redeemable.getDescription();
        this.pointsRequiredToRedeem = redeemable.getPointsRequiredToRedeem();
    }
}
