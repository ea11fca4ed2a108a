/*
 * Declares the referrer contract, which submits one referrer code string and reports success as a
 * boolean.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

public interface SelectReferrerRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    boolean selectReferrer(String referrerCode) throws Exception;
}
