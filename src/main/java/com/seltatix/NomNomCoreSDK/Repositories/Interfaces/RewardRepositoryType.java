/*
 * Declares loyalty operations. Methods taking a DataOrigin return account status, transaction and
 * check-in history, tiers, rewards, redemptions and offers. The remaining methods apply a coupon,
 * create or look up a LoyaltyRedemption, and mark a reward read. Every method declares throws
 * Exception.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.UserOffers;

import java.util.List;

public interface RewardRepositoryType extends NomNomRepositoryType {
    List<LoyaltyTransaction> accountHistory(DataOrigin dataOrigin) throws Exception;

    LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception;

    /**
     * Takes a single String and reports success as a boolean, with no Basket involved, unlike
     * CheckoutRepositoryType.applyCoupon.
     */
    boolean applyCoupon(String postValue) throws Exception;

    List<LoyaltyReward> availableRewards(DataOrigin dataOrigin) throws Exception;

    List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception;

    List<StoreCheckIn> checkInHistory(DataOrigin dataOrigin) throws Exception;

    /**
     * Creates a LoyaltyRedemption from a LoyaltyRedeemableReward. The next method creates one from
     * a LoyaltyReward, and both return the same type.
     */
    LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward redeemableReward) throws Exception;

    LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception;

    /**
     * Returns a list of LoyaltyReward rather than LoyaltyRedemption objects.
     */
    List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception;

    /**
     * Takes a plain int id rather than a redemption object.
     */
    LoyaltyRedemption getLoyaltyRedemptionForId(int redemptionId) throws Exception;

    UserOffers getUserOffers(DataOrigin dataOrigin) throws Exception;

    boolean markAsRead(LoyaltyReward reward) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
