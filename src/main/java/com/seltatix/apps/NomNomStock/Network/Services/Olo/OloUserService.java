/*
 * Wraps the user-account calls of the ordering API: sign-in, registration, passwords, contact
 * details, billing accounts, delivery addresses and order history. Each method builds a JSON body
 * where one is needed and sends it through the shared OloService, with the auth token and any ids
 * filling the endpoint template. The reply becomes a model object, an array of models or a single
 * string. Methods that return void discard the reply and report failure only through the
 * exceptions thrown by sendPost, sendPut and sendDelete.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloContactOptions;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloCreditCardPost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoginResponseUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUser;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewUserResponse;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUser;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;
import com.seltatix.apps.NomNomStock.Utils.OloUtils.OloEndpoint;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloUserService {

    /**
     * This is the same singleton that OloService.initialize configures, and it must have an HTTP
     * client before any call here.
     */
    private static final OloService service = OloService.sharedInstance();

    /**
     * Each element of "billingaccounts" becomes one OloBillingAccount, in server order. A missing
     * key throws JSONException, and an empty array gives a zero-length result.
     */
    private static OloBillingAccount[] parseBillingAccounts(final JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.getJSONArray("billingaccounts");
        OloBillingAccount[] accounts = new OloBillingAccount[array.length()];

        for (int i = 0; i < array.length(); i++) {
            JSONObject accountJson = array.getJSONObject(i);
            accounts[i] = new OloBillingAccount(accountJson);
        }

        return accounts;
    }

    /**
     * Uses the same pattern over the "orders" array and serves both recent-order lookups.
     */
    private static OloOrderStatus[] parseOrderStatuses(final JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.getJSONArray("orders");
        OloOrderStatus[] orderStatuses = new OloOrderStatus[array.length()];

        for (int i = 0; i < array.length(); i++) {
            JSONObject orderStatusJson = array.getJSONObject(i);
            orderStatuses[i] = new OloOrderStatus(orderStatusJson);
        }

        return orderStatuses;
    }

    /**
     * The card's JSON form is the request body and the token fills the endpoint path; the reply is
     * discarded.
     */
    public static void addCreditCard(String authToken, OloCreditCardPost creditCardPost) throws IOException, JSONException, OloException {
        service.sendPost(OloEndpoint.users_add_creditcard, creditCardPost.toJSON().toString(), authToken);
    }

    /**
     * When no basket id is given, it is sent as JSON null instead of being left out, so the body
     * always holds all three keys. The whole reply is parsed as the logged-in user.
     */
    public static OloLoginResponseUser authenticate(String login, String password, String basketId) throws IOException, JSONException, OloException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("login", login);
        jsonObject.put("password", password);
        if (basketId == null) {
            jsonObject.put("basketid", JSONObject.NULL);
        } else {
            jsonObject.put("basketid", basketId);
        }
        jsonObject = service.sendPost(OloEndpoint.users_authenticate, jsonObject.toString());
        return new OloLoginResponseUser(jsonObject);
    }

    /**
     * Only the two passwords go in the body; the token in the path identifies the user.
     */
    public static void changePasswordForUser(String authToken, String currentPassword, String newPassword) throws IOException, JSONException, OloException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentpassword", currentPassword);
        jsonObject.put("newpassword", newPassword);
        service.sendPost(OloEndpoint.users_change_password, jsonObject.toString(), authToken);
    }

    public static OloNewUserResponse createNewUser(OloNewUser oloNewUser) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendPost(OloEndpoint.users_create, oloNewUser.toJSON().toString());
        return new OloNewUserResponse(jsonObject);
    }

    /**
     * The password and opt-in value are posted under the guest's token, and optIn is sent as the
     * string given. The reply is parsed as a logged-in user.
     */
    public static OloLoginResponseUser createUserFromGuestOrder(String authToken, String password, String optIn) throws IOException, JSONException, OloException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("optin", optIn);
        jsonObject = service.sendPost(OloEndpoint.users_create_order, jsonObject.toString(), authToken);
        return new OloLoginResponseUser(jsonObject);
    }

    /**
     * No body is sent; the token and then the numeric id fill the path, in that order.
     */
    public static void deleteBillingAccount(String authToken, long billingAccountId) throws IOException, JSONException, OloException {
        service.sendDelete(OloEndpoint.users_delete_billingaccount, null, authToken, billingAccountId);
    }

    public static void deleteBillingAccountCreditCard(String authToken, long billingAccountId) throws IOException, JSONException, OloException {
        service.sendDelete(OloEndpoint.users_delete_billingaccount, null, authToken, billingAccountId);
    }

    public static void deleteCreditCard(String authToken) throws IOException, JSONException, OloException {
        service.sendDelete(OloEndpoint.users_delete_creditcard, null, authToken);
    }

    public static void deleteDeliveryAddress(String authToken, int deliveryAddressId) throws IOException, JSONException, OloException {
        service.sendDelete(OloEndpoint.user_delete_delivery_address, null, authToken, deliveryAddressId);
    }

    /**
     * Sends a DELETE to the user endpoint with no body and builds an OloUser from the reply.
     */
    public static OloUser disableUser(String authToken) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendDelete(OloEndpoint.users_delete, null, authToken);
        return new OloUser(jsonObject);
    }

    /**
     * Needs no auth token; the email address is the only field sent.
     */
    public static void forgotPassword(String emailAddress) throws IOException, JSONException, OloException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("emailaddress", emailAddress);
        service.sendPost(OloEndpoint.users_forgot_password, jsonObject.toString());
    }

    /**
     * The token and then the reference fill the endpoint template, in that order.
     */
    public static OloBillingAccount[] getBillingAccounts(String authToken, String billingAccountRef) throws IOException, JSONException, OloException {
        final JSONObject jsonObject = service.sendGet(OloEndpoint.users_billingaccounts, authToken, billingAccountRef);
        return parseBillingAccounts(jsonObject);
    }

    /**
     * Returns only the reply's "contactdetails" string, and throws JSONException if that key is
     * absent.
     */
    public static String getContactDetails(String authToken) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloEndpoint.users_contactdetails, authToken);
        return jsonObject.getString("contactdetails");
    }

    public static OloContactOptions getContactOptions(String authToken) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloEndpoint.users_contactoptions, authToken);
        return new OloContactOptions(jsonObject);
    }

    /**
     * Each element of "deliveryaddresses" becomes one OloDeliveryAddress in server order; an empty
     * array yields a zero-length array.
     */
    public static OloDeliveryAddress[] getDeliveryAddresses(String authToken) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloEndpoint.user_delivery_addresses, authToken);
        JSONArray jsonArray = jsonObject.getJSONArray("deliveryaddresses");

        OloDeliveryAddress[] addrs = new OloDeliveryAddress[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject addr = jsonArray.getJSONObject(i);
            addrs[i] = new OloDeliveryAddress(addr);
        }
        return addrs;
    }

    /**
     * Exchanges a token from an external provider for an API auth token, which is read from the
     * reply's "authtoken" field.
     */
    public static String getOrCreateUser(String provider, String providerToken) throws OloException, JSONException, IOException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("provider", provider);
        jsonObject.put("providertoken", providerToken);
        jsonObject = service.sendPost(OloEndpoint.users_getorcreate, jsonObject.toString());
        return jsonObject.getString("authtoken");
    }

    /**
     * Looks orders up by order reference with no auth token, unlike getRecentOrdersForUser.
     */
    public static OloOrderStatus[] getRecentOrdersByRef(String orderRef) throws IOException, JSONException, OloException {
        final JSONObject jsonObject = service.sendGet(OloEndpoint.users_recentorders_byref, orderRef);
        return parseOrderStatuses(jsonObject);
    }

    public static OloOrderStatus[] getRecentOrdersForUser(String authToken) throws IOException, JSONException, OloException {
        final JSONObject jsonObject = service.sendGet(OloEndpoint.users_recentorders, authToken);
        return parseOrderStatuses(jsonObject);
    }

    /**
     * minimumBalance is a double formatted into the path, so its text there depends on the
     * endpoint template's specifier.
     */
    public static OloBillingBalance getStoredValueBalance(String authToken, double minimumBalance) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.user_storedvalue, authToken, minimumBalance);
        return new OloBillingBalance(jsonObject);
    }

    public static OloUser getUserIntormation(String authToken) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.users_info, authToken);
        return new OloUser(jsonObject);
    }

    /**
     * Returns the details as the server sends them back, not the value passed in.
     */
    public static String updateContactDetails(String authToken, String contactDetails) throws IOException, JSONException, OloException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contactdetails", contactDetails);
        jsonObject = service.sendPut(OloEndpoint.users_update_contactdetails, jsonObject.toString(), authToken);
        return jsonObject.getString("contactdetails");
    }

    /**
     * The options' JSON form is sent under the token, and the server's reply, not the argument,
     * becomes the returned object.
     */
    public static OloContactOptions updateContactOptions(String authToken, OloContactOptions contactOptions) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendPut(OloEndpoint.users_update_contactoptions, contactOptions.toJSON().toString(), authToken);
        return new OloContactOptions(jsonObject);
    }

    /**
     * The token comes from the user object itself, so it must be set before the call. The server's
     * copy of the user is returned as a new object and the argument is left unchanged.
     */
    public static OloUser updateUser(OloUser oloUser) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendPut(OloEndpoint.users_update, oloUser.toJSON().toString(), oloUser.authToken);
        return new OloUser(jsonObject);
    }

}
