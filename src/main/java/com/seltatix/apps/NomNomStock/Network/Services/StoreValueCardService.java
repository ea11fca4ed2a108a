/*
 * Wraps a single stored-value card repository, picked once in configure, behind a shared instance.
 * Nearly every public method passes its arguments straight to that repository and returns its
 * result. Deleting, importing or purchasing a card then calls ensurePreferredCard, so a lone
 * remaining card becomes the preferred one. sharedInstance returns null until configure has run,
 * so callers must configure first.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreValueCardRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.OloGiftCardRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhGiftCardRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NoCardDesignsAvailable;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

public class StoreValueCardService {
    /**
     * Set only by the first configure call. Any later call is logged and ignored, so the provider
     * cannot be switched at runtime.
     */
    private static StoreValueCardService instance = null;
    private final StoreValueCardRepositoryType repository;

    public enum PaymentProcessor {
        BrainTree("braintree");
        public final String value;

        PaymentProcessor(String value) {
            this.value = value;
        }
    }

    private StoreValueCardService(StoreValueCardRepositoryType repository) {
        this.repository = repository;
    }

    public enum StoreValueCardProvider {
        Punchh,
        Olo,
    }
    public static void configure(StoreValueCardProvider primaryProvider) {
        if (instance != null) {
            ErrorLogger.log("Instance is already initialized");
            return;
        }
        // A null provider makes this switch throw NullPointerException, and instance stays null.
        switch (primaryProvider) {
            case Punchh:
                instance = new StoreValueCardService(new PunchhGiftCardRepository());
                break;

            case Olo:
                instance = new StoreValueCardService(new OloGiftCardRepository());
                break;

            default:
        }
    }

    public static StoreValueCardService sharedInstance() {
        return instance;
    }

    public boolean cancelInvitation(StoreValueCardInvite invite) throws Exception {
        return repository.cancelInvitation(invite);
    }


    public StoreValueCardInvite createClaimToken(StoreValueCard card) throws Exception {
        return repository.createClaimToken(card);
    }


    public boolean deleteCard(StoreValueCard card) throws Exception {
        // The delete result is returned only if ensurePreferredCard also succeeds. An exception
        // from that follow-up step replaces the result, even though the card was already deleted.
        boolean result = repository.deleteCard(card);
        ensurePreferredCard();
        return result;
    }


    public List<StoreValueCard> fetchAllCards(DataOrigin dataOrigin) throws Exception {
        return repository.fetchCards(dataOrigin);
    }


    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin dataOrigin) throws Exception {
        return repository.fetchCardTransactions(card, dataOrigin);
    }


    public String fetchClientToken(PaymentProcessor processor) throws Exception {
        return repository.fetchClientToken(processor);
    }

    public List<StoreValueCardTransaction> fetchTransactionsForAllCards(DataOrigin dataOrigin) throws Exception {
        List<StoreValueCardTransaction> transactions = new ArrayList<>();
        // Runs one transaction fetch per card, one after another, and appends the results in card
        // order. If any fetch throws, the whole call fails and no partial list is returned.
        for (StoreValueCard card: fetchAllCards(dataOrigin)) {
            transactions.addAll(fetchCardTransactions(card, dataOrigin));
        }
        return transactions;
    }


    public StoreValueCardDesign getCardDesign(int designID, DataOrigin dataOrigin) throws Exception {
        return repository.getCardDesign(designID, dataOrigin);
    }


    public List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception {
        return repository.getCardDesigns(dataOrigin);
    }


    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception {
        return repository.getPendingInvitations(dataOrigin);
    }


    public StoreValueCard getPreferredCard() throws Exception {
        return repository.getPreferredCard();
    }

    public StoreValueCard importCard(StoreValueCardDesign design, String barcode, String claimCode, String cvv, DataOrigin dataOrigin) throws Exception {
        // Fetches the designs only to check that some exist. The design passed in is still sent to
        // importCard without being matched against this list.
        final List<StoreValueCardDesign> designs = getCardDesigns(dataOrigin);

        if (designs.isEmpty()) {
            throw new NoCardDesignsAvailable();
        }
        StoreValueCard card = repository.importCard(design, barcode, claimCode, cvv);
        ensurePreferredCard();
        return card;
    }


    public StoreValueCard mergeCards(StoreValueCard card, StoreValueCard mergeCard) throws Exception {
        return repository.mergeCards(card, mergeCard);
    }


    public StoreValueCard purchaseCard(StoreValueCardDesign design, String backgroundImageURL, double price, String note, String senderName) throws Exception {
        // The purchase has already happened before ensurePreferredCard runs, so an exception there
        // does not undo it.
        StoreValueCard card = repository.purchaseCard(design, backgroundImageURL, price, note, senderName);
        ensurePreferredCard();
        return card;
    }


    public StoreValueCard reloadCard(StoreValueCard card, String nonce, double amount, String receiptEmail) throws Exception {
        return repository.reloadCard(card, nonce, amount, receiptEmail);
    }


    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }


    public String transferCard(StoreValueCard card, String recipient, String message) throws Exception {
        return repository.transferCard(card, recipient, message);
    }


    public StoreValueCard transferUsingClaimToken(String claimToken) throws Exception {
        return repository.transferUsingClaimToken(claimToken);
    }


    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign design, String nickname, boolean preferred) throws Exception {
        return repository.updateCard(card, design, nickname, preferred);
    }

    // Marks the only remaining card as preferred when no preferred card is set
    private void ensurePreferredCard() throws Exception {
        // Does nothing if a preferred card is already set. Otherwise it reads the cached card
        // list. Example: after a delete leaves one card that is not preferred, that card is
        // updated with its own design and name and preferred set to true. With zero cards, two or
        // more cards, or a null list, nothing changes.
        if (!repository.hasPreferredCard()) {
            List<StoreValueCard> cards = repository.fetchCards(DataOrigin.CachedData);
            if (cards != null && cards.size() == 1) {
                StoreValueCard card = cards.get(0);
                if (!card.isPreferred()) {
                    // Looks up the card's current design from cached data so that updateCard keeps
                    // the card's appearance and only the preferred flag changes.
                    StoreValueCardDesign design = getCardDesign(card.getDesignId(), DataOrigin.CachedData);
                    final String cardNickname = card.getCardName();
                    updateCard(card, design, cardNickname, true);
                }
            }
        }
    }
}
