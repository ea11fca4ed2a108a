package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import json.JsonKey;

/**
 * One account history entry. Totals are ints that default to 0, and the three flags default to
 * false.
 */
public class PunchhAccountHistory {

    @JsonKey(value = "event_type")
    public String eventType;
    @JsonKey(value = "description")
    public String description;
    @JsonKey(value = "event_title")
    public String eventTitle;
    @JsonKey(value = "sub_value")
    public String subValue;
    @JsonKey(value = "event_value")
    public String eventValue;
    @JsonKey(value = "total_visits")
    public int totalVisits;
    @JsonKey(value = "total_points")
    public int totalPoints;
    @JsonKey(value = "total_banked_currency")
    public int totalBankedCurrency;
    @JsonKey(value = "total_offers")
    public int totalOffers;
    /**
     * Always typed as PunchhRedemption, whatever eventType holds.
     */
    @JsonKey(value = "event_details")
    public PunchhRedemption eventDetails;
    @JsonKey(value = "expired")
    public boolean expired;
    @JsonKey(value = "pending_refresh")
    public boolean pendingRefresh;
    @JsonKey(value = "disapproved")
    public boolean disapproved;
    @JsonKey(value = "store_number")
    public String storeNumber;
    @JsonKey(value = "date")
    public Date date;

    /**
     * val holds the raw event_type text. eventType is a plain String, so match it against val, not
     * the constant name.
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
