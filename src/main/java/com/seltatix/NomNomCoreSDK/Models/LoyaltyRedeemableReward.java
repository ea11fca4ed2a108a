/*
 * Describes a reward that can be redeemed with loyalty points, held as plain fields with getters
 * and setters. It is filled either field by field or by copying every value from a
 * PunchhRedeemable. Its @Parcel annotation pairs it with LoyaltyRedeemableReward$$Parcelable,
 * which reads and writes these private fields by name, so renaming a field here breaks parceling.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedeemable;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedeemableReward {
    private String description;
    private String name;
    /**
     * Stored as an int, so the parcel carries it with writeInt and readInt in its fixed position.
     */
    private int pointsRequiredToRedeem;
    private int redeemableId;
    private String redeemableImageUrl;
    private String redeemableProperties;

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
     * LoyaltyRedeemableReward$$Parcelable needs this constructor, because it creates an empty
     * instance before setting the fields by reflection.
     */
    public LoyaltyRedeemableReward() { }

    public LoyaltyRedeemableReward(PunchhRedeemable punchhRedeemable) {
        // punchhRedeemable must be non-null; its values are copied as returned, with no defaults
        // or validation.
        this.redeemableImageUrl = punchhRedeemable.getRedeemableImageUrl();
        this.redeemableProperties = punchhRedeemable.getRedeemableProperties();
        this.redeemableId = punchhRedeemable.getRedeemableId();
        this.name = punchhRedeemable.getName();
        this.description = punchhRedeemable.getDescription();
        this.pointsRequiredToRedeem = punchhRedeemable.getPointsRequiredToRedeem();
    }
}
