package com.seltatix.apps.NomNomStock.Model.OloModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the ordering service's create-user call.
 */
public class OloNewUser {
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String password;
    public String contactNumber;

    public OloNewUser(String firstName, String lastName, String emailAddress, String password, String contactNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.password = password;
        this.contactNumber = contactNumber;
    }

    /**
     * put leaves out null fields, so a user without a contact number sends no "contactnumber".
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("firstname", this.firstName);
        json.put("lastname", this.lastName);
        json.put("emailaddress", this.emailAddress);
        json.put("password", this.password);
        json.put("contactnumber", this.contactNumber);
        return json;
    }
}
