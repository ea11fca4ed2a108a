/*
 * Builds a feedback submission from an auth token, name, email and text. It can also carry
 * optional target, category, vendor, basket and order ids, plus a list of key-value parameters.
 * addParameter and the remove methods edit that list in place, and toJSON sends it under "data"
 * along with whichever optional fields are not null.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFeedback {
        public String authToken, fullName, email, feedback, target, category, vendorId, basketId, orderId;
        /**
         * Each entry is a JSON object with a "key" and a "value". The list stays null until the
         * first addParameter call or the JSON constructor.
         */
        public JSONArray parameters;

        public OloFeedback(String authToken, String fullName, String email, String feedback) {
            this.authToken = authToken;
            this.fullName = fullName;
            this.email = email;
            this.feedback = feedback;
        }

        /**
         * Replaces the value of the first entry whose key matches; otherwise it appends a new
         * entry. For example, adding ("size","large") and then ("size","small") leaves one entry
         * with the value small.
         */
        public void addParameter(String key, String value) throws JSONException {
            if(parameters == null) {
                parameters = new JSONArray();
            }
            if(parameters.length() > 0) {
                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject parameter = parameters.getJSONObject(i);
                    // A null key throws NullPointerException here, and an entry without a "key"
                    // makes getString throw JSONException.
                    if(key.equals(parameter.getString("key"))) {
                        parameter.put("value", value);
                        parameters.put(i, parameter);
                        return;
                    }
                }
                JSONObject parameter = new JSONObject();
                parameter.put("key", key);
                parameter.put("value", value);
                parameters.put(parameter);
            }
            else {
                JSONObject parameter = new JSONObject();
                parameter.put("key", key);
                parameter.put("value", value);
                parameters.put(parameter);
            }
        }

        /**
         * Empties the list by removing index 0 until its length is 0, which leaves an empty array
         * rather than null. If there is no list, nothing happens.
         */
        public void removeAllParameters() throws JSONException {
            if(parameters != null && parameters.length() > 0) {
                while (parameters.length()>0) {
                    parameters.remove(0);
                }

            }
        }
        /**
         * Removes only the first entry with a matching key and then stops, so any later entry with
         * the same key stays in the list.
         */
        public void removeParameter(String key) throws JSONException {
            if(parameters != null && parameters.length() > 0) {

                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject parameter = parameters.getJSONObject(i);
                    if(key.equals(parameter.getString("key"))) {
                        parameters.remove(i);
                        return;
                    }
                }
            }
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("authtoken", authToken);
            json.put("fullname", fullName);
            json.put("email", email);
            json.put("feedback", feedback);
            // Each optional field is written only when it is not null, and "data" only when the
            // list has entries, so an emptied list sends no "data" key.
            if(target != null) {
                json.put("target", target);
            }
            if(category != null) {
                json.put("category",category);
            }
            if(vendorId != null) {
                json.put("vendorid",vendorId);
            }
            if(basketId != null) {
                json.put("basketid",basketId);
            }
            if(orderId != null) {
                json.put("orderid",orderId);
            }
            if(parameters != null && parameters.length() > 0) {
                json.put("data", parameters);
            }
            return json;
        }

        /**
         * Here, unlike in toJSON, every optional field is required. A payload without "orderid",
         * for example, makes the constructor throw JSONException. Only "data" may be missing.
         */
        public OloFeedback(JSONObject json) throws JSONException {

            authToken = json.getString("authtoken");
            fullName = json.getString("fullname");
            email = json.getString("email");
            feedback = json.getString("feedback");
            target = json.getString("target");
            category = json.getString("category");
            vendorId = json.getString("vendorid");
            basketId =  json.getString("basketid");
            orderId = json.getString("orderid");
            if (!json.isNull("data")) {
                parameters = json.getJSONArray("data");
            }
        }
    }
