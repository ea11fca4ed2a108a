package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderChoice {
    /// <summary>
    /// The name of the option choice.
    /// </summary>
    public String name;

    /// <summary>
    /// The id of the option choice.
    /// </summary>
    public long optionId;

    /// <summary>
    /// The quantity for the order choice.
    /// </summary>
    public int quantity;

    public OloOrderChoice(JSONObject objData) throws JSONException {
        name = objData.getString("name");
        // Accepts either "id" or "optionid". If both are present "id" wins; with neither, optionId
        // stays 0. quantity is required.
        if (objData.has("id")) {
            optionId = objData.getLong("id");
        } else if (objData.has("optionid")) {
            optionId = objData.getLong("optionid");
        }
        quantity = objData.getInt("quantity");
    }
}
