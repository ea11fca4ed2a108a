/*
 * Reads one custom field from JSON; all five keys are required, so the first missing or
 * unconvertible one throws JSONException.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantCustomField {
    public Long fieldId;
    public String label;
    public boolean required;
    public String validationRegex;
    public String qualificationCriteria;

    public OloRestaurantCustomField(JSONObject jsonCustomField) throws JSONException {

        // The long from getLong is boxed into the Long field, so fieldId is never null once built.
        fieldId = jsonCustomField.getLong("id");
        label = jsonCustomField.getString("label");
        required = jsonCustomField.getBoolean("required");
        validationRegex = jsonCustomField.getString("validationregex");
        qualificationCriteria = jsonCustomField.getString("qualificationcriteria");
    }
}
