/*
 * Reads a fee's amount, description and note. A JSON error is caught and logged instead of thrown.
 */
package com.seltatix.apps.NomNomStock.Model.OloModels;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFees {
    public double amount;
    public String feeDescription, note;

    public OloFees(JSONObject json){
        try {
            amount = json.getDouble("amount");
            feeDescription = json.getString("description");
            note = json.getString("note");
        }
        catch (JSONException e){
            Log.e("JSON EXCEPTION", e.getLocalizedMessage());
        }
    }

}
