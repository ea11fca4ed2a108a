/*
 * Realm-persisted copy of a single redeemable reward, kept inside a RealmLoyaltyProgram's
 * redeemables list. One constructor copies the six fields of a LoyaltyRedeemableReward onto a new
 * record, and getLoyaltyRedeemable() builds a fresh LoyaltyRedeemableReward from them, so the two
 * conversions round-trip the same set of fields.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;

import io.realm.RealmObject;

/*
RedeemableReward:
1) RealmLoyaltyRedeemableReward is persisted in the realm database
2) A RealmLoyaltyProgram holds its RealmLoyaltyRedeemableReward objects in its redeemables list
*/
public class RealmLoyaltyRedeemableReward extends RealmObject {
	private int redeemableId;
	private String description;
	private String name;
	/**
	 * Copied as-is; no range check is made on it here.
	 */
	private int pointsRequiredToRedeem;
	private String redeemableImageUrl;
	/**
	 * Kept as an opaque string; neither conversion parses it.
	 */
	private String redeemableProperties;

	/**
	 * Left empty because Realm needs a public no-argument constructor to create instances; every
	 * field keeps its Java default (0 or null).
	 */
	public RealmLoyaltyRedeemableReward() {

	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public int getPointsRequiredToRedeem() {
		return pointsRequiredToRedeem;
	}

	public int getRedeemableId() {
		return redeemableId;
	}

	public String getRedeemableImageUrl() {
		return redeemableImageUrl;
	}

	public String getRedeemableProperties() {
		return redeemableProperties;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
		this.pointsRequiredToRedeem = pointsRequiredToRedeem;
	}

	public void setRedeemableId(int redeemableId) {
		this.redeemableId = redeemableId;
	}
	public void setRedeemableImageUrl(String redeemableImageUrl) {
		this.redeemableImageUrl = redeemableImageUrl;
	}

	public void setRedeemableProperties(String redeemableProperties) {
		this.redeemableProperties = redeemableProperties;
	}
	/*
	Creates a RealmLoyaltyRedeemableReward with the properties of the LoyaltyRedeemableReward object
	param loyaltyRedeemableReward - the LoyaltyRedeemableReward object to copy
	*/	
	public RealmLoyaltyRedeemableReward(LoyaltyRedeemableReward loyaltyRedeemableReward) {
		// Copies field by field; the source must be non-null, since its getters are called without
		// a check.
		this.setRedeemableImageUrl(loyaltyRedeemableReward.getRedeemableImageUrl());
		this.setRedeemableProperties(loyaltyRedeemableReward.getRedeemableProperties());
		this.setRedeemableId(loyaltyRedeemableReward.getRedeemableId());
		this.setName(loyaltyRedeemableReward.getName());
		this.setDescription(loyaltyRedeemableReward.getDescription());
		this.setPointsRequiredToRedeem(loyaltyRedeemableReward.getPointsRequiredToRedeem());
	}

	/*
	Returns a LoyaltyRedeemableReward object with the properties  of the RealmLoyaltyRedeemableReward object
	*/
	public LoyaltyRedeemableReward getLoyaltyRedeemable() {
		// Builds a new object on each call, so later changes to the result do not touch this
		// record's fields.
		LoyaltyRedeemableReward loyaltyRedeemablew = new LoyaltyRedeemableReward();
		loyaltyRedeemablew.setRedeemableImageUrl(this.getRedeemableImageUrl());
		loyaltyRedeemablew.setRedeemableProperties(this.getRedeemableProperties());
		loyaltyRedeemablew.setRedeemableId(this.getRedeemableId());
		loyaltyRedeemablew.setName(this.getName());
		loyaltyRedeemablew.setDescription(this.getDescription());
		loyaltyRedeemablew.setPointsRequiredToRedeem(this.getPointsRequiredToRedeem());
		return loyaltyRedeemablew;
	}
}
