package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/**
 * Stand-in for the places SDK's FetchPlaceResponse (not served by Maven Central). Only the members
 * the app calls.
 */
public class FetchPlaceResponse {
    private final Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
