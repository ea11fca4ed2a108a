/*
 * Declares the loyalty contract. Most reads take a DataOrigin: account status, rewards, tiers,
 * transaction history, check-ins, redemptions and user offers. Redemptions can be created from a
 * LoyaltyReward or a LoyaltyRedeemableReward, or fetched again by integer id.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.UserOffers;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

public interface RewardRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception;

    /**
     * Takes only a coupon code string and returns a boolean. It is separate from the checkout
     * applyCoupon, which needs a Basket and returns one.
     */
    boolean applyCoupon(String couponCode) throws Exception;

    List<LoyaltyReward> availableRewards(DataOrigin dataOrigin) throws Exception;

    List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception;

    List<LoyaltyTransaction> accountHistory(DataOrigin dataOrigin) throws Exception;

    List<StoreCheckIn> checkInHistory(DataOrigin dataOrigin) throws Exception;
    /**
     * Although named for redemptions, it returns a list of LoyaltyReward rather than
     * LoyaltyRedemption.
     */
    List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception;

    /**
     * This and the next method both create a LoyaltyRedemption, one from a LoyaltyReward and one
     * from a LoyaltyRedeemableReward.
     */
    LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward loyaltyReward) throws Exception;

    LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward loyaltyRedeemableReward) throws Exception;
    /**
     * Looks up an existing redemption by its int id and needs no DataOrigin.
     */
    LoyaltyRedemption getLoyaltyRedemptionForId(int id) throws Exception;

    UserOffers getUserOffers(DataOrigin dataOrigin) throws Exception;

    /**
     * Marks one reward read and reports success as a boolean.
     */
    boolean markAsRead(LoyaltyReward loyaltyReward) throws Exception;
}
