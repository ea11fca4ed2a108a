/*
 * Exposes loyalty operations — account status, tiers, offers, history, rewards, redemptions,
 * coupons and check-ins — through a single configured RewardService instance. configure picks the
 * backing repository once. Every instance method forwards its arguments to that repository and
 * returns its result, with no caching or transformation here. Where a DataOrigin argument appears,
 * it is passed through unchanged so the repository decides where the data comes from.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.UserOffers;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.RewardRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhRewardRepository;

import logging.ErrorLogger;

import java.util.List;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class RewardService implements NomNomServiceType {
    /**
     * Stays null until configure runs, so sharedInstance returns null before then.
     */
    private static RewardService instance = null;
    private RewardRepositoryType repository;

    public enum RewardProviderType {
        Punchh
    }

    private RewardService(RewardRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * A second call only logs a warning and keeps the existing instance; the Punchh constant
     * creates a PunchhRewardRepository.
     */
    public static void configure(RewardProviderType rewardProvider) {
        if (instance != null) {
            ErrorLogger.warn("Instance is already initialized");
        } else {
            switch (rewardProvider) {
                case Punchh:
                    instance = new RewardService(new PunchhRewardRepository());
                    break;
            }
        }
    }

    public static RewardService sharedInstance() {
        return instance;
    }

    /**
     * Exceptions from the repository propagate unchanged to the caller, as in every method below.
     */
    public LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception {
        return repository.accountStatus(dataOrigin);
    }

    public List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception {
        return repository.availableTiers(dataOrigin);
    }

    public UserOffers getUserOffers(DataOrigin origin) throws Exception {
        return repository.getUserOffers(origin);
    }

    public List<LoyaltyTransaction> getAccountHistory(DataOrigin dataOrigin) throws Exception {
        return repository.accountHistory(dataOrigin);
    }

    public List<LoyaltyReward> getAvailableRewards(DataOrigin dataOrigin) throws Exception {
        return repository.availableRewards(dataOrigin);
    }

    /**
     * There are two redemption paths: one takes a LoyaltyReward, the other a
     * LoyaltyRedeemableReward, and each calls the matching repository method.
     */
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception {
        return repository.createRedemptionUsingReward(reward);
    }

    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception {
        return repository.createRedemptionUsingRedeemableId(reward);
    }

    public boolean applyCoupon(String couponCode) throws Exception {
        return repository.applyCoupon(couponCode);
    }

    public boolean markAsRead(LoyaltyReward reward) throws Exception {
        return repository.markAsRead(reward);
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    public List<StoreCheckIn> getCheckInHistory(DataOrigin dataOrigin) throws Exception {
        return repository.checkInHistory(dataOrigin);
    }

    /**
     * Returns LoyaltyReward items, not LoyaltyRedemption objects, exactly as the repository
     * supplies them.
     */
    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin origin) throws Exception {
        return repository.getAllLoyaltyRedemptions(origin);
    }

    public LoyaltyRedemption getLoyaltyRedemptionForId(int redeemableId) throws Exception {
        return repository.getLoyaltyRedemptionForId(redeemableId);
    }

}
