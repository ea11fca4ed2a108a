/*
 * Sends user feedback through a repository picked once by configure; Punchh is the only provider,
 * and sharedInstance returns null until configure has run.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Model.Feedback;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.FeedbackRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhFeedbackRepository;

import logging.ErrorLogger;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class FeedbackService implements NomNomServiceType {

    private static FeedbackService instance;
    private FeedbackRepositoryType feedbackRepository;

    private FeedbackService(FeedbackRepositoryType fr) {
        feedbackRepository = fr;
    }

    public enum FeedbackType {
        Punchh
    }

    /**
     * Only the first call builds the instance; later calls log a warning and keep it. A null type
     * makes the enum switch throw NullPointerException.
     */
    public static void configure(FeedbackType feedbackType) {
        if (instance != null) {
            ErrorLogger.warn("Instance is already initialized");
            return;
        }

        switch (feedbackType) {
            case Punchh:
                instance = new FeedbackService(new PunchhFeedbackRepository());
                break;
        }
    }

    public static FeedbackService sharedInstance() {
        return instance;
    }

    /**
     * Returns the repository's boolean unchanged and lets its exceptions propagate.
     */
    public boolean sendFeedback(Feedback feedback) throws Exception {
        return feedbackRepository.sendFeedback(feedback);
    }
}
