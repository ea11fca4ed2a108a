package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltySchemePost {
    /// <summary>
    /// The user's authorization token.
    /// </summary>
    public String authToken;

    /// <summary>
    /// The id of the user's loyalty scheme.
    /// </summary>
    public int schemeId;

    /// <summary>
    /// The user's membership number
    /// </summary>
    public String membershipNumber;

    public OloLoyaltySchemePost(String authToken, int schemeId, String membershipNumber) {
        this.authToken = authToken;
        this.schemeId = schemeId;
        this.membershipNumber = membershipNumber;
    }

    /**
     * Builds the request body with lowercase keys. Putting a null authToken or membershipNumber
     * removes that key instead of writing null.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("authtoken", authToken);
        json.put("schemeid", schemeId);
        json.put("membershipnumber", membershipNumber);
        return json;
    }
}
