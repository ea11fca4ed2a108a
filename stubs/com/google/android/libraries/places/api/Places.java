package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the places SDK's Places entry point (not served by Maven Central). Only the members
 * the app calls. As in the real SDK, createClient throws until Places is initialized.
 */
public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String key) {
        apiKey = key;
    }

    /** A client that resolves queries through the platform Geocoder. */
    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
