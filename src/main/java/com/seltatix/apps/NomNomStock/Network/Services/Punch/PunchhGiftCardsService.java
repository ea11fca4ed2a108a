package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCard;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardInvite;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhGiftCardTransaction;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
public class PunchhGiftCardsService {
    /**
     * Use this api call for getting gift cards.
     * @param accessToken
     * @return
     * @throws Exception
     */
    public static List<PunchhGiftCard> fetchAllGiftCards(String accessToken) throws Exception {
        // Any JSON array in the response becomes the list. The empty JSONObject means no query
        // parameters are added.
        String json =PunchhService.sharedInstance().
                sendGet(PunchhConstants.PunchhEndpoint.giftcards, new JSONObject(),accessToken);
        // The TypeToken carries List<PunchhGiftCard> so Gson builds gift card objects, not maps.
        List<PunchhGiftCard> giftCardsArrayList =
                GsonHandler.sharedInstance().fromJson(json, new TypeToken<List<PunchhGiftCard>>() {
                }.getType());
        return giftCardsArrayList;
    }
    /**
     * Get fetchGiftCardBalance.
     * @param uuid
     * @return
     * @throws Exception
     */
    public static PunchhGiftCard fetchGiftCardBalance(String accessToken, String uuid) throws Exception {
        // The card uuid is passed after the access token as an extra argument for the
        // giftcards_balance endpoint. It is not part of the parameters.
        String json = PunchhService.sharedInstance()
                .sendGet(PunchhConstants.PunchhEndpoint.giftcards_balance,new JSONObject(), accessToken, uuid);
        // The balance response is parsed as a single PunchhGiftCard, not a list.
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }
    /**
     * Use this method for fetchGiftCardTransactions.
     * @param uuid
     * @return
     * @throws Exception
     */
    public static List<PunchhGiftCardTransaction> fetchGiftCardTransactions(String accessToken, String uuid) throws Exception {
        String json = PunchhService.sharedInstance()
                .sendGet(PunchhConstants.PunchhEndpoint.giftcards_history, new JSONObject(),accessToken, uuid);
        List<PunchhGiftCardTransaction> transactionsArrayList =
                GsonHandler.sharedInstance().fromJson(json, new TypeToken<List<PunchhGiftCardTransaction>>() {
                }.getType());
        return transactionsArrayList;
    }
    /**
     * This api use for deleting a gift card.
     * @param uuid
     * @return
     * @throws Exception
     */
    public static boolean deleteGiftCard(String accessToken, String uuid) throws Exception {
        // The uuid selects the card through giftcards_uuid, the same endpoint updateGiftCard uses.
        String json = PunchhService.sharedInstance()
                .sendDelete(PunchhConstants.PunchhEndpoint.giftcards_uuid, new JSONObject(), accessToken, uuid);
        // True whenever sendDelete returns any string, including an empty one. The response
        // content is not inspected.
        return json != null;
    }
    /**
     * For importGiftCard
     * @param designId
     * @param cardNumber
     * @param epin
     * @param name
     * @return
     * @throws Exception
     */
    public static PunchhGiftCard importGiftCard(String accessToken, int designId, String cardNumber, String epin, String name ) throws Exception {
        // A null cardNumber, epin or name drops that key from the body. designId is a primitive
        // and is always sent.
        JSONObject parameters = new JSONObject();
        parameters.put("design_id", designId);
        parameters.put("card_number", cardNumber);
        parameters.put("epin", epin);
        parameters.put("name", name);
        String json = PunchhService.sharedInstance()
                .sendPost( PunchhConstants.PunchhEndpoint.giftcards, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }
    /**
     * Use for updateGiftCard.
     * @param designId
     * @param name
     * @param preferred
     * @param uuid
     * @return
     * @throws Exception
     */
    public static PunchhGiftCard updateGiftCard(String accessToken, int designId, String name, boolean preferred, String uuid) throws Exception {
        // The uuid is not in the body. It goes to sendPut as the extra argument for the
        // giftcards_uuid endpoint.
        JSONObject parameters = new JSONObject();
        parameters.put("design_id", designId);
        parameters.put("name", name);
        parameters.put("preferred", preferred);
        String json = PunchhService.sharedInstance()
                .sendPut(PunchhConstants.PunchhEndpoint.giftcards_uuid, parameters, accessToken, uuid);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }
    /**
     * Use this method for purchaseGiftCard.
     * @param deviceData
     * @param designId
     * @param amount
     * @param transactionToken
     * @return
     * @throws Exception
     */
    public static PunchhGiftCard purchaseGiftCard(String accessToken, String deviceData, int designId, double amount, String transactionToken) throws Exception {
        // amount is a double and is sent as a JSON number, not a string. There is no uuid, because
        // purchasing creates a new card.
        JSONObject parameters = new JSONObject();
        parameters.put("design_id", designId);
        parameters.put("amount", amount);
        parameters.put("transaction_token", transactionToken);
        parameters.put("device_data", deviceData);
        String json = PunchhService.sharedInstance()
                .sendPost( PunchhConstants.PunchhEndpoint.giftcards_purchase, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }
    /**
     * Use this method for reloadGiftCard.
     * @param deviceData
     * @param uuid
     * @param amount
     * @param transactionToken
     * @return
     * @throws Exception
     */
    public static PunchhGiftCard reloadGiftCard(String accessToken, String deviceData, String uuid, double amount, String transactionToken) throws Exception {
        // This is the purchase payload without design_id. The existing card is chosen by the uuid
        // passed to sendPost.
        JSONObject parameters = new JSONObject();
        parameters.put("amount", amount);
        parameters.put("transaction_token", transactionToken);
        parameters.put("device_data", deviceData);
        String json = PunchhService.sharedInstance()
                .sendPost(PunchhConstants.PunchhEndpoint.giftcards_reload, parameters, accessToken, uuid);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }
    /**
     * Use this method for transferGiftCard.
     * @param uuid
     * @param recipientEmail
     * @param recipientPhone
     * @param amount
     * @return
     * @throws Exception
     */
    public static String transferGiftCard(String accessToken, String uuid, String recipientEmail, String recipientPhone, double amount) throws Exception {
        JSONObject parameters = new JSONObject();
        // Each recipient field is added only when non-null. Both may be sent, or neither.
        if (recipientEmail != null) {
            parameters.put("recipient_email", recipientEmail);
        }

        if (recipientPhone != null) {
            parameters.put("recipient_phone", recipientPhone);
        }

        parameters.put("amount", amount);

        //Always trying a full transfer.
        parameters.put("full_transfer", true);
        // The raw response string is returned unparsed. Callers get whatever text the server sends
        // back.
        return PunchhService.sharedInstance()
                .sendPost(PunchhConstants.PunchhEndpoint.giftcards_transfer, parameters, accessToken, uuid);
    }


    /**
     * Creates a claim token (invitation) for a gift card.
     *
     * @param transactionToken
     * @return
     */
    public static PunchhGiftCardInvite createClaimToken(String accessToken, String transactionToken) throws JSONException, IOException, PunchhException {
        JSONObject parameters = new JSONObject();

        // The transaction token is sent under the key "uuid".
        parameters.put("uuid", transactionToken);

        // The response is parsed as one PunchhGiftCardInvite.
        String json = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.invitations, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCardInvite.class);
    }

    /**
     * Use this api call for getPendingInvitations.
     * @return List<PunchhGiftCardInvite>
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static List<PunchhGiftCardInvite> getPendingInvitations(String accessToken) throws JSONException, IOException, PunchhException {
        String json = PunchhService.sharedInstance()
                .sendGet(PunchhConstants.PunchhEndpoint.invitations, new JSONObject(), accessToken);

        // The type is declared as a Collection. Gson's default for that interface is an ArrayList,
        // which is what lets the result be returned as a List.
        Type type = new TypeToken<Collection<PunchhGiftCardInvite>>() {
        }.getType();
        return GsonHandler.sharedInstance().fromJson(json, type);
    }

    /**
     * method for transferUsingClaimToken.
     * @param claimToken
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static PunchhGiftCard transferUsingClaimToken(String accessToken, String claimToken) throws JSONException, IOException, PunchhException {
        JSONObject parameters = new JSONObject();
        // Only the claim token is sent. No card uuid is passed, so the server decides which card
        // is transferred.
        parameters.put("claim_token", claimToken);

        String json = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.invitations_transfer, parameters, accessToken);
        return GsonHandler.sharedInstance().fromJson(json, PunchhGiftCard.class);
    }

    /**
     * Method for checkIfValidClaimToken.
     * @param claimToken
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static String checkIfValidClaimToken(String accessToken, String claimToken) throws JSONException, IOException, PunchhException {
        // The claim token follows the access token as an endpoint argument. The raw response is
        // returned unparsed.
        return PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.invites_check_status, new JSONObject(), accessToken, claimToken);
    }

    /**
     * Method for cancelInvitation.
     * @param invitationId
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static String cancelInvitation(String accessToken, int invitationId) throws JSONException, IOException, PunchhException {
        // invitationId is passed as an int after the token. The raw response string is returned.
        return PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.delete_invitations, new JSONObject(), accessToken, invitationId);
    }

    /**
     * Method for consolidateCards.
     * @param destinationCard
     * @param sourceCard
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static PunchhGiftCard consolidateCards(String accessToken, String destinationCard, String sourceCard) throws JSONException, IOException, PunchhException {

        JSONObject parameters = new JSONObject();
        // Only the source card goes in the body. The destination card is passed to sendPatch as
        // the endpoint argument.
        parameters.put("source_card", sourceCard);

        String jsonString = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.giftcards_consolidate, parameters, accessToken, destinationCard);

        // The card is nested under "destination_card". getJSONObject throws JSONException if that
        // key is missing or not an object.
        JSONObject json = new JSONObject(jsonString);

        return GsonHandler.sharedInstance().fromJson(json.getJSONObject("destination_card").toString(), PunchhGiftCard.class);
    }
}
