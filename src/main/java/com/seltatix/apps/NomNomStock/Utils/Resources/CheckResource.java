/*
 * Static wrappers around the shared DNResource that call check endpoints from DNUtils. They check
 * whether ordering is enabled, create, read, update, pay and close a check, and list gateways.
 * Each method passes its path values to an endpoint and either parses the JSON reply into a Check
 * or Payment, or returns it raw. Later calls take location, table group and check ids, and
 * exceptions from DNResource propagate unchanged.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Model.BYODUser;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.Payment;
import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckResource {
    private static final DNResource dnResource = DNResource.sharedInstance();

    /**
     * Returns the raw reply for a location and table; callers read the flag from it themselves.
     */
    public  static JSONObject checkOrderEnabled(String locationId, String tableId) throws IOException, JSONException,
            DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {

        return dnResource.sendGet(DNUtils.DNEndpoint.ordering_enabled, locationId, tableId);
    }

    /**
     * The reply is discarded, and closeCheckParam must be non-null because its toString() forms
     * the body.
     */
    public static void  closeCheck(String locationId, String tableGroupId, String checkId, org.json.JSONObject closeCheckParam) throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {

         dnResource.sendPost(DNUtils.DNEndpoint.close_check,closeCheckParam.toString(),locationId,tableGroupId,checkId);
    }


    /**
     * Posts an empty body, so only the path values carry input; the reply is parsed into a Check.
     */
    public static Check createCheck(String locationId, String tokenize) throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        JSONObject json = dnResource.sendPost(DNUtils.DNEndpoint.create_check,"", locationId, tokenize);
        return new Check(json);
    }

    /**
     * Uses the same path values as createCheck, but with GET instead of POST.
     */
    public static Check getCheck(String locationId, String tokenize) throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        JSONObject json = dnResource.sendGet(DNUtils.DNEndpoint.get_check, locationId, tokenize);
        return new Check(json);
    }
    /**
     * Returns the gateway reply without parsing it.
     */
    public static JSONObject getGateways(String locationId, String tokenize) throws IOException, JSONException, DNException,
            DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException
    {
        return dnResource.sendGet(DNUtils.DNEndpoint.get_gateway, locationId, tokenize);
    }

    public static Payment paymentCheck(String locationId, String tableGroupId, String checkId, double paymentAmount, int gatewayId, double tip) throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        JSONObject bodyParams = new JSONObject();
        // Formats to at most two decimals with US symbols, so the separator is a dot; a tip of
        // 3.456 becomes "3.46" and 5.0 becomes "5", and both are sent as strings.
        bodyParams.put("tip",new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(tip));
        bodyParams.put("amount",new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(paymentAmount));
        bodyParams.put("gateway",gatewayId);
        // The redirect URLs are read from DNResource fields at call time.
        bodyParams.put("successUrl", dnResource.successUrl);
        bodyParams.put("failureUrl", dnResource.failureUrl);
        // The literal "xyz" is sent as the card token on every call.
        bodyParams.put("cardToken", "xyz");
        JSONObject json = dnResource.sendPost(DNUtils.DNEndpoint.payment_check, bodyParams.toString(), locationId, tableGroupId, checkId);
        return new Payment(json);
    }

    /**
     * Sends customer details and line items in a PUT and parses the reply into a Check; user and
     * byodLineItem must be non-null.
     */
    public static Check updateCheck(String locationId, String tableGroupId, String checkId, List<BYODLineItem> byodLineItem, BYODUser user) throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        JSONObject json = new JSONObject();
        JSONObject bodyParams = new JSONObject();
        JSONObject customerDetailsParam = new JSONObject();
        // A null name, phone or email leaves that key out, because JSONObject.put with a null
        // value removes the key.
        customerDetailsParam.put("firstName", user.firstName);
        customerDetailsParam.put("lastName", user.lastName);
        customerDetailsParam.put("phoneNumber", user.phoneNumber);
        customerDetailsParam.put("email", user.email);
        bodyParams.put("customerDetails", customerDetailsParam);
        JSONArray lineItemsParam = new JSONArray();
        // List order is kept, and an empty list sends an empty lineItems array.
        for (BYODLineItem lineItem : byodLineItem){
            lineItemsParam.put(lineItem.getAsJSONObject());
        }
        bodyParams.put("lineItems", lineItemsParam);
        json = dnResource.sendPut(DNUtils.DNEndpoint.update_check, bodyParams.toString(), locationId, tableGroupId, checkId);
        return new Check(json);
    }

}
