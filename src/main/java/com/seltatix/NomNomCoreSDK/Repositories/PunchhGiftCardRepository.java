/*
 * Keeps a user's gift cards and pending invitations, plus the shared card designs, in sync between
 * the Punchh gift-card service and the local Realm database. Each remote operation calls
 * PunchhGiftCardsService with the current user's Punchh auth token and wraps the result in a
 * StoreValueCard or StoreValueCardInvite model. It then writes that model through private Realm
 * helpers, and most of those helpers broadcast CardsUpdated or StoreCardInvitesUpdated afterwards.
 * Reads with DataOrigin.CachedData come straight from Realm; other origins go to the network and
 * refresh the cache. Every helper opens the default Realm instance, converts Realm objects to
 * models while it is still open, and closes it before returning.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCard;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardDesign;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardInvite;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardTransaction;
import com.seltatix.PunchhSDK.Services.PunchhGiftCardsService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhPaymentService;

import logging.ErrorLogger;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

/**
 * The class has no fields, so all state shared between calls lives in the default Realm.
 */
public class PunchhGiftCardRepository implements PunchhRepositoryType, StoreValueCardRepositoryType {

    /**
     * Reads every cached invitation in Realm's natural order and converts each one with
     * toStoreValueCardInvite() while the Realm is open. An empty table yields an empty list.
     */
    private List<StoreValueCardInvite> loadCachedInvitations() {
        // All conversion happens through the blocking call before close(), because Realm objects
        // cannot be read once their instance is closed.
        Realm realm = Realm.getDefaultInstance();
        List<StoreValueCardInvite> invites =
                Observable.from(realm.where(RealmStoreValueCardInvite.class).findAll())
                        .map(new Func1<RealmStoreValueCardInvite, StoreValueCardInvite>() {
                            @Override
                            public StoreValueCardInvite call(RealmStoreValueCardInvite realmStoreValueCardInvite) {
                                return realmStoreValueCardInvite.toStoreValueCardInvite();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .singleOrDefault(new ArrayList<StoreValueCardInvite>());
        realm.close();
        return invites;
    }

    /**
     * Returns the cached cards sorted newest first by createdAt, each converted with
     * storeValueCard() before the instance is closed.
     */
    private List<StoreValueCard> loadCachedCards() {
        Realm realm = Realm.getDefaultInstance();
        List<StoreValueCard> cards =
                Observable.from(realm.where(RealmStoreValueCard.class).findAllSorted("createdAt", Sort.DESCENDING))
                        .map(new Func1<RealmStoreValueCard, StoreValueCard>() {
                            @Override
                            public StoreValueCard call(RealmStoreValueCard realmStoreValueCard) {
                                return realmStoreValueCard.storeValueCard();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();
        realm.close();
        return cards;
    }

    /**
     * Upserts one card. If the incoming card is preferred, the currently cached preferred card is
     * first set to non-preferred and written in the same batch. For example, with A cached as
     * preferred, saving preferred B stores [A(preferred=false), B(preferred=true)] without
     * clearing other cards. Exceptions from getPreferredCard propagate before anything is written.
     */
    private void saveCard(final StoreValueCard card) throws Exception {
        ArrayList<StoreValueCard> cards = new ArrayList<>();
        if (card.isPreferred()) {
            StoreValueCard existingCard = getPreferredCard();
            if (existingCard != null) {
                existingCard.setPreferred(false);
                cards.add(existingCard);
            }
        }
        cards.add(card);
        // Passing false merges these cards into the cache instead of replacing it, so other cached
        // cards survive.
        storeCards(cards, false);
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
    }

    /**
     * Converts the models to Realm objects outside the transaction, then optionally wipes the card
     * table and upserts the list in a single transaction. With clearExisting true the cache
     * becomes exactly the given list, which is how fetchCards mirrors the server. With false the
     * given cards are merged in, which is how saveCard works.
     */
    private void storeCards(List<StoreValueCard> cards, boolean clearExisting) {
        List<RealmStoreValueCard> realmStoreValueCards =
                Observable.from(cards)
                        .map(new Func1<StoreValueCard, RealmStoreValueCard>() {
                            @Override
                            public RealmStoreValueCard call(StoreValueCard storeValueCard) {
                                return new RealmStoreValueCard(storeValueCard);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (clearExisting) {
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        }
        // copyToRealmOrUpdate requires RealmStoreValueCard to have a primary key; records with a
        // matching key are overwritten rather than duplicated.
        realm.copyToRealmOrUpdate(realmStoreValueCards);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Inserts a single invitation with copyToRealm (an insert, not an upsert), then broadcasts
     * StoreCardInvitesUpdated once the Realm is closed.
     */
    private void saveInvitation(final StoreValueCardInvite invitation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmStoreValueCardInvite realmStoreValueCardInvite = new RealmStoreValueCardInvite(invitation);
                realm.copyToRealm(realmStoreValueCardInvite);
            }
        });
        realm.close();
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);

    }

    /**
     * Replaces the whole invitation table. Because executeTransaction cancels the transaction when
     * the block throws, a failure during conversion leaves the previous invitations in place.
     */
    private void replaceInvitations(final List<StoreValueCardInvite> invitations) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmStoreValueCardInvite.class);
                List<RealmStoreValueCardInvite> cards = Observable.from(invitations)
                        .map(new Func1<StoreValueCardInvite, RealmStoreValueCardInvite>() {
                            @Override
                            public RealmStoreValueCardInvite call(StoreValueCardInvite invite) {
                                return new RealmStoreValueCardInvite(invite);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .first();
                realm.copyToRealmOrUpdate(cards);
            }
        });

        realm.close();
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    /**
     * Deletes the cached invitation whose invitationId matches. If none is found nothing is
     * deleted, but the update broadcast is still sent.
     */
    private void removeInvitation(final StoreValueCardInvite invitation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmStoreValueCardInvite realmStoreValueCardInvite = realm.where(RealmStoreValueCardInvite.class).equalTo("invitationId", invitation.invitationId).findFirst();
                if (realmStoreValueCardInvite != null) {
                    realmStoreValueCardInvite.deleteFromRealm();
                }
            }
        });
        realm.close();
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    private void removeCard(final StoreValueCard card) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // findAll removes every cached record with this cardId, not just the first; the server is
        // not contacted here.
        realm.where(RealmStoreValueCard.class).equalTo("cardId", card.getCardId()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.CardsUpdated);

    }

    /**
     * Static so it can be called without an instance, as PunchhMetaDataRepository does. A null
     * list returns early and leaves the cached designs untouched. A non-null list, even an empty
     * one, replaces all cached designs. No notification is broadcast.
     */
    public static void persistCardDesigns(List<PunchhGiftCardDesign> giftCardDesigns) {
        if (giftCardDesigns == null)
            return;
        // Two mapping stages: PunchhGiftCardDesign becomes StoreValueCardDesign, which then
        // becomes the Realm entity.
        List<StoreValueCardDesign> designs = Observable.from(giftCardDesigns).map(new Func1<PunchhGiftCardDesign, StoreValueCardDesign>() {
            @Override
            public StoreValueCardDesign call(PunchhGiftCardDesign punchhGiftCardDesign) {
                return new StoreValueCardDesign(punchhGiftCardDesign);
            }
        }).toList().toBlocking().single();

        List<RealmStoreValueCardDesign> realmStoreValueCardDesigns =
                Observable.from(designs)
                        .map(new Func1<StoreValueCardDesign, RealmStoreValueCardDesign>() {
                            @Override
                            public RealmStoreValueCardDesign call(StoreValueCardDesign storeValueCardDesign) {
                                return new RealmStoreValueCardDesign(storeValueCardDesign);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCardDesign.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(realmStoreValueCardDesigns);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * The server call runs first, so if it throws, the cached invitation is kept. Otherwise the
     * local copy is removed whatever the response holds, and the method returns whether the
     * response was non-null.
     */
    @Override
    public boolean cancelInvitation(StoreValueCardInvite invite) throws Exception {
        String response = PunchhGiftCardsService.cancelInvitation(UserService.sharedInstance().getPunchhAuthToken(), invite.invitationId);
        removeInvitation(invite);
        return response != null;
    }

    @Override
    public boolean checkIfValidClaimToken(String claimToken) throws Exception {
        // Validity is judged only by whether the service returns a non-null value; the value
        // itself is not examined.
        return PunchhGiftCardsService.checkIfValidClaimToken(UserService.sharedInstance().getPunchhAuthToken(), claimToken) != null;
    }

    @Override
    public StoreValueCardInvite createClaimToken(StoreValueCard card) throws Exception {
        // The service returns the newly created invite, which is cached through saveInvitation and
        // then returned.
        PunchhGiftCardInvite response = PunchhGiftCardsService.createClaimToken(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());
        StoreValueCardInvite invitation = new StoreValueCardInvite(response);
        saveInvitation(invitation);
        return invitation;
    }

    @Override
    public boolean hasPreferredCard() {
        // Returns a constant false and does not consult the cache; getPreferredCard is what
        // actually looks up the cached preferred card.
        return false;
    }

    @Override
    public boolean deleteCard(StoreValueCard card) throws Exception {
        // The local record is removed whatever boolean the server returns. Only an exception from
        // the service keeps the cached card.
        boolean response = PunchhGiftCardsService.deleteGiftCard(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());
        removeCard(card);
        return response;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin dataOrigin) throws Exception {
        List<PunchhGiftCardTransaction> response = PunchhGiftCardsService.fetchGiftCardTransactions(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId());
        List<StoreValueCardTransaction> transactions = new ArrayList<>(response.size());
        for (PunchhGiftCardTransaction punchhGiftCardTransaction : response)
            transactions.add(new StoreValueCardTransaction(punchhGiftCardTransaction, card));
        return transactions;
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData)
            return loadCachedCards();

        List<PunchhGiftCard> response = PunchhGiftCardsService.fetchAllGiftCards(UserService.sharedInstance().getPunchhAuthToken());
        ArrayList<StoreValueCard> cards = new ArrayList<>();
        for (PunchhGiftCard punchhGiftCard : response)
            cards.add(new StoreValueCard(punchhGiftCard));
        storeCards(cards, true);
        NomNomNotificationManager.sendBroadcast( NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
        return cards;
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor processor) throws Exception {
        // Sends processor.value rather than the enum to the payment service; nothing is cached.
        return PunchhPaymentService.fetchClientToken(UserService.sharedInstance().getPunchhAuthToken(), processor.value);
    }

    @Override
    public StoreValueCardDesign getCardDesign(int designId, DataOrigin dataOrigin) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCardDesign cardDesign = realm.where(RealmStoreValueCardDesign.class).equalTo("designId", designId).findFirst();
        StoreValueCardDesign design = cardDesign != null ? cardDesign.storeValueCardDesign() : null;
        realm.close();
        return design;
    }

    @Override
    public List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        List<StoreValueCardDesign> designs =
                Observable.from(realm.where(RealmStoreValueCardDesign.class).findAll())
                        .map(new Func1<RealmStoreValueCardDesign, StoreValueCardDesign>() {
                            @Override
                            public StoreValueCardDesign call(RealmStoreValueCardDesign realmStoreValueCardDesign) {
                                return realmStoreValueCardDesign.storeValueCardDesign();
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();
        realm.close();
        return designs;
    }

    @Override
    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData)
            return loadCachedInvitations();

        List<PunchhGiftCardInvite> response = PunchhGiftCardsService.getPendingInvitations(UserService.sharedInstance().getPunchhAuthToken());
        List<StoreValueCardInvite> invites = Observable.from(response)
                .map(new Func1<PunchhGiftCardInvite, StoreValueCardInvite>() {
                    @Override
                    public StoreValueCardInvite call(PunchhGiftCardInvite punchhGiftCardInvite) {
                        return new StoreValueCardInvite(punchhGiftCardInvite);
                    }
                })
                .toList()
                .toBlocking()
                .first();

        replaceInvitations(invites);
        return invites;
    }

    @Override
    public StoreValueCard getPreferredCard() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCard realmStoreValueCard = realm.where(RealmStoreValueCard.class).equalTo("preferred", Boolean.TRUE).findFirst();
        StoreValueCard preferredCard = realmStoreValueCard != null ? realmStoreValueCard.storeValueCard() : null;
        realm.close();
        return preferredCard;
    }

    @Override
    public StoreValueCard importCard(StoreValueCardDesign storeValueCardDesign, String cardNumber, String cardPIN, String cardSecurityCode) throws Exception {
        PunchhGiftCard importedCard = PunchhGiftCardsService.importGiftCard(UserService.sharedInstance().getPunchhAuthToken(), storeValueCardDesign.getDesignId(), cardNumber, cardPIN, cardSecurityCode);
        StoreValueCard card = new StoreValueCard(importedCard);
        saveCard(card);
        return card;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.where(RealmStoreValueCardInvite.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }


    @Override
    public StoreValueCard mergeCards(StoreValueCard card1, StoreValueCard card2) throws Exception {
        PunchhGiftCard mergedCard = PunchhGiftCardsService.consolidateCards(UserService.sharedInstance().getPunchhAuthToken(), card2.getCardId(), card1.getCardId());
        StoreValueCard combinedCard = new StoreValueCard(mergedCard);

        if (card1.isPreferred())
            combinedCard = updateCard(combinedCard, getCardDesign(combinedCard.getDesignId(), DataOrigin.CachedData), combinedCard.getCardName(), true);

        deleteCard(card1);
        saveCard(combinedCard);
        return combinedCard;
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign storeValueCardDesign, String recipientEmail, double balance, String message, String nonce) throws Exception {
        PunchhGiftCard purchaseCard = PunchhGiftCardsService.purchaseGiftCard(UserService.sharedInstance().getPunchhAuthToken(), recipientEmail, storeValueCardDesign.getDesignId(), balance, nonce);
        // The purchase has already succeeded at this point, so attaching the message is best
        // effort. A failure is logged and the unmodified purchase result is kept and saved. The
        // update passes setPreferred false and the new card's uuid.
        try {
            purchaseCard = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getPunchhAuthToken(), storeValueCardDesign.getDesignId(), message, false, purchaseCard.getUuid());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        StoreValueCard card = new StoreValueCard(purchaseCard);
        saveCard(card);
        return card;
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard card, String nonce, double balance, String message) throws Exception {
        // The server returns the reloaded card, which saveCard upserts over the cached version.
        PunchhGiftCard addedCard = PunchhGiftCardsService.reloadGiftCard(UserService.sharedInstance().getPunchhAuthToken(), nonce, card.getCardId(), balance, message);
        StoreValueCard updatedCard = new StoreValueCard(addedCard);
        saveCard(updatedCard);
        return updatedCard;
    }

    @Override
    public String transferCard(StoreValueCard card, String recipientEmail, String message) throws Exception {
        // The current balance is sent with the transfer. The card is then dropped from the cache,
        // and the service's string response is returned.
        String response = PunchhGiftCardsService.transferGiftCard(UserService.sharedInstance().getPunchhAuthToken(), card.getCardId(), recipientEmail, message, card.getBalance());
        removeCard(card);
        return response;
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String claimToken) throws Exception {
        // The boolean result is discarded; only an exception thrown by the check stops the
        // transfer.
        checkIfValidClaimToken(claimToken);
        PunchhGiftCard transferCard = PunchhGiftCardsService.transferUsingClaimToken(UserService.sharedInstance().getPunchhAuthToken(), claimToken);
        StoreValueCard card = new StoreValueCard(transferCard);
        saveCard(card);
        return card;
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign cardDesign, String message, boolean setPreferred) throws Exception {
        // The server applies the design, message and preferred flag. The returned card goes
        // through saveCard, which demotes the previously cached preferred card when the returned
        // card is preferred.
        PunchhGiftCard updatedCard = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getPunchhAuthToken(), cardDesign.getDesignId(), message, setPreferred, card.getCardId());
        StoreValueCard newCard = new StoreValueCard(updatedCard);
        saveCard(newCard);
        return newCard;

    }
}
