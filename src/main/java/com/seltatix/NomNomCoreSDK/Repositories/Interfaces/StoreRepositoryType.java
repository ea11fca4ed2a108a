/*
 * Declares store lookup and favourites. It finds stores near a latitude and longitude within a
 * radius, fetches one by id, number or a past order, lists favourite and recent stores, and reads
 * disclaimers and schedules. Most lookups take a DataOrigin, but the favourite add and remove
 * methods and getDisclaimers do not.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;

import java.util.List;

public interface StoreRepositoryType extends NomNomRepositoryType {
    void addFavoriteStore(Store store) throws Exception;

    void addFavoriteStoreForSingleOption(Store store) throws Exception;

    List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception;

    /**
     * The contract fixes no unit for radius, and leaves the meaning of latitude and longitude to
     * implementations.
     */
    List<Store> findStores(double latitude, double longitude, double radius, DataOrigin dataOrigin) throws Exception;

    List<Disclaimer> getDisclaimers(Store store) throws Exception;

    Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception;

    Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception;

    List<Store> recentStores(DataOrigin dataOrigin) throws Exception;

    void removeFavoriteStore(Store store) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;

    Store storeById(int storeId, DataOrigin dataOrigin) throws Exception;

    Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception;

    /**
     * There are three storeSchedule overloads. This one returns a single StoreSchedule, the next
     * returns an array for numberOfDays, and the last returns a single StoreSchedule from a String
     * startDate whose format this contract does not fix.
     */
    StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception;

    StoreSchedule[] storeSchedule(Store store, int numberOfDays, DataOrigin dataOrigin) throws Exception;

    StoreSchedule storeSchedule(Store store, String startDate, int numberOfDays, DataOrigin dataOrigin) throws Exception;
}
