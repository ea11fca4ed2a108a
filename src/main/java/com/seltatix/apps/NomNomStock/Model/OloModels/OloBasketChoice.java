/*
 * Parses one chosen option inside a basket product from JSON. The id, option id, name, metric,
 * indent, quantity and cost keys are required and throw JSONException when missing, while
 * customfields is optional.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketChoice {

    public long basketChoiceId;
    public long optionId;

    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;

    public OloCustomChoiceFieldValue[] customFields;

    public OloBasketChoice(JSONObject basketChoiceObj) throws JSONException {
        this.basketChoiceId = basketChoiceObj.getLong("id");
        this.optionId = basketChoiceObj.getLong("optionid");
        this.name = basketChoiceObj.getString("name");
        this.metric = basketChoiceObj.getInt("metric");
        this.indent = basketChoiceObj.getInt("indent");
        this.quantity = basketChoiceObj.getInt("quantity");
        this.cost = basketChoiceObj.getDouble("cost");

        // customFields stays null when the key is missing or JSON null; otherwise each entry
        // becomes an OloCustomChoiceFieldValue, in array order.
        if (!basketChoiceObj.isNull("customfields")) {
            JSONArray arr = basketChoiceObj.getJSONArray("customfields");
            this.customFields = new OloCustomChoiceFieldValue[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                this.customFields[i] = new OloCustomChoiceFieldValue(arr.getJSONObject(i));
            }
        }
    }
}
