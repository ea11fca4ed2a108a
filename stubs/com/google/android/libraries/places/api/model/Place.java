package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the places SDK's Place (not served by Maven Central). Only the members the app
 * calls.
 */
public class Place {
    /** The fields a fetch can ask for. */
    public enum Field {
        LOCATION
    }

    private final String id;
    private final LatLng location;

    public Place(String id, LatLng location) {
        this.id = id;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }
}
