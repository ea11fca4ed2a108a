/*
 * Describes one group of choices with its selection limits and the Option entries it offers. An
 * instance is either left empty for the parcel reader or built from a JSON object. The JSON
 * constructor requires id and name and takes every other value only when it is present and not
 * null, otherwise keeping Java defaults.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Modifiers {

    public String id;
    public String name;
    public boolean isRequired;
    public int maxSelection;
    public int minSelection;
    public int quantity;
    /**
     * Starts every instance with an empty list; the JSON constructor appends to it, while the
     * parcel reader replaces it and may set null.
     */
    public List<Option> options = new ArrayList<Option>();

    public Modifiers() {
    }

    public String getId() {
        return id;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public String getName() {
        return name;
    }

    public List<Option> getOptions() {
        return options;
    }

    public boolean isRequired() {
        return isRequired;
    }

    /**
     * getString throws JSONException for a missing id or name, and getBoolean and getInt also
     * throw when a present value cannot be converted.
     */
    public Modifiers(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        name = jsonObject.getString("name");
        if (!jsonObject.isNull("isRequired"))
            isRequired = jsonObject.getBoolean("isRequired");
        // The JSON keys are maxSelects and minSelects, not the field names; a missing or null
        // value leaves 0.
        if (jsonObject.has("maxSelects") && !jsonObject.isNull("maxSelects"))
            maxSelection = jsonObject.getInt("maxSelects");
        if (jsonObject.has("minSelects") && !jsonObject.isNull("minSelects"))
            minSelection = jsonObject.getInt("minSelects");
        if (!jsonObject.isNull("quantity"))
            quantity = jsonObject.getInt("quantity");
        // Missing or null options leave the list empty; each array element becomes one Option, in
        // array order.
        if (!jsonObject.isNull("options")) {
            JSONArray optArray = jsonObject.getJSONArray("options");

            for (int i = 0; i < optArray.length(); i++) {
                options.add(new Option(optArray.getJSONObject(i)));
            }

        }
    }
}
