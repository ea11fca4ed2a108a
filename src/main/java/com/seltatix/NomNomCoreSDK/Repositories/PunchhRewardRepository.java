/*
 * Caches the user's Punchh loyalty data (account and rewards, tiers, transaction history,
 * redemptions, user offers) in Realm and returns it as app models. Reads given
 * DataOrigin.CachedData return Realm contents only. Other origins call the Punchh services with
 * the current user's auth token, convert the response, overwrite the matching tables and mostly
 * broadcast an update. Tiers enter Realm only through the static persistLoyaltyTiers, and
 * accountStatus reads them back from the cache. Both saveAccount and saveUserOffers write the
 * reward table, and the news table is shared with PunchhNewsRepository, so cached reads see the
 * rows of whichever wrote last.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.UserOffers;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.RewardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountHistory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMembershipLevel;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;
import com.seltatix.PunchhSDK.Services.PunchhCheckInService;
import com.seltatix.PunchhSDK.Services.PunchhOffersService;
import com.seltatix.PunchhSDK.Services.PunchhRewardService;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhRewardRepository implements PunchhRepositoryType, RewardRepositoryType {

    // Realm

    private LoyaltyAccount loadCachedAccount() {
        // Reads the account row with accountId 1. When none exists (nothing saved yet, or after
        // removePersistedUserData), the method returns null rather than an empty account.
        Realm realm = Realm.getDefaultInstance();
        RealmLoyaltyAccount realmAccount = realm
                .where(RealmLoyaltyAccount.class)
                .equalTo("accountId", 1)
                .findFirst();
        // Converted before close because a managed Realm object can't be read after its instance
        // is closed.
        LoyaltyAccount account = realmAccount != null ? realmAccount.loyaltyAccount() : null;
        realm.close();

        return account;
    }

    /**
     * Returns all cached tiers sorted by maximumPoints in ascending order, Realm's default sort.
     * Tiers capped at 1000, 100 and 500 points come back as 100, 500, 1000.
     */
    private List<LoyaltyTier> loadCachedTiers() {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyTier> tiers =
                Observable.from(realm.where(RealmLoyaltyTier.class).findAllSorted("maximumPoints"))
                        .map(new Func1<RealmLoyaltyTier, LoyaltyTier>() {
                            @Override
                            public LoyaltyTier call(RealmLoyaltyTier realmLoyaltyTier) {
                                return realmLoyaltyTier.loyaltyTier();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        realm.close();

        return tiers;
    }

    /**
     * Returns every stored redemption regardless of status. Filtering happens later in
     * getAllLoyaltyRedemptions and getLoyaltyRedemptionForId.
     */
    private List<LoyaltyRedemption> loadCachedRedemptions() {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyRedemption> redemptions =
                Observable.from(realm.where(RealmLoyaltyRedemption.class).findAll())
                        .map(new Func1<RealmLoyaltyRedemption, LoyaltyRedemption>() {
                            @Override
                            public LoyaltyRedemption call(RealmLoyaltyRedemption realmLoyaltyRedemption) {
                                return realmLoyaltyRedemption.loyaltyRedemption();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        realm.close();

        return redemptions;
    }

    /**
     * Returns the cached transaction history. An empty table yields an empty list.
     */
    private List<LoyaltyTransaction> loadCachedTransactions() {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyTransaction> transactions =
                Observable.from(realm.where(RealmLoyaltyTransaction.class).findAll())
                        .map(new Func1<RealmLoyaltyTransaction, LoyaltyTransaction>() {
                            @Override
                            public LoyaltyTransaction call(RealmLoyaltyTransaction realmLoyaltyTransaction) {
                                return realmLoyaltyTransaction.getLoyaltyTransaction();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<LoyaltyTransaction>());
        realm.close();

        return transactions;
    }

    /**
     * Rebuilds UserOffers from the whole reward table and the whole news table, read in one Realm
     * session. Those rows may come from saveUserOffers, from saveAccount (rewards) or from
     * PunchhNewsRepository (news), whichever wrote last.
     */
    private UserOffers loadCachedUserOffers() {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyReward> rewards =
                Observable.from(realm.where(RealmLoyaltyReward.class).findAll())
                        .map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
                            @Override
                            public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
                                return realmLoyaltyReward.loyaltyReward();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<LoyaltyReward>());

        List<NewsItem> notifications =
                Observable.from(realm.where(RealmNewsItem.class).findAll())
                        .map(new Func1<RealmNewsItem, NewsItem>() {
                            @Override
                            public NewsItem call(RealmNewsItem realmNewsItem) {
                                return realmNewsItem.newsItem();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<NewsItem>());

        UserOffers userOffers = new UserOffers(rewards, notifications);
        realm.close();

        return userOffers;
    }

    /**
     * Replaces the cached account and its rewards in one manual transaction. Both tables are
     * emptied first, so the account row is inserted with copyToRealm and the reward table holds
     * only this account's rewards. Rewards saved earlier by saveUserOffers are removed here too.
     */
    private void saveAccount(LoyaltyAccount account) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();

        realm.copyToRealm(new RealmLoyaltyAccount(account));

        List<RealmLoyaltyReward> realmRewards =
                Observable.from(account.getRewards())
                        .map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
                            @Override
                            public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                                return new RealmLoyaltyReward(loyaltyReward);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
        realm.copyToRealmOrUpdate(realmRewards);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces the transaction history and also empties the redemption table. Redemptions recorded
     * through saveRedemption are therefore gone after each history refresh until new ones are
     * saved. The broadcast goes out only after commit and close.
     */
    private void saveAccountHistory(List<LoyaltyTransaction> transactions) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyTransaction> realmItems =
                Observable.from(transactions)
                        .map(new Func1<LoyaltyTransaction, RealmLoyaltyTransaction>() {
                            @Override
                            public RealmLoyaltyTransaction call(LoyaltyTransaction loyaltyTransaction) {
                                return new RealmLoyaltyTransaction(loyaltyTransaction);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<RealmLoyaltyTransaction>());
        realm.copyToRealm(realmItems);
        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountHistoryUpdated.val);
    }

    /**
     * Appends one redemption with copyToRealm. Nothing is deleted first, so redemptions accumulate
     * until saveAccountHistory or removePersistedUserData clears the table.
     */
    private void saveRedemption(LoyaltyRedemption redemption) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new RealmLoyaltyRedemption(redemption));
        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.LoyaltyRedemptionUpdated);
    }

    /**
     * Replaces both the reward table and the news table with the offer contents inside one
     * transaction, so a later cached getUserOffers returns exactly what was fetched.
     */
    private void saveUserOffers(UserOffers userOffers) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyReward> realmRewards =
                Observable.from(userOffers.rewards)
                        .map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
                            @Override
                            public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                                return new RealmLoyaltyReward(loyaltyReward);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();

        List<RealmNewsItem> realmNewsItems =
                Observable.from(userOffers.notifications)
                        .map(new Func1<NewsItem, RealmNewsItem>() {
                            @Override
                            public RealmNewsItem call(NewsItem newsItem) {
                                return new RealmNewsItem(newsItem);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<RealmNewsItem>());

        realm.copyToRealmOrUpdate(realmRewards);
        realm.copyToRealmOrUpdate(realmNewsItems);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Puts the same timestamp on the cached reward row, if one with this rewardId exists, and on
     * the caller's reward object, so the caller's copy and the cache agree. A write transaction is
     * needed because a managed Realm object can only be changed inside one. The in-memory update
     * happens even when no row matches.
     */
    private void markRewardReadLocally(LoyaltyReward reward) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmLoyaltyReward realmReward =
                realm.where(RealmLoyaltyReward.class)
                        .equalTo("rewardId", reward.getRewardId())
                        .findFirst();
        Date readAt = Calendar.getInstance().getTime();
        if (realmReward != null) {
            realmReward.setReadAt(readAt);
        }
        reward.setReadAt(readAt);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces the tier table with the given membership levels. A null list leaves the cached
     * tiers untouched, while an empty list clears them. The conversion finishes before the Realm
     * is opened.
     */
    public static void persistLoyaltyTiers(List<PunchhMembershipLevel> membershipLevels) {
        if (membershipLevels != null) {
            // Membership levels are converted to tiers first, then to their Realm form
            List<RealmLoyaltyTier> realmMembershipLevels =
                    Observable.from(Observable.from(membershipLevels)
                                    .map(new Func1<PunchhMembershipLevel, LoyaltyTier>() {
                                        @Override
                                        public LoyaltyTier call(PunchhMembershipLevel membershipLevel) {
                                            return new LoyaltyTier(membershipLevel);
                                        }
                                    })
                                    .toList()
                                    .toBlocking()
                                    .first())
                            .map(new Func1<LoyaltyTier, RealmLoyaltyTier>() {
                                @Override
                                public RealmLoyaltyTier call(LoyaltyTier loyaltyTier) {
                                    return new RealmLoyaltyTier(loyaltyTier);
                                }
                            })
                            .toList()
                            .toBlocking()
                            .first();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(RealmLoyaltyTier.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(realmMembershipLevels);
            realm.commitTransaction();
            realm.close();
        }
    }

    // History

    @Override
    public List<LoyaltyTransaction> accountHistory(DataOrigin origin) throws Exception {
        // Cached reads return the stored history without a network call or broadcast.
        if (origin == DataOrigin.CachedData) {
            return loadCachedTransactions();
        }

        List<PunchhAccountHistory> punchhAccountHistory =
                PunchhRewardService.getAccountHistory(UserService.sharedInstance().getPunchhAuthToken());
        List<LoyaltyTransaction> transactions = new ArrayList<>();
        for (PunchhAccountHistory item : punchhAccountHistory) {
            transactions.add(new LoyaltyTransaction(item));
        }
        // saveAccountHistory sends the AccountHistoryUpdated broadcast, so none is sent here.
        saveAccountHistory(transactions);
        return transactions;
    }

    // Account

    @Override
    public LoyaltyAccount accountStatus(DataOrigin origin) throws Exception {
        // With CachedData the result is null when no account is stored.
        if (origin == DataOrigin.CachedData) {
            return loadCachedAccount();
        }

        PunchhAccountBalance punchhAccountBalance = PunchhRewardService.getAccountBalance(
                UserService.sharedInstance().getPunchhAuthToken());
        // availableTiers ignores its origin and reads the cache, so the account is built from
        // whatever persistLoyaltyTiers last stored. An empty tier table gives an empty list, not a
        // network fetch.
        List<LoyaltyTier> tiers = availableTiers(origin);
        LoyaltyAccount account = new LoyaltyAccount(punchhAccountBalance, tiers);
        // The save happens before the broadcast, so listeners that reload cached data see the new
        // balance and rewards.
        saveAccount(account);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountStatusUpdated);
        return account;
    }

    // Apply Coupon

    @Override
    public boolean applyCoupon(String coupon) throws Exception {
        return PunchhRewardService.applyCoupon(UserService.sharedInstance().getPunchhAuthToken(), coupon);
    }

    // Available Rewards

    @Override
    public List<LoyaltyReward> availableRewards(DataOrigin origin) throws Exception {
        // With CachedData this needs a stored account, since loadCachedAccount returns null when
        // none exists. Any other origin runs the full refresh in accountStatus, including its save
        // and broadcast.
        return accountStatus(origin).getRewards();
    }

    // Available Tiers (cached only)

    @Override
    public List<LoyaltyTier> availableTiers(DataOrigin origin) throws Exception {
        // origin is not used; tiers always come from the Realm cache.
        return loadCachedTiers();
    }

    // Check-In History

    @Override
    public List<StoreCheckIn> checkInHistory(DataOrigin origin) throws Exception {
        // origin is not used. Check-ins are always fetched from the server and passed to
        // PunchhStoreRepository.updateRecentStores before being returned, and this method caches
        // nothing.
        List<PunchhCheckIn> punchhCheckIns = PunchhCheckInService.getCheckIns(UserService.sharedInstance().getPunchhAuthToken());
        List<StoreCheckIn> storeCheckInList = new ArrayList<>();
        for (PunchhCheckIn item : punchhCheckIns) {
            storeCheckInList.add(new StoreCheckIn(item));
        }
        PunchhStoreRepository.updateRecentStores(storeCheckInList);
        return storeCheckInList;
    }

    // Create Redemption, using Redeemable ID

    @Override
    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception {
        PunchhRedemption punchhRedemption =
                PunchhRewardService.createRedemptionUsingRedeemableId(
                        UserService.sharedInstance().getPunchhAuthToken(), reward.getRedeemableId());
        LoyaltyRedemption redemption = new LoyaltyRedemption(punchhRedemption);
        // The redemption is saved and broadcast before the account refresh. If the refresh throws,
        // the redemption is already stored locally while the exception still reaches the caller.
        saveRedemption(redemption);

        // Refresh account status after redemption
        accountStatus(DataOrigin.OriginalData);
        return redemption;
    }

    // Create Redemption, using Reward

    @Override
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception {
        PunchhRedemption punchhRedemption =
                PunchhRewardService.createRedemptionUsingRewardId(
                        UserService.sharedInstance().getPunchhAuthToken(), reward.getRewardId());
        LoyaltyRedemption redemption = new LoyaltyRedemption(punchhRedemption);
        // The reward id is stored as the redeemable id so that getLoyaltyRedemptionForId and
        // getAllLoyaltyRedemptions, which match on redeemableId, can find this redemption. Unlike
        // the redeemable-id path, no account refresh follows.
        redemption.setRedeemableId(reward.getRewardId());
        saveRedemption(redemption);
        return redemption;
    }

    @Override
    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not used; redemptions and the metadata redeemables both come from cache.
        // Each cached redemption in Redeemable status is paired with every redeemable whose id
        // matches it. For example, redemptions {7, Redeemable} and {9, Redeemable} with
        // redeemables 7 and 8 give one reward, for 7. A redeemable id listed twice yields two
        // rewards.
        List<LoyaltyRedemption> redemptionList = loadCachedRedemptions();
        List<LoyaltyRedeemableReward> redeemableRewards = MetaDataService.sharedInstance()
                .fetchMetaData(DataOrigin.CachedData).getRedeemables();
        List<LoyaltyReward> rewards = new ArrayList<>();
        for (LoyaltyRedemption redemption : redemptionList) {
            for (LoyaltyRedeemableReward redeemable : redeemableRewards) {
                if (redeemable.getRedeemableId() == redemption.getRedeemableId() &&
                        redemption.getStatus() == LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable) {
                    rewards.add(new LoyaltyReward(redeemable, redemption));
                }
            }
        }
        return rewards;
    }

    @Override
    public LoyaltyRedemption getLoyaltyRedemptionForId(int id) throws Exception {
        // Returns the first cached redemption with this redeemableId whose stored status is
        // "redeemable", or null when none matches. The conversion happens before close.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmLoyaltyRedemption> realmLoyaltyRedemptions = realm.where(RealmLoyaltyRedemption.class)
                .equalTo("redeemableId", id).equalTo("status", "redeemable")
                .findAll();
        LoyaltyRedemption redemption = null;
        if (!realmLoyaltyRedemptions.isEmpty()) {
            RealmLoyaltyRedemption realmLoyaltyRedemption = realmLoyaltyRedemptions.get(0);
            redemption = realmLoyaltyRedemption.loyaltyRedemption();
        }
        realm.close();
        return redemption;
    }

    // Get User Offers

    @Override
    public UserOffers getUserOffers(DataOrigin origin) throws Exception {
        // Cached reads rebuild offers from the reward and news tables without a network call.
        if (origin == DataOrigin.CachedData) {
            return loadCachedUserOffers();
        }

        PunchhOffers punchhOffers = PunchhOffersService.getUserOffers(UserService.sharedInstance().getPunchhAuthToken());
        UserOffers userOffers = new UserOffers(punchhOffers);
        // saveUserOffers overwrites the shared reward and news tables before listeners are told.
        saveUserOffers(userOffers);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserOffersUpdated);

        return userOffers;
    }

    // Mark as Read

    @Override
    public boolean markAsRead(LoyaltyReward reward) throws Exception {
        // The reward id goes in the second id array, with null in the first. This is the opposite
        // slot from PunchhNewsRepository.markAsRead.
        boolean success = PunchhOffersService.markAsRead(UserService.sharedInstance().getPunchhAuthToken(), null,
                new int[] {reward.getRewardId()}, PunchhConstants.PunchhEventType.ReadThroughApp);

        // The local read time is set whatever success holds; only an exception from the server
        // call skips it.
        markRewardReadLocally(reward);
        return success;
    }

    // Protocol

    @Override
    public void removePersistedUserData() throws Exception {
        // Clears the account, redemption, reward and transaction tables in one transaction. Tier
        // rows and news items stay; news is cleared by
        // PunchhNewsRepository.removePersistedUserData.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
