/*
 * Fetches the menu for a given restaurant and location through the shared DNResource and builds a
 * Menu from the parsed JSON object.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import com.seltatix.apps.NomNomStock.Model.Menu;
import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import java.io.IOException;

import org.json.JSONException;

public class MenuResource {
    private final static DNResource dnResource = DNResource.sharedInstance();

    public static Menu getMenuForRestaurant(String restaurantId, String locationId)
            throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        // The identifiers are passed in explicitly, so this call does not depend on values stored
        // by configure; they fill the restaurants_menu template in this order.
        return new Menu(dnResource.sendGet(DNUtils.DNEndpoint.restaurants_menu, restaurantId, locationId));
    }
}
