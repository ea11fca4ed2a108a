/*
 * Sends a feedback model as a POST body with no ordering token argument and wraps the reply in a
 * new feedback model.
 */
package com.seltatix.apps.NomNomStock.Network.Services.Olo;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFeedback;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.OloUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFeedbackService {

    private static final OloService oloService = OloService.sharedInstance();

    public static OloFeedback submitFeedback(OloFeedback feedback) throws IOException, JSONException, OloException {
        JSONObject response = oloService.sendPost(OloUtils.OloEndpoint.feedback, feedback.toJSON().toString());
        return new OloFeedback(response);
    }

}
