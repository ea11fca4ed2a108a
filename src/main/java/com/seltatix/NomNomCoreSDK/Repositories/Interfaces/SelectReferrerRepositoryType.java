/*
 * Declares a contract for submitting a referral code String, reporting the result as a boolean.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

public interface SelectReferrerRepositoryType extends NomNomRepositoryType {
    @Override
    void removePersistedUserData() throws Exception;

    boolean selectReferrer(String referralCode) throws Exception;
}
