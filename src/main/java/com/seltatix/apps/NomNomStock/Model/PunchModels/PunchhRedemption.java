/*
 * Gson target for one redemption record. Timestamps are parsed into Date using the Gson instance's
 * date format, and the status is kept as a raw string.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhRedemption {
    /**
     * Wire values are lower case while constant names are capitalised, so match with val, e.g.
     * Expired.val.equals(redemptionStatus); valueOf("expired") throws IllegalArgumentException.
     */
    public enum PunchhRedemptionStatus {
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled");
        public String val;

        PunchhRedemptionStatus(String val) {
            this.val = val;
        }
    }

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("expiring_at")
    public Date expiringAt;

    @SerializedName("redeemable_id")
    public int redeemableId;

    @SerializedName("redeemable_name")
    public String redeemableName;

    @SerializedName("redeemed_value")
    public int redeemedValue;

    @SerializedName("redemption_id")
    public int redemptionId;

    @SerializedName("redemption_image_url")
    public String redemptionImageUrl;

    @SerializedName("redemption_message")
    public String redemptionMessage;

    /**
     * Accepts any string, including values that no enum constant carries.
     */
    @SerializedName("redemption_status")
    public String redemptionStatus;

    @SerializedName("redemption_tracking_code")
    public String redemptionTrackingCode;

    @SerializedName("updated_at")
    public Date updatedAt;
}
