/*
 * Manages a user's saved favourite orders through the shared OloService. Creating one sends a
 * basket id and description, then parses the reply as the user's list of favourites rather than as
 * the single new one. Listing treats a missing "faves" key as an empty list, and deletion discards
 * the reply.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveService {

    private static final OloService oloService = OloService.sharedInstance();

    private static OloFave[] parseFaves(JSONObject response) throws JSONException {
        // A missing key yields a zero-length array, so callers can loop over the result without a
        // null check.
        JSONArray favorites = response.optJSONArray("faves");
        if (favorites == null) {
            return new OloFave[0];
        }

        OloFave result[] = new OloFave[favorites.length()];
        for (int i = 0; i < favorites.length(); i++) {
            JSONObject user = favorites.getJSONObject(i);
            result[i] = new OloFave(user);
        }

        return result;
    }

    public static OloFave[] createFave(String basketId,
                                       String description,
                                       String orderingToken) throws IOException, JSONException, OloException {
        JSONObject request = new JSONObject();
        request.put("basketid", basketId);
        request.put("description", description);

        JSONObject jsonBasket = oloService.sendPost(OloUtils.OloEndpoint.user_create_fav, request.toString(), orderingToken);
        // The reply to creation is parsed as a list of favourites, so the caller gets an array
        // rather than the single item it created.
        return parseFaves(jsonBasket);
    }

    public static void deleteFave(int favoriteId,
                                  String orderingToken) throws IOException, JSONException, OloException {
        // Deletes by favourite id with no body, and any reply content is ignored.
        oloService.sendDelete(OloUtils.OloEndpoint.user_delete_fav, null, orderingToken, favoriteId);
    }

    public static OloFave[] getFavesForUser(String orderingToken) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendGet(OloUtils.OloEndpoint.user_favs, orderingToken);
        return parseFaves(response);
    }
}
