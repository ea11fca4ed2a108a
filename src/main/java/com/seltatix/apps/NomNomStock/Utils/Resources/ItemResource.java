/*
 * Loads the modifiers of one menu item and turns each element of the returned JSON array into a
 * Modifiers object. getModifiers takes the restaurant and location from the shared DNResource
 * rather than from its parameters, so configure must have set them first.
 */
package com.seltatix.apps.NomNomStock.Utils.Resources;

import com.seltatix.apps.NomNomStock.Model.Modifiers;
import com.seltatix.apps.NomNomStock.Utils.DNUtils;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNErrorHandlingMessage;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNItemNotFoundException;
import com.seltatix.apps.NomNomStock.Utils.Errors.DNSubtotalZeroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemResource {
    private final static DNResource dnResource = DNResource.sharedInstance();

    private static List<Modifiers> parseModifiers(JSONObject response) throws JSONException {
        // DNResource wraps array responses under "jsonarray"; the list keeps the order of the
        // server's array.
        JSONArray modifieresArr = response.getJSONArray("jsonarray");

        List<Modifiers> modifiers = new ArrayList<>();

        for (int i = 0; i < modifieresArr.length(); i++) {
            JSONObject modifier = modifieresArr.getJSONObject(i);
            modifiers.add(new Modifiers(modifier));
        }
        return modifiers;
    }

    public static List<Modifiers> getModifiers(String itemId)
            throws IOException, JSONException, DNException, DNItemNotFoundException, DNErrorHandlingMessage, DNSubtotalZeroException {
        // Arguments go in the order restaurantId, locationId, itemId, filling the endpoint
        // template by position.
        return parseModifiers(dnResource.sendGet(DNUtils.DNEndpoint.item_modifiers, dnResource.restaurantId, dnResource.locationId, itemId));
    }
}
