package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import json.JsonKey;

/**
 * Invitation carrying a gift card. amount is a numeric double here, while
 * PunchhGiftCardTransaction stores dollar text.
 */
public class PunchhGiftCardInvite {

        @JsonKey(value = "invitation_id")
        public int invitationId;

        @JsonKey(value = "amount")
        public double amount;

        @JsonKey(value = "invitation_type")
        public String invitationType;

        @JsonKey(value = "status")
        public String status;

        @JsonKey(value = "claim_token")
        public String claimToken;

        @JsonKey(value = "invitation_date")
        public Date invitationDate;
        /**
         * Nested gift card object, null until set.
         */
        @JsonKey(value = "gift_card")
        public PunchhGiftCard giftCard;

    }
