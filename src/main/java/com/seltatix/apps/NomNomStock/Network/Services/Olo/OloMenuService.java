/*
 * Fetches menu data through the shared OloService: a restaurant's full menu, and the option groups
 * for a product or for a nested option. Each call sends only one id and no ordering token. The
 * three option calls share one parser that needs an "optiongroups" array in the reply.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloMenu;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloMenuService {

    private static final OloService oloService = OloService.sharedInstance();

    private static OloOptionGroup[] parseOptionGroups(JSONObject response) throws JSONException {
        // getJSONArray throws JSONException when "optiongroups" is absent, so a reply without it
        // fails instead of giving an empty result.
        JSONArray optionGroups = response.getJSONArray("optiongroups");
        OloOptionGroup result[] = new OloOptionGroup[optionGroups.length()];
        for (int i = 0; i < optionGroups.length(); i++) {
            JSONObject optiongroup = optionGroups.getJSONObject(i);
            result[i] = new OloOptionGroup(optiongroup);
        }

        return result;
    }

    public static OloMenu getMenuForRestaurant(int restaurantId) throws IOException, JSONException, OloException {
        // A whole menu is built from the reply in one constructor call.
        JSONObject jsonBasket = oloService.sendGet(OloUtils.OloEndpoint.restaurants_menu, restaurantId);
        return new OloMenu(jsonBasket);
    }

    /**
     * The product id is a boxed Long here, unlike the int ids the other calls take; it is passed
     * unchanged to sendGet.
     */
    public static OloOptionGroup[] getModifiersForProduct(Long productId) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.product_modifiers, productId);
        return parseOptionGroups(response);
    }

    public static OloOptionGroup[] getNestedOptionsForOption(int optionId) throws IOException, JSONException, OloException {
        // Asks for the groups nested under one option, so deeper levels need one call each.
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.product_nested_options, optionId);
        return parseOptionGroups(response);
    }

    public static OloOptionGroup[] getOptionsForProduct(int productId) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.product_options, productId);
        return parseOptionGroups(response);
    }

}
