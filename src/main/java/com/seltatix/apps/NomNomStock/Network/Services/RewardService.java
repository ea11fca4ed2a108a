/*
 * Keeps one process-wide instance that forwards every call to a RewardRepositoryType. configure
 * builds that instance with the repository for the chosen provider, and sharedInstance hands it
 * out. Calling sharedInstance before configure returns null, so a call made on the result throws
 * NullPointerException. Each method passes its argument straight to the repository and lets any
 * exception reach the caller.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Network.Interface.RewardRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhRewardRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

import logging.ErrorLogger;

/**
 * Loyalty account, rewards, tiers and redemptions, routed to the one repository chosen in
 * configure.
 */
public class RewardService {
    private static RewardService instance = null;
    /**
     * Final, so the repository chosen in configure holds for the instance's whole life.
     */
    private final RewardRepositoryType repository;

    public enum RewardProviderType {
        Punchh
    }

    private RewardService(RewardRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Only the first call takes effect. sharedInstance stays null until this has run.
     */
    public static void configure(RewardProviderType rewardProvider) {
        if (instance != null) {
            // A second call keeps the first repository even if it names another provider, and only
            // logs.
            ErrorLogger.log("Instance is already initialized");
            return;
        }
        // Each provider needs a case here, because an enum value without one leaves instance null.
        switch (rewardProvider) {
            case Punchh:
                instance = new RewardService(new PunchhRewardRepository());
                break;
        }
    }

    public static RewardService sharedInstance() {
        return instance;
    }

    public LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception {
        return repository.accountStatus(dataOrigin);
    }

    public List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception {
        return repository.availableTiers(dataOrigin);
    }

    public List<LoyaltyTransaction> getAccountHistory(DataOrigin dataOrigin) throws Exception {
        return repository.accountHistory(dataOrigin);
    }

    public List<LoyaltyReward> getAvailableRewards(DataOrigin dataOrigin) throws Exception {
        return repository.availableRewards(dataOrigin);
    }

    /**
     * The reward object goes through unchanged, and the returned redemption is whatever the
     * repository builds.
     */
    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception {
        return repository.createRedemptionUsingRedeemableId(reward);
    }

    public LoyaltyRedemption getLoyaltyRedemptionForId(int redeemableId) throws Exception {
        return repository.getLoyaltyRedemptionForId(redeemableId);
    }

    /**
     * Clears only what the reward repository keeps.
     */
    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }
}
