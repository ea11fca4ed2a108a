/*
 * Holds one loyalty reward in a common shape built from an OloLoyaltyReward, a PunchhReward, or a
 * LoyaltyRedeemableReward paired with its LoyaltyRedemption. It can also be filled by setters, or
 * by the parcel reader through the no-argument constructor. Each source constructor sets only the
 * fields that source supplies and picks a campaign type: Other for OloLoyaltyReward, Loyalty for a
 * redeemable reward, and the parsed campaign string for PunchhReward. The is… checks derive
 * availability from availableFrom and order channel from the rewardProperties text. Equality and
 * hashing depend on rewardId alone.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyReward;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class LoyaltyReward {

    private Date availableFrom;
    private LoyaltyRewardCampaign campaignType;
    private Date createdAt;
    private String description;
    private Date expiresOn;
    private String externalReference;
    private String imageUrl;
    private LoyaltyRedemption loyaltyRedemption;
    private String name;
    private Date readAt;
    private String reference;
    private int rewardId;
    private String rewardProperties;

    /**
     * Used by the parcel reader, which creates an empty instance and then sets fields by name.
     * campaignType stays null until something sets it.
     */
    public LoyaltyReward() {
    }

    /**
     * label becomes name and finePrint becomes description. Dates, redemption and rewardProperties
     * stay null, so isFuture is false and every channel check is false for such a reward.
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

    /**
     * Every date field is copied as given. A redemption object is created only when
     * redemptionDetails is non-null. A null or unrecognised campaign string becomes Other through
     * fromString.
     */
    public LoyaltyReward(PunchhReward punchhReward) {
        rewardId = punchhReward.rewardId;
        name = punchhReward.name;
        description = punchhReward.description;
        imageUrl = punchhReward.rewardImageUrl;
        availableFrom = punchhReward.becomesAvailableAt;
        expiresOn = punchhReward.expiringAt;
        readAt = punchhReward.readAt;
        createdAt = punchhReward.createdAt;
        if (punchhReward.redemptionDetails != null)
            loyaltyRedemption = new LoyaltyRedemption(punchhReward.redemptionDetails);
        campaignType = LoyaltyRewardCampaign.fromString(punchhReward.campaignType);
        rewardProperties = punchhReward.rewardProperties;
    }

    /**
     * The redemption's createdAt fills both availableFrom and createdAt, so isFuture compares the
     * redemption time with now. loyaltyRedemption must be non-null, because its getters are called
     * directly.
     */
    public LoyaltyReward(LoyaltyRedeemableReward redeemableReward, LoyaltyRedemption loyaltyRedemption) {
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
        return this.loyaltyRedemption;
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

    /**
     * A reward with no availableFrom counts as available now.
     */
    public boolean isAvailableNow() {
        return !isFuture();
    }

    /**
     * The three channel checks are case-sensitive substring tests on rewardProperties. More than
     * one can be true if the text holds several markers, and all are false when rewardProperties
     * is null.
     */
    public boolean isForAllOrders() {
        return this.rewardProperties != null && this.rewardProperties.contains("All_Orders");
    }

    public boolean isForInStores() {
        return this.rewardProperties != null && this.rewardProperties.contains("In-Store_Orders_Only");
    }

    public boolean isForOnlineOrderOnly() {
        return this.rewardProperties != null && this.rewardProperties.contains("Online_Orders_Only");
    }

    /**
     * Compares FormatterMap.timeSince1970(availableFrom) with the current epoch milliseconds from
     * Calendar. It is true only when availableFrom is set and that value is larger.
     */
    public boolean isFuture() {
        return availableFrom != null && FormatterMap.timeSince1970(availableFrom) > Calendar.getInstance().getTime().getTime();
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

    /**
     * Two rewards with the same rewardId are equal even if every other field differs. For example,
     * id 42 built from a PunchhReward equals id 42 built from an OloLoyaltyReward.
     */
    @Override
    public boolean equals(Object object) {
        boolean areEqual = false;
        if (object != null && object instanceof LoyaltyReward) {
            LoyaltyReward rewardToCompareWith = (LoyaltyReward) object;
            areEqual = rewardToCompareWith.getRewardId() == this.rewardId;
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Returns rewardId, which keeps it consistent with equals for hash-based collections.
        return rewardId;
    }

    /**
     * Each constant carries a lower-case text that fromString matches. The parcel stores name()
     * instead, for example "Loyalty" rather than "loyalty".
     */
    public enum LoyaltyRewardCampaign {
        Loyalty("loyalty"),
        Other("other");

        LoyaltyRewardCampaign(String value) {
            this.value = value;
        }

        /**
         * Matching ignores case, so "LOYALTY" gives Loyalty. Null or any unmatched text gives
         * Other, never null.
         */
        public static LoyaltyRewardCampaign fromString(String text) {
            if (text != null) {
                for (LoyaltyRewardCampaign campaign : LoyaltyRewardCampaign.values()) {
                    if (text.equalsIgnoreCase(campaign.value)) {
                        return campaign;
                    }
                }
            }
            return Other;
        }

        public String value;
    }
}
