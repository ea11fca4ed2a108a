/*
 * Parses one calendar: type is required, while ranges and label stay null when missing or JSON
 * null, each range element going to OloTimeRange.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantCalendar {
    public String type;
    public OloTimeRange[] ranges;
    public String label;

    public OloRestaurantCalendar(JSONObject jsonCalendar) throws JSONException {
        type = jsonCalendar.getString("type");
        // A present but empty ranges array gives a zero-length array, not null.
        if (!jsonCalendar.isNull("ranges")) {
            JSONArray jRanges = jsonCalendar.getJSONArray("ranges");
            ranges = new OloTimeRange[jRanges.length()];
            for (int i = 0; i < jRanges.length(); i++) {
                ranges[i] = new OloTimeRange(jRanges.getJSONObject(i));
            }
        }
        if (!jsonCalendar.isNull("label")) {
            label = jsonCalendar.getString("label");
        }

    }
}
