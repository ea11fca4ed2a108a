package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.google.gson.reflect.TypeToken;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhCheckIn;
import com.seltatix.apps.NomNomStock.Utils.GsonHandler;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
@SuppressWarnings("ALL")
public class PunchhCheckInService {
    /**
     * getCheckIns - Get a list of check-ins
     */
    public static List<PunchhCheckIn> getCheckIns(String string) throws Exception {
        // The access token goes as the third argument, and an empty JSONObject is sent as the
        // parameter set.
        String json =
                PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.checkins, new JSONObject(), string);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PunchhCheckIn
        // objects rather than untyped maps.
        List<PunchhCheckIn> checkInsArrayList =
                GsonHandler.sharedInstance().fromJson(json, new TypeToken<List<PunchhCheckIn>>() {
                }.getType());
        return checkInsArrayList;
    }
}
