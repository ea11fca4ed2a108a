/*
 * Reads and caches the logged-in user's stored-value cards. fetchCards and fetchCardBalance either
 * read the local Realm cache or call the Olo user service with the logged-in user's Olo auth
 * token. A live fetchCards call replaces the whole cache with the cards it keeps and broadcasts
 * CardsUpdated, and loadCachedCards and findCachedCard read that cache back. Each Realm helper
 * opens the default instance, copies results into plain StoreValueCard objects and closes it, so
 * no Realm-managed object leaves these methods.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

/**
 * This class caches the Olo StoreValueCards in the Realm.
 */
public class OloGiftCardRepository implements OloRepositoryType, StoreValueCardRepositoryType {

    /**
     * Matches on cardId only and returns null when no cached card has that id. The conversion
     * happens before realm.close() because a Realm object cannot be read after its instance is
     * closed.
     */
    private StoreValueCard findCachedCard(StoreValueCard storeValueCard) {
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCard result = realm.where(RealmStoreValueCard.class).equalTo("cardId", storeValueCard.getCardId()).findFirst();
        StoreValueCard card = (result != null)? result.storeValueCard(): null;
        realm.close();
        return card;
    }

    /**
     * Returns the whole cache with the newest createdAt first. toBlocking().first() collects the
     * mapped list synchronously, so every card is converted before the Realm closes.
     */
    private List<StoreValueCard> loadCachedCards() {
        Realm realm = Realm.getDefaultInstance();
        List<StoreValueCard> cards;
        Observable<StoreValueCard> listObservable = Observable.from(realm.where(RealmStoreValueCard.class).findAllSorted("createdAt", Sort.DESCENDING)).map(new Func1<RealmStoreValueCard, StoreValueCard>() {
            @Override
            public StoreValueCard call(RealmStoreValueCard realmStoreValueCard) {
                return realmStoreValueCard.storeValueCard();
            }
        });
        cards = (List<StoreValueCard>) listObservable.toList().toBlocking().first();
        realm.close();
        return cards;
    }

    /**
     * Converts the cards to Realm objects before opening the Realm, then writes them in one
     * transaction. With replaceExisting set, the delete and the insert commit together, so the
     * cache becomes exactly the given list. Without it, the cards are upserted and other cached
     * cards are kept, and copyToRealmOrUpdate overwrites rows that share a primary key.
     */
    private void persistCards(List<StoreValueCard> cards, boolean replaceExisting) {
        Observable<RealmStoreValueCard> Values = Observable.from(cards).map(new Func1<StoreValueCard, RealmStoreValueCard>() {
            @Override
            public RealmStoreValueCard call(StoreValueCard storeValueCard) {
                return new RealmStoreValueCard(storeValueCard);
            }
        });
        List<RealmStoreValueCard> ValueList = (List<RealmStoreValueCard>) Values.toList().toBlocking().first();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (replaceExisting) {
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        }
        realm.copyToRealmOrUpdate(ValueList);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean checkIfValidClaimToken(String claimToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Deletes the billing account on the Olo side by its account id and returns true once that
     * call returns; a failure comes back as an exception. The Realm cache is not changed until the
     * next live fetchCards.
     */
    @Override
    public boolean deleteCard(StoreValueCard storeValueCard) throws Exception {
        OloUserService.deleteBillingAccount(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), storeValueCard.getAccountId());
        return true;
    }

    /**
     * With CachedData the result is the cached copy, or null if the card is not cached. Otherwise
     * it fetches the live balance and returns a copy of the given card, and when balance.success
     * is false the copy keeps the balance it was given. Neither path writes to the cache.
     */
    public StoreValueCard fetchCardBalance(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception {
        StoreValueCard result_card = null;
        if (dataOrigin == DataOrigin.CachedData) {
            result_card = findCachedCard(storeValueCard);
        } else {
            OloBillingBalance balance = OloUserService.getStoredValueBalance(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), storeValueCard.getAccountId());
            result_card = new StoreValueCard(storeValueCard);
            if (balance.success) {
                result_card.setBalance(balance.balance);
            }
        }
        return result_card;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception {
        List<StoreValueCard> results = null;
        if (dataOrigin == DataOrigin.CachedData) {
            results = loadCachedCards();
        } else {
            results = new ArrayList<>();
            Basket basket = CheckoutService.sharedInstance().getBasket();
            // Without a basket the live path returns an empty list and leaves both the cache and
            // the listeners untouched.
            if (basket != null) {
                List<OloBillingAccount> cardList = Arrays.asList(OloUserService.getBillingAccounts(UserService.sharedInstance().getLoggedInUser().getOloAuthToken(), basket.basketId));
                for (OloBillingAccount oloCard : cardList) {
                    OloBillingBalance balance = oloCard.balance;
                    // Only accounts with a balance object and a positive amount are kept. A card
                    // at balance 0, or with no balance, is dropped and is also removed from the
                    // cache by the replace below.
                    if (balance != null) {
                        if (balance.balance > 0) {
                            results.add(new StoreValueCard(oloCard));
                        }
                    }
                }
                // Persisting before the broadcast means CardsUpdated listeners that read with
                // CachedData see the new list. An exception from the Olo call above skips both
                // steps and keeps the old cache.
                persistCards(results, true);
                NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
            }
       }
        return results;
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Returns true without consulting the cache or the service.
     */
    @Override
    public boolean hasPreferredCard() {
        return true;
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
    public StoreValueCard importCard(StoreValueCardDesign storeValueCardDesign, String cardNumber, String cardPin, String cardDescription) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard mergeCards(StoreValueCard sourceCard, StoreValueCard targetCard) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign storeValueCardDesign, String cardNumber, double reloadAmount, String cardPin, String cardDescription) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard storeValueCard, String cardNumber, double reloadAmount, String cardPin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Deletes every cached card in a single transaction; the accounts on the Olo side are not
     * touched.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public String transferCard(StoreValueCard storeValueCard, String cardQrCode, String role) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String claimToken) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard storeValueCard, StoreValueCardDesign storeValueCardDesign, String cardDescription, boolean isPreferred) throws Exception {
        throw new NotImplementedException();
    }
}
