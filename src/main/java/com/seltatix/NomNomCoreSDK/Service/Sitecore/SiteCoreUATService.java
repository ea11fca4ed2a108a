/*
 * Issues a GET for a fixed payment path through a GenericService that initialize creates, after
 * giving that service JSON Content-Type and Accept headers.
 */
package com.seltatix.NomNomCoreSDK.Service.Sitecore;

import android.content.Context;

import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Network.Services.GenericService;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

public class SiteCoreUATService extends NomNomService {

    /**
     * Created eagerly and returned by sharedInstance, though the public constructor also allows
     * separate instances.
     */
    private static SiteCoreUATService instance = new SiteCoreUATService();

    GenericService service;

    public SiteCoreUATService() {

    }

    /**
     * Must run before getDisabledPayInRestaurantStores, because service is null until this line.
     * setRequestHeaders comes after it because it calls service.
     */
    public void initialize(android.content.Context context, OkHttpClient okHttpClient, String baseUrl, String apiKey, boolean loggingEnabled) {
        service = new GenericService(context, okHttpClient, baseUrl, apiKey, loggingEnabled);
        setRequestHeaders(apiKey);
    }

    //apis
    public enum UATEndpoint {
        getHidePayInRestaurants("/dineequity/payment/gethidepayinrestaurants");
        String endpoints;

        UATEndpoint(String str) {
            endpoints = str;
        }

        public String getValue() {
            return endpoints;
        }
    }

    /**
     * Kept across calls; put replaces existing keys, so a second initialize still leaves two
     * entries, not four.
     */
    private HashMap requestHeaders = new HashMap();
    public void setRequestHeaders(String apiKey) {
        requestHeaders.put("Content-Type", "application/json");
        requestHeaders.put("Accept", "application/json");
        service.setHeaders(requestHeaders);
    }


    public static SiteCoreUATService sharedInstance() {
        return instance;
    }

    public JSONObject getDisabledPayInRestaurantStores() throws JSONException, NomNomException, IOException {
        String getFeedUrl = UATEndpoint.getHidePayInRestaurants.getValue() ;
        // Passes the enum path as it stands, with no String.format step.
        return service.sendGet(getFeedUrl, "");
    }


}
