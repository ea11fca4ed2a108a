package com.seltatix.apps.NomNomStock.Network.Services;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.BYODStore;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;
import com.seltatix.apps.NomNomStock.Utils.Resources.GeofencingResource;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class GeofencingService {


    public static BYODStore restaurantExists(double lati, double longi, String resourceFile)
            throws DNErrorHandlingMessage, IOException, JSONException, DNItemNotFoundException, DNException, DNSubtotalZeroException {
        // Returned unchanged when no store lies within 1609 m, with its flags at the model's
        // defaults.
        BYODStore wrapperRest = new BYODStore();
        /**
         * This gets the list of all stores that we configured statically
          isWithinGeoFence is used to mark if we are in geofencing enabled zone or not
         * **/

        List<BYODStore> allStoresFromResource = GeofencingResource.getRestaurantsForLocation(resourceFile);
        Location UserLocation = new Location("userLocation");
        UserLocation.setLatitude(lati);
        UserLocation.setLongitude(longi);

        // The first store within about a mile wins; within 200 m it also counts as within radius
        for(int i = 0; i < allStoresFromResource.size(); i++) {
                Location fromLatLong = new Location ("restaurantLocation");
                fromLatLong.setLatitude(allStoresFromResource.get(i).latitude);
                fromLatLong.setLongitude(allStoresFromResource.get(i).longitude);
                // distanceTo is in meters and 1609 m is about one mile. A store 150 m away gets
                // both flags; one 1,000 m away gets only isWithinGeoFence. Stores are tested in
                // resource order, so an earlier match beats a closer later store.
                if (fromLatLong.distanceTo(UserLocation) <= 1609) {
                    // The list element itself is marked and returned.
                    wrapperRest = allStoresFromResource.get(i);
                    if (fromLatLong.distanceTo(UserLocation) <= 200)
                        wrapperRest.isWithinRadius = true;

                    wrapperRest.isWithinGeoFence = true;
                    wrapperRest.restaurantName = allStoresFromResource.get(i).restaurantName;
                    break;
                }
        }
        return wrapperRest;
    }
}
