/*
 * Realm-persisted copy of a LoyaltyRedemption, which a RealmLoyaltyReward can hold. The
 * constructor copies the eleven fields of a LoyaltyRedemption onto the record, storing the status
 * enum as its val string. loyaltyRedemption() copies them back into a new LoyaltyRedemption,
 * rebuilding the enum with LoyaltyRedemptionStatus.fromString. Dates and strings are assigned as
 * given, with no checks on them.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;

import io.realm.RealmObject;

import java.util.Date;

/*
Redemption:
1) RealmLoyaltyRedemption is persisted in the realm database
2) A RealmLoyaltyReward may hold a RealmLoyaltyRedemption
*/
public class RealmLoyaltyRedemption extends RealmObject{
	private Date createdAt;
	private Date expiringAt;
	private String imageUrl;
	private String message;
	private String redeemableName;
	private int redeemableId;
	private int redeemedValue;
	private int redemptionId;
	/**
	 * Holds the enum's val string rather than the enum, so the column keeps a plain text value; it
	 * becomes an enum again only in loyaltyRedemption().
	 */
	private String status;
	private String trackingCode;
	private Date updatedAt;

	/**
	 * Realm needs a public no-argument constructor; fields keep their Java defaults.
	 */
	public RealmLoyaltyRedemption() {
	}

	/*
	Creates a RealmLoyaltyRedemption with the properties of the LoyaltyRedemption object
	param loyaltyRedemption - the LoyaltyRedemption object to copy
	*/	
	public RealmLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
		// The source must be non-null; every field is read from it without a check.
		this.setRedemptionId(loyaltyRedemption.getRedemptionId());
		this.setTrackingCode(loyaltyRedemption.getTrackingCode());
		// The source's status must be non-null, because val is read from it directly.
		this.setStatus(loyaltyRedemption.getStatus().val);
		this.setImageUrl(loyaltyRedemption.getImageUrl());
		this.setMessage(loyaltyRedemption.getMessage());
		this.setRedeemableId(loyaltyRedemption.getRedeemableId());
		this.setRedeemableName(loyaltyRedemption.getRedeemableName());
		this.setRedeemedValue(loyaltyRedemption.getRedeemedValue());
		this.setCreatedAt(loyaltyRedemption.getCreatedAt());
		this.setUpdatedAt(loyaltyRedemption.getUpdatedAt());
		this.setExpiringAt(loyaltyRedemption.getExpiringAt());
	}

	/*
	Returns a LoyaltyRedemption object with the properties  of the RealmLoyaltyRedemption object
	*/
	public LoyaltyRedemption loyaltyRedemption() {
		// Returns a new LoyaltyRedemption on each call, filled from this record's current values.
		LoyaltyRedemption loyaltyRedemption = new LoyaltyRedemption();
		loyaltyRedemption.setRedemptionId(this.getRedemptionId());
		loyaltyRedemption.setTrackingCode(this.getTrackingCode());
		// Completes the round trip: a status written as its val in the constructor is read back
		// through fromString.
		loyaltyRedemption.setStatus(LoyaltyRedemption.LoyaltyRedemptionStatus.fromString(this.getStatus()));
		loyaltyRedemption.setImageUrl(this.getImageUrl());
		loyaltyRedemption.setMessage(this.getMessage());
		loyaltyRedemption.setRedeemableId(this.getRedeemableId());
		loyaltyRedemption.setRedeemableName(this.getRedeemableName());
		loyaltyRedemption.setRedeemedValue(this.getRedeemedValue());
		loyaltyRedemption.setCreatedAt(this.getCreatedAt());
		loyaltyRedemption.setUpdatedAt(this.getUpdatedAt());
		loyaltyRedemption.setExpiringAt(this.getExpiringAt());
		return loyaltyRedemption;
	}


	public Date getCreatedAt() {
		return createdAt;
	}

	public Date getExpiringAt() {
		return expiringAt;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMessage() {
		return message;
	}

	public int getRedeemableId() {
		return redeemableId;
	}

	public String getRedeemableName() {
		return redeemableName;
	}

	public int getRedeemedValue() {
		return redeemedValue;
	}

	public int getRedemptionId() {
		return redemptionId;
	}

	public String getStatus() {
		return status;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setExpiringAt(Date expiringAt) {
		this.expiringAt = expiringAt;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRedeemableId(int redeemableId) {
		this.redeemableId = redeemableId;
	}

	public void setRedeemableName(String redeemableName) {
		this.redeemableName = redeemableName;
	}

	public void setRedeemedValue(int redeemedValue) {
		this.redeemedValue = redeemedValue;
	}

	public void setRedemptionId(int redemptionId) {
		this.redemptionId = redemptionId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}


}
