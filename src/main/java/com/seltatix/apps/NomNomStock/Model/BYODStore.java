package com.seltatix.apps.NomNomStock.Model;

import org.json.JSONObject;

/**
 * A dine-in restaurant and where the user stands from it. Position and name come from the
 * restaurant list JSON; the two flags are set by the geofence checks.
 */
public class BYODStore {
    public String restaurantName;
    public double latitude;
    public double longitude;
    /**
     * Set when the user is within about a mile (1609 m).
     */
    public boolean isWithinGeoFence;
    /**
     * Set when the user is within 200 m.
     */
    public boolean isWithinRadius;

    /**
     * No store: both flags false, used when none is near.
     */
    public BYODStore() {

    }

    /**
     * Reads "restaurantName", "latitude" and "longitude"; a missing key leaves null or 0.
     */
    public BYODStore(JSONObject json) {
        this.restaurantName = json.optString("restaurantName", null);
        this.latitude = json.optDouble("latitude", 0);
        this.longitude = json.optDouble("longitude", 0);
    }
}
