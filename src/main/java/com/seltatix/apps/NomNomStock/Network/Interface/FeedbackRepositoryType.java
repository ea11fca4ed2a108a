/*
 * Declares the feedback contract. It sends one Feedback object and reports the outcome as a
 * boolean, alongside the shared call that clears persisted data.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.Feedback;

public interface FeedbackRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    boolean sendFeedback(Feedback feedback) throws Exception;
}
