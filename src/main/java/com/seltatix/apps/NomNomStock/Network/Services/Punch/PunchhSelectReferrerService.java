package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import org.json.JSONObject;

/**
 * This class on the punchh module, and it contains static method for api call.
 */
public class PunchhSelectReferrerService {
    /**
     * Use this api for use referrerUUID.
     * @param referrerUUID
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static boolean selectReferrer(String accessToken, String referrerUUID) throws Exception {

        JSONObject parameters = new JSONObject();
        // The referrer uuid is sent under the key friend_who_referred.
        parameters.put("friend_who_referred", referrerUUID);
        // True only when the response body is empty.
        return PunchhService.sharedInstance().
                sendPost(PunchhConstants.PunchhEndpoint.friend_referral, parameters, accessToken).isEmpty();
    }
}
