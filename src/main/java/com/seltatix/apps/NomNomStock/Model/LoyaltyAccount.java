/*
 * Holds a user's loyalty standing: status, tier code and label, three point totals, the matching
 * tier object and a rewards list. The Punchh constructor maps an account balance response into
 * these fields, picks the tier whose id equals the membership level id, and converts each Punchh
 * reward into a LoyaltyReward; the no-argument constructor leaves everything at defaults for the
 * setters to fill.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalanceDetail;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhReward;
import com.seltatix.apps.NomNomStock.Utils.Enums.LoyaltyAccountStatus;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyAccount {

    //region Properties
    private LoyaltyAccountStatus accountStatus;
    private int tierCode;  // For Punchh, we only use this field for "Current membership level ID"
    private String tierLabel; // For Punchh, we set the user's Current membership level name here
    private int pendingPoints;
    private int lifetimePoints;
    private int redeemablePoints;
    private LoyaltyTier currentTier;
    /**
     * Raw list type; the setter and the Punchh constructor store LoyaltyReward elements, which
     * getRewards returns as List<LoyaltyReward>.
     */
    private List rewards;

    //endregion

    //region Getters & Setters
    public LoyaltyAccountStatus getAccountStatus() {
        return accountStatus;
    }

    public LoyaltyTier getCurrentTier() {
        return currentTier;
    }


    public int getLifetimePoints() {
        return lifetimePoints;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public int getRedeemablePoints() {
        return redeemablePoints;
    }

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
    //endregion

    public LoyaltyAccount() {
    }

    // Constructor for Punchh
    public LoyaltyAccount(PunchhAccountBalance punchhAccount, List<LoyaltyTier> tiers) {
        // Status is always Unknown from this constructor, whatever the balance data holds.
        this.accountStatus = LoyaltyAccountStatus.Unknown;

        PunchhAccountBalanceDetail balanceDetail = punchhAccount.getAccountBalanceDetail();

        // Without a balance detail, the tier code and all point totals stay 0 and the label stays
        // null.
        if (balanceDetail != null) {
            this.tierCode = balanceDetail.currentMembershipLevelId;
            this.tierLabel = balanceDetail.currentMembershipLevelName;
            this.pendingPoints = balanceDetail.pendingPoints;
            this.lifetimePoints = balanceDetail.lifetimePoints;
            this.redeemablePoints = balanceDetail.redeemablePoints;
        }

        // Picks the first tier with a matching id, so ids 1, 2, 3 and level 2 give tier 2; with no
        // match currentTier stays null, and with no detail a tier with id 0 would match.
        if (tiers != null) {

            for (LoyaltyTier tier : tiers) {
                if (tier.getTierId() == this.tierCode) {
                    this.currentTier = tier;
                    break;
                }
            }
        }

        List<PunchhReward> punchhRewardsList = punchhAccount.getRewards();
        // rewards is always a list after this constructor, empty when Punchh sends none, so
        // callers need not check it for null here.
        rewards = new ArrayList<LoyaltyReward>();
        if(punchhRewardsList != null) {

            for (PunchhReward reward : punchhRewardsList) {

                LoyaltyReward newReward = new LoyaltyReward(reward);
                rewards.add(newReward);
            }
        }
    }
}
