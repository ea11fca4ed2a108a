package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the ordering service's set-time-wanted call: the wanted date and time, and whether the
 * order is fired by hand.
 */
public class OloUpdateBasketTimeWantedPost {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public OloUpdateBasketTimeWantedPost(boolean isManualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ismanualfire", this.isManualFire);
        json.put("year", this.year);
        json.put("month", this.month);
        json.put("day", this.day);
        json.put("hour", this.hour);
        json.put("minute", this.minute);
        return json;
    }
}
