package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoginResponseUser {
    /// <summary>
    /// The user's first name.
    /// </summary>
    public String firstName;

    /// <summary>
    /// The user's last name.
    /// </summary>
    public String lastName;

    /// <summary>
    /// The user's email address
    /// </summary>
    public String emailAddress;

    /// <summary>
    /// The authorization token
    /// </summary>
    public String authToken;

    /**
     * Accepts either a login response that wraps a "user" object or the user object itself.
     */
    public OloLoginResponseUser(JSONObject objData) throws JSONException {
        if (objData.has("user")) {
            objData = objData.getJSONObject("user");
        }
        // optString never throws here, so an absent key gives an empty string and the missing
        // field is not reported.
        firstName = objData.optString("firstname");
        lastName = objData.optString("lastname");
        emailAddress = objData.optString("emailaddress");
        authToken = objData.optString("authtoken");
    }
}
