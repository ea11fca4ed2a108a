/*
 * Holds one entry of a member's account history as read by Gson: the event's title, type and
 * value, running totals of points, offers, visits and banked currency, and flags for expiry,
 * pending refresh and disapproval.
 */
package com.seltatix.PunchhSDK.Models;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhAccountHistory {
    @SerializedName("event_title")
    public String eventTitle;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("event_value")
    public String eventValue;

    @SerializedName("date")
    public Date date;

    @SerializedName("total_points")
    public int totalPoints;

    @SerializedName("total_offers")
    public int totalOffers;

    @SerializedName("total_visits")
    public int totalVisits;

    @SerializedName("total_banked_currency")
    public int totalBankedCurrency;

    @SerializedName("store_number")
    public String storeNumber;

    @SerializedName("description")
    public String description;

    @SerializedName("expired")
    public boolean expired;

    @SerializedName("sub_value")
    public String subValue;

    /**
     * Parsed as a nested object into PunchhRedemption.
     */
    @SerializedName("event_details")
    public PunchhRedemption eventDetails;

    @SerializedName("pending_refresh")
    public boolean pendingRefresh;

    @SerializedName("disapproved")
    public boolean disapproved;

    /**
     * Each constant's val holds the same text as its name, so name() and val give equal strings
     * for every constant.
     */
    public enum PunchhEventType {

        Checkin("Checkin"),
        Reward("Reward"),
        RewardCredit("RewardCredit"),
        Redemption("Redemption");

        public String val;

        PunchhEventType(String val) {
            this.val = val;
        }
    }
}
