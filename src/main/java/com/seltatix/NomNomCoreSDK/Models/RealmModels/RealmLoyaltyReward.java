/*
 * Stores one loyalty reward in Realm, with an optional nested RealmLoyaltyRedemption, and converts
 * it to and from the LoyaltyReward model. The campaign type is kept as its value string and
 * rebuilt with LoyaltyRewardCampaign.fromString. Both directions copy the redemption only when one
 * is present and pass that work to RealmLoyaltyRedemption's own conversions.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;

import io.realm.RealmObject;

import java.util.Date;

public class RealmLoyaltyReward extends RealmObject {
    private int rewardId;
    private String name;
    private String description;
    private String imageUrl;
    private Date availableFrom;
    private Date expiresOn;
    private Date readAt;
    private Date createdAt;
    /**
     * This is null when the reward has no redemption, and both conversions check for null before
     * using it.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;
    /**
     * This holds the campaign's value string, not the campaign itself.
     */
    private String campaignType;
    private String rewardProperties;

    /**
     * Realm uses this no-argument constructor. rewardId stays 0 and every reference field stays
     * null.
     */
    public RealmLoyaltyReward() {
    }

    public RealmLoyaltyReward(LoyaltyReward loyaltyReward){
        this.rewardId = loyaltyReward.getRewardId();
        this.name =loyaltyReward.getName();
        this.description = loyaltyReward.getDescription();
        this.imageUrl = loyaltyReward.getImageUrl();
        this.availableFrom = loyaltyReward.getAvailableFrom();
        this.expiresOn =loyaltyReward.getExpiresOn();
        this.readAt = loyaltyReward.getReadAt();
        this.createdAt = loyaltyReward.getCreatedAt();
        // The redemption is optional: when the source has none, this field stays null instead of
        // getting an empty redemption.
        if(loyaltyReward.getLoyaltyRedemption() != null)
            this.loyaltyRedemption = new RealmLoyaltyRedemption(loyaltyReward.getLoyaltyRedemption());
        // Unlike the redemption, the campaign type is read without a null check, so a reward with
        // a null campaign type throws NullPointerException here.
        this.campaignType = loyaltyReward.getCampaignType().value;
        this.rewardProperties = loyaltyReward.getRewardProperties();
    }

    public Date getAvailableFrom() {
        return availableFrom;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    public String getName() {
        return name;
    }

    public Date getReadAt() {
        return readAt;
    }

    public int getRewardId() {
        return rewardId;
    }

    public String getRewardProperties() {
        return rewardProperties;
    }

    /**
     * Each call builds a new LoyaltyReward. For example, when the stored redemption is null,
     * setLoyaltyRedemption is never called, so the new reward keeps whatever LoyaltyReward starts
     * with.
     */
    public LoyaltyReward loyaltyReward(){
        LoyaltyReward loyaltyReward = new LoyaltyReward();
        loyaltyReward.setRewardId(this.getRewardId());
        loyaltyReward.setName(this.getName());
        loyaltyReward.setDescription(this.getDescription());
        loyaltyReward.setImageUrl(this.getImageUrl());
        loyaltyReward.setAvailableFrom(this.getAvailableFrom());
        loyaltyReward.setExpiresOn(this.getExpiresOn());
        loyaltyReward.setReadAt(this.getReadAt());
        loyaltyReward.setCreatedAt(this.getCreatedAt());
        RealmLoyaltyRedemption lRedemption = this.getLoyaltyRedemption();
        if(lRedemption != null)
            loyaltyReward.setLoyaltyRedemption(lRedemption.loyaltyRedemption());
        // The campaign string is passed to fromString exactly as stored, which is null after the
        // no-argument constructor.
        loyaltyReward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.fromString(this.getCampaignType()));
        loyaltyReward.setRewardProperties(this.getRewardProperties());

        return loyaltyReward;
    }

    public void setAvailableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The given redemption is stored as is; passing null marks the reward as having no redemption
     * for both conversions.
     */
    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }
}
