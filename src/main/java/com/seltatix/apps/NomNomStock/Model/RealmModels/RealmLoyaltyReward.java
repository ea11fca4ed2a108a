/*
 * Realm-persisted copy of a LoyaltyReward that may own one RealmLoyaltyRedemption. The constructor
 * reads every field of a LoyaltyReward into the record, and loyaltyReward() builds a new
 * LoyaltyReward from the record. Each direction hands the nested redemption to
 * RealmLoyaltyRedemption's own conversions and stores the campaign in its enum's string form.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;

import io.realm.RealmObject;

import java.util.Date;

/*
Reward:
1) RealmLoyaltyReward is persisted in the realm database
2) A RealmLoyaltyReward may hold a RealmLoyaltyRedemption
*/
public class RealmLoyaltyReward extends RealmObject {
	private Date availableFrom;
	private Date expiresOn;
	private Date readAt;
	private Date createdAt;
	/**
	 * Holds the campaign enum's value string, not the enum itself.
	 */
	private String campaignType;
	private String description;
	private String imageUrl;
	/**
	 * Null when the reward has no redemption; this is the only field that either conversion checks
	 * for null before converting.
	 */
	private RealmLoyaltyRedemption loyaltyRedemption;
	private String rewardProperties;
	private int rewardId;
	private String name;

	/**
	 * Public no-argument constructor that Realm uses to create instances; fields keep their Java
	 * defaults.
	 */
	public RealmLoyaltyReward() {

	}

	/*
	Creates a RealmLoyaltyReward with the properties of the LoyaltyReward object
	param loyaltyReward - the LoyaltyReward object to copy
	*/
	public RealmLoyaltyReward(LoyaltyReward loyaltyReward) {
		// The source must be non-null; its getters are called without a check.
		this.setRewardId(loyaltyReward.getRewardId());
		this.setName(loyaltyReward.getName());
		this.setDescription(loyaltyReward.getDescription());
		this.setImageUrl(loyaltyReward.getImageUrl());
		this.setAvailableFrom(loyaltyReward.getAvailableFrom());
		this.setExpiresOn(loyaltyReward.getExpiresOn());
		this.setReadAt(loyaltyReward.getReadAt());
		this.setCreatedAt(loyaltyReward.getCreatedAt());
		// Skipped when absent, so the field stays null instead of holding an empty redemption. For
		// example, a reward with a redemption gets a new RealmLoyaltyRedemption copying its eleven
		// fields, while a reward without one leaves loyaltyRedemption null.
		if( loyaltyReward.getLoyaltyRedemption() != null ) {
			this.setLoyaltyRedemption(new RealmLoyaltyRedemption(loyaltyReward.getLoyaltyRedemption()));
		}
		// The source's campaign type must be non-null, since value is read from it directly.
		this.setCampaignType(loyaltyReward.getCampaignType().value);
		this.setRewardProperties(loyaltyReward.getRewardProperties());
	}

	/*
	Returns a LoyaltyReward object with the properties of the RealmLoyaltyReward object
	*/
	public LoyaltyReward loyaltyReward() {
		// Returns a new LoyaltyReward on each call, built from this record's current values.
		LoyaltyReward loyaltyReward = new LoyaltyReward();
		loyaltyReward.setRewardId(this.getRewardId());
		loyaltyReward.setName(this.getName());
		loyaltyReward.setDescription(this.getDescription());
		loyaltyReward.setImageUrl(this.getImageUrl());
		loyaltyReward.setAvailableFrom(this.getAvailableFrom());
		loyaltyReward.setExpiresOn(this.getExpiresOn());
		loyaltyReward.setReadAt(this.getReadAt());
		loyaltyReward.setCreatedAt(this.getCreatedAt());
		// Mirrors the constructor: a stored redemption is converted back, and a null one leaves
		// the result's redemption unset.
		if( this.getLoyaltyRedemption() != null ) {
			loyaltyReward.setLoyaltyRedemption(this.getLoyaltyRedemption().loyaltyRedemption());
		}
		// fromString turns the stored string back into a LoyaltyRewardCampaign, completing the
		// round trip begun with value in the constructor.
		loyaltyReward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.fromString(this.getCampaignType()));
		loyaltyReward.setRewardProperties(this.getRewardProperties());
		return loyaltyReward;
	}

	public Date getAvailableFrom() {
		return availableFrom;
	}

	public Date getExpiresOn() {
		return expiresOn;
	}

	public Date getReadAt() {
		return readAt;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public String getCampaignType() {
		return campaignType;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public RealmLoyaltyRedemption getLoyaltyRedemption() {
		return loyaltyRedemption;
	}

	public String getRewardProperties() {
		return rewardProperties;
	}

	public int getRewardId() {
		return rewardId;
	}

	public String getName() {
		return name;
	}

	public void setAvailableFrom(Date availableFrom) {
		this.availableFrom = availableFrom;
	}

	public void setExpiresOn(Date expiresOn) {
		this.expiresOn = expiresOn;
	}

	public void setReadAt(Date readAt) {
		this.readAt = readAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setCampaignType(String campaignType) {
		this.campaignType = campaignType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
		this.loyaltyRedemption = loyaltyRedemption;
	}

	public void setRewardProperties(String rewardProperties) {
		this.rewardProperties = rewardProperties;
	}

	public void setRewardId(int rewardId) {
		this.rewardId = rewardId;
	}

	public void setName(String name) {
		this.name = name;
	}
}
