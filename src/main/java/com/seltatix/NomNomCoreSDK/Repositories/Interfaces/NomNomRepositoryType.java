/*
 * Base contract that every other repository interface here extends. Its single method removes
 * persisted user data.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

public interface NomNomRepositoryType {

    void removePersistedUserData() throws Exception;
}
