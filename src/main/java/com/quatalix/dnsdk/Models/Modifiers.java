/*
 * Holds one modifier group: id, name, whether it is required, selection limits, quantity and its
 * list of Option choices. It is filled either field by field by Modifiers$$Parcelable or from a
 * JSON object by the second constructor, which builds each Option in turn. Options can carry their
 * own Modifiers lists, so the two types form a nested tree.
 */
package com.quatalix.dnsdk.Models;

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
    public int minSelection;
    public int maxSelection;
    public int quantity;
    /**
     * Starts as an empty list so the JSON constructor can append to it. A parcel read may replace
     * it with null.
     */
    public List<Option> options = new ArrayList<>();

    public Modifiers() {
        // Required empty bean constructor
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
     * id and name are required, and getString throws JSONException when either is absent. The
     * other fields keep false or 0 when their key is null. isNull is also true for a missing key,
     * so absent isRequired, quantity or options keys are skipped as well. The selection limits are
     * read from the keys "maxSelects" and "minSelects", not from keys matching the field names.
     */
    public Modifiers(JSONObject defArray) throws JSONException {
        this.id = defArray.getString("id");
        this.name = defArray.getString("name");
        if (!defArray.isNull("isRequired")) {
            this.isRequired = defArray.getBoolean("isRequired");
        }

        if (defArray.has("maxSelects") && !defArray.isNull("maxSelects")) {
            this.maxSelection = defArray.getInt("maxSelects");
        }

        if (defArray.has("minSelects") && !defArray.isNull("minSelects")) {
            this.minSelection = defArray.getInt("minSelects");
        }

        if (!defArray.isNull("quantity")) {
            this.quantity = defArray.getInt("quantity");
        }

        if (!defArray.isNull("options")) {
            JSONArray optionsArray = defArray.getJSONArray("options");
            for (int i = 0; i < optionsArray.length(); i++) {
                // A non-object element makes getJSONObject throw, which aborts the whole
                // constructor.
                JSONObject optionValue = optionsArray.getJSONObject(i);
                Option option = new Option(optionValue);
                this.options.add(option);
            }
        }
    }
}
