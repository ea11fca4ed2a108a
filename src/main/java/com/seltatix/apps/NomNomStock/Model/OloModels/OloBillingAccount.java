/*
 * Parses a stored billing account from JSON. The id is read both as a number and as a string, and
 * the type, card type, suffix, description and expiration keys are all required.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingAccount {
        public Long accountId;
        public String accountIdString, accountType, cardType, cardSuffix, description, expiration;
        public OloBillingBalance balance;

        public OloBillingAccount(JSONObject json) throws JSONException {
            accountId = json.getLong("accountid");
            accountIdString = json.getString("accountidstring");
            accountType = json.getString("accounttype");
            cardType = json.getString("cardtype");
            cardSuffix = json.getString("cardsuffix");
            description = json.getString("description");
            expiration = json.getString("expiration");
            // The balance is optional: when the key is missing or null, balance stays null, so
            // callers must check it before reading it.
            if (!json.isNull("balance")) {
                balance = new OloBillingBalance(json.getJSONObject(("balance")));
            }
        }
    }
