/*
 * Holds one range as three required strings copied verbatim from JSON; start and end are never
 * parsed here, so any time comparison falls to callers.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloTimeRange {
    public String start;
    public String end;
    public String weekday;

    public OloTimeRange(JSONObject jsonRange) throws JSONException {
        start = jsonRange.getString("start");
        end = jsonRange.getString("end");
        weekday = jsonRange.getString("weekday");
    }
}
