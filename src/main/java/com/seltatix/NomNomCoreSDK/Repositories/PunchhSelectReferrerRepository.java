/*
 * Sends a friend code to the Punchh select-referrer service with the current user's auth token and
 * returns its result, keeping no local data.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.SelectReferrerRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhSelectReferrerService;

public class PunchhSelectReferrerRepository  implements PunchhRepositoryType, SelectReferrerRepositoryType {

    @Override
    public boolean selectReferrer(String friendCode) throws Exception {
        return PunchhSelectReferrerService.selectReferrer(UserService.sharedInstance().getPunchhAuthToken(), friendCode);
    }

    /**
     * Empty because nothing is persisted here.
     */
    @Override
    public void removePersistedUserData() throws Exception {

    }
}
