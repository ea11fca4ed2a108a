/*
 * Static helpers for device location and Google Maps web services. Availability checks combine
 * Play services, the coarse-location permission and the provider switches. fetchCurrentLocation
 * relies on these checks, then either blocks for one high-accuracy fix through
 * ReactiveLocationProvider or shows a permission dialog. The geocoding and place methods build
 * request URLs from the settings_maps_base_url string and the Maps API key in the manifest
 * meta-data, make blocking OkHttp calls and parse the JSON into a LocationBounds or into maps
 * keyed zipCode, streetAddress, city and state. Because these calls block, they belong off the
 * main thread.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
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
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Errors.LocationNotFound;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserLocationUnknown;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.schedulers.Schedulers;

public class UserLocation {
    public static boolean permitted = false;
    /**
     * Divisor used by calculateDistanceInMiles to turn meters into miles.
     */
    public static double metersPerMile = 1609.34;
    /**
     * Used both as the request's expiration and as the Rx timeout, so changing it moves both
     * limits together.
     */
    public static int LocationTimeoutSeconds = 20;

    public static boolean isPlayStoreServicesAvailable(Context mContext) {
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS);
    }

    // Permission and service is enabled

    public static boolean isLocationServiceEnabled(Context context) {
        // All three must hold: Play services, coarse location permission, and a location
        // provider switched on.
        return isPlayStoreServicesAvailable(context)
                && isLocationPermissionGranted(context) && isLocationEnabled(context);
    }

    /**
     * Like isLocationServiceEnabled but without the permission check; despite its name, an enabled
     * network provider alone also returns true.
     */
    public static boolean checkGPSEnabled(Context context) {
        if (!isPlayStoreServicesAvailable(context)) {
            return false;
        } else {
            return isLocationEnabled(context);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // True when the GPS or the network provider is enabled. A provider whose check throws
        // counts as disabled.
        return gps_enabled || network_enabled;
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Three outcomes: throws UserLocationUnknown when no provider is on or Play services are
     * unavailable; returns null after showing the permission dialog when coarse permission is
     * missing; otherwise blocks for up to LocationTimeoutSeconds for a fix.
     */
    public static Location fetchCurrentLocation(final Context context) throws Exception {
        boolean locationEnabled = isLocationEnabled(context);
        boolean playstoreServicesEnabled = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;

        if (!locationEnabled || !playstoreServicesEnabled) {
            throw new UserLocationUnknown();
        }
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(TimeUnit.SECONDS.toMillis(LocationTimeoutSeconds));
        ReactiveLocationProvider fetcher = new ReactiveLocationProvider(context);

        // The permission is checked after the provider and Play services checks, so the dialog
        // only appears when a fix could otherwise be taken.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog(context, fetcher, locationRequest);
            return null;
        }

        // first() takes the first emitted location. The Rx timeout matches the request's
        // expiration, so both give up after the same 20 seconds.
        final Location currentlocation = (Location) fetcher.getUpdatedLocation(locationRequest)
                .timeout(LocationTimeoutSeconds, TimeUnit.SECONDS,
                        Schedulers.computation())
                .toBlocking().first();

        return currentlocation;
    }

    /**
     * The context must be an Activity because Allow casts it. The permission result with request
     * code 101 goes to that activity's onRequestPermissionsResult. Nothing here fetches the
     * location after a grant, so the caller has to call fetchCurrentLocation again.
     */
    public static void showLocationPermissionDialog(Context context, ReactiveLocationProvider fetcher, LocationRequest locationRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.location_permission_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // A transparent window background lets the inflated layout's own background shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatTextView btnAllow = dialogView.findViewById(R.id.btnAllow);
        AppCompatTextView btnDeny = dialogView.findViewById(R.id.btnDeny);

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

            }
        });

        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Get the distance between two points in miles
     *
     * @param startLocation starting location
     * @param endLocation   end location
     * @return The distance between the two points, in miles
     */
    public static double calculateDistanceInMiles(Location startLocation, Location endLocation) {
        // distanceTo gives meters; for example, 3218.68 m / 1609.34 = 2.0 miles.
        double meters = startLocation.distanceTo(endLocation);
        return meters / metersPerMile;
    }

    /**
     * Blocking GET that returns null on a non-2xx status. The body is decoded before the response
     * is closed; decodeStream also yields null when the body is not an image.
     */
    public static Bitmap loadStaticMap(String mapUrl) throws Exception {
        Request mapRequest = new Request.Builder().url(mapUrl).get().build();

        Response response = new OkHttpClient.Builder().build().newCall(mapRequest).execute();
        if (response.isSuccessful()) {
            InputStream inputStream = response.body().byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            response.close();
            return bitmap;
        }
        response.close();
        return null;
    }

    public static LocationBounds geocodeLocation(String address, Context context) throws Exception {
        String KEYAPI = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.google.android.maps.v2.API_KEY");
        // Uri.encode escapes the free-text address, so "12 Main St" is sent as "12%20Main%20St".
        String requestUrl = context.getString(R.string.settings_maps_base_url) + "/maps/api/geocode/json?key=" + KEYAPI + "&address=" + Uri.encode(address) + "&sensor=true";
        Request geocoderRequest = new Request.Builder().url(requestUrl).get().build();
        Response geocodeResponse = new OkHttpClient.Builder().build().newCall(geocoderRequest).execute();

        // A non-2xx status or an empty results array ends in LocationNotFound.
        if (geocodeResponse.isSuccessful()) {
            JSONObject json = new JSONObject(geocodeResponse.body().string());
            JSONArray positionArray = (JSONArray) json.get("results");

            if (positionArray != null && positionArray.length() > 0) {
                // Only the first, best-ranked result is used.
                JSONObject zeroPos = positionArray.getJSONObject(0);
                JSONObject geometry = zeroPos.getJSONObject("geometry");
                JSONObject viewPortSection;

                // The viewport is preferred, with bounds as the fallback; if geometry has neither,
                // getJSONObject throws JSONException.
                if (geometry.has("viewport")) {
                    viewPortSection = geometry.getJSONObject("viewport");
                } else {
                    viewPortSection = geometry.getJSONObject("bounds");
                }

                JSONObject northeast = viewPortSection.getJSONObject("northeast");
                JSONObject southwest = viewPortSection.getJSONObject("southwest");
                JSONObject location = geometry.getJSONObject("location");

                // The Location's provider name is set to the searched address string.
                Location currentLocation = new Location(address);
                currentLocation.setLatitude(location.getDouble("lat"));
                currentLocation.setLongitude(location.getDouble("lng"));
                LatLng northeastLatLng = new LatLng(northeast.getDouble("lat"), northeast.getDouble("lng"));
                LatLng southwestLatLng = new LatLng(southwest.getDouble("lat"), southwest.getDouble("lng"));
                // LatLngBounds takes the southwest corner first, then the northeast.
                LatLngBounds viewPort = new LatLngBounds(southwestLatLng, northeastLatLng);
                return new LocationBounds(currentLocation, viewPort);
            }
        }
        geocodeResponse.close();
        throw new LocationNotFound();
    }


    /**
     * The callback receives one map per prediction, holding place_id and description, in the order
     * the predictions are iterated; the list is complete before onAddressListReceived is called.
     */
    public static void getSearchAddress(String addressSearch, Context context, AddressCallback addressCallback) throws Exception {
        List<HashMap<String, String>> addressList = new ArrayList<>();
        LocationUtils.Companion.findLocationSuggestions(addressSearch, context, predictions -> {
            for (AddressSearchAutoCompleteResponse.Prediction prediction : predictions) {
                HashMap addressmap = new HashMap<String, String>();
                addressmap.put("place_id", prediction.getPlaceId());
                addressmap.put("description", prediction.getDescription());
                addressList.add(addressmap);
            }
            addressCallback.onAddressListReceived(addressList);
            return null;
        });
    }

    public static List<HashMap<String, String>> geocodeLocationForSearchQuery(String address, Context context) throws Exception {
        String KEYAPI = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.google.android.maps.v2.API_KEY");
        // Same request as geocodeLocation but limited to United States results by the components
        // filter.
        String requestUrl = context.getString(R.string.settings_maps_base_url) + "/maps/api/geocode/json?key=" + KEYAPI + "&address=" + Uri.encode(address) + "&sensor=true&components=country:US";
        Request geocoderRequest = new Request.Builder().url(requestUrl).get().build();
        Response geocodeResponse = new OkHttpClient.Builder().build().newCall(geocoderRequest).execute();

        if (geocodeResponse.isSuccessful()) {
            JSONObject json = new JSONObject(geocodeResponse.body().string());
            JSONArray positionArray = (JSONArray) json.get("results");


            if (positionArray != null && positionArray.length() > 0) {
                JSONArray res = (JSONArray) json.get("results");
                List<HashMap<String, String>> listOfHashMapAddress = new ArrayList<>();
                // Builds one address map per result, so the list size equals the result count; a
                // map may lack any key whose component is absent.
                for (int j = 0; j < res.length(); j++) {
                    // Each result gets its own address map
                    String streetNumber = "";
                    HashMap<String, String> address_mapping = new HashMap<>();
                    JSONObject jsonObject = res.getJSONObject(j);
                    JSONArray jsonArray = jsonObject.optJSONArray("address_components");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject nameObj = (JSONObject) jsonArray.get(index);
                        // The types array is turned into its JSON text, for example
                        // ["postal_code"]. The zip code needs an exact match on that text, while
                        // the other keys use substring tests, so ["sublocality","political"] also
                        // matches locality. For each key, the last matching component wins.
                        String baseValue = String.valueOf(nameObj.get("types"));
                        if (baseValue.equals("[\"postal_code\"]")) {
                            address_mapping.put("zipCode", String.valueOf(nameObj.get("long_name")));
                        }
                        if (baseValue.contains("street_number")) {
                            streetNumber = String.valueOf(nameObj.get("long_name"));
                        }
                        // The route is appended to any street number seen earlier in the array:
                        // "12" plus "Main St" gives "12 Main St". With no street number before it,
                        // the value starts with a space, as in " Main St".
                        if (baseValue.contains("route")) {
                            streetNumber = streetNumber + " " + nameObj.get("long_name");
                            address_mapping.put("streetAddress", String.valueOf(streetNumber));
                        }
                        if (baseValue.contains("locality")) {
                            address_mapping.put("city", String.valueOf(nameObj.get("long_name")));
                        }
                        if (baseValue.contains("administrative_area_level_1")) {
                            // State uses short_name, the abbreviated form such as "CA", while the
                            // other fields use long_name.
                            address_mapping.put("state", String.valueOf(nameObj.get("short_name")));
                        }
                    }
                    listOfHashMapAddress.add(address_mapping);
                }
                return listOfHashMapAddress;
            }
        }
        geocodeResponse.close();
        throw new LocationNotFound();
    }


    /**
     * Get the distance between two location
     *
     * @param startLocation starting location
     * @param endLocation   end location
     * @return The distance between the two points, in miles
     */
    public static double getDistanceInMiles(Location startLocation, Location endLocation) {
        if (startLocation == null || endLocation == null) {
            throw new IllegalArgumentException("Location parameters cannot be null");
        }

        // 0.000621371 is about 1 / 1609.34, so 1609.34 m gives roughly 1.0 mile. This matches
        // calculateDistanceInMiles but rejects null arguments first.
        final double METERS_TO_MILES = 0.000621371d;

        return METERS_TO_MILES * startLocation.distanceTo(endLocation);
    }

    /**
     * Looks up Place Details by the address's place_id. Unlike the geocode methods, a non-2xx
     * status returns an empty map instead of throwing. The map also gets a separate streetNumber
     * key.
     */
    public static HashMap<String, String> getFullAddress(DeliveryAddress deliveryAddressParsed, Context context) throws Exception {
        String KEYAPI = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.google.android.maps.v2.API_KEY");
        String requestUrl = context.getString(R.string.settings_maps_base_url) + "/maps/api/place/details/json?place_id=" + deliveryAddressParsed.getPlace_id() + "&key=" + KEYAPI;

        Request geocoderRequest = new Request.Builder().url(requestUrl).get().build();
        Response geocodeResponse = new OkHttpClient.Builder().build().newCall(geocoderRequest).execute();

        HashMap<String, String> address_mapping = new HashMap<>();

        if (geocodeResponse.isSuccessful()) {
            JSONObject json = new JSONObject(geocodeResponse.body().string());
            JSONObject jsonObj = (JSONObject) json.get("result");
            if (jsonObj != null && jsonObj.length() > 0) {
                JSONArray jsonArray = (JSONArray) ((JSONObject) json.get("result")).get("address_components");


                String streetNumber = "";
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject nameObj = (JSONObject) jsonArray.get(index);
                    String baseValue = String.valueOf(nameObj.get("types"));
                    if (baseValue.equals("[\"postal_code\"]")) {
                        address_mapping.put("zipCode", String.valueOf(nameObj.get("long_name")));
                    }
                    if (baseValue.contains("street_number")) {
                        address_mapping.put("streetNumber", String.valueOf(nameObj.get("long_name")));
                        streetNumber = String.valueOf(nameObj.get("long_name"));
                    }
                    if (baseValue.contains("route")) {
                        // The same street number plus route concatenation is used as in
                        // geocodeLocationForSearchQuery, so the street number must come before the
                        // route in the array.
                        streetNumber = streetNumber + " " + nameObj.get("long_name");
                        address_mapping.put("streetAddress", String.valueOf(streetNumber));
                    }
                    if (baseValue.contains("locality")) {
                        address_mapping.put("city", String.valueOf(nameObj.get("long_name")));
                    }
                    if (baseValue.contains("administrative_area_level_1")) {
                        address_mapping.put("state", String.valueOf(nameObj.get("short_name")));
                    }
                }
            }

        }

        geocodeResponse.close();
        return address_mapping;
    }

    /**
     * Offsets the center by the radius due north, east, south and west; the builder's box encloses
     * all four points, forming the square around the circle. A 1000 m radius gives a box about 2
     * km per side.
     */
    public static LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(center, radiusInMeters, 0.0))
                .include(SphericalUtil.computeOffset(center, radiusInMeters, 90.0))
                .include(SphericalUtil.computeOffset(center, radiusInMeters, 180.0))
                .include(SphericalUtil.computeOffset(center, radiusInMeters, 270.0))
                .build();
    }
}
