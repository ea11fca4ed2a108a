/*
 * Parses one product line of a basket from JSON. The ids, name, quantity, costs and special
 * instructions are required, while recipient and choices are optional. Each entry in choices
 * becomes an OloBasketChoice, which in turn parses its own custom fields.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketProduct {

    public long basketProductId;
    public long productId;
    public String name;
    public int quantity;
    public double baseCost;
    public double totalCost;
    public String specialInstructions;
    public String recipient;

    public OloBasketChoice[] choices;

    public OloBasketProduct(JSONObject basketProductObj) throws JSONException {
        this.basketProductId = basketProductObj.getLong("id");
        // The product id is read from the camel-case key "productId", unlike the lowercase keys
        // beside it.
        this.productId = basketProductObj.getLong("productId");
        this.name = basketProductObj.getString("name");
        this.quantity = basketProductObj.getInt("quantity");
        this.baseCost = basketProductObj.getDouble("basecost");
        this.totalCost = basketProductObj.getDouble("totalcost");
        // Required, so a product without specialinstructions throws JSONException.
        this.specialInstructions = basketProductObj.getString("specialinstructions");

        // recipient stays null when the key is missing or JSON null.
        if (!basketProductObj.isNull("recipient")) {
            this.recipient = basketProductObj.getString("recipient");
        }

        // choices stays null when absent, and each entry is parsed in array order.
        if (!basketProductObj.isNull("choices")) {
            JSONArray arr = basketProductObj.getJSONArray("choices");
            this.choices = new OloBasketChoice[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.choices[i] = new OloBasketChoice(arr.getJSONObject(i));
            }
        }
    }
}
