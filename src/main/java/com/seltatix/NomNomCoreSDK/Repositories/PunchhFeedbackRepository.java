/*
 * Sends app feedback to the Punchh service using the Punchh auth token held by UserService;
 * removing persisted user data is not supported and throws NotImplementedException.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.Feedback;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.FeedbackRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhFeedback;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhFeedbackService;

public class PunchhFeedbackRepository implements PunchhRepositoryType, FeedbackRepositoryType {

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean sendFeedback(Feedback feedback) throws Exception {
        // The token is read on every call, and each Feedback field is copied one-to-one into a new
        // PunchhFeedback. The service call's boolean is returned as is.
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();
        PunchhFeedback punchhFeedback = new PunchhFeedback();

        punchhFeedback.setCheckInId(feedback.getCheckInId());
        punchhFeedback.setFbId(feedback.getFbId());
        punchhFeedback.setFeedbackMsg(feedback.getFeedbackMsg());
        punchhFeedback.setRating(feedback.getRating());
        punchhFeedback.setRedemptionId(feedback.getRedemptionId());
        punchhFeedback.setRepublishable(feedback.isRepublishable());

        return PunchhFeedbackService.sendFeedback(punchhToken,punchhFeedback );
    }
}
