/*
 * Summarises a loyalty account: points, tier and rewards. It is filled either through setters or
 * from a PunchhAccountBalance plus the list of known tiers. The converting constructor copies the
 * point and tier fields from the balance detail, picks the matching LoyaltyTier by id, and wraps
 * each PunchhReward in a LoyaltyReward.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Utils.Enums.LoyaltyAccountStatus;
import com.seltatix.PunchhSDK.Models.PunchhAccountBalance;
import com.seltatix.PunchhSDK.Models.PunchhAccountBalanceDetail;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyAccount {
    private LoyaltyAccountStatus accountStatus;
    private LoyaltyTier currentTier;
    private int lifetimePoints;
    private int pendingPoints;
    private int redeemablePoints;
    private List<LoyaltyReward> rewards;
    private int tierCode;
    private String tierLabel;

    public LoyaltyAccount() { }

    public LoyaltyAccountStatus getAccountStatus() { return accountStatus; }

    public LoyaltyTier getCurrentTier() { return currentTier; }

    public int getLifetimePoints() {
        return lifetimePoints;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public int getRedeemablePoints() {
        return redeemablePoints;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this account; it is null
     * after the no-argument constructor unless setRewards was called.
     */
    public List<LoyaltyReward> getRewards() {
        return rewards;
    }

    public int getTierCode() {
        return tierCode;
    }

    public String getTierLabel() {
        return tierLabel;
    }

    public void setAccountStatus(LoyaltyAccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setCurrentTier(LoyaltyTier currentTier) {
        this.currentTier = currentTier;
    }

    public void setLifetimePoints(int lifetimePoints) {
        this.lifetimePoints = lifetimePoints;
    }

    public void setPendingPoints(int pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void setRedeemablePoints(int redeemablePoints) {
        this.redeemablePoints = redeemablePoints;
    }

    public void setRewards(List<LoyaltyReward> rewards) {
        this.rewards = rewards;
    }

    public void setTierCode(int tierCode) {
        this.tierCode = tierCode;
    }

    public void setTierLabel(String tierLabel) {
        this.tierLabel = tierLabel;
    }

    public LoyaltyAccount(PunchhAccountBalance ab, List<LoyaltyTier> tiers) {
        // The status is not taken from the balance, so every account built this way starts as
        // Unknown.
        this.accountStatus = LoyaltyAccountStatus.Unknown;

        // ab must be non-null because it is dereferenced at once; when the detail is null, all
        // point fields and tierCode stay 0.
        PunchhAccountBalanceDetail ba = ab.getAccountBalanceDetail();
        if (ba != null) {
            this.tierCode = ba.currentMembershipLevelId;
            this.tierLabel = ba.currentMembershipLevelName;
            this.pendingPoints = ba.pendingPoints;
            this.lifetimePoints = ba.lifetimePoints;
            this.redeemablePoints = ba.redeemablePoints;
        }

        if (tiers != null) {
            // The first tier whose id equals tierCode wins. With tierCode 3 and tiers with ids 1,
            // 3, 3, the first id-3 tier is kept; if none matches, or tiers is null, currentTier
            // stays null.
            for (LoyaltyTier tier : tiers) {
                if (tier.getTierId() == this.tierCode) {
                    this.currentTier = tier;
                    break;
                }
            }
        }

        List<PunchhReward> rewards = ab.getRewards();
        // Always a fresh non-null list, empty when the balance has no rewards.
        this.rewards = new ArrayList<>();
        if (rewards != null){
            for (PunchhReward second : rewards) {
                LoyaltyReward reward = new LoyaltyReward(second);
                this.rewards.add(reward);
            }
        }
    }
}
