package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderStatus {
    /// <summary>
    /// The OrderStatus Id
    /// </summary>
    public String orderStatusId;

    /// <summary>
    /// The ID given by OLO to the order.
    /// </summary>
    public String oloId;

    /// <summary>
    /// The status of the order.
    /// </summary>
    public String status;

    /// <summary>
    /// The charge to the customer for hand off of the order.
    /// </summary>
    public double customerHandOffCharge;

    /// <summary>
    /// The subtotal for the order.
    /// </summary>
    public double subtotal;

    /// <summary>
    /// The sales tax for the order.
    /// </summary>
    public double salesTax;

    /// <summary>
    /// The total cost of the order.
    /// </summary>
    public double total;

    /// <summary>
    /// The total discount applied to the order.
    /// </summary>
    public double discount;

    /// <summary>
    /// The total tip added to the order.
    /// </summary>
    public double tip;

    /// <summary>
    /// The user's reference for the order.
    /// </summary>
    public String orderRef;

    /// <summary>
    /// The time the order was placed.
    /// </summary>
    public String timePlaced;

    /// <summary>
    /// The time the order is/was ready.
    /// </summary>
    public String readyTime;

    /// <summary>
    /// The vendor id.
    /// </summary>
    public int vendorId;

    /// <summary>
    /// The vendor's name.
    /// </summary>
    public String vendorName;

    /// <summary>
    /// The vendor's external reference.
    /// </summary>
    public String vendorExtRef;

    /// <summary>
    /// The method the customer will receive their order by.
    /// </summary>
    public String deliveryMode;

    /// <summary>
    /// The products for the order.
    /// </summary>
    public OloOrderProduct[] products;

    /// <summary>
    /// The custom fields for the order.
    /// </summary>
    public OloBasketCustomField[] customFields;

    /// <summary>
    /// The fees for the order.
    /// </summary>
    public OloFees[] fees;

    /// <summary>
    /// The delivery address for the order.
    /// </summary>
    public OloDeliveryAddress deliveryAddress;

    /**
     * Leaves every field at its default: null strings, arrays and address, and zero amounts.
     */
    public OloOrderStatus() {}

    /**
     * ids, status, the monetary totals, times, vendor fields and deliverymode are required.
     * discount, tip, the arrays and the address are optional.
     */
    public OloOrderStatus(JSONObject objData) throws JSONException {
        orderStatusId = objData.getString("id");
        oloId = objData.getString("oloid");
        status = objData.getString("status");
        customerHandOffCharge = objData.getDouble("customerhandoffcharge");
        subtotal = objData.getDouble("subtotal");
        salesTax = objData.getDouble("salestax");
        total = objData.getDouble("total");

        // discount and tip default to 0 when absent. has() is true for an explicit JSON null, so a
        // null value still throws in getDouble.
        if (objData.has("discount")) {
            discount = objData.getDouble("discount");
        }

        if (objData.has("tip")) {
            tip = objData.getDouble("tip");
        }

        orderRef = objData.getString("orderref");
        timePlaced = objData.getString("timeplaced");
        readyTime = objData.getString("readytime");
        // vendorId is read as an int, unlike the string ids above; a non-numeric value throws.
        vendorId = objData.getInt("vendorid");
        vendorName = objData.getString("vendorname");
        vendorExtRef = objData.getString("vendorextref");
        deliveryMode = objData.getString("deliverymode");

        int idx;
        // products, customFields and fees stay null, not empty, when missing or null, so callers
        // must check them before iterating.
        if (!objData.isNull("products")) {
            JSONArray jArray = objData.getJSONArray("products");
            products = new OloOrderProduct[jArray.length()];
            for(idx = 0; idx < jArray.length(); idx++) {
                products[idx] = new OloOrderProduct(jArray.getJSONObject(idx));
            }
        }

        if (!objData.isNull("customfields")) {
            JSONArray jArray = objData.getJSONArray("customfields");
            customFields = new OloBasketCustomField[jArray.length()];
            for (idx = 0; idx < jArray.length(); idx++) {
                customFields[idx] = new OloBasketCustomField(jArray.getJSONObject(idx));
            }
        }

        if (!objData.isNull("fees")) {
            JSONArray jArray = objData.getJSONArray("fees");
            fees = new OloFees[jArray.length()];
            for(idx = 0; idx < jArray.length(); idx++) {
                fees[idx] = new OloFees(jArray.getJSONObject(idx));
            }
        }

        // deliveryAddress stays null when the key is missing or JSON null.
        if (!objData.isNull("deliveryaddress")) {
            JSONObject oloDeliveryAddress = objData.getJSONObject("deliveryaddress");
            deliveryAddress = new OloDeliveryAddress(oloDeliveryAddress);
        }
    }
}
