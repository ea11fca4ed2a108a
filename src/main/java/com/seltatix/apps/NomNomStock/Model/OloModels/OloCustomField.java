/*
 * Reads the definition of a custom field: its id, whether it is required, its label and its
 * maximum length. All four keys must be present in the JSON.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCustomField {
    public Long fieldId;
    public boolean isRequired;
    public String label;
    public int maxLength;

    public OloCustomField(JSONObject json) throws JSONException {
        fieldId = json.getLong("id");
        isRequired = json.getBoolean("isrequired");
        label = json.getString("label");
        maxLength = json.getInt("maxlength");
    }
}
