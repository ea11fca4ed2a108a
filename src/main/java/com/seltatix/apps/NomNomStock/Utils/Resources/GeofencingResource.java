/*
 * Fetches the stores for a location through the shared DNResource and converts the returned JSON
 * array into BYODStore objects. getRestaurantsForLocation sends the geofencing GET and passes the
 * result to getStoresList. getStoresList reads the array that DNResource wraps under "jsonarray"
 * and builds one BYODStore per element, keeping the server's order.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeofencingResource {

    private static final DNResource dnResource = DNResource.sharedInstance();

   public static List<BYODStore> getRestaurantsForLocation(String geofencingArgs)
            throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        // geofencingArgs is the only format argument for the geofencing endpoint template.
        return getStoresList(dnResource.sendGet(DNUtils.DNEndpoint.geofencing, geofencingArgs));
    }

    public static List<BYODStore> getStoresList(JSONObject response) throws JSONException {

        List<BYODStore> convertedStoresList = new ArrayList<>();
        // Throws JSONException if the server returned an object instead of an array, because only
        // arrays are wrapped under this key.
        JSONArray jsonArray = response.getJSONArray("jsonarray");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject storeDetail = jsonArray.getJSONObject(i);
            BYODStore byodStore = new BYODStore(storeDetail);
            convertedStoresList.add(byodStore);
        }
        return convertedStoresList;
    }
}
