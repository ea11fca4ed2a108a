/*
 * Stores one redemption of a loyalty reward in Realm and converts it to and from the
 * LoyaltyRedemption model. The status is kept as a string: the copying constructor stores the
 * status's val, and loyaltyRedemption() rebuilds the status with
 * LoyaltyRedemptionStatus.fromString. RealmLoyaltyReward holds at most one of these per reward and
 * calls both directions when it converts.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;

import io.realm.RealmObject;

import java.util.Date;

public class RealmLoyaltyRedemption extends RealmObject {
    private int redemptionId;
    private String trackingCode;
    /**
     * This holds the status's val text rather than the status itself, and loyaltyRedemption()
     * turns it back into a status through fromString.
     */
    private String status;
    private String imageUrl;
    private String message;
    private int redeemableId;
    private String redeemableName;
    private int redeemedValue;
    /**
     * This date and the two below it are assigned by reference in both directions and are not
     * cloned here.
     */
    private Date createdAt;
    private Date updatedAt;
    private Date expiringAt;

    /**
     * Realm uses this no-argument constructor. It leaves the ids and redeemedValue at 0 and every
     * reference field null, including status.
     */
    public RealmLoyaltyRedemption(){
    }

    public RealmLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption){
        this.redemptionId = loyaltyRedemption.getRedemptionId();
        this.trackingCode = loyaltyRedemption.getTrackingCode();
        // The val field is read directly, so getStatus() must return a non-null status; a null
        // status throws NullPointerException here.
        this.status = loyaltyRedemption.getStatus() .val;
        this.imageUrl = loyaltyRedemption.getImageUrl();
        this.message = loyaltyRedemption.getMessage();
        this.redeemableId = loyaltyRedemption.getRedeemableId();
        this.redeemableName = loyaltyRedemption.getRedeemableName();
        this.redeemedValue = loyaltyRedemption.getRedeemedValue();
        this.createdAt = loyaltyRedemption.getCreatedAt();
        this.updatedAt = loyaltyRedemption.getUpdatedAt();
        this.expiringAt = loyaltyRedemption.getExpiringAt();

    }
    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getExpiringAt() {
        return expiringAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public String getRedeemableName() {
        return redeemableName;
    }

    public int getRedeemedValue() {
        return redeemedValue;
    }

    public int getRedemptionId() {
        return redemptionId;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Each call builds a new LoyaltyRedemption, copying every stored field into it.
     */
    public LoyaltyRedemption loyaltyRedemption(){
        LoyaltyRedemption lRedemption = new LoyaltyRedemption();
        lRedemption.setRedemptionId(this.getRedemptionId());
        lRedemption.setTrackingCode(this.getTrackingCode());

        // The stored text is turned back into a status here. After the no-argument constructor,
        // status is null, so fromString receives null.
        lRedemption.setStatus(LoyaltyRedemption.LoyaltyRedemptionStatus.fromString(this.getStatus()));
        lRedemption.setImageUrl(this.getImageUrl());
        lRedemption.setMessage(this.getMessage());
        lRedemption.setRedeemableId(this.getRedeemableId());
        lRedemption.setRedeemableName(this.getRedeemableName());
        lRedemption.setRedeemedValue(this.getRedeemedValue());
        lRedemption.setCreatedAt(this.getCreatedAt());
        lRedemption.setUpdatedAt(this.getUpdatedAt());
        lRedemption.setExpiringAt(this.getExpiringAt());
        return lRedemption;

    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiringAt(Date expiringAt) {
        this.expiringAt = expiringAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableName(String redeemableName) {
        this.redeemableName = redeemableName;
    }

    public void setRedeemedValue(int redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    public void setRedemptionId(int redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
