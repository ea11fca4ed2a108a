/*
 * Reads a favorite location's id, vendor id and vendor name, all of which are required keys.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveLocation {
        public int faveLocationId, vendorId;
        public String vendorName;

        public OloFaveLocation(JSONObject json) throws JSONException {
            faveLocationId = json.getInt("id");
            vendorId = json.getInt("vendorid");
            vendorName = json.getString("vendorname");
        }
    }
