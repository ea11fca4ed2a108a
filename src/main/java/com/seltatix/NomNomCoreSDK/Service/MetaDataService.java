/*
 * Holds one process-wide metadata facade that forwards app-version checks and loyalty-program
 * metadata fetches to a repository chosen once by configure. configure must run before
 * sharedInstance is used, since sharedInstance only returns the stored field and gives null until
 * then.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloMetaDataRepository;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhMetaDataRepository;

import logging.ErrorLogger;

public class MetaDataService {

	private static MetaDataService instance;
	private MetaDataRepositoryType repository;

	public static MetaDataService sharedInstance() {
		return MetaDataService.instance;
	}

	/**
	 * Only the first call takes effect; later calls log a warning and keep the existing
	 * repository, so the provider cannot be switched at runtime.
	 */
	public static void configure(MetaDataProvider provider) {
		if (MetaDataService.instance != null) {
			ErrorLogger.warn("Instance is already initialized");
			return;
		}

		switch (provider) {
			case Punchh: {
				instance = new MetaDataService(new PunchhMetaDataRepository());
				break;
			}
			case Olo: {
				instance = new MetaDataService(new OloMetaDataRepository());
				break;
			}
			default: {
				break;
			}
		}
	}

	private MetaDataService(MetaDataRepositoryType rep) {
		this.repository = rep;
	}

	public boolean checkAppVersion(String appVersion) throws Exception {
		return this.repository.checkAppVersion(appVersion);
	}

	public LoyaltyProgram fetchMetaData(DataOrigin dataOrigin) throws Exception {
		return this.repository.fetchApplicationMetaData(dataOrigin);
	}

	public enum MetaDataProvider {
		Punchh, Olo
	}
}
