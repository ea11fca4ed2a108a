/*
 * Wraps a GenericService built with the caller's client, base URL and API key, and offers one GET
 * for the stores whose pay-in-restaurant option is hidden. The single instance is created eagerly
 * but must be initialized before use, because both methods go through the GenericService created
 * there.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Sitecore;

import android.content.Context;

import com.seltatix.apps.NomNomStock.Network.Services.GenericService;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class SiteCoreUATService extends NomNomService {

    private static final SiteCoreUATService instance = new SiteCoreUATService();
    GenericService genericService;
    private final HashMap requestHeaders = new HashMap();

    public static SiteCoreUATService sharedInstance() {
        return instance;
    }

    /**
     * setRequestHeaders runs after genericService is created because it hands the header map to
     * that object.
     */
    public void initialize(Context context,OkHttpClient httpClient, String baseUrl, String apiKey, boolean loggingEnabled) {
        genericService = new GenericService(context,httpClient, baseUrl, apiKey, loggingEnabled);
        this.setRequestHeaders(apiKey);

    }

    public JSONObject getDisabledPayInRestaurantStores() throws JSONException, NomNomException, IOException {
        JSONObject disabledPayInStoreResponse = genericService.sendGet(UATEndpoint.getHidePayInRestaurants.getValue()
                ,"");

        return disabledPayInStoreResponse;
    }

    /**
     * Only the two JSON headers go into the map. The map is reused, so repeated calls overwrite
     * the same two keys before passing it on again.
     */
    public void setRequestHeaders(String apiKey) {
        this.requestHeaders.put("Content-Type", "application/json");
        this.requestHeaders.put("Accept", "application/json");
        genericService.setHeaders(requestHeaders);
    }


    public static enum UATEndpoint {
        getHidePayInRestaurants("/dineequity/payment/gethidepayinrestaurants");

        String endpoints;

        UATEndpoint(String endpoint) {
            this.endpoints = endpoint;
        }

        public String getValue() {
            return this.endpoints;
        }
    }
}
