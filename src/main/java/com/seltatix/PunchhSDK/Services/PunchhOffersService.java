/*
 * Static wrappers for offers, notifications and rich messages over the shared PunchhService. Fetch
 * methods map the reply JSON through Gson. Mutating methods return true only when the server
 * answers with an empty body, since error statuses already arrive as PunchhException. joinIds and
 * joinStrings flatten id arrays into the comma-separated strings that the mark-read and readership
 * bodies carry.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMessage;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchhOffersService {

    public static PunchhOffers getUserOffers(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.offers, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        return gson.fromJson(jsonString, PunchhOffers.class);
    }

    public static List<PunchhNotification> getAllNotifications(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.notifications, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        Type listType = new TypeToken<ArrayList<PunchhNotification>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }

    public static boolean deleteNotification(String authenticationToken, int notificationId) throws Exception {
        JSONObject params = new JSONObject();
        // A successful delete that still returns body text yields false, not an exception.
        return PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.notifications_id, params, authenticationToken, notificationId).isEmpty();
    }

    /**
     * Both id lists are sent even when null or empty: each then becomes an empty string under its
     * key. The event type is sent as its val.
     */
    public static boolean markAsRead(String authenticationToken, int[] notificationIds, int[] offerIds, PunchhConstants.PunchhEventType eventType) throws Exception {
        JSONObject params = new JSONObject();
        params.put("event_type", eventType.val);
        params.put("user_notifications", joinIds(notificationIds));
        params.put("rewards", joinIds(offerIds));
        String jsonString = PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.offers_mark, params, authenticationToken);
        return jsonString.isEmpty();
    }

    public static List<PunchhMessage> getRichMessages(String authenticationToken) throws Exception {
        // A null params object is fine here only because GET requests never read params in
        // sendRequest.
        JSONObject params = null;
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.messages, params, authenticationToken);
        // The reply is an object wrapping the list, so the "messages" array is pulled out before
        // Gson maps it. A missing key throws JSONException.
        JSONObject jsonObject = new JSONObject(jsonString);
        String messageString = jsonObject.getJSONArray("messages").toString();
        Gson gson = GsonHandler.sharedInstance();
        Type listType = new TypeToken<ArrayList<PunchhMessage>>(){}.getType();
        return gson.fromJson(messageString, listType);
    }

    public static boolean readMessage(String authenticationToken, String[] messageIds) throws JSONException, IOException, PunchhException {
        JSONObject params = new JSONObject();
        // Message ids are sent as one comma-joined string, not as a JSON array.
        params.put("user_rich_notifications", joinStrings(messageIds));
        String jsonString = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.message_readerships, params, authenticationToken);
        return jsonString.isEmpty();
    }

    public static boolean deleteMessage(String authenticationToken, String richMessageId) throws Exception {
        JSONObject params = new JSONObject();
        return PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.delete_message, params, authenticationToken, richMessageId).isEmpty();
    }

    /**
     * The separator is added after each element except the last. For example, {3, 7, 9} gives
     * "3,7,9", and both null and an empty array give "".
     */
    private static String joinIds(int[] intArray) {
        String joinWithDelimiter = "";
        if (intArray != null) {
            for (int i = 0, intArrayLength = intArray.length; i < intArrayLength; i++) {
                int integer = intArray[i];
                joinWithDelimiter += integer;
                joinWithDelimiter = (i == intArrayLength - 1) ? joinWithDelimiter : joinWithDelimiter + ",";
            }
        }
        return joinWithDelimiter;
    }

    /**
     * Joins with the same rule as joinIds. A null element is appended by string concatenation as
     * the text "null".
     */
    private static String joinStrings(String[] stringArray) {
        String joinWithDelimiter = "";
        if (stringArray != null) {
            for (int i = 0, stringArrayLength = stringArray.length; i < stringArrayLength; i++) {
                String string = stringArray[i];
                joinWithDelimiter += string;
                joinWithDelimiter = (i == stringArrayLength - 1) ? joinWithDelimiter : joinWithDelimiter + ",";
            }
        }
        return joinWithDelimiter;
    }
}
