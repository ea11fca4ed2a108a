/*
 * A basket custom field, built either from six values or from a JSON object. toJSON writes the
 * same lowercase keys that the JSON constructor reads, so a field read from JSON can be written
 * back under the same names.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketCustomField {

    public int id;
    public boolean isRequired;
    public String label;
    public String scope;
    public String validationRegex;
    public String value;

    public OloBasketCustomField(int id,boolean isRequired,String label,String scope,String validationRegex,String value) {
        this.id = id;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    /**
     * org.json's put drops the key when the value is null, so a null label, scope, regex or value
     * is left out of the output.
     */
    public JSONObject toJSON() throws JSONException  {

        JSONObject json = new JSONObject();

        json.put("id", this.id);
        json.put("isrequired", this.isRequired);
        json.put("label", this.label);
        json.put("scope", this.scope);
        json.put("validationregex", this.validationRegex);
        json.put("value", this.value);

        return json;
    }

    /**
     * All six keys are required; getString and getInt throw JSONException when a key is absent.
     */
    public OloBasketCustomField(JSONObject cfObj) throws JSONException {
        this.id = cfObj.getInt("id");
        this.isRequired = cfObj.getBoolean("isrequired");
        this.label = cfObj.getString("label");
        this.scope = cfObj.getString("scope");
        this.validationRegex = cfObj.getString("validationregex");
        this.value = cfObj.getString("value");
    }
}
