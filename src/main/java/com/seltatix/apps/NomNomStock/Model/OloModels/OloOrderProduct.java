package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderProduct {
    /// <summary>
    /// The name of the product to order.
    /// </summary>
    public String name;

    /// <summary>
    /// The id of the product.
    /// </summary>
    public long productId;

    /// <summary>
    /// The quantity of the product.
    /// </summary>
    public int quantity;

    /// <summary>
    /// The product special instructions
    /// </summary>
    public String specialInstructions;

    /// <summary>
    /// The choices for the product.
    /// </summary>
    public OloOrderChoice[] choices;

    /// <summary>
    /// The total cost of the product
    /// </summary>
    public double totalCost;

    public OloOrderProduct(JSONObject objData) throws JSONException {
        name = objData.getString("name");
        // "productid" takes precedence over "id". With neither, productId stays 0 instead of
        // throwing.
        if (objData.has("productid")) {
            productId = objData.getLong("productid");
        } else if (objData.has("id")) // fall back to id when productid is absent
        {
            productId = objData.getLong("id");
        }
        quantity = objData.getInt("quantity");
        // has() is true even for an explicit JSON null, and getDouble then throws. An absent key
        // leaves totalCost at 0.
        if (objData.has("totalcost")) {
            totalCost = objData.getDouble("totalcost");
        }
        // specialinstructions is required even when empty; a missing key throws.
        specialInstructions = objData.getString("specialinstructions");

        // choices stays null when the key is absent or null.
        if (!objData.isNull("choices")) {
           JSONArray jArray = objData.getJSONArray("choices");
            choices = new OloOrderChoice[jArray.length()];
            for (int idx = 0; idx < jArray.length(); idx++) {
                choices[idx] = new OloOrderChoice(jArray.getJSONObject(idx));
            }
        }
    }
}
