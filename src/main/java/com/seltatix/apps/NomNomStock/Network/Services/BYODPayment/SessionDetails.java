/*
 * Holds the gateway session returned by the payment service, read from a JSONObject, with a 3-D
 * Secure id that callers set later.
 */
package com.seltatix.apps.NomNomStock.Network.Services.BYODPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionDetails
{
    private String merchantID;
    private String apiVersion;
    private String sessionID;

    /**
     * The constructor never sets this, so it stays null until setThreeSecureId is called.
     */
    private String threeSecureId;

    /**
     * The JSON key "gatewayVersion" fills apiVersion; if any of the three keys is missing,
     * getString throws a JSONException and no object is built.
     */
    public SessionDetails(JSONObject data) throws JSONException
    {
        setApiVersion(data.getString("gatewayVersion"));
        setMerchantID(data.getString("merchantID"));
        setSessionID(data.getString("sessionID"));
    }

    public String getApiVersion()
    {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion)
    {
        this.apiVersion = apiVersion;
    }

    public String getMerchantID()
    {
        return merchantID;
    }

    public void setMerchantID(String merchantID)
    {
        this.merchantID = merchantID;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public String getThreeSecureId()
    {
        return threeSecureId;
    }

    public void setThreeSecureId(String threeSecureId)
    {
        this.threeSecureId = threeSecureId;
    }
}
