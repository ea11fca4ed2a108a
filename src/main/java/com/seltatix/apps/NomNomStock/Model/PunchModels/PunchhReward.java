package com.seltatix.apps.NomNomStock.Model.PunchModels;

import java.util.Date;

import jc.c_2;

public class PunchhReward {
    @c_2("becomes_available_at")
    public Date becomesAvailableAt;

    @c_2("campaign_type")
    public String campaignType;

    @c_2("created_at")
    public Date createdAt;

    @c_2("description")
    public String description;

    @c_2("expiring_at")
    public Date expiringAt;

    @c_2("name")
    public String name;

    @c_2("read_at")
    public Date readAt;

    /**
     * The nested redemption record is null until set, so check it before reading its fields.
     */
    @c_2("redemption_details")
    public PunchhRedemption redemptionDetails;

    @c_2("reward_id")
    public int rewardId;

    @c_2("reward_image_url")
    public String rewardImageUrl;

    @c_2("reward_properties")
    public String rewardProperties;

    /**
     * The store numbers are an array of Strings. It is null when never set, not an empty array.
     */
    @c_2("store_numbers")
    public String[] storeNumbers;
}
