/*
 * Collects one payment's billing details, starting from the amount given to the constructor, and
 * serializes them for a request. Callers set the other public fields directly before calling
 * toJSON. Optional billing field entries are serialized by their own toJSON and nested under
 * "billingfields".
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingAccountData {
        public String billingMethod, levelUpToken, token, cardtype, cardNumber, cardlastfour, zip, streetaddress, streetAddress2, city, cvv;
        public int billingSchemeId, expiryYear, expiryMonth;
        public double amount, tipPortion;
        public boolean saveOnFile;
        public long billingAccountId;
        public List<OloBillingFieldData> billingFields;
        public boolean isLoyaltyAccrualExempt;

        /**
         * Only the amount is set here. Every other number starts at 0, each boolean at false, and
         * each String and the list at null.
         */
        public OloBillingAccountData(double amount) {
            this.amount = amount;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            // A null String field is dropped from the output, because org.json's put removes the
            // key for a null value. Numeric and boolean fields are always written, so an unset
            // billingSchemeId goes out as 0.
            json.put("billingmethod", billingMethod);
            json.put("amount", amount);
            json.put("tipportion", tipPortion);
            json.put("cardnumber", cardNumber);
            json.put("token", token);
            json.put("cardtype", cardtype);
            json.put("cardlastfour", cardlastfour);
            json.put("expiryyear", expiryYear);
            json.put("expirymonth", expiryMonth);
            json.put("cvv", cvv);
            json.put("zip", zip);
            json.put("saveonfile", saveOnFile);
            json.put("billingaccountid", billingAccountId);
            json.put("leveluptoken", levelUpToken);
            json.put("billingschemeid", billingSchemeId);
            json.put("streetaddress", streetaddress);
            json.put("streetAddress2", streetAddress2);
            json.put("city", city);
            // The key is left out both when the list is null and when it is empty. A list of two
            // entries becomes a two-element array in list order.
            if(billingFields != null && billingFields.size() > 0) {
                JSONArray billingFieldsJson = new JSONArray();
                for (int i = 0; i < billingFields.size(); i++) {
                    billingFieldsJson.put(i, billingFields.get(i).toJSON());
                }
                json.put("billingfields", billingFieldsJson);
            }
            json.put("isloyaltyaccrualexempt", isLoyaltyAccrualExempt);
            return json;
        }
    }
