/*
 * Wraps the user-account calls of the remote API: sign-in, account creation, passwords, contact
 * details and options, delivery addresses, billing accounts, stored-value balance and recent
 * orders. Each static method builds a JSON body where needed and sends it through the shared
 * OloService instance. The auth token or other identifiers are passed as the values that fill the
 * endpoint's path template. The reply becomes a model object, a string or nothing. The only shared
 * state is that service instance, which must be initialized first, and any non-200 reply reaches
 * the caller as an OloException.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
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
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloUserService {

    private static OloService oloService = OloService.sharedInstance();

    /**
     * The card's JSON form is the body and authToken fills the endpoint path; the reply is
     * discarded, so success is signalled only by the absence of an exception.
     */
    public static void addCreditCard(String authToken, OloCreditCardPost card) throws IOException, JSONException, OloException {

        oloService.sendPost(
                OloUtils.OloEndpoint.users_add_creditcard, card.toJSON().toString(), authToken);
        return;
    }

    public static OloLoginResponseUser authenticate(String login, String password, String guestAuthToken)
            throws IOException, JSONException, OloException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("login", login);
        jsonObject.put("password", password);
        // A missing guest token is written as explicit JSON null, so the "basketid" key is always
        // sent; org.json's put with a Java null would remove the key instead.
        jsonObject.put("basketid", guestAuthToken == null ? JSONObject.NULL : guestAuthToken);


        jsonObject = oloService.sendPost(
                OloUtils.OloEndpoint.users_authenticate, jsonObject.toString());

        OloLoginResponseUser oloResponse = new OloLoginResponseUser(jsonObject);
        return oloResponse;

    }

    /**
     * Expects a "billingaccounts" array; a missing key throws JSONException and an empty one gives
     * a zero-length array, kept in reply order.
     */
    private static OloBillingAccount[] parseBillingAccounts(JSONObject jsonObject) throws JSONException {

        JSONArray billingaccounts_jsonarray = jsonObject.getJSONArray("billingaccounts");

        OloBillingAccount[] billingaccounts = new OloBillingAccount[billingaccounts_jsonarray.length()];

        for (int i = 0; i < billingaccounts_jsonarray.length(); i++) {

            JSONObject order_status_jsonobject = billingaccounts_jsonarray.getJSONObject(i);
            billingaccounts[i] = new OloBillingAccount(order_status_jsonobject);

        }

        return billingaccounts;
    }

    /**
     * Same pattern as parseBillingAccounts for the "orders" array, shared by both recent-order
     * lookups.
     */
    private static OloOrderStatus[] parseOrderStatuses(JSONObject jsonObject) throws JSONException {

        JSONArray orders_jsonarray = jsonObject.getJSONArray("orders");

        OloOrderStatus[] orderStatuses = new OloOrderStatus[orders_jsonarray.length()];

        for (int i = 0; i < orders_jsonarray.length(); i++) {

            JSONObject order_status_jsonobject = orders_jsonarray.getJSONObject(i);
            orderStatuses[i] = new OloOrderStatus(order_status_jsonobject);

        }

        return orderStatuses;
    }

    /**
     * Both passwords travel in the body, the token in the path; the reply is ignored.
     */
    public static void changePasswordForUser(String authToken, String currentPassword, String newPassword)
            throws IOException, JSONException, OloException {

        JSONObject body = new JSONObject();
        body.put("currentpassword", currentPassword);
        body.put("newpassword", newPassword);

        oloService.sendPost(
                OloUtils.OloEndpoint.users_change_password, body.toString(), authToken);
    }

    /**
     * No token is needed; the reply is read as OloNewUserResponse rather than as a login result.
     */
    public static OloNewUserResponse createNewUser(OloNewUser newUser) throws IOException, JSONException, OloException {
        JSONObject postObject = newUser.toJSON();

        JSONObject jsonObject = oloService.sendPost(
                OloUtils.OloEndpoint.users_create, postObject.toString());

        OloNewUserResponse oloResponse = new OloNewUserResponse(jsonObject);
        return oloResponse;

    }

    /**
     * optin is sent as a JSON string exactly as passed, and the reply is read as a login result.
     */
    public static OloLoginResponseUser createUserFromGuestOrder(String authToken, String password, String optin)
            throws IOException, JSONException, OloException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("optin", optin);

        jsonObject = oloService.sendPost(
                OloUtils.OloEndpoint.users_create_order, jsonObject.toString(), authToken);

        OloLoginResponseUser oloResponse = new OloLoginResponseUser(jsonObject);
        return oloResponse;

    }

    /**
     * billingAccountId fills the template after authToken, so the template's placeholders must
     * take them in that order; a null body makes OloService send a bodiless DELETE.
     */
    public static void deleteBillingAccount(String authToken, long billingAccountId) throws IOException, JSONException, OloException {

        oloService.sendDelete(
                OloUtils.OloEndpoint.users_delete_billingaccount, null, authToken, billingAccountId);
        return;
    }

    /**
     * Sends the same DELETE, on the same endpoint with the same arguments, as
     * deleteBillingAccount.
     */
    public static void deleteBillingAccountCreditCard(String authToken, long billingAccountId) throws IOException, JSONException, OloException {

        oloService.sendDelete(
                OloUtils.OloEndpoint.users_delete_billingaccount, null, authToken, billingAccountId);

        return;
    }

    public static void deleteCreditCard(String authToken) throws IOException, JSONException, OloException {

        oloService.sendDelete(OloUtils.OloEndpoint.users_delete_creditcard, null, authToken);
        return;
    }

    /**
     * Bodiless DELETE with authToken, then addressId, filling the endpoint template.
     */
    public static void deleteDeliveryAddress(String authToken, int addressId) throws IOException, JSONException, OloException {

        oloService.sendDelete(OloUtils.OloEndpoint.user_delete_delivery_address, null, authToken, addressId);

        return;

    }

    /**
     * Unlike the other deletes, the reply is kept and read back as the user's record.
     */
    public static OloUser disableUser(String authToken) throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendDelete(
                OloUtils.OloEndpoint.users_delete, null, authToken);
        OloUser oloUser = new OloUser(jsonObject);
        return oloUser;
    }

    /**
     * The only call here with neither a token nor template values: the address goes in the body
     * alone.
     */
    public static void forgotPassword(String emailAddress) throws IOException, JSONException, OloException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("emailaddress", emailAddress);

        oloService.sendPost(OloUtils.OloEndpoint.users_forgot_password, jsonObject.toString());

        return;

    }

    /**
     * authToken and expirationDate fill the template in that order; the billing accounts come from
     * parseBillingAccounts.
     */
    public static OloBillingAccount[] getBillingAccounts(String authToken, String expirationDate) throws IOException, JSONException, OloException {

        JSONObject jsonObject = null;
        jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_billingaccounts, authToken, expirationDate);

        OloBillingAccount[] billingAccounts = OloUserService.parseBillingAccounts(jsonObject);
        return billingAccounts;

    }

    /**
     * Returns only the "contactdetails" string; a reply without it throws JSONException.
     */
    public static String getContactDetails(String authToken) throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_contactdetails, authToken);
        return jsonObject.getString("contactdetails");
    }

    public static OloContactOptions getContactOptions(String authToken) throws IOException, JSONException, OloException {

        JSONObject jsonObject = null;
        jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_contactoptions, authToken);

        OloContactOptions oloContactOptions = new OloContactOptions(jsonObject);
        return oloContactOptions;
    }

    /**
     * The reply must hold a "deliveryaddresses" array, copied entry for entry into an array of the
     * same length, empty when there are none.
     */
    public static OloDeliveryAddress[] getDeliveryAddresses(String authToken)
            throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.user_delivery_addresses, authToken);

        JSONArray delivery_addresses = jsonObject.getJSONArray("deliveryaddresses");

        OloDeliveryAddress[] addresses = new OloDeliveryAddress[delivery_addresses.length()];
        for (int i = 0; i < delivery_addresses.length(); i++) {

            JSONObject oloAddressJSON = delivery_addresses.getJSONObject(i);
            addresses[i] = new OloDeliveryAddress(oloAddressJSON);

        }

        return addresses;

    }

    /**
     * oloUserId is posted under the "providertoken" key alongside provider, and only the
     * "authtoken" string of the reply is returned, for use with the token-based calls in this
     * class.
     */
    public static String getOrCreateUser(String provider, String oloUserId) throws OloException, JSONException, IOException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("provider", provider);
        jsonObject.put("providertoken", oloUserId);

        JSONObject jsonResponse = oloService.sendPost(
                OloUtils.OloEndpoint.users_getorcreate, jsonObject.toString());

        return jsonResponse.getString("authtoken");

    }

    /**
     * Looks up orders by userId rather than by an auth token, using a separate endpoint.
     */
    public static OloOrderStatus[] getRecentOrdersByRef(String userId) throws IOException, JSONException, OloException {

        JSONObject jsonObject = null;
        jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_recentorders_byref, userId);

        OloOrderStatus[] orderStatuses = OloUserService.parseOrderStatuses(jsonObject);
        return orderStatuses;

    }

    public static OloOrderStatus[] getRecentOrdersForUser(String authToken) throws IOException, JSONException, OloException {

        JSONObject jsonObject = null;
        jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_recentorders, authToken);

        OloOrderStatus[] orderStatuses = OloUserService.parseOrderStatuses(jsonObject);
        return orderStatuses;

    }

    /**
     * balance is a template value, not a body; how the double prints depends on the template's
     * placeholder, for example %s turns 25.0 into "25.0".
     */
    public static OloBillingBalance getStoredValueBalance(String authToken, double balance)
            throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.user_storedvalue, authToken, balance);

        OloBillingBalance oloBillingBalance = new OloBillingBalance(jsonObject);
        return oloBillingBalance;

    }

    public static OloUser getUserIntormation(String authToken) throws IOException, JSONException, OloException {

        JSONObject jsonObject = null;
        jsonObject = oloService.sendGet(
                OloUtils.OloEndpoint.users_info, authToken);

        OloUser oloUser = new OloUser(jsonObject);
        return oloUser;

    }

    /**
     * Sends the new details as a PUT body and returns the "contactdetails" value from the reply.
     */
    public static String updateContactDetails(String authToken, String details)
            throws IOException, JSONException, OloException {

        JSONObject body = new JSONObject();
        body.put("contactdetails", details);


        JSONObject jsonObject = oloService.sendPut(
                OloUtils.OloEndpoint.users_update_contactdetails, body.toString(), authToken);
        return jsonObject.getString("contactdetails");

    }

    /**
     * Returns a new OloContactOptions built from the reply rather than the passed object.
     */
    public static OloContactOptions updateContactOptions(String authToken, OloContactOptions contactOptions)
            throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendPut(
                OloUtils.OloEndpoint.users_update_contactoptions, contactOptions.toJSON().toString(), authToken);

        OloContactOptions oloContactOptions = new OloContactOptions(jsonObject);
        return oloContactOptions;
    }

    /**
     * The token comes from user.authToken, so that field must be set; the reply is returned as a
     * new OloUser.
     */
    public static OloUser updateUser(OloUser user) throws IOException, JSONException, OloException {

        JSONObject jsonObject = oloService.sendPut(
                OloUtils.OloEndpoint.users_update, user.toJSON().toString(), user.authToken);

        OloUser oloUser = new OloUser(jsonObject);
        return oloUser;
    }

}
