/*
 * Represents a saved favorite order at a vendor: its id and name, vendor details, status flags,
 * and the ordered products, each parsed by OloOrderProduct.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFave {
        public int faveId, vendorId;
        public String name, vendorName;
        public boolean disabled, online;
        public OloOrderProduct[] products;

        /**
         * Leaves every field at its default: ids are 0, flags are false and products is null until
         * the caller sets them.
         */
        public OloFave() {

        }

        public OloFave(JSONObject json) throws JSONException {

            faveId = json.getInt("id");
            name = json.getString("name");
            vendorId = json.getInt("vendorid");
            vendorName = json.getString("vendorname");
            disabled = json.getBoolean("disabled");
            online = json.getBoolean("online");

            // products stays null, not empty, when the key is missing or null.
            if(!json.isNull("products")) {
                JSONArray productsJson = json.getJSONArray("products");
                products = new OloOrderProduct[productsJson.length()];
                for (int i = 0; i < productsJson.length(); i++) {
                    products[i] = new OloOrderProduct(productsJson.getJSONObject(i));
                }
            }
        }
    }
