package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One named field of a billing account in a basket submit, e.g. a gift card's "number" or "pin".
 */
public class OloBillingFieldData {
    public String name;
    public String value;

    public OloBillingFieldData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", this.name);
        json.put("value", this.value);
        return json;
    }
}
