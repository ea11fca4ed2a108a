/*
 * Records one loyalty redemption: dates, image, message, tracking code, redeemed value and a
 * status enum. Instances come from setters or from a PunchhRedemption, whose status text is mapped
 * to LoyaltyRedemptionStatus without regard to case. Equality rests on redemptionId alone. The
 * @Parcel annotation pairs it with LoyaltyRedemption$$Parcelable, which accesses these private
 * fields by name.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyRedemption {
    private Date createdAt;
    private Date expiringAt;
    private String imageUrl;
    private String message;
    private int redeemableId;
    private String redeemableName;
    private int redeemedValue;
    private int redemptionId;
    private LoyaltyRedemptionStatus status;
    private String trackingCode;
    private Date updatedAt;

    /**
     * Each constant carries a lowercase val that fromString matches against; parcels store the
     * constant name instead.
     */
    public enum LoyaltyRedemptionStatus {
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled"),
        Unknown("unknown");

        public String val;

        LoyaltyRedemptionStatus(String val) {
            this.val = val;
        }

        /**
         * Compares text with each val, ignoring case, and returns the first match: "EXPIRED" gives
         * Expired, while null or unmatched text such as "pending" gives Unknown, so the result is
         * never null.
         */
        public static LoyaltyRedemptionStatus fromString(String text) {
            if (text != null) {
                for (LoyaltyRedemptionStatus st : LoyaltyRedemptionStatus.values()) {
                    if (text.equalsIgnoreCase(st.val)) {
                        return st;
                    }
                }
            }
            return Unknown;
        }
    }

    public LoyaltyRedemption() { }

    @Override
    public boolean equals(Object o) {
        // Two redemptions with the same redemptionId are equal even if their status or dates
        // differ, so a HashSet keeps only one of them.
        return (o instanceof LoyaltyRedemption &&
                ((LoyaltyRedemption) o).redemptionId == this.redemptionId);
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which stays consistent with equals because both use
        // only redemptionId.
        return redemptionId;
    }

    /**
     * The Date getters and setters pass the mutable Date reference through, so changing a returned
     * Date changes this redemption.
     */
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
     * punchhRedemption must be non-null; its fields are copied directly, and the three Dates are
     * shared with the source object rather than copied.
     */
    public LoyaltyRedemption(PunchhRedemption punchhRedemption) {
        this.redemptionId = punchhRedemption.redemptionId;
        this.trackingCode = punchhRedemption.redemptionTrackingCode;
        this.status = LoyaltyRedemptionStatus.fromString(punchhRedemption.redemptionStatus);
        this.imageUrl = punchhRedemption.redemptionImageUrl;
        this.message = punchhRedemption.redemptionMessage;
        this.redeemableId = punchhRedemption.redeemableId;
        this.redeemableName = punchhRedemption.redeemableName;
        this.redeemedValue = punchhRedemption.redeemedValue;
        this.createdAt = punchhRedemption.createdAt;
        this.updatedAt = punchhRedemption.updatedAt;
        this.expiringAt = punchhRedemption.expiringAt;
    }
}
