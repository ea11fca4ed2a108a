/*
 * Declares the store lookup contract. Stores can be found by coordinates and radius, id or number,
 * by recent and favorite lists, or from a favorite or recent order. Favorites can be added or
 * removed. Schedules come in three shapes: one default schedule, a schedule from a start date
 * string over a count of days, or an array of schedules from a day offset.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;

import java.util.List;

public interface StoreRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    void addFavoriteStore(Store store) throws Exception;

    /**
     * The latitude, longitude and radius are doubles. The units of the radius are set by the
     * implementation, not by this signature.
     */
    List<Store> findStores(double latitude, double longitude, double radius, DataOrigin dataOrigin) throws Exception;

    List<Store> recentStores(DataOrigin dataOrigin) throws Exception;

    List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception;

    void removeFavoriteStore(Store store) throws Exception;

    /**
     * The two lookups differ in key type: an int id here, and a String number in storeByNumber.
     */
    Store storeById(int id, DataOrigin dataOrigin) throws Exception;

    Store storeByNumber(String number, DataOrigin dataOrigin) throws Exception;

    StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception;

    /**
     * The start date is a String and the span is an int count of days, for example a start date
     * with days of 7 for a week.
     */
    StoreSchedule storeSchedule(Store store, String startDate, int days, DataOrigin dataOrigin) throws Exception;
    /**
     * Returns an array rather than one schedule, starting from an int day offset instead of a date
     * string.
     */
    StoreSchedule[] storeSchedule(Store store, int startDayOffset, DataOrigin dataOrigin) throws Exception;

    List<Disclaimer> getDisclaimers(Store store) throws Exception;

    /**
     * Resolves the store behind a FavoriteOrder. The next overload does the same for a
     * RecentOrder.
     */
    Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception;

    Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception;

    /**
     * Has a separate name from addFavoriteStore but the same Store parameter and void return.
     */
    void addFavoriteStoreForSingleOption(Store store) throws Exception;
}
