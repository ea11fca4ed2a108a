/*
 * Implements AnalyticsRepositoryType with one override, removePersistedUserData, which always
 * throws NotImplementedException.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Network.Interface.AnalyticsRepositoryType;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;

public class GoogleAnalyticsRepository implements AnalyticsRepositoryType {
    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }
}
