/*
 * Manages stored-value cards by pairing remote billing-account calls with a local Realm cache.
 * With live data, fetchCards reads the billing accounts for the current checkout basket and keeps
 * only those with a positive balance. It then replaces the whole cache with them and broadcasts
 * CardsUpdated, while cached requests read from the cache instead. fetchCardBalance and deleteCard
 * act on one card's account id using the logged-in user's auth token. Each cache helper opens the
 * default Realm, finishes its work and closes it within the same call.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreValueCardRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloGiftCardRepository implements OloRepositoryType, StoreValueCardRepositoryType
{
    /**
     * Converts the managed result while the Realm is still open, because a managed Realm object
     * must not be read after close. Returns null when no card with that cardId is cached, and
     * findFirst picks one if several match.
     */
    private StoreValueCard loadCachedCard(StoreValueCard card) {
        Realm realm = Realm.getDefaultInstance();

        RealmStoreValueCard realmCards = realm.where(RealmStoreValueCard.class).equalTo("cardId", card.getCardId()).findFirst();

        StoreValueCard storedCard = null;

        if (realmCards != null)
            storedCard = realmCards.storeValueCard();

        realm.close();

        return storedCard;
    }

    /**
     * Returns every cached card, newest createdAt first, converted to plain StoreValueCard objects
     * before the Realm closes. toBlocking().single() gathers them synchronously, and an empty
     * cache gives an empty list.
     */
    private List loadCachedCards()
    {
        Realm realm = Realm.getDefaultInstance();

        List cards = Observable.from(realm.where(RealmStoreValueCard.class).sort("createdAt", Sort.DESCENDING).findAll())
                .map(new Func1<RealmStoreValueCard, StoreValueCard>() {
                    @Override
                    public StoreValueCard call(RealmStoreValueCard gift) {
                        return gift.storeValueCard();
                    }
                })
                .toList()
                .toBlocking()
                .single();

        realm.close();

        return cards;
    }

    private void saveCards(List<StoreValueCard> cards, boolean replaceExisting)
    {
        // The conversion happens before the Realm is opened, so no transaction is held while
        // mapping.
        List<RealmStoreValueCard> realmCards = Observable.from(cards)
                .map(new Func1<StoreValueCard, RealmStoreValueCard>() {
                    @Override
                    public RealmStoreValueCard call(StoreValueCard gift) {
                        return new RealmStoreValueCard(gift);
                    }
                })
                .toList()
                .toBlocking()
                .single();

        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        // The delete and the write share one transaction, so with replaceExisting the cache is
        // swapped for the given cards in a single commit.
        if(replaceExisting)
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();

        realm.copyToRealmOrUpdate(realmCards);

        realm.commitTransaction();

        realm.close();
    }

    @Override
    public boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean checkIfValidClaimToken(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Removes the remote billing account for this card using the logged-in user's token. It
     * returns true whenever that call does not throw and leaves the local cache unchanged.
     */
    @Override
    public boolean deleteCard(StoreValueCard storeValueCard) throws Exception {
        OloUserService.deleteBillingAccount(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), storeValueCard.getAccountId());

        return true;
    }

    public StoreValueCard fetchCardBalance(StoreValueCard card, DataOrigin origin) throws Exception
    {
        // Cached requests return the stored copy, or null when the card is not cached.
        if (origin == DataOrigin.CachedData)
            return loadCachedCard(card);

        OloBillingBalance balance = OloUserService.getStoredValueBalance(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), card.getAccountId());

        // The result is a copy, so the caller's card is not modified. On an unsuccessful response
        // the copy keeps the old balance, and nothing is written to the cache.
        StoreValueCard updatedCard = new StoreValueCard(card);

        if(balance.success)
            updatedCard.setBalance(balance.balance);

        return updatedCard;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin origin) throws Exception
    {
        if (origin == DataOrigin.CachedData)
            return loadCachedCards();

        List<StoreValueCard> cards = new ArrayList<>();

        // Without a basket no request is made, the cache and broadcast are skipped, and an empty
        // list is returned.
        Basket basket = CheckoutService.sharedInstance().getBasket();

        if(basket != null)
        {
            OloBillingAccount[] accounts = OloUserService.getBillingAccounts(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), basket.basketId);

            for(OloBillingAccount account : accounts)
            {
                // Accounts with no balance object or a balance of zero or less are left out. For
                // example, balances 5.0, 0 and null keep only the 5.0 card.
                if(account.balance != null && account.balance.balance > 0)
                    cards.add(new StoreValueCard(account));
            }

            // The cache is replaced even when the filtered list is empty, which leaves it holding
            // no cards.
            saveCards(cards, true);

            // Sent after the save commits, so listeners that reload from the cache see the new
            // cards.
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
        }

        return cards;
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCardDesign getCardDesign(int i, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard getPreferredCard() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean hasPreferredCard() {
        return true;
    }

    @Override
    public StoreValueCard importCard(StoreValueCardDesign storeValueCardDesign, String s, String s1, String s2) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard mergeCards(StoreValueCard storeValueCard, StoreValueCard storeValueCard1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign storeValueCardDesign, String s, double v, String s1, String s2) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard storeValueCard, String s, double v, String s1) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Deletes every cached RealmStoreValueCard in one transaction, leaving other Realm data in
     * place.
     */
    @Override
    public void removePersistedUserData() throws Exception
    {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();

        realm.close();
    }

    @Override
    public String transferCard(StoreValueCard storeValueCard, String s, String s1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard storeValueCard, StoreValueCardDesign storeValueCardDesign, String s, boolean b) throws Exception {
        throw new NotImplementedException();
    }
}
