package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyScheme {
    /// <summary>
    /// LoyaltyScheme Id
    /// </summary>
    public int loyaltySchemeId;

    /// <summary>
    /// LoyaltyScheme label
    /// </summary>
    public String label;

    /// <summary>
    /// LoyaltyScheme name
    /// </summary>
    public String name;

    /// <summary>
    /// LoyaltyScheme membership details
    /// </summary>
    public OloLoyaltyMembership membership;

    /**
     * id, label, name and membership are all required; a missing or malformed membership throws
     * and no scheme is built.
     */
    public OloLoyaltyScheme(JSONObject objData) throws JSONException {
        loyaltySchemeId = objData.getInt("id");
        label = objData.getString("label");
        name = objData.getString("name");
        membership = new OloLoyaltyMembership(objData.getJSONObject("membership"));
    }
}
