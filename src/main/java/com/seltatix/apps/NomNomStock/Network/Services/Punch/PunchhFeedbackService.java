package com.seltatix.apps.NomNomStock.Network.Services.Punch;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhFeedback;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;

import org.json.JSONObject;

/**
 * <p>
 * This class on the punchh module, and it contains static method for api call.
 */
public class PunchhFeedbackService {
    /**
     * Thsi method use to sendFeedback.
     * @param accessToken
     * @param feedback
     * @return
     * @throws Exception
     */
    public static boolean sendFeedback(String accessToken, PunchhFeedback feedback) throws Exception {
        // All six feedback fields are put unconditionally. A getter that returns a null object
        // leaves that key out, because JSONObject.put with null removes the key.
        JSONObject parametrs = new JSONObject();
        parametrs.put("access_token", accessToken);
        parametrs.put("rating", feedback.getRating());
        parametrs.put("message", feedback.getFeedbackMsg());
        parametrs.put("checkin_id", feedback.getCheckInId());
        parametrs.put("redemption_id", feedback.getRedemptionId());
        parametrs.put("fb_id", feedback.getFbId());
        parametrs.put("republishable", feedback.isRepublishable());

        // The token argument is null here, since access_token travels in the body. The result is
        // true only for an empty response body.
        return PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.feedbacks
                , parametrs, null).isEmpty();
    }
}
