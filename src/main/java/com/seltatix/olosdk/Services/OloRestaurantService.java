/*
 * Fetches restaurant data from the remote API through the shared OloService instance and turns
 * each JSON reply into OloRestaurant, OloRestaurantCalendar or OloDisclaimer models. Each public
 * method issues one GET, naming an OloUtils endpoint and the values that fill its path template.
 * It then either wraps the whole reply or copies a named JSON array into a result of the same
 * length and order. OloService.initialize must run before any call, because sendGet needs the HTTP
 * client it sets up.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDisclaimer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantService {

	/**
	 * Captured when the class loads; sharedInstance hands back the one stored instance, so
	 * settings applied later through OloService.initialize still reach this reference.
	 */
	private static OloService oloService = OloService.sharedInstance();

	/**
	 * Needs a "restaurants" array in the reply, else getJSONArray throws JSONException; an empty
	 * array yields a zero-length result rather than null, and element i of the reply becomes
	 * restaurants[i].
	 */
	private static OloRestaurant[] parseRestaurants(JSONObject jsonObject) throws JSONException {

		JSONArray restaurant_array = jsonObject.getJSONArray("restaurants");

		// create each restaurant
		OloRestaurant[] restaurants = new OloRestaurant[restaurant_array.length()];
		for (int i = 0; i < restaurant_array.length(); i++) {

			JSONObject restaurantJSON = restaurant_array.getJSONObject(i);
			restaurants[i] = new OloRestaurant(restaurantJSON);

		}

		return restaurants;
	}

	public static OloRestaurant[] getAllRestaurants() throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurants);

		OloRestaurant[] restaurants = OloRestaurantService.parseRestaurants(jsonObject);
		return restaurants;

	}

	/**
	 * Here the reply object itself is the restaurant, so it is wrapped directly instead of going
	 * through parseRestaurants.
	 */
	public static OloRestaurant getRestaurantById(int restaurantId) throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurant_byid, restaurantId);

		OloRestaurant restaurant = new OloRestaurant(jsonObject);
		return restaurant;

	}

	/**
	 * Takes only the first match: if the search returns three restaurants, restaurants[0] is
	 * returned; if it returns none, an OloException is thrown instead of returning null.
	 */
	public  static OloRestaurant getRestaurantByRef(String restaurantRef) throws Exception{
		OloRestaurant[] restaurants=getRestaurantsByRef(restaurantRef);
		OloRestaurant oloRestaurant=restaurants.length > 0 ?restaurants[0]:null;
		if (oloRestaurant==null){
			throw new OloException("Restaurant not found.",123);
		}
		return oloRestaurant;

	}

	/**
	 * from and until are formatted into the endpoint path exactly as given, so the caller picks
	 * their text form; the reply must hold a "calendar" array, copied entry for entry.
	 */
	public static OloRestaurantCalendar[] getRestaurantCalendarById(
			int restaurantId, String from, String until) throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurant_calendar, restaurantId, from,
				until);
		JSONArray jsonArray = jsonObject.getJSONArray("calendar");

		OloRestaurantCalendar[] calendar = new OloRestaurantCalendar[jsonArray.length()];
		for (int i = 0; i < jsonArray.length(); i++) {
			calendar[i] = new OloRestaurantCalendar(jsonArray.getJSONObject(i));
		}

		return calendar;

	}

	/**
	 * Unlike the other lookups this returns a growable list; an empty "disclaimers" array gives an
	 * empty list.
	 */
	public static List<OloDisclaimer> getRestaurantDisclaimer(int restaurantId) throws JSONException, OloException, IOException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurant_disclaimer, restaurantId);


		List<OloDisclaimer> oloDisclaimer = new ArrayList<>();
		JSONArray jsonArray = jsonObject.getJSONArray("disclaimers");

		for(int i=0; i<jsonArray.length(); i++){

			JSONObject disclaimers = jsonArray.getJSONObject(i);
			oloDisclaimer.add(new OloDisclaimer(disclaimers));
		}

		return oloDisclaimer;
	}

	public static OloRestaurant[] getRestaurantsByRef(String searchString) throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurants_byref, searchString);

		OloRestaurant[] restaurants = OloRestaurantService.parseRestaurants(jsonObject);
		return restaurants;

	}

	public static OloRestaurant[] getRestaurantsByTelephoneNumber(String telephoneNumber) throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurants_byphone, telephoneNumber);

		OloRestaurant[] restaurants = OloRestaurantService.parseRestaurants(jsonObject);
		return restaurants;

	}

	/**
	 * The four values fill the endpoint template in the order latitude, longitude, radius, active,
	 * so that order must match its placeholders.
	 */
	public static OloRestaurant[] getRestaurantsNear(float latitude,
			float longitude, float radius, int active) throws IOException, JSONException, OloException {

		JSONObject jsonObject = oloService.sendGet(
				OloUtils.OloEndpoint.restaurants_near, latitude, longitude,
				radius, active);

		OloRestaurant[] restaurants = OloRestaurantService.parseRestaurants(jsonObject);
		return restaurants;

	}

}
