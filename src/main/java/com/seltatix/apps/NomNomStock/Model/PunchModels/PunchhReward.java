/*
 * Gson target for one reward, with its redemption details nested inside and a list of store
 * numbers. Date fields depend on the Gson instance's date format, and a date it cannot parse fails
 * the whole parse.
 */
package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PunchhReward {
    @SerializedName("becomes_available_at")
    public Date becomesAvailableAt;

    @SerializedName("campaign_type")
    public String campaignType;

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("description")
    public String description;

    @SerializedName("expiring_at")
    public Date expiringAt;

    @SerializedName("name")
    public String name;

    @SerializedName("read_at")
    public Date readAt;

    /**
     * Parsed with the PunchhRedemption mappings; null when the reward carries no details.
     */
    @SerializedName("redemption_details")
    public PunchhRedemption redemptionDetails;

    @SerializedName("reward_id")
    public int rewardId;

    @SerializedName("reward_image_url")
    public String rewardImageUrl;

    @SerializedName("reward_properties")
    public String rewardProperties;

    /**
     * An array that is null rather than empty when the key is absent.
     */
    @SerializedName("store_numbers")
    public String[] storeNumbers;
}
