/*
 * Pairs a custom field id with the value entered for it. It can be built from the two values or
 * parsed from JSON, and toJSON writes it out.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCustomChoiceFieldValue {
    public Long fieldId;
    public String value;

    public OloCustomChoiceFieldValue(Long fieldId, String value) {
        this.fieldId = fieldId;
        this.value = value;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fieldid", fieldId);
        json.put("value", value);
        return json;
    }

    /**
     * Both keys are required here; if one is missing, the constructor throws JSONException.
     */
    public OloCustomChoiceFieldValue(JSONObject json) throws JSONException {
        fieldId = json.getLong("fieldId");
        value = json.getString("value");
    }
}
