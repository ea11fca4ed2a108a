/*
 * Parses a menu category: its id, name and description, a map from image group name to file name,
 * and the products it contains, each built by OloProduct.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloCategory {
        public Long categoryId;
        public String name, description;
        public OloProduct[] products;
        public Map<String, String> imageFiles;

        public OloCategory(JSONObject json) throws JSONException {
            categoryId = json.getLong("id");
            name = json.getString("name");
            description = json.getString("description");
            // The map is created even when there are no images, so imageFiles is never null after
            // construction, unlike products.
            imageFiles = new HashMap<String, String>();
            if (!json.isNull("images")) {
                JSONArray imagesJSON = json.getJSONArray("images");

                for (int i = 0; i < imagesJSON.length(); i++) {
                    JSONObject imageJSON = imagesJSON.getJSONObject(i);
                    String groupName = imageJSON.getString("groupname");
                    String filename = imageJSON.getString("filename");
                    // If two images share a group name, the later one replaces the earlier one.
                    // For example, (large, a.png) followed by (large, b.png) leaves large mapped
                    // to b.png.
                    imageFiles.put(groupName, filename);
                }
            }
            // products stays null when the key is missing or null.
            if(!json.isNull("products")) {
                JSONArray productsJSON = json.getJSONArray("products");
                products = new OloProduct[productsJSON.length()];
                for (int i = 0; i < productsJSON.length(); i++) {
                    products[i] = new OloProduct(productsJSON.getJSONObject(i));
                }
            }
        }
    }
