/*
 * Routes app-version checks and metadata fetches to one repository chosen at configure time,
 * either Punchh or Olo. configure must be called before sharedInstance, which returns null until
 * then. Later configure calls log an error and keep the first repository.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Network.Interface.MetaDataRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.OloMetaDataRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhMetaDataRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import logging.ErrorLogger;

public class MetaDataService {

    public enum MetaDataProvider {
        Punchh, Olo
    }

    private final MetaDataRepositoryType repository;
    private static MetaDataService instance;

    private MetaDataService(MetaDataRepositoryType repository) {
        this.repository = repository;
    }

    public static void configure(MetaDataProvider providerType) {
        // Only the first call takes effect, so the provider cannot be switched later through this
        // method.
        if (instance != null) {
            ErrorLogger.error("Instance is already initialized");
            return;
        }

        switch (providerType) {
            case Punchh:
                instance = new MetaDataService(new PunchhMetaDataRepository());
                break;
            case Olo:
                instance = new MetaDataService(new OloMetaDataRepository());
                break;
            default:
                break;
        }
    }

    public static MetaDataService sharedInstance() {
        return instance;
    }

    /**
     * Delegates as is, so any exception from the repository reaches the caller.
     */
    public boolean checkAppVersion(String appVersion) throws Exception {
        return repository.checkAppVersion(appVersion);
    }

    public LoyaltyProgram fetchMetaData(DataOrigin dataOrigin) throws Exception {
        return repository.fetchApplicationMetaData(dataOrigin);
    }
}
