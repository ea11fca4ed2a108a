/*
 * Puts one order's survey answers into a flat JSON object, one key per parameter, then posts its
 * text through the shared content-service client and returns that service's parsed JSON reply.
 */
package com.seltatix.apps.NomNomStock.Prerequisites;

import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the after-order survey (the star rating and the order's facts) to the content service.
 */
public class SurveyService {

    /**
     * Posts one survey answer. Blocks on the network; a failed post throws.
     */
    public static JSONObject sendSurveyDetails(String orderId, String comments, String site, String language,
                                               boolean isLoggedIn, int storeNumber, int rating, String email,
                                               String channel, double total, int productCount, String appVersion,
                                               String deviceId) throws IOException, JSONException, NomNomException {
        // JSONObject.put with a null string removes that key, so a null orderId, comments, email
        // or deviceId is left out of the body rather than sent as JSON null.
        JSONObject body = new JSONObject();
        body.put("orderId", orderId);
        body.put("comments", comments);
        body.put("site", site);
        body.put("language", language);
        body.put("isLoggedIn", isLoggedIn);
        body.put("storeNumber", storeNumber);
        body.put("rating", rating);
        body.put("email", email);
        body.put("channel", channel);
        // put throws JSONException when total is NaN or infinite, and that reaches the caller.
        body.put("total", total);
        body.put("productCount", productCount);
        body.put("appVersion", appVersion);
        body.put("deviceId", deviceId);
        // The post carries the object's compact text, with numbers and booleans unquoted, such as
        // "rating":5 and "isLoggedIn":true.
        return SitecoreNewHostService.sharedInstance().sendPost(SitecoreNewHostService.SitecoreEndpoint.surveyDetails, body.toString());
    }
}
