/*
 * Gson model of one gift card invitation: id, amount, type, status, claim token and date, plus the
 * invited card as a nested PunchhGiftCard.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhGiftCardInvite {

        @SerializedName(value = "invitation_id")
        public int invitationId;

        @SerializedName(value = "amount")
        public double amount;

        @SerializedName(value = "invitation_type")
        public String invitationType;

        @SerializedName(value = "status")
        public String status;

        @SerializedName(value = "claim_token")
        public String claimToken;

        @SerializedName(value = "invitation_date")
        public Date invitationDate;
        /**
         * Null when the response has no gift_card object.
         */
        @SerializedName(value = "gift_card")
        public PunchhGiftCard giftCard;

    }
