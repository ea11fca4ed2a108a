/*
 * Reads the result of a balance lookup: the numeric balance, a message and a success flag. All
 * three keys are required, so a missing one makes the constructor throw JSONException.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingBalance {
        public double balance;
        public String message;
        public boolean success;

        public OloBillingBalance(JSONObject json) throws JSONException {
            balance = json.getDouble("balance");
            message = json.getString("message");
            success = json.getBoolean("success");
        }
    }
