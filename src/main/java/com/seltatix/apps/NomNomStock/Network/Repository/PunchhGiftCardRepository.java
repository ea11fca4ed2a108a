/*
 * Keeps the user's stored-value gift cards, card designs and card invitations in step between a
 * remote gift-card service and the local Realm database. Each write operation calls the service
 * with the current user's auth token, wraps the reply in a StoreValueCard or StoreValueCardInvite,
 * then writes or deletes the matching Realm rows and broadcasts CardsUpdated or
 * StoreCardInvitesUpdated so listeners can reload. Reads with DataOrigin.CachedData skip the
 * network and map Realm rows back into plain models, closing each Realm instance before returning.
 * Card designs are written only by persistCardDesigns, which the metadata refresh calls.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCard;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardDesign;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardInvite;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardTransaction;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreValueCard;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreValueCardRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhGiftCardsService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhPaymentService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import logging.ErrorLogger;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

/**
 * Has no fields, so all state lives in the default Realm and every instance sees the same cached
 * cards, designs and invitations.
 */
public class PunchhGiftCardRepository implements PunchhRepositoryType, StoreValueCardRepositoryType {
    // Invites
    private List<StoreValueCardInvite> loadCachedInvitations() {
        // The rows belong to this Realm instance, so the mapping and blocking collection must
        // finish before close below; toList emits an empty list when no invites are cached, so an
        // empty table gives an empty list.
        Realm r = Realm.getDefaultInstance();
        List<StoreValueCardInvite> invitations = Observable.from(r.where(RealmStoreValueCardInvite.class).findAll())
                .map(new Func1<RealmStoreValueCardInvite, StoreValueCardInvite>() {
                    @Override
                    public StoreValueCardInvite call(RealmStoreValueCardInvite realmStoreValueCardInvite) {
                        return realmStoreValueCardInvite.toStoreValueCardInvite();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<StoreValueCardInvite>());
        r.close();
        return invitations;
    }

    /**
     * Inserts a single invite and broadcasts only after the transaction has committed and the
     * Realm is closed, so a listener that reloads from the cache sees the new row.
     */
    private void saveInvitation(final StoreValueCardInvite invitation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new RealmStoreValueCardInvite(invitation));
            }
        });
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    /**
     * Swaps the whole cached invite set in one transaction, so a reader never sees a half-replaced
     * set; an empty list leaves the table empty.
     */
    private void replaceInvitations(final List<StoreValueCardInvite> invitations) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clearing first drops invites that the server no longer lists as pending, which
                // an upsert alone would keep.
                realm.delete(RealmStoreValueCardInvite.class);

                // toList always emits exactly one list, empty when invitations is empty, so
                // first() does not fail on zero invites.
                List<RealmStoreValueCardInvite> rInvites = Observable.from(invitations)
                        .map(new Func1<StoreValueCardInvite, RealmStoreValueCardInvite>() {
                            @Override
                            public RealmStoreValueCardInvite call(StoreValueCardInvite storeValueCardInvite) {
                                return new RealmStoreValueCardInvite(storeValueCardInvite);
                            }
                        }).toList().toBlocking().first();

                realm.copyToRealmOrUpdate(rInvites);
            }
        });
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    private void removeInvitation(final StoreValueCardInvite invitation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on invitationId; when no row matches, the null check skips the delete,
                // but the broadcast below still fires.
                RealmStoreValueCardInvite rInvitation = realm.where(RealmStoreValueCardInvite.class)
                        .equalTo("invitationId", invitation.invitationId)
                        .findFirst();
                if (rInvitation != null)
                    rInvitation.deleteFromRealm();
            }
        });
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }


    // General
    private List<StoreValueCard> loadCachedCards() {
        Realm r = Realm.getDefaultInstance();
        // Sorting on createdAt descending returns the newest card first; single() is safe because
        // toList emits exactly one list even for zero rows.
        List<StoreValueCard> cards = Observable.from(r.where(RealmStoreValueCard.class).sort("createdAt", Sort.DESCENDING).findAll())
                .map(new Func1<RealmStoreValueCard, StoreValueCard>() {
                    @Override
                    public StoreValueCard call(RealmStoreValueCard realmStoreValueCard) {
                        return realmStoreValueCard.storeValueCard();
                    }
                }).toList().toBlocking().single();

        r.close();

        return cards;
    }

    /**
     * Writes cards by primary key with copyToRealmOrUpdate. With clearCurrentCards true, for
     * example from fetchCards, every cached card is deleted first in the same transaction, so the
     * cache ends up holding exactly the given list. With false, as from saveCard, other cached
     * cards are kept and matching ones are overwritten.
     */
    private void saveCards(List<StoreValueCard> cards, final boolean clearCurrentCards) {
        // Conversion runs before the Realm is opened, so no transaction is held while the models
        // are mapped.
        final List<RealmStoreValueCard> rCards = Observable.from(cards).map(new Func1<StoreValueCard, RealmStoreValueCard>() {
            @Override
            public RealmStoreValueCard call(StoreValueCard card) {
                return new RealmStoreValueCard(card);
            }
        }).toList().toBlocking().single();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        if (clearCurrentCards)
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();

        realm.copyToRealmOrUpdate(rCards);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Keeps a single preferred card in the cache. If the card being saved is preferred, the
     * current preferred row is read, its flag is cleared, and it is written in the same batch. For
     * example, saving B as preferred while A is preferred writes [A with preferred=false, B].
     */
    private void saveCard(StoreValueCard card) throws Exception {
        List<StoreValueCard> cards = new ArrayList<>();

        if (card.isPreferred()) {
            StoreValueCard oldPreferredCard = getPreferredCard();
            if (oldPreferredCard != null) {
                oldPreferredCard.setPreferred(false);
                cards.add(oldPreferredCard);
            }
        }

        // Added last so that if the new card has the same id as the old preferred card, its
        // preferred=true copy is written after the cleared one and wins.
        cards.add(card);
        saveCards(cards, false);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
    }

    private void removeCard(StoreValueCard card) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        // findAll deletes every row with this cardId, not just the first, before CardsUpdated is
        // broadcast.
        r.where(RealmStoreValueCard.class).equalTo("cardId", card.getCardId()).findAll().deleteAllFromRealm();
        r.commitTransaction();
        r.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
    }

    /**
     * Static so that the metadata repository can store the designs from its metadata reply without
     * an instance. A null list leaves the cached designs untouched. Any other list, including an
     * empty one, replaces the whole design table in one transaction. Each design is mapped first
     * to StoreValueCardDesign and then to its Realm row.
     */
    public static void persistCardDesigns(List<PunchhGiftCardDesign> cardDesigns) {
        if (cardDesigns != null) {
            List<RealmStoreValueCardDesign> designs = Observable.from(Observable.from(cardDesigns).map(new Func1<PunchhGiftCardDesign, StoreValueCardDesign>() {
                @Override
                public StoreValueCardDesign call(PunchhGiftCardDesign giftCardDesign) {
                    return new StoreValueCardDesign(giftCardDesign);
                }
            }).toList().toBlocking().single()).map(new Func1<StoreValueCardDesign, RealmStoreValueCardDesign>() {
                @Override
                public RealmStoreValueCardDesign call(StoreValueCardDesign storeValueCardDesign) {
                    return new RealmStoreValueCardDesign(storeValueCardDesign);
                }
            }).toList().toBlocking().single();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(RealmStoreValueCardDesign.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(designs);
            realm.commitTransaction();
            realm.close();
        }
    }

    @Override
    public boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception {
        // The local invite is removed only after the service call returns; an exception from the
        // service propagates and leaves the cache unchanged. The result is true when the service
        // returns a non-null string.
        String user = PunchhGiftCardsService.cancelInvitation(UserService.sharedInstance().getPunchhAuthToken(), storeValueCardInvite.invitationId);

        removeInvitation(storeValueCardInvite);

        return (user != null);
    }

    @Override
    public boolean checkIfValidClaimToken(String claimToken) throws Exception {
        // Asks the service only and writes nothing to the cache; a non-null reply means the token
        // is valid.
        String invitation = PunchhGiftCardsService.checkIfValidClaimToken(UserService.sharedInstance().getPunchhAuthToken(), claimToken);

        return (invitation != null);
    }

    @Override
    public StoreValueCardInvite createClaimToken(StoreValueCard card) throws Exception {
        // The server creates an invite for this card's id; the returned invite is cached and
        // StoreCardInvitesUpdated is broadcast before it is returned.
        PunchhGiftCardInvite inv = PunchhGiftCardsService.createClaimToken(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());

        StoreValueCardInvite invitation = new StoreValueCardInvite(inv);
        saveInvitation(invitation);

        return invitation;
    }

    @Override
    public boolean deleteCard(StoreValueCard card) throws Exception {
        // The cached row is removed after the call returns, whether success is true or false; a
        // thrown exception skips the removal.
        boolean success = PunchhGiftCardsService.deleteGiftCard(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());

        removeCard(card);

        return success;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin origin) throws Exception {
        // Always fetched from the network and never cached, whatever origin is passed; each
        // transaction is built together with the card it belongs to.
        List<PunchhGiftCardTransaction> trans = PunchhGiftCardsService.fetchGiftCardTransactions(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());
        List<StoreValueCardTransaction> transactions = new ArrayList<>(trans.size());
        for (PunchhGiftCardTransaction tran : trans)
            transactions.add(new StoreValueCardTransaction(tran, card));

        return transactions;
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin origin) throws Exception {
        // The cached path returns without any network call and without a broadcast.
        if (origin == DataOrigin.CachedData)
            return loadCachedCards();

        List<PunchhGiftCard> gCards = PunchhGiftCardsService.fetchAllGiftCards(UserService.sharedInstance().getPunchhAuthToken());
        List<StoreValueCard> fCards = new ArrayList<>();
        for (PunchhGiftCard gCard : gCards) {
            fCards.add(new StoreValueCard(gCard));
        }
        // Passing true replaces the whole card cache, so cards no longer on the server disappear
        // locally.
        saveCards(fCards, true);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);

        return fCards;
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception {
        // Passes the processor's value field to the payment service and returns its token as is.
        return PunchhPaymentService.fetchClientToken(UserService.sharedInstance().getPunchhAuthToken(), paymentProcessor.value);
    }

    @Override
    public StoreValueCardDesign getCardDesign(final int designId, DataOrigin origin) throws Exception {
        // Reads only the cache, whatever origin is passed, and returns null when no design has
        // this designId.
        Realm r = Realm.getDefaultInstance();
        RealmStoreValueCardDesign rDesign = r.where(RealmStoreValueCardDesign.class)
                .equalTo("designId", designId).findFirst();
        StoreValueCardDesign design = (rDesign != null ? rDesign.storeValueCardDesign() : null);
        r.close();

        return design;
    }

    @Override
    public List<StoreValueCardDesign> getCardDesigns(DataOrigin origin) throws Exception {
        // Reads only the cache, whatever origin is passed; designs appear there once
        // persistCardDesigns has run.
        Realm r = Realm.getDefaultInstance();
        List<StoreValueCardDesign> designs = Observable.from(r.where(RealmStoreValueCardDesign.class).findAll())
                .map(new Func1<RealmStoreValueCardDesign, StoreValueCardDesign>() {
                    @Override
                    public StoreValueCardDesign call(RealmStoreValueCardDesign realmStoreValueCardDesign) {
                        return realmStoreValueCardDesign.storeValueCardDesign();
                    }
                }).toList().toBlocking().single();
        r.close();

        return designs;
    }

    @Override
    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin origin) throws Exception {
        // The cached path returns without contacting the server; the network path below replaces
        // the cached set and broadcasts.
        if (origin == DataOrigin.CachedData)
            return loadCachedInvitations();

        List<PunchhGiftCardInvite> fInvites = PunchhGiftCardsService.getPendingInvitations(UserService.sharedInstance().getPunchhAuthToken());
        List<StoreValueCardInvite> invitations = Observable.from(fInvites).map(new Func1<PunchhGiftCardInvite, StoreValueCardInvite>() {
            @Override
            public StoreValueCardInvite call(PunchhGiftCardInvite giftCardInvite) {
                return new StoreValueCardInvite(giftCardInvite);
            }
        }).toList().toBlocking().first();

        replaceInvitations(invitations);

        return invitations;
    }

    @Override
    public StoreValueCard getPreferredCard() throws Exception {
        // Returns the first cached card flagged preferred, or null when none is, converted before
        // the Realm closes.
        Realm r = Realm.getDefaultInstance();
        RealmStoreValueCard rCard = r.where(RealmStoreValueCard.class)
                .equalTo("preferred", Boolean.TRUE)
                .findFirst();
        StoreValueCard card = (rCard != null ? rCard.storeValueCard() : null);
        r.close();

        return card;
    }

    @Override
    public boolean hasPreferredCard() {
        return false;
    }

    @Override
    public StoreValueCard importCard(StoreValueCardDesign cardDesign, String uuid, String lastDigits, String name) throws Exception {
        // saveCard clears the old preferred flag if the imported card comes back preferred.
        PunchhGiftCard card = PunchhGiftCardsService.importGiftCard(UserService.sharedInstance().getPunchhAuthToken(), cardDesign.getDesignId(), uuid, lastDigits, name);
        StoreValueCard fCard = new StoreValueCard(card);
        saveCard(fCard);

        return fCard;
    }

    @Override
    public StoreValueCard mergeCards(StoreValueCard oldCard, StoreValueCard newCard) throws Exception {
        // The service merges the two cards and returns the resulting card, with the new card's id
        // passed before the old one.
        PunchhGiftCard card = PunchhGiftCardsService.consolidateCards(UserService.sharedInstance().getPunchhAuthToken(), newCard.getCardId(), oldCard.getCardId());

        StoreValueCard cCard = new StoreValueCard(card);

        // Deleting the old card would otherwise drop the preferred flag, so it is moved to the
        // merged card on the server, reusing the merged card's cached design and name.
        if (oldCard.isPreferred()) {
            StoreValueCardDesign cardDesign = getCardDesign(cCard.getDesignId(), DataOrigin.CachedData);

            cCard = updateCard(cCard, cardDesign, cCard.getCardName(), true);
        }

        // Removes the old card on the server and in the cache before the merged card is cached.
        deleteCard(oldCard);
        saveCard(cCard);

        return cCard;
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign cardDesign, String paymentMethodToken, double balanceAmount, String cardName, String uniqueNumber) throws Exception {
        // Buys a card with the payment token for balanceAmount, then names it through a second
        // update call with preferred=false.
        PunchhGiftCard card = PunchhGiftCardsService.purchaseGiftCard(UserService.sharedInstance().getPunchhAuthToken(), paymentMethodToken, cardDesign.getDesignId(), balanceAmount, uniqueNumber);

        try {
            card = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getPunchhAuthToken(), cardDesign.getDesignId(), cardName, false, card.getUuid());
        } catch (Exception ignored) {
            ErrorLogger.log(ignored);
        }

        StoreValueCard fCard = new StoreValueCard(card);
        saveCard(fCard);

        return fCard;
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard card, String paymentMethodToken, double amount, String uniqueNumber) throws Exception {
        // The reloaded card from the service overwrites the cached row with the same id through
        // saveCard.
        PunchhGiftCard reloadedCard = PunchhGiftCardsService.reloadGiftCard(UserService.sharedInstance().getPunchhAuthToken(), paymentMethodToken, card.getCardId(), amount, uniqueNumber);
        StoreValueCard fCard = new StoreValueCard(reloadedCard);

        saveCard(fCard);

        return fCard;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Cards and cached invitations are cleared. Card designs stay.
        Realm realm = Realm.getDefaultInstance();
        // Both tables are cleared in one transaction; no broadcast is sent.
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.where(RealmStoreValueCardInvite.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public String transferCard(StoreValueCard card, String method, String tagValue) throws Exception {
        // Sends the card's full current balance; the cached card is removed only after the call
        // returns, and the service's string is returned as is.
        String success = PunchhGiftCardsService.transferGiftCard(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId(), method, tagValue, card.getBalance());

        removeCard(card);

        return success;
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String claimToken) throws Exception {
        // Runs before the transfer, so an exception from the validity check stops the method
        // before any transfer request is made.
        checkIfValidClaimToken(claimToken);
        PunchhGiftCard card = PunchhGiftCardsService.transferUsingClaimToken(UserService.sharedInstance().getPunchhAuthToken(), claimToken);
        StoreValueCard fCard = new StoreValueCard(card);
        saveCard(fCard);

        return fCard;
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign cardDesign, String cardName, boolean preferred) throws Exception {
        // Sends the design, name and preferred flag for this card id, then caches the reply;
        // saveCard clears the previous preferred card when preferred is true.
        PunchhGiftCard uCard = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getPunchhAuthToken(), cardDesign.getDesignId(), cardName, preferred, card.getCardId());
        StoreValueCard fCard = new StoreValueCard(uCard);
        saveCard(fCard);

        return fCard;
    }
}
