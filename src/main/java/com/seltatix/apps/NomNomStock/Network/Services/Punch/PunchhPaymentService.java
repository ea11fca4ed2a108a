package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
@SuppressWarnings("ALL")
public class PunchhPaymentService {
    /**
     * Method for fetchClientToken.
     * @param  service
     * @return
     * @throws JSONException
     * @throws IOException
     * @throws PunchhException
     */
    public static String fetchClientToken(String accessToken, String service) throws Exception {
        JSONObject parameters = new JSONObject();
        // The service name is sent twice: in the parameters and as the endpoint argument after the
        // token.
        parameters.put("service", service);
        String json = PunchhService.sharedInstance().
                sendGet(PunchhConstants.PunchhEndpoint.secure_tokens_service, parameters, accessToken, service);
        JSONObject response = new JSONObject(json);
        // getString throws JSONException when "token" is absent, so a missing token fails instead
        // of returning null.
        return response.getString("token");
    }
}
