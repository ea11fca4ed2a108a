/*
 * Holds one loyalty reward in a single shape built from three sources: an OloLoyaltyReward, a
 * PunchhReward, or a LoyaltyRedeemableReward paired with its LoyaltyRedemption. Each constructor
 * copies only what its source provides and sets campaignType, leaving the other fields null or
 * zero. The @Parcel annotation lets LoyaltyReward$$Parcelable read and write these private fields
 * by name. Equality and hashing use rewardId alone, so rewards with the same id but different
 * contents collide in sets and maps.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyReward {

  /**
   * Each constant's value is the lowercase text matched by fromString. Parcels carry the constant
   * name instead.
   */
  public enum LoyaltyRewardCampaign {
    Loyalty("loyalty"),
    Other("other");
    public String value;

    LoyaltyRewardCampaign(String value) {
      this.value = value;
    }

    /**
     * Matches case-insensitively against value, so "LOYALTY" gives Loyalty. A null or unrecognised
     * string such as "promo" falls back to Other, so the result is never null.
     */
    public static LoyaltyReward.LoyaltyRewardCampaign fromString(String value) {
      if (value != null) {
        for (LoyaltyReward.LoyaltyRewardCampaign v : LoyaltyReward.LoyaltyRewardCampaign
            .values()) {
          if (value.equalsIgnoreCase(v.value)) {
            return v;
          }
        }
      }
      return LoyaltyReward.LoyaltyRewardCampaign.Other;
    }
  }

  //region Property
  private int rewardId;
  private String name;
  private String description;
  private String imageUrl;
  private Date availableFrom;
  private Date expiresOn;
  private Date createdAt;
  private LoyaltyRedemption loyaltyRedemption;
  private LoyaltyRewardCampaign campaignType;
  private String reference;
  private String externalReference;
  private Date readAt;
  /**
   * Free text that the isFor methods search by substring. Null makes all three return false.
   */
  private String rewardProperties;

  //endregion

  //region Initilization
  public LoyaltyReward() {
  }

  /**
   * The Olo source supplies no dates, redemption or properties, so those stay null and isFuture
   * returns false. The campaign is always Other.
   */
  public LoyaltyReward(OloLoyaltyReward oloReward) {
    rewardId = oloReward.rewardId;
    name = oloReward.label;
    description = oloReward.finePrint;
    imageUrl = oloReward.imageUrl;
    reference = oloReward.reference;
    externalReference = oloReward.externalReference;
    campaignType = LoyaltyRewardCampaign.Other;
  }

  public LoyaltyReward(PunchhReward punchhReward) {
    rewardId = punchhReward.rewardId;
    name = punchhReward.name;
    description = punchhReward.description;
    imageUrl = punchhReward.rewardImageUrl;
    availableFrom = punchhReward.becomesAvailableAt;
    expiresOn = punchhReward.expiringAt;
    readAt = punchhReward.readAt;
    createdAt = punchhReward.createdAt;
    // The redemption is wrapped only when details exist. Otherwise it stays null.
    if (punchhReward.redemptionDetails != null) {
      loyaltyRedemption = new LoyaltyRedemption(punchhReward.redemptionDetails);
    }
    // A missing or unknown campaign string becomes Other, through fromString.
    campaignType = LoyaltyRewardCampaign
        .fromString(punchhReward.campaignType);
    rewardProperties = punchhReward.rewardProperties;
  }

  /**
   * The redemption must not be null, since it is dereferenced at once. Its creation time fills
   * both availableFrom and createdAt, so such a reward counts as available from the moment it was
   * redeemed.
   */
  public LoyaltyReward(LoyaltyRedeemableReward redeemableReward,
      LoyaltyRedemption loyaltyRedemption) {
    rewardId = redeemableReward.getRedeemableId();
    name = redeemableReward.getName();
    description = redeemableReward.getDescription();
    imageUrl = redeemableReward.getRedeemableImageUrl();
    availableFrom = loyaltyRedemption.getCreatedAt();
    expiresOn = loyaltyRedemption.getExpiringAt();
    createdAt = loyaltyRedemption.getCreatedAt();
    this.loyaltyRedemption = loyaltyRedemption;
    campaignType = LoyaltyRewardCampaign.Loyalty;
  }

  /**
   * These are plain substring tests, so a properties string that holds several markers can make
   * more than one of the three checks true.
   */
  public boolean isForInStores() {
    return rewardProperties != null && rewardProperties.contains("In-Store_Orders_Only");
  }

  public boolean isForAllOrders() {
    return rewardProperties != null && rewardProperties.contains("All_Orders");
  }

  public boolean isForOnlineOrderOnly() {
    return rewardProperties != null && rewardProperties.contains("Online_Orders_Only");
  }

  /**
   * Converts availableFrom with FormatterMap.timeSince1970 and compares it with the current time
   * in milliseconds. Only a strictly later start counts as future. A missing start date means not
   * future.
   */
  public boolean isFuture() {
    if (availableFrom != null) {
      long time = FormatterMap.timeSince1970(availableFrom);
      long now = Calendar.getInstance().getTime().getTime();
      return time > now;
    }
    return false;
  }

  /**
   * True whenever availableFrom is null or not after the current time.
   */
  public boolean isAvailableNow() {
    return !isFuture();
  }

  /**
   * Compares rewardId only, which keeps it consistent with hashCode returning that same id.
   */
  @Override
  public boolean equals(Object obj) {
    return obj != null && obj instanceof LoyaltyReward &&
        ((LoyaltyReward) obj).getRewardId() == rewardId;
  }

  @Override
  public int hashCode() {
    return rewardId;
  }
  //endregion

  //region Getter Setter
  public Date getAvailableFrom() {
    return availableFrom;
  }

  public LoyaltyRewardCampaign getCampaignType() {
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

  public String getExternalReference() {
    return externalReference;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public LoyaltyRedemption getLoyaltyRedemption() {
    return loyaltyRedemption;
  }

  public String getName() {
    return name;
  }

  public Date getReadAt() {
    return readAt;
  }

  public String getReference() {
    return reference;
  }

  public int getRewardId() {
    return rewardId;
  }

  public String getRewardProperties() {
    return rewardProperties;
  }

  public void setAvailableFrom(Date availableFrom) {
    this.availableFrom = availableFrom;
  }

  public void setCampaignType(LoyaltyRewardCampaign campaignType) {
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

  public void setExternalReference(String externalReference) {
    this.externalReference = externalReference;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
    this.loyaltyRedemption = loyaltyRedemption;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setReadAt(Date readAt) {
    this.readAt = readAt;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public void setRewardId(int rewardId) {
    this.rewardId = rewardId;
  }

  public void setRewardProperties(String rewardProperties) {
    this.rewardProperties = rewardProperties;
  }
  //endregion
}
