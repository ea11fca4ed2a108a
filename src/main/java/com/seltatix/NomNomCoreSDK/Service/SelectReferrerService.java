/*
 * Submits a referrer code through a singleton service backed by the repository chosen in
 * configure, returning the repository's boolean result.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.SelectReferrerRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhSelectReferrerRepository;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class SelectReferrerService implements NomNomServiceType {
    private static SelectReferrerService instance = null;
    private SelectReferrerRepositoryType repository;

    public enum ReferrerType {
        Punchh
    }

    private SelectReferrerService(SelectReferrerRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Unlike the other services here, every call builds a new instance, replacing any earlier one.
     */
    public static void configure(ReferrerType selectReferrer) {
        switch (selectReferrer) {
            case Punchh:
                instance = new SelectReferrerService(new PunchhSelectReferrerRepository());
                break;
        }
    }

    public static SelectReferrerService sharedInstance() {
        return instance;
    }

    /**
     * Calling this before configure fails, since sharedInstance is still null.
     */
    public boolean selectReferrer(String referrerCode) throws Exception {
        return repository.selectReferrer(referrerCode);
    }
}
