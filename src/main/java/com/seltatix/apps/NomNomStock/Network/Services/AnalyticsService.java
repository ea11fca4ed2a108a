/*
 * Holds one process-wide analytics service wrapping the repository picked by configure.
 * sharedInstance returns null until configure has been called.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Network.Interface.AnalyticsRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.GoogleAnalyticsRepository;

public class AnalyticsService implements NomNomServiceType {

    private static AnalyticsService instance = null;

    private final AnalyticsRepositoryType repository;

    private AnalyticsService(AnalyticsRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Each call replaces the shared instance. GoogleAnalytics, the only provider, is backed by a
     * GoogleAnalyticsRepository.
     */
    public static void configure(AnalyticsProvider provider) {
        switch (provider) {
            case GoogleAnalytics:
                instance = new AnalyticsService(new GoogleAnalyticsRepository());
                return;
        }
    }

    public static AnalyticsService sharedInstance() {
        return instance;
    }

    public enum AnalyticsProvider {
        GoogleAnalytics
    }
}
