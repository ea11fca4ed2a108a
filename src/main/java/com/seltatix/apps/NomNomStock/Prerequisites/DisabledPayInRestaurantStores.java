package com.seltatix.apps.NomNomStock.Prerequisites;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store ids where paying at the restaurant is turned off, as the content service lists them.
 */
public class DisabledPayInRestaurantStores {

    private static final DisabledPayInRestaurantStores sharedInstance = new DisabledPayInRestaurantStores();

    private List<String> stores;

    public static DisabledPayInRestaurantStores getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Fetched once and kept; a failed fetch is logged and gives an empty list, fetched again on
     * the next call. The answer's "stores" array holds the ids (numbers or strings).
     */
    public synchronized List<String> getDisabledStoreIds() {
        if (stores != null) {
            return stores;
        }
        List<String> ids = new ArrayList<>();
        try {
            JSONObject response = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.getHidePayInRestaurants);
            JSONArray array = response.optJSONArray("stores");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.get(i).toString());
                }
            }
            stores = ids;
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return ids;
    }
}
