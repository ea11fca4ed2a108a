/*
 * Declares a contract for sending a Feedback object, reporting the outcome as a boolean, alongside
 * the inherited removal method.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Model.Feedback;

public interface FeedbackRepositoryType extends NomNomRepositoryType {
    @Override
    void removePersistedUserData() throws Exception;

    boolean sendFeedback(Feedback feedback) throws Exception;
}
