/*
 * Describes one product choice with a quantity and optional custom field values, and serializes it
 * for a batch product request. Each custom field is passed to its own toJSON.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBatchProductChoice {
    public long choiceId;
    public int quantity;
    public OloCustomChoiceFieldValue[] customFields;

    public OloBatchProductChoice(long choiceId, int quantity, OloCustomChoiceFieldValue[] customFields) {
        this.choiceId = choiceId;
        this.quantity = quantity;
        this.customFields = customFields;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("choiceid", this.choiceId);
        json.put("quantity", this.quantity);
        // A null array leaves out the "customfields" key, while an empty array still sends
        // "customfields": []. A null element inside the array throws NullPointerException.
        if (customFields != null) {
            JSONArray customFieldsJson = new JSONArray();
            for (int i = 0; i < customFields.length; i++) {
                customFieldsJson.put(i, customFields[i].toJSON());
            }
            json.put("customfields", customFieldsJson);
        }
        return json;
    }
}
