/*
 * Declares a repository type that adds nothing beyond the shared call that clears persisted user
 * data.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

/**
 * Punchh Repository.
 */
public interface PunchhRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;
}
