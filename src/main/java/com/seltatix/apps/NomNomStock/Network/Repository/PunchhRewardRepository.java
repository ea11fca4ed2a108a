/*
 * Keeps the user's loyalty data: account status with its rewards, tiers, transactions, redemptions
 * and offers. It fetches these from the Punchh reward, offers and check-in services and mirrors
 * them in Realm. accountHistory, accountStatus and getUserOffers serve CachedData from the cache;
 * any other origin fetches, replaces the cached tables and broadcasts a change. Tiers are written
 * only by the static persistLoyaltyTiers and are always read from the cache, so an account built
 * before any tiers were stored gets an empty tier list. The reward table is rewritten by both
 * saveLoyaltyAccount and saveUserOffers, and the news table is shared with PunchhNewsRepository,
 * so the last writer decides their contents.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedeemableReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountBalance;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhAccountHistory;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMembershipLevel;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhRedemption;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyRedemption;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyTier;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmLoyaltyTransaction;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmNewsItem;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.UserOffers;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.RewardRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhCheckInService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhOffersService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhRewardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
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

    /**
     * Remove all persisted loyalty data related to the user.
     *
     * @throws Exception
     */
    @Override
    public void removePersistedUserData() throws Exception {
        // Tier rows are kept here, and news rows are left to the news repository's own
        // removePersistedUserData.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    // Cached core - loyalty

    private LoyaltyAccount loadCachedLoyaltyAccount()
    {
        Realm realm = Realm.getDefaultInstance();
        // Reads the account row whose accountId is 1. It returns null when no account has been
        // cached, and converts the row before the Realm is closed.
        RealmLoyaltyAccount result = realm.where(RealmLoyaltyAccount.class).equalTo("accountId", 1).findFirst();
        LoyaltyAccount account = result != null ? result.loyaltyAccount() : null;
        realm.close();
        return account;
    }

    private List<LoyaltyTier> loadCachedLoyaltyTiers()
    {
        Realm realm = Realm.getDefaultInstance();
        // Sorted ascending by maximumPoints, so callers get tiers in that order whatever order
        // they were stored in.
        List<LoyaltyTier> loyaltyTiers = Observable.from(realm.where(RealmLoyaltyTier.class).sort("maximumPoints").findAll()).map(new Func1<RealmLoyaltyTier, LoyaltyTier>() {
            @Override
            public LoyaltyTier call(RealmLoyaltyTier item) {
                return item.loyaltyTier();
            }
        }).toList().toBlocking().single();
        realm.close();
        return loyaltyTiers;
    }

    private List<LoyaltyRedemption> loadCachedLoyaltyRedemptions()
    {
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyRedemption> loyaltyRedemptions = Observable.from(realm.where(RealmLoyaltyRedemption.class).findAll()).map(new Func1<RealmLoyaltyRedemption, LoyaltyRedemption>() {
            @Override
            public LoyaltyRedemption call(RealmLoyaltyRedemption item) {
                return item.loyaltyRedemption();
            }
        }).toList().toBlocking().single();
        realm.close();
        return loyaltyRedemptions;
    }

    private List<LoyaltyTransaction> loadCachedLoyaltyTransactions() {
        Realm realm = Realm.getDefaultInstance();
        // toList always emits one list, so singleOrDefault behaves like single here, and an empty
        // table gives an empty list.
        List<LoyaltyTransaction> loyaltyTransactions = Observable.from(realm.where(RealmLoyaltyTransaction.class).findAll()).map(new Func1<RealmLoyaltyTransaction, LoyaltyTransaction>() {
            @Override
            public LoyaltyTransaction call(RealmLoyaltyTransaction item) {
                return item.getLoyaltyTransaction();
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<LoyaltyTransaction>());
        realm.close();
        return loyaltyTransactions;
    }

    /// offers are news items and rewards combined under a single umbrella
    private UserOffers loadCachedUserOffers() {
        // Both tables are read from the same Realm instance. The rewards are whatever the reward
        // table last held, which may come from saveLoyaltyAccount rather than saveUserOffers.
        Realm realm = Realm.getDefaultInstance();
        List<LoyaltyReward> rewards = Observable.from(realm.where(RealmLoyaltyReward.class).findAll()).map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
                return realmLoyaltyReward.loyaltyReward();
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<LoyaltyReward>());

        List<NewsItem> newsItems = Observable.from(realm.where(RealmNewsItem.class).findAll()).map(new Func1<RealmNewsItem, NewsItem>() {
            @Override
            public NewsItem call(RealmNewsItem realmNewsItem) {
                return realmNewsItem.newsItem();
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<NewsItem>());

        UserOffers userOffers = new UserOffers(rewards, newsItems);

        realm.close();
        return userOffers;
    }

    private void saveLoyaltyAccount(final LoyaltyAccount account)
    {
        // The account row and the whole reward table are replaced in one transaction, so the
        // cached rewards afterwards are exactly account.getRewards(). Any rewards saved by
        // saveUserOffers are dropped.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(new RealmLoyaltyAccount(account));

        List<RealmLoyaltyReward> rewards =
        Observable.from(account.getRewards()).map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
            @Override
            public RealmLoyaltyReward call(LoyaltyReward reward) {
                return new RealmLoyaltyReward(reward);
            }
        }).toList().toBlocking().single();
        realm.copyToRealm(rewards);

        realm.commitTransaction();
        realm.close();
    }

    private void saveLoyaltyTransactions(final List<LoyaltyTransaction> loyaltyTransactions)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The redemption table is cleared too, although no redemptions are written back. After a
        // history refresh, getAllLoyaltyRedemptions and getLoyaltyRedemptionForId find nothing
        // until saveLoyaltyRedemption runs again.
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyTransaction> realmLoyaltyTransactions =
                Observable.from(loyaltyTransactions).map(new Func1<LoyaltyTransaction, RealmLoyaltyTransaction>() {
                    @Override
                    public RealmLoyaltyTransaction call(LoyaltyTransaction loyaltyTransaction) {
                        return new RealmLoyaltyTransaction(loyaltyTransaction);
                    }
                }).toList().toBlocking().singleOrDefault(new ArrayList<RealmLoyaltyTransaction>());

        realm.copyToRealm(realmLoyaltyTransactions);
        realm.commitTransaction();
        realm.close();

        // Broadcast only after the commit and close, so receivers that reload from cache see the
        // new transactions.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountHistoryUpdated.val);
    }

    private void saveLoyaltyRedemption(final LoyaltyRedemption redemption)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Adds this redemption without clearing earlier ones; copyToRealmOrUpdate overwrites a
        // stored row that shares its primary key.
        realm.copyToRealmOrUpdate(new RealmLoyaltyRedemption(redemption));
        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.LoyaltyRedemptionUpdated);
    }

    private void saveUserOffers(final UserOffers offers) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Rewards and news are replaced together in one transaction. This also replaces any news
        // that PunchhNewsRepository cached, and any rewards from the last account save.
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyReward> realmLoyaltyRewards = Observable.from(offers.rewards).map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
            @Override
            public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                return new RealmLoyaltyReward(loyaltyReward);
            }
        }).toList().toBlocking().single();

        List<RealmNewsItem> realmNewsItems = Observable.from(offers.notifications).map(new Func1<NewsItem, RealmNewsItem>() {
            @Override
            public RealmNewsItem call(NewsItem newsItem) {
                return new RealmNewsItem(newsItem);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<RealmNewsItem>());


        realm.copyToRealm(realmLoyaltyRewards);
        realm.copyToRealm(realmNewsItems);
        realm.commitTransaction();
        realm.close();
    }

    private void markCachedRewardRead(LoyaltyReward reward)
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Setting a field on a managed row must happen inside the open transaction. One timestamp
        // is used for both the row and the caller's object, so the two stay equal.
        RealmLoyaltyReward realmReward = realm.where(RealmLoyaltyReward.class).equalTo("rewardId", reward.getRewardId()).findFirst();
        Date readAtDate = Calendar.getInstance().getTime();
        if (realmReward != null) {
            realmReward.setReadAt(readAtDate);
        }
        // The caller's reward is marked read even when no cached row matches its id.
        reward.setReadAt(readAtDate);
        realm.commitTransaction();
        realm.close();
    }

    // Rewards

    @Override
    public boolean applyCoupon(String couponCode) throws Exception {
        // Passes straight through to the service; nothing is cached and no broadcast is sent.
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        return PunchhRewardService.applyCoupon(punchhToken, couponCode);
    }

    @Override
    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward redeemable) throws Exception {
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        PunchhRedemption result = PunchhRewardService.createRedemptionUsingRedeemableId(punchhToken, redeemable.getRedeemableId());

        LoyaltyRedemption redemption =  new LoyaltyRedemption(result);

        // The redemption is cached before the account refresh. If the refresh below throws, the
        // redemption stays stored while the exception reaches the caller.
        saveLoyaltyRedemption(redemption);

        // Refreshes the account from the network, which rewrites the account and reward tables and
        // broadcasts AccountStatusUpdated. The reward-based variant below does not do this.
        accountStatus(DataOrigin.OriginalData);

        return redemption;
    }

    @Override
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception
    {
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        PunchhRedemption result = PunchhRewardService.createRedemptionUsingRewardId(punchhToken, reward.getRewardId());

        LoyaltyRedemption redemption =  new LoyaltyRedemption(result);
        // The reward id is stored as the redeemableId, so a reward with id 42 can later be found
        // by getLoyaltyRedemptionForId(42).
        redemption.setRedeemableId(reward.getRewardId());

        saveLoyaltyRedemption(redemption);

        return redemption;
    }

    @Override
    public List<LoyaltyTransaction> accountHistory(DataOrigin dataOrigin) throws Exception {

        if(dataOrigin == DataOrigin.CachedData)
        {
            return loadCachedLoyaltyTransactions();
        }

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();
        List<PunchhAccountHistory> punchhTransactions =
                PunchhRewardService.getAccountHistory(punchhToken);

        // Each history entry becomes one LoyaltyTransaction in the server's order.
        // saveLoyaltyTransactions then replaces the cache and sends the broadcast itself.
        List<LoyaltyTransaction> transactions = new ArrayList<>();

        for(PunchhAccountHistory punchhHistory : punchhTransactions)
        {
            transactions.add(new LoyaltyTransaction(punchhHistory));
        }

        saveLoyaltyTransactions(transactions);

        return transactions;
    }

    @Override
    public LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception {

        if(dataOrigin == DataOrigin.CachedData)
        {
            return loadCachedLoyaltyAccount();
        }

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();
        PunchhAccountBalance punchhBalance = PunchhRewardService.getAccountBalance(punchhToken);

        // availableTiers reads the cache whatever origin is passed, so even a network status read
        // uses the tiers stored by persistLoyaltyTiers.
        List<LoyaltyTier> tiers = availableTiers(dataOrigin);

        LoyaltyAccount account = new LoyaltyAccount(punchhBalance, tiers);
        saveLoyaltyAccount(account);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountStatusUpdated);

        return account;
    }

    @Override
    public List<LoyaltyReward> availableRewards(DataOrigin dataOrigin) throws Exception {
        // With CachedData and no cached account, accountStatus returns null, so an account must be
        // cached before this is called with that origin.
        return accountStatus(dataOrigin).getRewards();
    }

    @Override
    public List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception {
        // dataOrigin is ignored; tiers are only ever read from the cache here.
        return loadCachedLoyaltyTiers();
    }

    @Override
    public List<StoreCheckIn> checkInHistory(DataOrigin dataOrigin) throws Exception {
        // Always calls the network, whatever dataOrigin is, and caches nothing itself. The
        // converted check-ins are handed to PunchhStoreRepository.updateRecentStores.
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();
        List<PunchhCheckIn> punchhCheckIns = PunchhCheckInService.getCheckIns(punchhToken);

        List<StoreCheckIn> checkIns = new ArrayList<>();
        for(PunchhCheckIn punchhCheckIn : punchhCheckIns)
        {
            checkIns.add(new StoreCheckIn(punchhCheckIn));
        }

        PunchhStoreRepository.updateRecentStores(checkIns);

        return checkIns;
    }

    @Override
    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception
    {
            // dataOrigin is ignored: both cached redemptions and cached metadata redeemables are
            // used. Each pair with equal redeemable ids and status Redeemable yields one
            // LoyaltyReward. Example: redemptions {5 Redeemable, 7 another status} and redeemables
            // {5, 7, 9} give a single reward for 5. A redeemable id listed twice in the metadata
            // yields two results.
            List<LoyaltyRedemption> redemptions = loadCachedLoyaltyRedemptions();
            List<LoyaltyRedeemableReward> rewards = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getRedeemables();

            List<LoyaltyReward> loyaltyRedemptions = new ArrayList<>();

            for(LoyaltyRedemption redemption : redemptions)
            {
                for(LoyaltyRedeemableReward reward : rewards)
                {
                    if(reward.getRedeemableId() == redemption.getRedeemableId()
                            && redemption.getStatus() == LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable)
                    {
                        loyaltyRedemptions.add(new LoyaltyReward(reward, redemption));
                    }
                }
            }

            return loyaltyRedemptions;
    }

    @Override
    public LoyaltyRedemption getLoyaltyRedemptionForId(int redeemableId) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Status is matched against the stored string "redeemable". When several rows match, the
        // first result is returned; when none match, the result is null.
        RealmResults<RealmLoyaltyRedemption> results = realm.where(RealmLoyaltyRedemption.class)
                .equalTo("redeemableId", redeemableId)
                .equalTo("status", "redeemable")
                .findAll();

        LoyaltyRedemption redemption = null;

        if (!results.isEmpty()) {
            redemption = results.get(0).loyaltyRedemption();
        }

        realm.close();
        return redemption;
    }

    // offers

    @Override
    public UserOffers getUserOffers(DataOrigin dataOrigin) throws Exception {

        if(dataOrigin == DataOrigin.CachedData)
        {
            // Cached offers come from the reward and news tables, with no network call and no
            // broadcast.
            return loadCachedUserOffers();
        }

        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        PunchhOffers punchhOffers = PunchhOffersService.getUserOffers(punchhToken);

        UserOffers offers = new UserOffers(punchhOffers);

        // Replaces the cached rewards and news before the broadcast, so receivers that reload from
        // cache see these offers.
        saveUserOffers(offers);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserOffersUpdated);

        return offers;
    }

    @Override
    public boolean markAsRead(LoyaltyReward reward) throws Exception {
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        // The reward id goes in the second id array, with null for news ids. There is no
        // already-read check here, so every call reaches the service and gives a new readAt
        // timestamp.
        boolean result = PunchhOffersService.markAsRead(punchhToken, null,
                new int[] {reward.getRewardId()},
                PunchhConstants.PunchhEventType.ReadThroughApp);

        // The local read mark is applied whatever result the service returned.
        markCachedRewardRead(reward);

        return result;
    }

    public static void persistLoyaltyTiers(List<PunchhMembershipLevel> pTiers)
    {
        // A null list leaves the stored tiers untouched, while an empty list clears them.
        if(pTiers != null) {
            List<LoyaltyTier> tiers = Observable.from(pTiers).map(new Func1<PunchhMembershipLevel, LoyaltyTier>() {
                @Override
                public LoyaltyTier call(PunchhMembershipLevel pTier) {
                    return new LoyaltyTier(pTier);
                }
            }).toList().toBlocking().single();

            List<RealmLoyaltyTier> realmTiers = Observable.from(tiers).map(new Func1<LoyaltyTier, RealmLoyaltyTier>() {
                @Override
                public RealmLoyaltyTier call(LoyaltyTier loyaltyTier) {
                    return new RealmLoyaltyTier(loyaltyTier);
                }
            }).toList().toBlocking().single();

            // The Realm is opened only after both conversions succeed, so a conversion failure
            // leaves the cached tiers as they were.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(RealmLoyaltyTier.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(realmTiers);
            realm.commitTransaction();
            realm.close();
        }
    }
}
