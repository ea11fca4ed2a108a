/*
 * Sends user feedback through a single repository chosen once by configure, which builds the
 * Punchh-backed repository. sharedInstance returns null until configure has run, and later
 * configure calls only log. sendFeedback passes the feedback to the repository and returns its
 * boolean result unchanged.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.Feedback;
import com.seltatix.apps.NomNomStock.Network.Interface.FeedbackRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhFeedbackRepository;

import logging.ErrorLogger;

public class FeedbackService implements NomNomServiceType {
    private static FeedbackService instance;
    private final FeedbackRepositoryType repository;

    private FeedbackService(FeedbackRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * The first call wins. Repeat calls log and return without replacing the repository.
     */
    public static void configure(FeedbackType provider) {
        if (instance != null) {
            ErrorLogger.log("Instance is already initialized");
            return;
        }
        switch (provider) {
            case Punchh:
                FeedbackService.instance = new FeedbackService(new PunchhFeedbackRepository());
                break;
        }
    }

    public static FeedbackService sharedInstance() {
        return instance;
    }

    public boolean sendFeedback(Feedback feedback) throws Exception {
        return repository.sendFeedback(feedback);
    }

    public enum FeedbackType {Punchh}
}
