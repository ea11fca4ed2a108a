/*
 * Declares a repository contract that only re-declares the inherited persisted-data removal
 * method.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

public interface OloRepositoryType extends NomNomRepositoryType {
    @Override
    void removePersistedUserData() throws Exception;
}
