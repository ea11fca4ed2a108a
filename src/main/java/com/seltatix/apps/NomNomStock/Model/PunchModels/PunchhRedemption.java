package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import jc.c_2;

public class PunchhRedemption {
    /**
     * Each constant carries lowercase text in val. redemptionStatus is a plain String, so compare
     * it against val, not against name() or toString(), which give the capitalised constant name.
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

    /**
     * The Date fields stay null when never set.
     */
    @c_2("created_at")
    public Date createdAt;

    @c_2("expiring_at")
    public Date expiringAt;

    @c_2("redeemable_id")
    public int redeemableId;

    @c_2("redeemable_name")
    public String redeemableName;

    @c_2("redeemed_value")
    public int redeemedValue;

    @c_2("redemption_id")
    public int redemptionId;

    @c_2("redemption_image_url")
    public String redemptionImageUrl;

    @c_2("redemption_message")
    public String redemptionMessage;

    @c_2("redemption_status")
    public String redemptionStatus;

    @c_2("redemption_tracking_code")
    public String redemptionTrackingCode;

    @c_2("updated_at")
    public Date updatedAt;
}
