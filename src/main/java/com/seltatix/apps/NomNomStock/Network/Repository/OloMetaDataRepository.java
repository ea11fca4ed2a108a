/*
 * Refreshes application metadata. A live request fetches every restaurant from the restaurant
 * service and persists them through OloRestaurantRepository.persistStores. It then broadcasts
 * MetaDataUpdated.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.apps.NomNomStock.Network.Interface.MetaDataRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloRestaurantService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

public class OloMetaDataRepository implements MetaDataRepositoryType, OloRepositoryType
{
    @Override
    public boolean checkAppVersion(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin origin) throws Exception
    {
        // Cached requests do nothing. Both paths return null, so callers learn about new data only
        // through the broadcast.
        if (origin == DataOrigin.CachedData)
            return null;

        OloRestaurantRepository.persistStores(OloRestaurantService.getAllRestaurants());

        // Reached only when both the fetch and the persist return without throwing. If either
        // throws, no broadcast is sent.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);

        return null;
    }

    @Override
    public void removePersistedUserData() throws Exception
    {

    }
}
