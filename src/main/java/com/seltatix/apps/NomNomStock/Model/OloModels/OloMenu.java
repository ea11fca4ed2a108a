/*
 * Parses a menu JSON object into its image path and an array of OloCategory objects, one category
 * per array element, kept in the same order.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloMenu {
    /// <summary>
    /// Path to obtain menu item images
    /// </summary>
    public String imagePath;

    /// <summary>
    /// The menu categories
    /// </summary>
    public OloCategory[] categories;

    public OloMenu(JSONObject objData) throws JSONException {
        imagePath = objData.getString("imagepath");

        // When "categories" is absent or JSON null, categories stays null instead of becoming an
        // empty array.
        if (!objData.isNull("categories")) {
            JSONArray jArray = objData.getJSONArray("categories");
            categories = new OloCategory[jArray.length()];
            for(int i = 0; i < jArray.length(); i++) {
                categories[i] = new OloCategory(jArray.getJSONObject(i));
            }
        }
    }
}
