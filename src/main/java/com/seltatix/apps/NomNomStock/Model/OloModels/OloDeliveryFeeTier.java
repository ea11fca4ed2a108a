/*
 * Parses a delivery fee tier: its amount, its fee type and the subtotal minimum, with the amounts
 * boxed into Double. The constructor is package-private.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDeliveryFeeTier implements Serializable {
        public Double amount, minimum;
        public String type;

        OloDeliveryFeeTier(JSONObject json) throws JSONException {
            amount = json.getDouble("amount");
            type = json.getString("feetype");
            minimum = json.getDouble("subtotalminimum");
        }
    }
