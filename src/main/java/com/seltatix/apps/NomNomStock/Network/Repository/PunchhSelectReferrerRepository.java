/*
 * Forwards a referrer code to the Punchh select-referrer service with the current user's Punchh
 * auth token and returns its boolean result; nothing is cached, so clearing user data has nothing
 * to remove.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.SelectReferrerRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhSelectReferrerService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;

public class PunchhSelectReferrerRepository implements PunchhRepositoryType, SelectReferrerRepositoryType {
    /**
     * Nothing is persisted locally for referrer selection.
     *
     * @throws Exception
     */
    @Override
    public void removePersistedUserData() throws Exception {

    }

    @Override
    public boolean selectReferrer(String code) throws Exception {
        // The token is read on each call, so the request uses whatever getPunchhAuthToken returns
        // at that moment.
        String punchhToken = UserService.sharedInstance().getPunchhAuthToken();

        return PunchhSelectReferrerService.selectReferrer(punchhToken, code);
    }
}
