/*
 * Declares a repository type whose only member is the shared data-clearing call, redeclared with
 * the same signature.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

public interface OloRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

}
