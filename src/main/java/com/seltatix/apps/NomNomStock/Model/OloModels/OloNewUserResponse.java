package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OloNewUserResponse {
    /// <summary>
    /// The user's first name.
    /// </summary>
    public String firstName;

    /// <summary>
    /// The user's last name.
    /// </summary>
    public String lastName;

    /// <summary>
    /// The user's email.
    /// </summary>
    public String emailAddress;

    /// <summary>
    /// The authorization token
    /// </summary>
    public String authToken;

    /// <summary>
    /// The user's contact number.
    /// </summary>
    public String contactNumber;

    /// <summary>
    /// The owner's reference.
    /// </summary>
    public String reference;

    /// <summary>
    /// The basket id
    /// </summary>
    public String basketId;

    /**
     * Every field is read with getString, so all seven keys are required. A response lacking any
     * of them, such as basketid, throws JSONException instead of producing a partial user.
     */
    public OloNewUserResponse(JSONObject objData) throws JSONException {
        firstName = objData.getString("firstname");
        lastName = objData.getString("lastname");
        emailAddress = objData.getString("emailaddress");
        authToken = objData.getString("authtoken");
        contactNumber = objData.getString("contactnumber");
        reference = objData.getString("reference");
        basketId = objData.getString("basketid");
    }
}
