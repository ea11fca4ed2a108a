/*
 * Fetches the check-ins for an authentication token. It sends a GET through the shared
 * PunchhService and maps the JSON array into PunchhCheckIn objects with Gson. The TypeToken keeps
 * the element type, which erasure would otherwise lose.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class PunchhCheckInService {

    public static List<PunchhCheckIn> getCheckIns(String authenticationToken) throws Exception {
        JSONObject params = new JSONObject();
        String jsonString = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.checkins, params, authenticationToken);
        Gson gson = GsonHandler.sharedInstance();
        // Without this token Gson would fill the list with generic maps instead of PunchhCheckIn
        // objects.
        Type listType = new TypeToken<List<PunchhCheckIn>>(){}.getType();
        return gson.fromJson(jsonString, listType);
    }
}
