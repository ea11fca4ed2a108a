/*
 * Reads a discount's amount and description from JSON. Both keys are required, so if one is
 * missing the constructor throws JSONException.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDiscount {
        public double amount;
        public String description;

        public OloDiscount(JSONObject json) throws JSONException {
            amount = json.getDouble("amount");
            description = json.getString("description");
        }
    }
