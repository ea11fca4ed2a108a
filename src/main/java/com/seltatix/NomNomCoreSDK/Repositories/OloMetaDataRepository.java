/*
 * Refreshes the restaurant data during the metadata step. A live call hands the full restaurant
 * list to OloRestaurantRepository.persistStores and then broadcasts MetaDataUpdated.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.olosdk.Services.OloRestaurantService;

/*
    Fetches all Olo restaurants and persists them; no loyalty program data is returned.
 */
public class OloMetaDataRepository implements MetaDataRepositoryType, OloRepositoryType  {

    @Override
    public boolean checkAppVersion(String Version) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Returns null on both paths. CachedData returns at once with no network call and no
     * broadcast. Otherwise persisting finishes before MetaDataUpdated is sent, and an exception
     * from the fetch or the persist prevents the broadcast.
     */
    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            return null;
        }
        OloRestaurantRepository.persistStores(OloRestaurantService.getAllRestaurants());

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);
        return null;
    }

    @Override
    public void removePersistedUserData() throws Exception {
    }
}
