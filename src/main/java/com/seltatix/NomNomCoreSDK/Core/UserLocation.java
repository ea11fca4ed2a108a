/*
 * Static helpers for device location and address lookup. fetchCurrentLocation first checks
 * location providers, Google Play services and the coarse-location permission; when the permission
 * is missing it shows a dialog that can request it, and otherwise it blocks for one high-accuracy
 * fix. The geocoding and Places methods each read the Maps API key from the app manifest's
 * meta-data and make a synchronous OkHttp GET to a Google Maps web endpoint. They parse the JSON
 * into a LocationBounds or into string maps with keys such as zipCode, streetAddress, city and
 * state. The remaining methods handle distance, bounds, availability checks and an image download.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.seltatix.apps.NomNomStock.Utils.Errors.LocationNotFound;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserLocationUnknown;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.NomNomCoreSDK.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UserLocation {
    /**
     * Used both as the request's expiration and as the Rx timeout in fetchCurrentLocation. Because
     * it is a public static mutable field, a change applies to every later call.
     */
    public static int LocationTimeoutSeconds = 20;
    public static boolean permitted = false;
    /**
     * Meters in one mile. Location.distanceTo reports meters, so 3218.68 m / 1609.34 gives 2.0
     * miles.
     */
    public static double metersPerMile = 1609.34;

    /**
     * Builds a dialog from the location_permission_dialog layout and sets the window background
     * transparent, leaving only the inflated layout visible. Allow dismisses it and asks the
     * system for ACCESS_COARSE_LOCATION with request code 101, so the answer arrives at the
     * hosting Activity's permission callback under that code. Deny only dismisses. The context
     * must be an Activity because Allow casts it to one.
     */
    private static void showPermissionDialog(Context context, ReactiveLocationProvider locationProvider, LocationRequest locationRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.location_permission_dialog, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatTextView btnAllow = dialogView.findViewById(R.id.btnAllow);
        AppCompatTextView btnDeny = dialogView.findViewById(R.id.btnDeny);

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        });

        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Straight-line distance between two fixes, converted from the meters that distanceTo reports.
     */
    public static double calculateDistanceInMiles(Location from, Location to) {
        return from.distanceTo(to) / metersPerMile;
    }

    /**
     * Returns a fresh fix, returns null, or throws. It throws UserLocationUnknown when neither GPS
     * nor network location is on, or when Play services does not report SUCCESS. It returns null
     * after showing the permission dialog when coarse location is not granted. Otherwise it blocks
     * the calling thread until the first update arrives or LocationTimeoutSeconds pass.
     */
    public static Location fetchCurrentLocation(Context activityContext) throws Exception {
        int googlePlayStatus = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activityContext));
        if (isLocationEnabled(activityContext) && googlePlayStatus == ConnectionResult.SUCCESS) {
            // High accuracy asks for the most precise fix available, and the expiration stops the
            // request after the same timeout used below.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setExpirationDuration(TimeUnit.SECONDS.toMillis(LocationTimeoutSeconds));
            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(activityContext);

            if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Show the permission dialog here
                showPermissionDialog(activityContext, locationProvider, locationRequest);
                // The caller gets null and must try again after the permission result comes back;
                // this call does not wait for the user to answer.
                return null; // No location until the permission is granted
            }
            // toBlocking().first() waits for the first emission. The timeout swaps in an
            // Observable of a single null, so a fix slower than 20 seconds yields null rather than
            // an error.
            return locationProvider
                    .getUpdatedLocation(locationRequest)
                    .timeout(LocationTimeoutSeconds, TimeUnit.SECONDS,
                            Observable.just((Location) null))
                    .toBlocking()
                    .first();
        } else {
            throw (new UserLocationUnknown());
        }
    }

    /**
     * Forward-geocodes free text through the Geocoding API and keeps only the first result. The
     * returned LocationBounds pairs a Location at geometry.location, whose provider string is the
     * address itself, with a box taken from viewport, or from bounds when viewport is absent. A
     * non-success reply or an empty results array ends in LocationNotFound.
     */
    public static LocationBounds geocodeLocation(String address, Context activityContext) throws Exception {
        ApplicationInfo ai = activityContext.getPackageManager()
                .getApplicationInfo(activityContext.getPackageName(), PackageManager.GET_META_DATA);
        // Reads the key from the manifest meta-data entry named for the Maps SDK; ai.metaData is
        // null when the app declares no meta-data at all.
        String googleMapsAPIKey = ai.metaData.getString("com.google.android.maps.v2.API_KEY");

        // URL-encoding the address keeps spaces, commas and ampersands from breaking the query
        // string.
        String url = "https://maps.googleapis.com/maps/api/geocode/json?" +
                "key=" + googleMapsAPIKey +
                "&address=" + URLEncoder.encode(address, "UTF-8") +
                "&sensor=true";

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            JSONObject feed = new JSONObject(response.body().string());
            JSONArray results = (JSONArray) feed.get("results");
            if (results != null) {
                if (results.length() > 0) {
                    JSONObject result = results.getJSONObject(0);
                    JSONObject geometry = result.getJSONObject("geometry");
                    JSONObject bounds;

                    if (geometry.has("viewport")) {
                        bounds = geometry.getJSONObject("viewport");
                    } else {
                        bounds = geometry.getJSONObject("bounds");
                    }

                    JSONObject bounds_ne = bounds.getJSONObject("northeast");
                    JSONObject bounds_sw = bounds.getJSONObject("southwest");

                    JSONObject location = geometry.getJSONObject("location");

                    Location result_location = new Location(address);

                    result_location.setLatitude(location.getDouble("lat"));
                    result_location.setLongitude(location.getDouble("lng"));

                    LatLng northEast = new LatLng(bounds_ne.getDouble("lat"), bounds_ne.getDouble("lng"));
                    LatLng southWest = new LatLng(bounds_sw.getDouble("lat"), bounds_sw.getDouble("lng"));

                    // LatLngBounds takes southwest first, then northeast; reversed corners fail
                    // the constructor's latitude check.
                    LatLngBounds result_bounds = new LatLngBounds(southWest, northEast);

                    return new LocationBounds(result_location, result_bounds);
                }
            }
        }

        // Reached on a failed reply or empty results; the response is closed before the exception
        // is thrown.
        response.close();
        throw (new LocationNotFound());
    }

    /**
     * Sends the same Geocoding request restricted to US results, but returns one map per result
     * instead of a location. Each map may hold zipCode, streetAddress, city and state; a key whose
     * component is absent is simply missing.
     */
    public static List<HashMap<String, String>> geocodeLocationForSearchQuery(String address, Context activityContext) throws Exception {
        ApplicationInfo ai = activityContext.getPackageManager()
                .getApplicationInfo(activityContext.getPackageName(), PackageManager.GET_META_DATA);
        String googleMapsAPIKey = ai.metaData.getString("com.google.android.maps.v2.API_KEY");

        String url = "https://maps.googleapis.com/maps/api/geocode/json?" +
                "key=" + googleMapsAPIKey +
                "&address=" + URLEncoder.encode(address, "UTF-8") +
                "&sensor=true&" +
                "components=country:US";

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            JSONObject feed = new JSONObject(response.body().string());
            JSONArray results = (JSONArray) feed.get("results");
            if (results != null) {
                if (results.length() > 0) {
                    HashMap<String, String> hashMapData = new HashMap<String, String>();
                    List<HashMap<String, String>> placelist = new ArrayList<HashMap<String, String>>();
                    String address_number = "";
                    for (int i = 0; i < results.length(); i++) {
                        JSONArray addressComponents = results.getJSONObject(i).optJSONArray("address_components");
                        for (int j = 0; j < addressComponents.length(); j++) {
                            JSONObject addrobj = (JSONObject) addressComponents.get(j);
                            // types is turned into text such as ["postal_code"]. The zip check
                            // therefore needs postal_code to be the only type, while the other
                            // checks are substring tests, and one component can match several of
                            // them. A later match overwrites an earlier value under the same key.
                            String addressType = String.valueOf(addrobj.get("types"));
                            if (addressType.equals("[\"postal_code\"]")) {
                                hashMapData.put("zipCode", String.valueOf(addrobj.get("long_name")));
                            }
                            // street_number must come before route in the component list to be
                            // prefixed. For example, 123 followed by Main St gives 123 Main St,
                            // while a route with no number before it gives a leading space.
                            if (addressType.contains("street_number")) {
                                address_number = String.valueOf(addrobj.get("long_name"));
                            }
                            if (addressType.contains("route")) {
                                address_number = address_number + " " + addrobj.get("long_name");
                                hashMapData.put("streetAddress", address_number);
                            }
                            if (addressType.contains("locality")) {
                                hashMapData.put("city", String.valueOf(addrobj.get("long_name")));
                            }
                            if (addressType.contains("administrative_area_level_1")) {
                                hashMapData.put("state", String.valueOf(addrobj.get("short_name")));
                            }

                        }
                        // The map and the number are replaced after each result so that values
                        // from one result never carry into the next.
                        placelist.add(hashMapData);
                        hashMapData = new HashMap<String, String>();
                        address_number = "";
                    }
                    return placelist;
                }
            }
        }

        response.close();
        throw (new LocationNotFound());
    }

    /**
     * Looks up one place by its place_id through the Places Details API and parses its
     * address_components as the search method does, also storing streetNumber on its own. Unlike
     * the geocode methods, it never throws LocationNotFound: a failed reply or an empty result
     * gives an empty map.
     */
    public static HashMap<String, String> getFullAddress(DeliveryAddress address, Context activityContext) throws Exception {
        ApplicationInfo ai = activityContext.getPackageManager()
                .getApplicationInfo(activityContext.getPackageName(), PackageManager.GET_META_DATA);
        String googleMapsAPIKey = ai.metaData.getString("com.google.android.maps.v2.API_KEY");

        String url = "https://maps.googleapis.com/maps/api/place/details/json?" +
                "place_id=" + address.getPlace_id() +
                "&key=" + googleMapsAPIKey;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Response response = client.newCall(request).execute();
        HashMap<String, String> hashMapData = new HashMap<String, String>();
        if (response.isSuccessful()) {
            JSONObject feed = new JSONObject(response.body().string());
            JSONObject results = (JSONObject) feed.get("result");
            if (results != null) {
                if (results.length() > 0) {

                    JSONObject resultsObject = (JSONObject) feed.get("result");
                    // Only the first street_number seen is kept in address_number, so
                    // streetAddress joins it with whichever route follows.
                    JSONArray addressComponents = (JSONArray) resultsObject.get("address_components");

                    String address_number = "";
                    for (int j = 0; j < addressComponents.length(); j++) {
                        JSONObject addrobj = (JSONObject) addressComponents.get(j);
                        String addressType = String.valueOf(addrobj.get("types"));
                        if (addressType.equals("[\"postal_code\"]")) {
                            hashMapData.put("zipCode", String.valueOf(addrobj.get("long_name")));
                        }
                        if (addressType.contains("street_number")) {
                            hashMapData.put("streetNumber", String.valueOf(addrobj.get("long_name")));
                            address_number = String.valueOf(addrobj.get("long_name"));
                        }
                        if (addressType.contains("route")) {
                            address_number = address_number + " " + addrobj.get("long_name");
                            hashMapData.put("streetAddress", address_number);
                        }
                        if (addressType.contains("locality")) {
                            hashMapData.put("city", String.valueOf(addrobj.get("long_name")));
                        }
                        if (addressType.contains("administrative_area_level_1")) {
                            hashMapData.put("state", String.valueOf(addrobj.get("short_name")));
                        }
                    }
                    return hashMapData;
                }
            }
        }

        response.close();
        // An empty map signals that the HTTP status was not successful or that result had no
        // entries.
        return hashMapData;
    }

    /**
     * Queries Places Autocomplete for US addresses matching partial input and returns one map per
     * prediction, holding its place_id and its full description. A place_id from here is the kind
     * of value getFullAddress sends to Place Details. No predictions, or a failed reply, throws
     * LocationNotFound.
     */
    public static List<HashMap<String, String>> getSearchAddress(String inputText, Context activityContext) throws Exception {
        List<HashMap<String, String>> placelist = new ArrayList<HashMap<String, String>>();
        ApplicationInfo ai = activityContext.getPackageManager()
                .getApplicationInfo(activityContext.getPackageName(), PackageManager.GET_META_DATA);
        String googleMapsAPIKey = ai.metaData.getString("com.google.android.maps.v2.API_KEY");

        String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" +
                "components=country:US" +
                "&key=" + googleMapsAPIKey +
                "&input=" + URLEncoder.encode(inputText, "UTF-8");

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            JSONObject feed = new JSONObject(response.body().string());
            JSONArray predictions = (JSONArray) feed.get("predictions");
            if (predictions != null) {
                if (predictions.length() > 0) {
                    JSONArray predictionsArray = (JSONArray) feed.get("predictions");
                    for (int i = 0; i < predictionsArray.length(); i++) {
                        JSONObject prediction = (JSONObject) predictionsArray.get(i);
                        String placeId = String.valueOf(prediction.get("place_id"));
                        String description = String.valueOf(prediction.get("description"));
                        HashMap<String, String> hm = new HashMap<String, String>();
                        hm.put("place_id", placeId);  // place_id
                        hm.put("description", description); // Full address
                        placelist.add(hm);

                    }
                    return placelist;
                }
            }
        }

        response.close();
        throw (new LocationNotFound());
    }

    /* Check if device has location enabled */
    public static boolean isLocationEnabled(Context activityContext) {
        // True when GPS or network location is on. An exception from a provider check is swallowed
        // and keeps whatever was read before it, so a throw from the GPS check makes the result
        // false.
        LocationManager lm = (LocationManager) activityContext.getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnabled = false;
        boolean gpsEnabled = false;

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            // do nothing...
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Only coarse location is checked, matching the permission the dialog requests.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        // All three checks must pass. The Play services check runs first, and && skips the rest
        // once any check fails.
        return isPlayStoreServicesAvailable(context) && isLocationPermissionGranted(context) && isLocationEnabled(context);
    }

    public static boolean isPlayStoreServicesAvailable(Context context) {
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) == ConnectionResult.SUCCESS;
    }

    /**
     * Downloads an image, such as a static map, and decodes it. A non-success status returns null,
     * as does a body that BitmapFactory cannot decode. The finally block closes the response on
     * every path, after decoding.
     */
    public static Bitmap loadStaticMap(String url) throws Exception {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Response response = client.newCall(request).execute();
        try {
            if (response.isSuccessful()) {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
            return null;
        } finally {
            response.close();
        }
    }

    /**
     * Builds the smallest box that contains four points, each radiusWidth meters from center at
     * headings 0, 90, 180 and 270 degrees, so it encloses a circle of that radius. A radius of
     * 1609.34 gives a box about two miles across.
     */
    public static LatLngBounds toBounds(LatLng center, double radiusWidth) {
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(center, radiusWidth, 0))     // North
                .include(SphericalUtil.computeOffset(center, radiusWidth, 90))    // East
                .include(SphericalUtil.computeOffset(center, radiusWidth, 180))   // South
                .include(SphericalUtil.computeOffset(center, radiusWidth, 270))   // West
                .build();
    }
}
