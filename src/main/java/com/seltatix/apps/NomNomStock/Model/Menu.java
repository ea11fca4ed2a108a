/*
 * Builds a menu from a JSON object, turning each element of its categories array into a Category
 * in array order.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu {


    public String id;

    public List<Category> categories;

    public String imagePath;

    public Menu(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        // isNull is true for both a missing key and an explicit null; either way categories stays
        // null rather than empty, so getCategories callers must check for null.
        if (!jsonObject.isNull("categories")) {
            JSONArray cats = jsonObject.getJSONArray("categories");
            categories = new ArrayList<Category>();
            for (int j = 0; j < cats.length(); j++)
                categories.add(new Category(cats.getJSONObject(j)));
        }
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }


}
