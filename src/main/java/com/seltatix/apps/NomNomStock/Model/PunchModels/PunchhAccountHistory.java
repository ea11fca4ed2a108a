/*
 * Gson model of one history entry: event labels, running totals for visits, points, banked
 * currency and offers, status flags, a store number and a date.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhAccountHistory {

    @SerializedName(value = "event_type")
    public String eventType;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "event_title")
    public String eventTitle;
    @SerializedName(value = "sub_value")
    public String subValue;
    @SerializedName(value = "event_value")
    public String eventValue;
    @SerializedName(value = "total_visits")
    public int totalVisits;
    @SerializedName(value = "total_points")
    public int totalPoints;
    @SerializedName(value = "total_banked_currency")
    public int totalBankedCurrency;
    @SerializedName(value = "total_offers")
    public int totalOffers;
    /**
     * Typed as PunchhRedemption for every entry regardless of event_type, so Gson fills it from
     * whatever event_details object arrives.
     */
    @SerializedName(value = "event_details")
    public PunchhRedemption eventDetails;
    @SerializedName(value = "expired")
    public boolean expired;
    @SerializedName(value = "pending_refresh")
    public boolean pendingRefresh;
    @SerializedName(value = "disapproved")
    public boolean disapproved;
    @SerializedName(value = "store_number")
    public String storeNumber;
    @SerializedName(value = "date")
    public Date date;

    /**
     * Not bound to eventType, which stays a plain String; each constant's val equals its own name,
     * so matching an entry means comparing eventType with a val such as Checkin.val.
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
