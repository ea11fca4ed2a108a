/*
 * Declares stored-value card operations. These cover listing cards, designs, transactions and
 * pending invitations, and buying, importing, reloading, merging, updating and deleting cards.
 * Cards are transferred by email or through claim tokens. purchaseCard and reloadCard take a token
 * String and postal code alongside the amount, and fetchClientToken returns a String for a given
 * PaymentProcessor. All methods except hasPreferredCard declare throws Exception.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardDesign;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardInvite;
import com.seltatix.apps.NomNomStock.Model.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;

import java.util.List;

public interface StoreValueCardRepositoryType extends NomNomRepositoryType {
    boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception;

    /**
     * Together with transferUsingClaimToken, this takes the invite token as a String, while
     * createClaimToken returns a StoreValueCardInvite for a card.
     */
    boolean checkIfValidClaimToken(String inviteToken) throws Exception;

    StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception;

    boolean deleteCard(StoreValueCard storeValueCard) throws Exception;

    List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception;

    List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception;

    String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception;

    List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception;

    StoreValueCardDesign getCardDesign(int id, DataOrigin dataOrigin) throws Exception;

    List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception;

    StoreValueCard getPreferredCard() throws Exception;

    /**
     * Takes the card number and pin as plain Strings, together with a design and nickname.
     */
    StoreValueCard importCard(StoreValueCardDesign design, String nickname, String cardNumber, String pin) throws Exception;

    /**
     * Takes a source and a target card and returns a single StoreValueCard.
     */
    StoreValueCard mergeCards(StoreValueCard sourceCard, StoreValueCard targetCard) throws Exception;

    /**
     * Argument order differs from reloadCard: here value comes before tokenValue, while reloadCard
     * takes tokenValue before value. Swapping them compiles only where types allow, so check the
     * order.
     */
    StoreValueCard purchaseCard(StoreValueCardDesign design, String nickname, double value, String tokenValue, String postalCode) throws Exception;

    StoreValueCard reloadCard(StoreValueCard storeValueCard, String tokenValue, double value, String postalCode) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;

    String transferCard(StoreValueCard storeValueCard, String email, String message) throws Exception;

    StoreValueCard transferUsingClaimToken(String inviteToken) throws Exception;

    StoreValueCard updateCard(StoreValueCard storeValueCard, StoreValueCardDesign design, String nickname, boolean isPrimary) throws Exception;

    /**
     * Declares no checked exception, unlike getPreferredCard, so it can be called without a
     * try/catch.
     */
    boolean hasPreferredCard();
}
