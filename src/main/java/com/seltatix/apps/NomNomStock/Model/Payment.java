/*
 * Holds the redirect, success and failure URLs and the redirect type read from a JSON object.
 * getString throws JSONException when any of the four keys is missing, so the constructor fails
 * instead of leaving a field unset.
 */
package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {

    public Payment(JSONObject json) throws JSONException {

        redirectURL = json.getString("redirectUrl");
        successURL = json.getString("successUrl");
        failureURL = json.getString("failureUrl");
        redirectType = json.getString("redirectType");
    }
    public String redirectURL;
    public String successURL;
    public String failureURL;
    public String redirectType;

    public String getFailureURL() {
        return failureURL;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getSuccessURL() {
        return successURL;
    }

}
