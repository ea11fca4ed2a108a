/*
 * Stores one redeemable reward in Realm and converts it to and from the LoyaltyRedeemableReward
 * model field by field. RealmLoyaltyProgram uses both directions for each entry in its redeemables
 * list.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;

import io.realm.RealmObject;

public class RealmLoyaltyRedeemableReward extends RealmObject {

    private int redeemableId;
    private String name;
    private String description;
    private int pointsRequiredToRedeem;
    private String redeemableImageUrl;
    private String redeemableProperties;

    /**
     * All six fields are copied from the model. A null argument throws NullPointerException at the
     * first getter call.
     */
    public RealmLoyaltyRedeemableReward(LoyaltyRedeemableReward loyaltyRedeemableReward){
        this.redeemableImageUrl = loyaltyRedeemableReward.getRedeemableImageUrl();
        this.redeemableProperties = loyaltyRedeemableReward.getRedeemableProperties();
        this.redeemableId = loyaltyRedeemableReward.getRedeemableId();
        this.name = loyaltyRedeemableReward.getName();
        this.description = loyaltyRedeemableReward.getDescription();
        this.pointsRequiredToRedeem = loyaltyRedeemableReward.getPointsRequiredToRedeem();
    }

    /**
     * Realm uses this empty no-argument constructor to create the class. The ints start at 0 and
     * the strings start at null.
     */
    public RealmLoyaltyRedeemableReward() {

    }

    public String getDescription() {
        return description;
    }

    /**
     * Each call returns a new LoyaltyRedeemableReward built from the six stored fields. Later
     * changes made to the returned object are not written back to this one.
     */
    public LoyaltyRedeemableReward getLoyaltyRedeemable(){
        LoyaltyRedeemableReward l = new LoyaltyRedeemableReward();

        l.setRedeemableImageUrl(this.getRedeemableImageUrl());
        l.setRedeemableProperties(this.getRedeemableProperties());
        l.setRedeemableId(this.getRedeemableId());
        l.setName(this.getName());
        l.setDescription(this.getDescription());
        l.setPointsRequiredToRedeem(this.getPointsRequiredToRedeem());

        return l;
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
}
