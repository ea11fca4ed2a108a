/*
 * Holds one selectable choice within a modifier group: id, name, price, calories, quantity, a
 * default flag and optional nested Modifiers. It is built from JSON by the second constructor or
 * field by field by Option$$Parcelable.
 */
package com.quatalix.dnsdk.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Option {

    public String id;
    public String name;
    public double price;
    public double calories;
    public int quantity;
    /**
     * The JSON constructor never sets this field, so only a parcel read or direct assignment
     * changes it.
     */
    public boolean isDefault = false;

    public List<Modifiers> getModifiers() {
        return modifiers;
    }

    /**
     * Stays null, not empty, unless the JSON has a non-null "modifiers" array, so callers of
     * getModifiers must handle null.
     */
    public List<Modifiers> modifiers;

    public double getCalories() {
        return calories;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }


    public Option() {
    }

    /**
     * id and name are required and throw JSONException when absent. price, calories and quantity
     * stay 0 when their key is missing or null. Each nested modifier is built through the
     * Modifiers JSON constructor.
     */
    public Option(JSONObject defArray) throws JSONException {
        this.id = defArray.getString("id");
        this.name = defArray.getString("name");
        if (!defArray.isNull("price")) {
            this.price = defArray.getDouble("price");
        }
        if (!defArray.isNull("calories")) {
            this.calories = defArray.getDouble("calories");
        }
        if (!defArray.isNull("quantity")) {
            this.quantity = defArray.getInt("quantity");
        }
        if (!defArray.isNull("modifiers")) {
            modifiers = new ArrayList<>();
            JSONArray modifiersArray = defArray.getJSONArray("modifiers");
            for (int i = 0; i < modifiersArray.length(); i++) {
                JSONObject modifierValue = modifiersArray.getJSONObject(i);
                Modifiers modifier = new Modifiers(modifierValue);
                this.modifiers.add(modifier);
            }
        }
    }
}
