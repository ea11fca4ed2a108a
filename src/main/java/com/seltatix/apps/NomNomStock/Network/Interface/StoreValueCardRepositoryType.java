/*
 * Declares the stored-value card contract. It lists designs, cards, card transactions and pending
 * invitations by DataOrigin. It updates, reloads, merges, deletes, imports, buys and transfers
 * cards, and it manages claim tokens. Payment calls take a payment method nonce, and a client
 * token is fetched per payment processor.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

public interface StoreValueCardRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception;

    List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception;

    List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception;

    List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception;

    StoreValueCardDesign getCardDesign(int id, DataOrigin dataOrigin) throws Exception;

    /**
     * The design, nickname and preferred flag are passed together, so one call can change all
     * three and return the updated card.
     */
    StoreValueCard updateCard(StoreValueCard storeValueCard, StoreValueCardDesign storeValueCardDesign, String nickname, boolean preferred) throws Exception;

    /**
     * The amount is a double, for example 25.0. The client token and payment method nonce come as
     * strings, and the client token can be fetched with fetchClientToken.
     */
    StoreValueCard reloadCard(StoreValueCard storeValueCard, String clientToken, double amount, String paymentMethodNonce) throws Exception;

    /**
     * Takes two cards, with the first parameter named debitCard, and returns one StoreValueCard.
     */
    StoreValueCard mergeCards(StoreValueCard debitCard, StoreValueCard storeValueCard) throws Exception;

    /**
     * Takes no DataOrigin, unlike the list reads above.
     */
    StoreValueCard getPreferredCard() throws Exception;

    boolean deleteCard(StoreValueCard storeValueCard) throws Exception;

    /**
     * Needs the design, barcode, pin and an email token strings to import an existing card.
     */
    StoreValueCard importCard(StoreValueCardDesign storeValueCardDesign, String barcode, String pin, String emailToken) throws Exception;

    /**
     * The processor type is nested in StoreValueCardService, so this interface depends on that
     * class.
     */
    String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception;

    StoreValueCard purchaseCard(StoreValueCardDesign storeValueCardDesign, String nickname, double amount, String paymentMethodNonce, String claimMethod) throws Exception;

    boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception;

    /**
     * Creating a claim token yields a StoreValueCardInvite. checkIfValidClaimToken and
     * transferUsingClaimToken then take the token as a plain String.
     */
    StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception;

    boolean checkIfValidClaimToken(String claimToken) throws Exception;

    StoreValueCard transferUsingClaimToken(String claimToken) throws Exception;

    /**
     * Transfers to a receiver named by name and email, and returns a String rather than a card.
     */
    String transferCard(StoreValueCard storeValueCard, String receiverName, String receiverEmail) throws Exception;

    /**
     * This is the only method here without throws Exception, so it can be called without catching
     * checked exceptions.
     */
    boolean hasPreferredCard();
}
