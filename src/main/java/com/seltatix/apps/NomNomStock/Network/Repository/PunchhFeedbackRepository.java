/*
 * Sends user feedback to Punchh: sendFeedback copies each Feedback field into a new PunchhFeedback
 * and posts it with the Punchh auth token from UserService's shared instance, returning the
 * service's boolean result.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.Feedback;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhFeedback;
import com.seltatix.apps.NomNomStock.Network.Interface.FeedbackRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhFeedbackService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;

public class PunchhFeedbackRepository implements PunchhRepositoryType, FeedbackRepositoryType {

    @Override
    public boolean sendFeedback(Feedback feedback) throws Exception {
        String authToken = UserService.sharedInstance().getPunchhAuthToken();
        PunchhFeedback punchhFeedback = new PunchhFeedback();
        punchhFeedback.setCheckInId(feedback.getCheckInId());
        punchhFeedback.setFbId(feedback.getFbId());
        punchhFeedback.setFeedbackMsg(feedback.getFeedbackMsg());
        punchhFeedback.setRating(feedback.getRating());
        punchhFeedback.setRedemptionId(feedback.getRedemptionId());
        punchhFeedback.setRepublishable(feedback.isRepublishable());
        return PunchhFeedbackService.sendFeedback(authToken, punchhFeedback);
    }

    /**
     * Clearing persisted data is not supported by this repository, and the call always throws
     * NotImplementedException.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }
}
