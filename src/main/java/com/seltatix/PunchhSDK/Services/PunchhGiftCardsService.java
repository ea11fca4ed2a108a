/*
 * Wraps each gift-card and gift-card-invitation call as a static method over the shared
 * PunchhService. Each method builds a JSONObject body, picks the HTTP verb and endpoint, and
 * passes ids or uuids, which sendRequest formats into the endpoint path. The reply text is mapped
 * by the shared Gson into model objects, or handed back raw or as a boolean. Non-success statuses
 * never reach this code, because PunchhService turns them into PunchhException and transport
 * failures arrive as IOException. For GET calls the empty params object is never sent, since
 * sendRequest signs and sends only the path.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.Gson;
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

public class PunchhGiftCardsService {

    /**
     * The numeric id fills the endpoint's path slot, and the reply body is returned unparsed.
     */
    public static String cancelInvitation(String authenticationToken, int giftcardId) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        return PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.delete_invitations, params, authenticationToken, giftcardId);
    }

    /**
     * The claim token travels in the URL path, not in a body, because GET requests carry no body.
     */
    public static String checkIfValidClaimToken(String authenticationToken, String claimToken) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        return PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.invites_check_status, params, authenticationToken, claimToken);
    }

    /**
     * The destination card goes into the path and the source card into the body. Only the reply's
     * "destination_card" object is mapped, so a reply without that key throws JSONException
     * instead of returning null.
     */
    public static PunchhGiftCard consolidateCards(String authenticationToken, String destinationCard, String sourceCard) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        params.put("source_card", sourceCard);
        String jsonString = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.giftcards_consolidate, params, authenticationToken, destinationCard);
        JSONObject jsonObject = new JSONObject(jsonString);
        jsonString = jsonObject.getJSONObject("destination_card").toString();
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    /**
     * This posts to the same invitations endpoint that getPendingInvitations reads with GET. The
     * card's uuid goes in the body.
     */
    public static PunchhGiftCardInvite createClaimToken(String authenticationToken, String uuid) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        params.put("uuid", uuid);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.invitations, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCardInvite.class);
    }

    /**
     * Returns true whenever sendDelete hands back a non-null string. Rejected deletes surface as
     * exceptions from PunchhService rather than as false.
     */
    public static boolean deleteGiftCard(String authenticationToken, String uuid) throws Exception {
        JSONObject params = new JSONObject();
        return PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.giftcards_uuid, params, authenticationToken, uuid) != null;
    }

    /**
     * The TypeToken keeps PunchhGiftCard as the element type, so Gson builds model objects instead
     * of maps.
     */
    public static List<PunchhGiftCard> fetchAllGiftCards(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.giftcards, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        Type listType = new TypeToken<List<PunchhGiftCard>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static PunchhGiftCard fetchGiftCardBalance(String authenticationToken, String uuid) throws Exception {
        JSONObject params = new JSONObject();
        // The uuid fills the balance endpoint's path slot, and the reply is mapped as one
        // PunchhGiftCard.
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.giftcards_balance, params, authenticationToken, uuid);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    public static List<PunchhGiftCardTransaction> fetchGiftCardTransactions(String authenticationToken, String uuid) throws Exception {
        JSONObject params = new JSONObject();
        // The reply is expected to be a top-level JSON array of transactions for the card in the
        // path.
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.giftcards_history, params, authenticationToken, uuid);
        Gson gson = GsonHandler.sharedInstance();
        Type listType = new TypeToken<List<PunchhGiftCardTransaction>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static List<PunchhGiftCardInvite> getPendingInvitations(String authenticationToken) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.invitations, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        // The type is declared as Collection, and Gson builds an ArrayList for it, which is why
        // the result can be returned as a List.
        Type listType = new TypeToken<Collection<PunchhGiftCardInvite>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }

    /**
     * All four fields go into the POST body. Passing a null String to JSONObject.put removes that
     * key, so a null epin or name is simply left out of the request.
     */
    public static PunchhGiftCard importGiftCard(String authenticationToken, int designId, String cardNumber, String epin, String name) throws Exception {
        JSONObject params = new JSONObject();
        params.put("design_id", designId);
        params.put("card_number", cardNumber);
        params.put("epin", epin);
        params.put("name", name);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    /**
     * JSONObject.put rejects a NaN or infinite amount with JSONException before any request is
     * made.
     */
    public static PunchhGiftCard purchaseGiftCard(String authenticationToken, String deviceData, int designId, double amount, String transactionToken) throws Exception {
        JSONObject params = new JSONObject();
        params.put("design_id", designId);
        params.put("amount", amount);
        params.put("transaction_token", transactionToken);
        params.put("device_data", deviceData);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_purchase, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    /**
     * The card is named by the uuid in the path. The body has the same payment fields as a
     * purchase, but no design id.
     */
    public static PunchhGiftCard reloadGiftCard(String authenticationToken, String deviceData, String uuid, double amount, String transactionToken) throws Exception {
        JSONObject params = new JSONObject();
        params.put("amount", amount);
        params.put("transaction_token", transactionToken);
        params.put("device_data", deviceData);
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_reload, params, authenticationToken, uuid);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    public static String transferGiftCard(String authenticationToken, String uuid, String toEmail, String phoneNumber, double amount) throws Exception {
        JSONObject params = new JSONObject();
        // A recipient key is sent only when its value is non-null. Passing both email and phone
        // sends both, and passing neither sends neither.
        if(toEmail != null)
            params.put("recipient_email", toEmail);
        if(phoneNumber != null)
            params.put("recipient_phone", phoneNumber);
        params.put("amount", amount);
        // The body always marks the transfer as full, whatever amount is passed.
        params.put("full_transfer", true);
        return PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_transfer, params, authenticationToken, uuid);
    }

    /**
     * Uses PATCH with the claim token in the body. The reply is mapped as the received
     * PunchhGiftCard.
     */
    public static PunchhGiftCard transferUsingClaimToken(String authenticationToken, String claimToken) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        params.put("claim_token", claimToken);
        String jsonString = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.invitations_transfer, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }

    /**
     * Uses the same endpoint as deleteGiftCard but with PUT. All three fields are sent on every
     * call, so the caller must pass current values for any field it does not mean to change.
     */
    public static PunchhGiftCard updateGiftCard(String authenticationToken, int designId, String name, boolean preferred, String uuid) throws Exception {
        JSONObject params = new JSONObject();
        params.put("design_id", designId);
        params.put("name", name);
        params.put("preferred", preferred);
        String jsonString = PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.giftcards_uuid, params, authenticationToken, uuid);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhGiftCard.class);
    }
}
