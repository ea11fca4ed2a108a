/*
 * Declares a repository contract whose only method re-declares the inherited persisted-data
 * removal.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

public interface AnalyticsRepositoryType extends NomNomRepositoryType {
    @Override
    void removePersistedUserData() throws Exception;
}
