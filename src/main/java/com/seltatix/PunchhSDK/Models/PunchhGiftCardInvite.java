/*
 * Holds one gift card invitation with its type, status, date, id, claim token and amount, plus the
 * nested card it refers to.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardInvite {
    @SerializedName("invitation_type")
    public String invitationType;
    @SerializedName("status")
    public String status;
    @SerializedName("invitation_date")
    public Date invitationDate;
    @SerializedName("invitation_id")
    public int invitationId;
    @SerializedName("claim_token")
    public String claimToken;
    @SerializedName("amount")
    public double amount;
    /**
     * Parsed into a full PunchhGiftCard; stays null if the key is absent.
     */
    @SerializedName("gift_card")
    public PunchhGiftCard giftCard;
}
