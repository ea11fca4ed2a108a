/*
 * Declares the analytics repository contract, which adds nothing beyond the shared call that
 * clears persisted user data.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

public interface AnalyticsRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;
}
