/*
 * Holds the flat set of values sent when a basket is submitted for payment, and turns them into a
 * JSON object with lower-case keys. Callers fill the public fields directly and then call toJSON.
 * Nothing is checked or converted on the way.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketSubmitPost {
        public String authToken, token, emailAddress, contactNumber, zip, billingMethod, reference, orderRef, firstName, lastName, state, city, country, streetaddress, streetAddress2, cardNumber, cvv, cardlastfour, cardtype,userType;
        public long billingSchemeId, billingAccountId;
        public int expiryYear, expiryMonth;
        public String saveOnFile;

        /**
         * Every field is written on each call, so a numeric field that was never set goes out as
         * 0. A null String is dropped from the object, because org.json's put removes the key for
         * a null value. The streetAddress2 key keeps its camel case.
         */
        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("authtoken", authToken);
            json.put("billingmethod",billingMethod);
            json.put("billingschemeid",billingSchemeId);
            json.put("billingaccountid",billingAccountId);
            json.put("usertype", userType);
            json.put("firstname",firstName);
            json.put("lastname",lastName);
            json.put("emailaddress",emailAddress);
            json.put("contactnumber",contactNumber);
            json.put("reference",reference);
            json.put("token", token);
            json.put("cardtype",cardtype);
            json.put("cardlastfour",cardlastfour);
            json.put("cardnumber",cardNumber);
            json.put("expiryyear",expiryYear);
            json.put("expirymonth",expiryMonth);
            json.put("cvv",cvv);
            json.put("zip",zip);
            json.put("saveonfile",saveOnFile);
            json.put("orderref",orderRef);
            json.put("streetaddress",streetaddress);
            json.put("streetAddress2",streetAddress2);
            json.put("city",city);
            json.put("state",state);
            json.put("country",country);
            return json;
        }
    }
