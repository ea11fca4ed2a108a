/*
 * Parses a billing scheme with its id, name and type, an optional full-address flag, and the
 * accounts stored under it. Each account is built through OloBillingAccount.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingScheme {
    public int billingSchemeId;
    public String name, type;
    public OloBillingAccount[] accounts;
    public boolean supportsfulladdressverification;

    public OloBillingScheme(JSONObject json) throws JSONException {
        billingSchemeId = json.getInt("id");
        name = json.getString("name");
        type = json.getString("type");
        // The flag is read only when the "supportsfulladdresscollection" key is present; otherwise
        // it keeps its default of false.
        if(json.has("supportsfulladdresscollection"))
        {
            supportsfulladdressverification = json.getBoolean("supportsfulladdresscollection");
        }
        // When the accounts key is missing or null, accounts stays null. An empty array gives a
        // zero-length array instead.
        if (!json.isNull("accounts")) {
            JSONArray accountsJson = json.getJSONArray("accounts");
            accounts = new OloBillingAccount[accountsJson.length()];
            for (int i = 0; i < accountsJson.length(); i++) {
                accounts[i] = new OloBillingAccount(accountsJson.getJSONObject(i));
            }
        }
    }
}
