/*
 * Represents one loyalty redemption: its ids, tracking code, status, image, message, the redeemed
 * item's name and value, and its created, updated and expiry dates. The PunchhRedemption
 * constructor copies that object's public fields and maps its status text through
 * LoyaltyRedemptionStatus.fromString. The no-arg constructor and setters let the parcel wrapper
 * and other callers build an instance field by field. Equality and hashing depend on redemptionId
 * alone.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedemption {

    /**
     * Each constant pairs with the lower-case text used to recognise it in Punchh status strings.
     */
    public enum LoyaltyRedemptionStatus {
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled"),
        Unknown("unknown");

        /**
         * Only fromString compares against this value; parceling stores name() instead.
         */
        public String val;

        LoyaltyRedemptionStatus(String val) {
            this.val = val;
        }

        /**
         * Makes a linear, case-insensitive match against each constant's val. For example,
         * "EXPIRED" gives Expired, while null or any text that matches no val gives Unknown, so
         * the result is never null.
         */
        public static LoyaltyRedemptionStatus fromString(String val) {
            if (val != null) {
                for (LoyaltyRedemptionStatus item : LoyaltyRedemptionStatus.values()) {
                    if (val.equalsIgnoreCase(item.val)) {
                        return item;
                    }
                }
            }

            return Unknown;
        }


    }


    /**
     * These field names are looked up as strings by LoyaltyRedemption$$Parcelable, so renaming one
     * means changing it there too.
     */
    private int redemptionId;
    private String trackingCode;
    private LoyaltyRedemptionStatus status;
    private String imageUrl;
    private String message;
    private int redeemableId;
    private String redeemableName;
    private int redeemedValue;
    private Date createdAt;
    private Date updatedAt;
    private Date expiringAt;

    public LoyaltyRedemption() {
        // parceler
    }

    /**
     * Two redemptions are equal whenever their redemptionId values match, whatever their other
     * fields; for example, two instances built with the no-arg constructor both have id 0 and
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LoyaltyRedemption && ((LoyaltyRedemption) o).redemptionId == redemptionId;
    }

    @Override
    public int hashCode() {
        return redemptionId;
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

    public LoyaltyRedemptionStatus getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public Date getUpdatedAt() {
        return updatedAt;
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

    public void setStatus(LoyaltyRedemptionStatus status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * redemption must be non-null; the three Date fields are assigned by reference, so both
     * objects share the same Date instances.
     */
    public LoyaltyRedemption(PunchhRedemption redemption) {

        this.redemptionId = redemption.redemptionId;
        this.trackingCode = redemption.redemptionTrackingCode;
        // This is the only value that is converted: a null or unrecognised status string becomes
        // Unknown rather than null.
        this.status = LoyaltyRedemptionStatus.fromString(redemption.redemptionStatus);
        this.imageUrl = redemption.redemptionImageUrl;
        this.message = redemption.redemptionMessage;
        this.redeemableId = redemption.redeemableId;
        this.redeemableName = redemption.redeemableName;
        this.redeemedValue = redemption.redeemedValue;
        this.createdAt = redemption.createdAt;
        this.updatedAt = redemption.updatedAt;
        this.expiringAt = redemption.expiringAt;

    }
}
