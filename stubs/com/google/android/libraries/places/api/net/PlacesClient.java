package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the places SDK's PlacesClient (not served by Maven Central). Lookups go to the
 * platform Geocoder instead of the places server: a prediction's place id is its address text,
 * and fetching a place geocodes that text again. Only the members the app calls.
 */
public class PlacesClient {
    private static final int MAX_RESULTS = 5;

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    /** Addresses that match the query, limited to the request's countries when it names any. */
    @SuppressWarnings("deprecation")
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (request.getQuery() != null && !request.getQuery().isEmpty()) {
                List<Address> addresses = new Geocoder(context, Locale.US).getFromLocationName(request.getQuery(), MAX_RESULTS);
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (!request.getCountries().isEmpty() && !request.getCountries().contains(address.getCountryCode())) {
                            continue;
                        }
                        String text = describe(address);
                        predictions.add(new AutocompletePrediction(text, text));
                    }
                }
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The place for the id; its location is null when the id no longer geocodes. */
    @SuppressWarnings("deprecation")
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.US).getFromLocationName(request.getPlaceId(), 1);
            LatLng location = null;
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
                location = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
            return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), location)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static String describe(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        if (text.length() == 0 && address.getFeatureName() != null) {
            text.append(address.getFeatureName());
        }
        return text.toString();
    }
}
