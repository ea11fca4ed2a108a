/*
 * Holds a restaurant id read from the "id" key of a JSON object; the constructor throws
 * JSONException when that key is missing.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class Restaurant {
    public String id;

    public Restaurant(JSONObject restaurant) throws JSONException {
        id = restaurant.getString("id");
    }

    public String getId() {
        return id;
    }
}
