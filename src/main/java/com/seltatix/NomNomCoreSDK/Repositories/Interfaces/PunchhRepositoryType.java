/*
 * Declares a repository contract whose sole member re-declares the inherited persisted-data
 * removal.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

public interface PunchhRepositoryType extends NomNomRepositoryType {
    @Override
    void removePersistedUserData() throws Exception;
}
