/*
 * Manages a user's favourite restaurant locations through the shared OloService: it creates one by
 * restaurant id, deletes one by favourite id, and lists all of them. Creation returns the single
 * new favourite, and deletion discards the reply. Listing treats a missing "favelocations" key as
 * an empty list rather than an error.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFaveLocation;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveLocationService {

    private static final OloService oloService = OloService.sharedInstance();

    private static OloFaveLocation[] parseFaveLocations(JSONObject response) throws JSONException {
        // optJSONArray returns null instead of throwing when the key is absent, so a user with no
        // favourites gets a zero-length array.
        JSONArray favorites = response.optJSONArray("favelocations");
        if (favorites == null) {
            return new OloFaveLocation[0];
        }

        OloFaveLocation result[] = new OloFaveLocation[favorites.length()];
        for (int i = 0; i < favorites.length(); i++) {
            JSONObject user = favorites.getJSONObject(i);
            result[i] = new OloFaveLocation(user);
        }

        return result;
    }

    public static OloFaveLocation createFaveLocation(int restaurantId,
                                                     String orderingToken) throws IOException, JSONException, OloException {
        // The restaurant id goes as an extra argument with no body, and the reply is read as the
        // one new favourite.
        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.user_create_fav_location, null, orderingToken, restaurantId);
        return new OloFaveLocation(jsonBasket);
    }

    public static void deleteFaveLocation(int favoriteId,
                                          String orderingToken) throws IOException, JSONException, OloException {
        // The reply is not read, so success shows only as the absence of an exception.
        oloService.sendDelete(OloUtils.OloEndpoint.user_delete_fav_location, null, orderingToken, favoriteId);
    }

    public static OloFaveLocation[] getFaveLocationsForUser(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.user_get_fav_location, orderingToken);
        return parseFaveLocations(response);
    }
}
