/*
 * Handles placed orders through the shared OloService: cancelling, reading order and delivery
 * status, firing an order by hand, and adjusting its subtotal. Most calls wrap the reply directly
 * in a model. Two of them read into the reply: delivery status keeps only the first delivery, and
 * a manual fire checks a message field before reading the nested order. The subtotal adjustment
 * returns a plain number taken from the reply.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderService {

    private static final OloService oloService = OloService.sharedInstance();

    public static OloOrderStatus cancelOrder(String orderingToken) throws Exception {
        // An empty string is sent as the body here, where the other bodiless calls in these
        // services pass null.
        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.order_cancel, "", orderingToken);
        return new OloOrderStatus(jsonBasket);
    }

    public static OloDeliveryStatus getDeliveryStatus(String orderingToken,
                                                      String orderId) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.order_delivery_status, orderingToken, orderId);
        // Only the first entry of "deliveries" is used; an empty array makes getJSONObject(0)
        // throw JSONException, and any further deliveries are ignored.
        JSONArray deliveries = response.getJSONArray("deliveries");
        return new OloDeliveryStatus(deliveries.getJSONObject(0));
    }

    public static OloOrderStatus getOrderStatusById(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendGet(OloUtils.OloEndpoint.order_status_byid, orderingToken);
        return new OloOrderStatus(jsonBasket);
    }

    public static OloOrderStatus getOrderStatusByRef(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject jsonBasket = oloService.sendGet(OloUtils.OloEndpoint.order_status_byref, orderingToken);
        return new OloOrderStatus(jsonBasket);
    }

    /**
     * Builds a body with the handoff mode and, when given, the custom field values, then fires the
     * order and returns its status only if the service reports success.
     */
    public static OloOrderStatus manualFireOrder(String orderingToken,
                                                 String deliveryMode,
                                                 List<OloBasketCustomField> customFieldValues) throws Exception {
        JSONObject request = new JSONObject();

        request.put("handoffmode", deliveryMode);
        // A null list leaves "customfieldvalues" out of the body, while an empty list sends an
        // empty array.
        if (customFieldValues != null) {
            JSONArray customFields = new JSONArray();
            for (OloBasketCustomField oloBasketCustomField : customFieldValues) {
                customFields.put(oloBasketCustomField.toJSON());
            }
            request.put("customfieldvalues", customFields);
        }

        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.order_manual_fire, request.toString(), orderingToken);

        // Only the exact message "Fired" counts as success; any other message, for example a
        // refusal text, is thrown as an OloException with that message and code 0.
        if(response.getString("message").equals("Fired")){
            return new OloOrderStatus(response.getJSONObject("order"));
        }
        throw new OloException(response.getString("message"), 0);
    }

    /**
     * Returns the subtotal the service reports back, which may differ from the value sent;
     * getDouble throws JSONException if "newsubtotal" is missing or not numeric.
     */
    public static double setOrderAdjustments(double newSubTotal,
                                             String orderingToken) throws IOException, JSONException, OloException{
        JSONObject request = new JSONObject();

        request.put("newsubtotal", newSubTotal);

        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.order_set_adjustments, request.toString(), orderingToken);
        return response.getDouble("newsubtotal");
    }

}
