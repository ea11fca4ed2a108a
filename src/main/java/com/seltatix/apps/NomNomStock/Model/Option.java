/*
 * Describes one menu option, either built from a JSON object or filled field by field by
 * Option$$Parcelable through the no-argument constructor. Its modifiers are parsed recursively
 * into Modifiers objects.
 */
package com.seltatix.apps.NomNomStock.Model;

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
        public boolean isDefault = false;
        public List<Modifiers> modifiers;
        public int quantity;

        public Option() {

        }

        public double getCalories() {
            return calories;
        }

        public String getId() {
            return id;
        }

        public List<Modifiers> getModifiers() {
            return modifiers;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        /**
         * id and name must be present, or getString throws JSONException. price, calories and
         * quantity stay 0 when their keys are absent or null. isDefault is never read from JSON,
         * so it stays false.
         */
        public Option(JSONObject in) throws JSONException {
            id = in.getString("id");
            name = in.getString("name");
            if (!in.isNull("price")) {
                price = in.getDouble("price");
            }
            if (!in.isNull("calories")) {
                calories = in.getDouble("calories");
            }
            if (!in.isNull("quantity")) {
                quantity = in.getInt("quantity");
            }
            // When modifiers is absent or null the list stays null, not empty. Otherwise each
            // array element becomes one Modifiers, in array order.
            if (!in.isNull("modifiers")) {
                modifiers = new ArrayList<>();
                JSONArray jsonArray = in.getJSONArray("modifiers");
                for (int i=0; i<jsonArray.length(); i++){
                    modifiers.add(new Modifiers(jsonArray.getJSONObject(i)));
                }
            }
        }
    }
