/*
 * Fetches restaurant data through the shared OloService singleton and turns each JSON reply into
 * model objects. Each public method passes its arguments to sendGet to fill an endpoint template.
 * sendGet throws OloException on a non-200 status; otherwise the method reads a named array from
 * the reply and builds one model per element, in server order. The list lookups share
 * parseRestaurants, and getRestaurantByRef builds on getRestaurantsByRef by keeping only the first
 * match.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloDisclaimer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantService {

    /**
     * This is the same singleton that OloService.initialize configures, because sharedInstance
     * creates it lazily and then keeps it. Requests need initialize or setUpOkHttpClient to have
     * given it an HTTP client first.
     */
    private static final OloService service = OloService.sharedInstance();

    /**
     * Copies the reply's "restaurants" array into an array of the same length and order. An empty
     * array gives a zero-length result, and a missing key throws JSONException.
     */
    private static OloRestaurant[] parseRestaurants(final JSONObject jsonObject) throws JSONException {
        JSONArray array = jsonObject.getJSONArray("restaurants");
        OloRestaurant[] restaurants = new OloRestaurant[array.length()];

        for (int i = 0; i < array.length(); i++) {
            JSONObject restaurantJson = array.getJSONObject(i);
            restaurants[i] = new OloRestaurant(restaurantJson);
        }

        return restaurants;
    }

    public static OloRestaurant[] getAllRestaurants() throws IOException, JSONException, OloException {
        final JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurants);
        return parseRestaurants(jsonObject);
    }

    /**
     * The id fills the endpoint's format placeholder, and the whole reply object, not a nested
     * array, is parsed as the restaurant.
     */
    public static OloRestaurant getRestaurantById(int id) throws IOException, JSONException, OloException {
        JSONObject json = service.sendGet(OloUtils.OloEndpoint.restaurant_byid, id);
        return new OloRestaurant(json);
    }

    /**
     * Returns the first restaurant that matches the reference. When none match it throws
     * OloException instead of returning null, so callers handle network errors and an empty result
     * on the same exception path.
     */
    public static OloRestaurant getRestaurantByRef(String ref) throws Exception {
        OloRestaurant[] restaurants = getRestaurantsByRef(ref);
        OloRestaurant restaurant = (restaurants.length > 0) ? restaurants[0] : null;
        if (restaurant == null) {
            throw new OloException("Restaurant not found.", 123);
        }
        return restaurant;
    }

    /**
     * The id and the two date strings go to the endpoint template in that order and are neither
     * checked nor reformatted here. Each element of the "calendar" array becomes one
     * OloRestaurantCalendar.
     */
    public static OloRestaurantCalendar[] getRestaurantCalendarById(int id, String startDate, String endDate) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurant_calendar, id, startDate, endDate);
        JSONArray jsonArray = jsonObject.getJSONArray("calendar");
        OloRestaurantCalendar[] calendars = new OloRestaurantCalendar[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject calJson = jsonArray.getJSONObject(i);
            calendars[i] = new OloRestaurantCalendar(calJson);
        }
        return calendars;
    }

    /**
     * Unlike the other lookups, this collects into a growable list; an empty "disclaimers" array
     * yields an empty list.
     */
    public static List<OloDisclaimer> getRestaurantDisclaimer(int restaurantId) throws JSONException, OloException, IOException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurant_disclaimer, restaurantId);
        List<OloDisclaimer> disclaimers = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("disclaimers");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject disclaimer = jsonArray.getJSONObject(i);
            disclaimers.add(new OloDisclaimer(disclaimer));
        }
        return disclaimers;
    }

    public static OloRestaurant[] getRestaurantsByRef(String restaurantRef) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurants_byref, restaurantRef);
        return parseRestaurants(jsonObject);
    }

    public static OloRestaurant[] getRestaurantsByTelephoneNumber(String telephoneNumber) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurants_byphone, telephoneNumber);
        return parseRestaurants(jsonObject);
    }

    /**
     * All four numbers are placed into the URL by String.format, so how they appear depends on the
     * format specifiers in the endpoint template; nothing here checks their ranges.
     */
    public static OloRestaurant[] getRestaurantsNear(float latitude, float longitude, float maxDistance, int maxResults) throws IOException, JSONException, OloException {
        JSONObject jsonObject = service.sendGet(OloUtils.OloEndpoint.restaurants_near, latitude, longitude, maxDistance, maxResults);
        return parseRestaurants(jsonObject);
    }
}
