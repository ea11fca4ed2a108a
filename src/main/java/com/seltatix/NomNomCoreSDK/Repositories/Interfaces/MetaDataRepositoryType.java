/*
 * Declares metadata access. checkAppVersion answers yes or no for a version String, and
 * fetchApplicationMetaData returns a LoyaltyProgram for a given DataOrigin.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;

public interface MetaDataRepositoryType extends NomNomRepositoryType {
    boolean checkAppVersion(String version) throws Exception;

    LoyaltyProgram fetchApplicationMetaData(DataOrigin dataOrigin) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
