/*
 * Carries the card number, expiry month and year, CVV and zip code for adding a credit card, and
 * writes them as a JSON object with lower-case keys.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCreditCardPost {
        public String cardNumber, cvv, zip;
        public int expiryMonth, expiryYear;

        public OloCreditCardPost(String cardNumber, int expiryMonth, int expiryYear, String cvv, String zip) {
            this.cardNumber = cardNumber;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvv = cvv;
            this.zip = zip;
        }

        /**
         * The expiry values are always written, so a month of 0 is sent as 0. Null String fields
         * are left out.
         */
        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("cardnumber", cardNumber);
            json.put("expirymonth", expiryMonth);
            json.put("expiryyear", expiryYear);
            json.put("cvv", cvv);
            json.put("zip", zip);
            return json;
        }
    }
