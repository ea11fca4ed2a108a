/*
 * Declares the application metadata contract. A version check takes a git commit id string and
 * answers with a boolean. A metadata fetch returns a LoyaltyProgram for the DataOrigin the caller
 * passes.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

public interface MetaDataRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    boolean checkAppVersion(String gitCommitId) throws Exception;

    LoyaltyProgram fetchApplicationMetaData(DataOrigin dataOrigin) throws Exception;
}
