/*
 * Holds four contact preference values as strings and converts them in both directions. The JSON
 * constructor requires the keys optin, upsell, emailreceipts and followups, and toJSON writes the
 * same keys back.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloContactOptions {
    public String optin, upsell, emailReceipts, followUps;

    public OloContactOptions(JSONObject json) throws JSONException {
        optin = json.getString("optin");
        upsell = json.getString("upsell");
        emailReceipts = json.getString("emailreceipts");
        followUps = json.getString("followups");
    }

    /**
     * A null field is left out of the output, because org.json's put removes the key for a null
     * value.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("optin", optin);
        json.put("upsell", upsell);
        json.put("emailreceipts", emailReceipts);
        json.put("followups", followUps);
        return json;
    }

    public OloContactOptions(String optin, String upsell, String emailReceipts, String followUps) {
        this.optin = optin;
        this.upsell = upsell;
        this.emailReceipts = emailReceipts;
        this.followUps = followUps;
    }
}
