/*
 * Gson model of the balance detail block. JSON keys come only from the SerializedName values, so
 * Java fields can be renamed freely but changing an annotation value breaks the mapping. Numeric
 * fields are primitives, so a key missing from the response reads as 0, indistinguishable from a
 * real zero, while the String and Date fields stay null.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhAccountBalanceDetail {
    @SerializedName(value = "banked_currency")
    public int bankedCurrency;

    @SerializedName(value = "checkins_on_current_card")
    public int checkinsOnCurrentCard;

    @SerializedName(value = "pending_points")
    public int pendingPoints;

    @SerializedName(value = "total_loyalty_visits")
    public int totalLoyaltyVisits;

    @SerializedName(value = "unbanked_points")
    public int unbankedPoints;

    @SerializedName(value = "redeemed_cards")
    public int redeemedCards;

    @SerializedName(value = "unredeemed_cards")
    public int unredeemedCards;

    @SerializedName(value = "redeemable_points")
    public int redeemablePoints;

    @SerializedName(value = "lifetime_points")
    public int lifetimePoints;

    @SerializedName(value = "current_membership_level_name")
    public String currentMembershipLevelName;

    @SerializedName(value = "current_membership_level_id")
    public int currentMembershipLevelId;

    @SerializedName(value = "current_membership_level_expiring_on")
    public Date currentMembershipLevelExpiringOn;

    @SerializedName(value = "banked_currency_expiring_on")
    public Date bankingCurrencyExpiringOn;

    /**
     * Declared int, so a fractional JSON number here makes Gson fail the whole parse.
     */
    @SerializedName(value = "expiring_banked_currency")
    public int expiringBankingCurrency;

}
