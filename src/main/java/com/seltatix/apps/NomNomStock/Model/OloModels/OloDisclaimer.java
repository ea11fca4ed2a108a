/*
 * Parses a disclaimer with its code, text and name, plus a map from image group name to image URL.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloDisclaimer {
        public String code, disclaimer, name;
        public Map<String, String> images;

        public OloDisclaimer(JSONObject json) throws JSONException {
            code = json.getString("code");
            disclaimer = json.getString("disclaimer");
            name = json.getString("name");

            // The map is created even when the images key is missing or null, so it is empty
            // rather than null. When two images share a group name, the later URL replaces the
            // earlier one.
            images = new HashMap<String, String>();
            if (!json.isNull("images")) {
                JSONArray imagesJSON = json.getJSONArray("images");
                for (int i = 0; i < imagesJSON.length(); i++) {
                    JSONObject imageJSON = imagesJSON.getJSONObject(i);
                    String groupName = imageJSON.getString("groupname");
                    String imageUrl = imageJSON.getString("url");
                    images.put(groupName, imageUrl);
                }
            }
        }
    }
