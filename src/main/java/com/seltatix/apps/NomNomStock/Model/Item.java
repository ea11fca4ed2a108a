package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * One dish of a dine-in menu category. Read from the menu JSON like LineItem, and parceled field
 * by field through Item$$Parcelable.
 */
@Parcel
public class Item {
    String id;
    String name;
    String description;
    double price;
    String calories;
    String imageURL;

    /**
     * No-argument constructor used by Item$$Parcelable.read.
     */
    public Item() {

    }

    /**
     * Absent or JSON-null keys leave fields at their defaults: null Strings and price 0. The
     * image is the first one whose type is "mobile-app".
     */
    public Item(JSONObject jsonItem) throws JSONException {
        if (jsonItem.has("id") && !jsonItem.isNull("id")) {
            id = jsonItem.getString("id");
        }
        if (jsonItem.has("name") && !jsonItem.isNull("name")) {
            name = jsonItem.getString("name");
        }
        if (jsonItem.has("description") && !jsonItem.isNull("description")) {
            description = jsonItem.getString("description");
        }
        if (jsonItem.has("price") && !jsonItem.isNull("price")) {
            price = jsonItem.getDouble("price");
        }
        if (jsonItem.has("calories") && !jsonItem.isNull("calories")) {
            calories = jsonItem.getString("calories");
        }
        if (jsonItem.has("images") && !jsonItem.isNull("images")) {
            JSONArray jsonImages = jsonItem.getJSONArray("images");
            for (int count = 0; count < jsonImages.length(); count++) {
                if (jsonImages.getJSONObject(count).getString("type").equals("mobile-app")) {
                    imageURL = jsonImages.getJSONObject(count).getString("url");
                    break;
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getCalories() {
        return calories;
    }

    public String getImageURL() {
        return imageURL;
    }
}
