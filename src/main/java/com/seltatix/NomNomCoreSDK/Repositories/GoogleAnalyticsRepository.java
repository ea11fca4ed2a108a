/*
 * An analytics repository whose only method, removePersistedUserData, throws
 * NotImplementedException rather than clearing any stored data.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.AnalyticsRepositoryType;

public class GoogleAnalyticsRepository implements AnalyticsRepositoryType {
    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

}
