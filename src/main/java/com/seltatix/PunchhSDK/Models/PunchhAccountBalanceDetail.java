/*
 * Holds a member's loyalty counters, membership level and expiry dates, each filled by Gson from
 * the JSON key in its annotation. Absent numeric keys leave fields at 0, and absent dates and
 * level name stay null.
 */
package com.seltatix.PunchhSDK.Models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhAccountBalanceDetail {

    @SerializedName("banked_currency")
    public int bankedCurrency;

    @SerializedName("checkins_on_current_card")
    public int checkinsOnCurrentCard;

    @SerializedName("lifetime_points")
    public int lifetimePoints;

    @SerializedName("pending_points")
    public int pendingPoints;

    @SerializedName("redeemable_points")
    public int redeemablePoints;

    @SerializedName("redeemed_cards")
    public int redeemedCards;

    @SerializedName("total_loyalty_visits")
    public int totalLoyaltyVisits;

    @SerializedName("unbanked_points")
    public int unbankedPoints;

    @SerializedName("unredeemed_cards")
    public int unredeemedCards;

    @SerializedName("current_membership_level_id")
    public int currentMembershipLevelId;

    @SerializedName("current_membership_level_name")
    public String currentMembershipLevelName;

    /**
     * The Java name differs from the JSON key, and only the annotated key decides what gets read,
     * so renaming the field is harmless but changing the key is not.
     */
    @SerializedName("banked_currency_expiring_on")
    public Date bankingCurrencyExpiringOn;

    @SerializedName("current_membership_level_expiring_on")
    public Date currentMembershipLevelExpiringOn;

    @SerializedName("expiring_banked_currency")
    public int expiringBankingCurrency;
}
