/*
 * Fetches restaurant data with a GET to the restaurants endpoint on the shared DNResource and
 * builds a Restaurant from the JSON response.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import com.seltatix.apps.NomNomStock.Model.Restaurant;
import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import java.io.IOException;

import org.json.JSONException;

public class RestaurantResource {

	private final static DNResource resourceController = DNResource.sharedInstance();

	public static Restaurant getRestaurants() throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
		// No format arguments are passed, so the restaurants template is used as the path as it
		// stands.
		return new Restaurant(resourceController.sendGet(DNUtils.DNEndpoint.restaurants));
	}
}
