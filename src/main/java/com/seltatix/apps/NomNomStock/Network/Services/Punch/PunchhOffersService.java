/*
 * Offer, notification and rich-message calls: each method puts its parameters in a JSONObject and
 * passes it, with an endpoint constant and the access token, to the shared PunchhService instance.
 * It then either parses the reply into models with Gson or reports success when the reply body is
 * empty. The two private join helpers turn id arrays into the comma-separated strings sent as
 * single parameter values.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMessage;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhNotification;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhOffers;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
@SuppressWarnings("ALL")
public class PunchhOffersService {
    /**
     * Utility method to format int array to string
     */
    private static String joinIntArray(int[] array) {
        // A null array gives an empty string, and the array {3, 7, 12} gives "3,7,12".
        String result = "";
        if (array != null) {
            int arrayLength = array.length;
            for (int i = 0; i < arrayLength; i++) {
                result += array[i];

                // Only the last element gets no comma after it, so a one-element array such as {5}
                // gives just "5".
                if (i != arrayLength - 1) {
                    result += ",";
                }
            }
        }
        return result;
    }

    /**
     * Utility method to format string array to string
     */
    private static String joinStrings(String[] array) {
        // This works the same way as joinIntArray, and string concatenation turns a null element
        // into the text "null".
        String result = "";
        if (array != null) {
            int arrayLength = array.length;
            for (int i = 0; i < arrayLength; i++) {
                result += array[i];

                if (i != arrayLength - 1) {
                    result += ",";
                }
            }
        }
        return result;
    }

    /**
     * getUserOffers
     */
    public static PunchhOffers getUserOffers(String string) throws Exception {
        // The string argument goes in the slot where the other calls pass their access token.
        String json = PunchhService.sharedInstance().
                sendGet(PunchhConstants.PunchhEndpoint.offers, new JSONObject(), string);
        return GsonHandler.sharedInstance().fromJson(json, PunchhOffers.class);
    }

    /**
     * Offer Api
     *
     * @param ids
     * @param rewards
     * @param eventType
     * @return
     * @throws Exception
     */
    public static boolean markAsRead(String accessToken, int[] ids, int[] rewards, PunchhConstants.PunchhEventType eventType) throws Exception {
        JSONObject parameters = new JSONObject();
        // The enum's val field is sent as the value, not the constant's name.
        parameters.put("event_type", eventType.val);
        // A null ids or rewards array still sends its key, with an empty string as the value.
        parameters.put("user_notifications", joinIntArray(ids));
        parameters.put("rewards", joinIntArray(rewards));
        // The call counts as successful only when the reply body is empty, and any returned text
        // gives false.
        return PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.offers_mark, parameters, accessToken).isEmpty();
    }

    /**
     * Add Api for delete one notification.
     * @param id
     * @return
     * @throws Exception
     */
    public static boolean deleteNotification(String accessToken, int id) throws Exception {
        // The notification id is passed as an extra argument after the token, and an empty reply
        // counts as deleted.
        String json = PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.notifications_id,new JSONObject(), accessToken, id);
        return json.isEmpty();
    }

    /**
     * List of Notification
     *
     * @return
     * @throws Exception
     */
    public static List<PunchhNotification> getAllNotifications(String accessToken) throws Exception {
        String json = PunchhService.sharedInstance().
                sendGet(PunchhConstants.PunchhEndpoint.notifications,new JSONObject(), accessToken);
        // The TypeToken keeps the generic element type, so Gson builds PunchhNotification objects
        // and not untyped maps.
        List<PunchhNotification> notificationArrayList =
                GsonHandler.sharedInstance().fromJson(json, new TypeToken<ArrayList<PunchhNotification>>() {
                }.getType());
        return notificationArrayList;
    }

    /**
     * List of RichMessages
     *
     * @return
     * @throws Exception
     */
    public static List<PunchhMessage> getRichMessages( String accessToken) throws Exception {
        // This call passes null where the other calls pass an empty JSONObject.
        String json =
                PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.messages, null, accessToken);
        // The reply is an object that holds the list under "messages", and getJSONArray throws
        // JSONException if that key is missing or is not an array.
        JSONObject response = new JSONObject(json);
        // The array is turned back into text so that Gson can parse it with the element type.
        List<PunchhMessage> messagesArrayList =
                GsonHandler.sharedInstance().fromJson(response.getJSONArray("messages").toString(),
                        new TypeToken<ArrayList<PunchhMessage>>() {
                        }.getType());
        return messagesArrayList;
    }

    /**
     * Method for readMessage.
     * @param messageIds
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static boolean readMessage(String accessToken, String[] messageIds) throws JSONException, IOException, PunchhException {
        JSONObject parameters = new JSONObject();
        // All message ids go together in one comma-separated value, for example {"a", "b"} is sent
        // as "a,b".
        parameters.put("user_rich_notifications", joinStrings(messageIds));
        return PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.message_readerships, parameters, accessToken).isEmpty();
    }

    /**
     * Method for Delete Message.
     * @param notificationId
     * @return
     * @throws Exception
     */
    public static boolean deleteMessage(String accessToken, String notificationId) throws Exception {
        // The notification id is passed as a trailing argument, and an empty reply body counts as
        // deleted.
        String json = PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.delete_message, new JSONObject(),accessToken, notificationId);
        return json.isEmpty();
    }
}
