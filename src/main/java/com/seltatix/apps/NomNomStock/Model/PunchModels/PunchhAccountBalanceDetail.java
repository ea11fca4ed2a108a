package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import json.JsonKey;

/**
 * Loyalty balance figures. The int fields stay 0 if never set, so a zero cannot be told apart from
 * an absent key.
 */
public class PunchhAccountBalanceDetail {
    @JsonKey(value = "banked_currency")
    public int bankedCurrency;

    @JsonKey(value = "checkins_on_current_card")
    public int checkinsOnCurrentCard;

    @JsonKey(value = "pending_points")
    public int pendingPoints;

    @JsonKey(value = "total_loyalty_visits")
    public int totalLoyaltyVisits;

    @JsonKey(value = "unbanked_points")
    public int unbankedPoints;

    @JsonKey(value = "redeemed_cards")
    public int redeemedCards;

    @JsonKey(value = "unredeemed_cards")
    public int unredeemedCards;

    @JsonKey(value = "redeemable_points")
    public int redeemablePoints;

    @JsonKey(value = "lifetime_points")
    public int lifetimePoints;

    @JsonKey(value = "current_membership_level_name")
    public String currentMembershipLevelName;

    @JsonKey(value = "current_membership_level_id")
    public int currentMembershipLevelId;

    @JsonKey(value = "current_membership_level_expiring_on")
    public Date currentMembershipLevelExpiringOn;

    /**
     * These field names say banking, while their keys say banked, so search by the key when
     * tracing a value.
     */
    @JsonKey(value = "banked_currency_expiring_on")
    public Date bankingCurrencyExpiringOn;

    @JsonKey(value = "expiring_banked_currency")
    public int expiringBankingCurrency;

}
