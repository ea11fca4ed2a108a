/*
 * Reads a basket validation response into its id and its tax, subtotal and total amounts. All four
 * keys are required, so if one is missing the constructor throws JSONException.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketValidation {
        public String basketId;
        public double tax, subtotal, total;

        public OloBasketValidation(JSONObject json) throws JSONException {
            basketId = json.getString("basketid");
            tax = json.getDouble("tax");
            subtotal = json.getDouble("subtotal");
            total = json.getDouble("total");
        }
    }
