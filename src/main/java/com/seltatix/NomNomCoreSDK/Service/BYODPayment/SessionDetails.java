/*
 * Holds the merchant, API version and session identifiers of a gateway payment session read from a
 * JSON reply, with a three-secure id that can be set afterwards.
 */
package com.seltatix.NomNomCoreSDK.Service.BYODPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionDetails {
    private String merchantID;
    private String apiVersion;
    private String sessionID;
    private String threeSecureId;


    /**
     * Each of the three keys must be present, or org.json throws JSONException. gatewayVersion is
     * stored as the API version, and threeSecureId stays null until setThreeSecureId is called.
     */
    public SessionDetails(JSONObject sessionJson) throws JSONException {
        setApiVersion(sessionJson.getString("gatewayVersion"));
        setMerchantID(sessionJson.getString("merchantID"));
        setSessionID(sessionJson.getString("sessionID"));
    }


    public String getApiVersion() {
        return apiVersion;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getThreeSecureId() {
        return threeSecureId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setThreeSecureId(String threeSecureId) {
        this.threeSecureId = threeSecureId;
    }
}
