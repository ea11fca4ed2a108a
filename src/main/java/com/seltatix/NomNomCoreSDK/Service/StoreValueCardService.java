/*
 * Wraps one gift-card repository, chosen once by `configure`, and exposes it as a shared instance.
 * Most calls pass straight through to the repository. Deleting, importing or purchasing a card is
 * followed by a check that marks the only cached card as preferred when none is preferred yet.
 * Before `configure` runs, `sharedInstance` returns null.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NoCardDesignsAvailable;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloGiftCardRepository;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhGiftCardRepository;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class StoreValueCardService {

    private static StoreValueCardService instance;

    /**
     * Only the first successful call sets the instance; later calls log an error and change
     * nothing. Each provider constant builds its matching repository, and a null argument fails at
     * the `switch`.
     */
    public static void configure(StoreValueCardProvider providerName) {
        if (instance != null) {
            ErrorLogger.error("Instance is already initialized");
            return;
        }
        switch (providerName) {
            case Punchh:
                instance = new StoreValueCardService(new PunchhGiftCardRepository());
                break;
            case Olo:
                instance = new StoreValueCardService(new OloGiftCardRepository());
                break;
            default:
                break;
        }
    }

    public static StoreValueCardService sharedInstance() {
        return instance;
    }

    public enum StoreValueCardProvider {
        Punchh,
        Olo
    }

    public enum PaymentProcessor {
        /**
         * `value` holds the lowercase processor name that is passed to the repository when
         * requesting a client token.
         */
        BrainTree("braintree");
        public final String value;

        private PaymentProcessor(String value) {
            this.value = value;
        }
    }

    private StoreValueCardRepositoryType repository;

    private StoreValueCardService(StoreValueCardRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Acts only when the repository reports no preferred card and the cached list holds exactly
     * one card that is not yet preferred. It then updates that card with its own cached design and
     * name, setting the preferred flag. With zero cards, or two or more, nothing changes.
     */
    private void ensurePreferredCard() throws Exception {
        if (!repository.hasPreferredCard()) {
            List<StoreValueCard> cards = repository.fetchCards(DataOrigin.CachedData);
            if (cards != null && cards.size() == 1) {
                StoreValueCard card = cards.get(0);
                if (!card.isPreferred()) {
                    // try to set as preferred
                    updateCard(card, getCardDesign(card.getDesignId(), DataOrigin.CachedData), card.getCardName(), true);
                }
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Implementation
    // ----------------------------------------------------------------------------

    public boolean cancelInvitation(StoreValueCardInvite invite) throws Exception {
        return repository.cancelInvitation(invite);
    }

    public StoreValueCardInvite createClaimToken(StoreValueCard card) throws Exception {
        return repository.createClaimToken(card);
    }

    /**
     * The delete result is captured before the preferred-card check. An exception from that check
     * still propagates instead of the result.
     */
    public boolean deleteCard(StoreValueCard card) throws Exception {
        boolean result = repository.deleteCard(card);
        ensurePreferredCard();
        return result;
    }

    public List<StoreValueCard> fetchAllCards(DataOrigin origin) throws Exception {
        return repository.fetchCards(origin);
    }

    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin origin) throws Exception {
        return repository.fetchCardTransactions(card, origin);
    }

    public String fetchClientToken(PaymentProcessor paymentProcessor) throws Exception {
        return repository.fetchClientToken(paymentProcessor);
    }

    /**
     * Concatenates each card's transactions in the order the cards are listed. A failure on any
     * card aborts the whole call.
     */
    public List<StoreValueCardTransaction> fetchTransactionsForAllCards(DataOrigin origin) throws Exception {
        List<StoreValueCard> cards = fetchAllCards(origin);
        List<StoreValueCardTransaction> transactions = new ArrayList<StoreValueCardTransaction>();
        for (StoreValueCard card : cards) {
            transactions.addAll(fetchCardTransactions(card, origin));
        }
        return transactions;
    }

    public StoreValueCardDesign getCardDesign(int id, DataOrigin origin) throws Exception {
        return repository.getCardDesign(id, origin);
    }

    public List<StoreValueCardDesign> getCardDesigns(DataOrigin origin) throws Exception {
        return repository.getCardDesigns(origin);
    }

    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin origin) throws Exception {
        return repository.getPendingInvitations(origin);
    }

    public StoreValueCard getPreferredCard() throws Exception {
        return repository.getPreferredCard();
    }

    /**
     * Refuses the import with `NoCardDesignsAvailable` when the given origin yields no designs at
     * all. The design list is only checked for emptiness, and the caller's design is passed
     * through unchanged.
     */
    public StoreValueCard importCard(StoreValueCardDesign design, String cardNumber, String pin, String cardName, DataOrigin origin) throws Exception {
        List<StoreValueCardDesign> cardDesigns = getCardDesigns(origin);
        if (cardDesigns.isEmpty()) {
            throw new NoCardDesignsAvailable();
        }
        StoreValueCard card = repository.importCard(design, cardNumber, pin, cardName);
        ensurePreferredCard();
        return card;
    }

    public StoreValueCard mergeCards(StoreValueCard destinationCard, StoreValueCard sourceCard) throws Exception {
        return repository.mergeCards(destinationCard, sourceCard);
    }

    /**
     * After purchase, the new card may become preferred if it is the only cached card and none is
     * preferred yet.
     */
    public StoreValueCard purchaseCard(StoreValueCardDesign design, String amount, double initialLoad, String recipientMessage, String recipientName) throws Exception {
        StoreValueCard card = repository.purchaseCard(design, amount, initialLoad, recipientMessage, recipientName);
        ensurePreferredCard();
        return card;
    }

    public StoreValueCard reloadCard(StoreValueCard card, String amount, double amountInCents, String paymentNonce) throws Exception {
        return repository.reloadCard(card, amount, amountInCents, paymentNonce);
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    public String transferCard(StoreValueCard card, String recipientEmail, String recipientName) throws Exception {
        return repository.transferCard(card, recipientEmail, recipientName);
    }

    public StoreValueCard transferUsingClaimToken(String claimToken) throws Exception {
        return repository.transferUsingClaimToken(claimToken);
    }

    /**
     * Also used by `ensurePreferredCard` to set the preferred flag. The design and name must be
     * supplied even when only the flag changes.
     */
    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign cardDesign, String cardName, boolean isPreferred) throws Exception {
        return repository.updateCard(card, cardDesign, cardName, isPreferred);
    }
}
