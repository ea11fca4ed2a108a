/*
 * Keeps a local Realm copy of the Punchh store list and serves store lookups, nearby searches,
 * schedules and the user's favorite and recently ordered stores from it. Static methods write into
 * that cache: persistStores replaces the store and schedule rows while carrying over each store's
 * favorite and recent flags, and updateLocalFavoriteStores and updateRecentStores reset those
 * flags from the user's data. Favorites also live server-side as a comma-separated id string on
 * the user, so the add and remove methods rewrite that string through UserService first and then
 * update the matching local row. Methods that read Realm convert rows to plain Store objects
 * before closing the instance, so their results stay readable afterwards.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhLocation;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreSchedule;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Interface.PunchhRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import rx.Observable;

import rx.functions.Func1;

public class PunchhStoreRepository implements StoreRepositoryType, PunchhRepositoryType {
    @SneakyThrows
    private void updateUserFavorites(String authToken, String newFavorites) {
        User user = new User();
        user.setPunchhAuthToken(authToken);
        user.setFavouriteLocations(newFavorites);
        UserService.sharedInstance().updateUser(user);
    }

    /**
     * Replaces every cached store and schedule with the given locations inside one transaction; a
     * null list leaves the cache untouched. Each old store row is read for its flags before all
     * rows are deleted. A store that stays in the list therefore keeps its favorite and
     * recently-ordered state, while stores missing from the new list disappear.
     */
    public static void persistStores(List<PunchhLocation> punchhLocations) {
        if (punchhLocations != null) {
            Realm realm = Realm.getDefaultInstance();
            try {
            realm.beginTransaction();
            // Schedules are wiped up front, and only locations that carry timings get a new
            // schedule row in the loop below.
            realm.where(RealmStoreSchedule.class).findAll().deleteAllFromRealm();

            List<RealmStore> realmStores = new ArrayList<>();
            List<RealmStoreSchedule> realmScheduleList = new ArrayList<>();
            for (PunchhLocation location : punchhLocations) {
                Store store = new Store(location);
                RealmStore realmStore = new RealmStore(store);
                RealmStore existingStore = realm.where(RealmStore.class).equalTo(
                        "storeId", realmStore.getStoreId()).findFirst();
                if (existingStore != null) {
                    //Preserve recently ordered and favorite flags
                    realmStore.setRecentlyOrdered(existingStore.isRecentlyOrdered());
                    realmStore.setFavorite(existingStore.isFavorite());
                }
                realmStores.add(realmStore);
                if (location.getStoreTimings() != null) {
                    StoreSchedule storeSchedule = new StoreSchedule(location.getStoreTimings(),
                            store.getStoreId());
                    RealmStoreSchedule realmStoreSchedule = new RealmStoreSchedule(storeSchedule);
                    realm.copyToRealm(realmStoreSchedule);
                    realmScheduleList.add(realmStoreSchedule);
                }
            }

            // This deletion has to come after the loop, because the loop reads the old rows to
            // copy their flags.
            RealmResults<RealmStore> existingStores = realm.where(RealmStore.class).findAll();
            existingStores.deleteAllFromRealm();

            realm.copyToRealmOrUpdate(realmStores);
            realm.copyToRealmOrUpdate(realmScheduleList);
            realm.commitTransaction();
            } finally {
                // The transaction is still open here only when something above threw before the
                // commit. Cancelling discards the partial delete and insert, so the previous cache
                // survives.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * Sets each cached store's favorite flag from the user's comma-separated id list, comparing
     * the store id as a decimal string. For example, with "12,7" store 7 becomes a favorite and
     * store 3 is unmarked. Entries are not trimmed, so " 7" would not match store 7.
     */
    public static void updateLocalFavoriteStores(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        String favoriteStores = user.getFavouriteLocations();
        // With a null list no flags change at all. An empty list unmarks every store.
        if(favoriteStores != null) {
            List<String> favoriteIds = Arrays.asList(favoriteStores.split(","));
            RealmResults<RealmStore> storeList = realm.where(RealmStore.class).findAll();
            for (RealmStore store : storeList) {
                store.setFavorite(favoriteIds.contains("" + store.getStoreId()));
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Marks each checked-in store that exists in the cache as recently ordered. Ids that are not
     * cached are skipped, and flags that are already set are not cleared here. The list must be
     * non-null because it is iterated directly. The broadcast goes out after the commit, so
     * listeners read the updated rows.
     */
    public static void updateRecentStores(List<StoreCheckIn> recentStoreCheckIns) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        for (StoreCheckIn storeCheckIn : recentStoreCheckIns) {
            RealmStore storeList = realm.where(RealmStore.class).equalTo("storeId", storeCheckIn.getStoreId()).findFirst();
            if(storeList != null) {
                storeList.setRecentlyOrdered(true);
            }
        }

        realm.commitTransaction();
        realm.close();

        // Refresh data in UI
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * Prepends the store id to the user's favorites string unless it is already an exact entry,
     * then updates the server and marks the local row. For example, "5,9" plus store 3 becomes
     * "3,5,9". Adding 5 leaves "5,9" unchanged, but the string is still sent and the row is still
     * saved.
     */
    @Override
    public void addFavoriteStore(Store store) throws Exception {
        if (!UserService.sharedInstance().isUserAuthenticated())
            throw new UserNotAuthenticated();
        User user = UserService.sharedInstance().getLoggedInUser();
        String favouriteStores = user.getFavouriteLocations();
        if(favouriteStores==null)
            favouriteStores="";
        String storeId = ""+store.getStoreId();
        if(favouriteStores.isEmpty())
            favouriteStores = storeId;
        else if(!Arrays.asList(favouriteStores.split(",")).contains(storeId))
            favouriteStores = storeId + ","+favouriteStores;
        updateUserFavorites(user.getPunchhAuthToken(), favouriteStores);

        saveFavoriteStore(store, true);
    }

    /**
     * Replaces the favorites string with just this store's id, so the user ends up with a single
     * favorite on the server and, through saveSingleFavoriteStore, in the cache.
     */
    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        if (!UserService.sharedInstance().isUserAuthenticated())
            throw new UserNotAuthenticated();
        User user = UserService.sharedInstance().getLoggedInUser();
        String favouriteStores = ""+store.getStoreId();
        updateUserFavorites(user.getPunchhAuthToken(), favouriteStores);

        saveSingleFavoriteStore(store, true);
    }

    /**
     * Reads the local favorite flags rather than the server string. An unauthenticated user gets
     * an empty list without touching Realm, and dataOrigin is not used.
     */
    @Override
    public List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        List<Store> stores = new ArrayList<>();
        if (!UserService.sharedInstance().isUserAuthenticated())
            return stores;

        Realm realm = Realm.getDefaultInstance();
        // The Observable maps rows to Store objects and collects them into one list synchronously,
        // before the Realm is closed, since Realm rows cannot be read after their instance closes.
        stores = Observable.from(realm.where(RealmStore.class)
                .equalTo("isFavorite", true)
                .findAll())
                .map(new Func1<RealmStore, Store>() {
                    @Override
                    public Store call(RealmStore realmStore) {
                        return realmStore.store();
                    }
                })
                .toList()
                .toBlocking()
                .single();

        realm.close();

        return stores;
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        throw new NotImplementedException();
    }

    public boolean hasPreferredCard() {
        return true;
    }

    /**
     * Treats the favorite order's vendorId as the local store id. The lookup uses the cache only
     * and returns null if no row matches.
     */
    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        return storeById(favoriteOrder.vendorId, dataOrigin);
    }

    /**
     * Same pattern as favoriteStores, filtered on the recentlyOrdered flag that updateRecentStores
     * sets and persistStores carries over.
     */
    @Override
    public List<Store> recentStores(DataOrigin dataOrigin) throws Exception {
        List<Store> stores = new ArrayList<>();
        if (!UserService.sharedInstance().isUserAuthenticated())
            return stores;

        Realm realm = Realm.getDefaultInstance();
        stores = Observable.from(realm.where(RealmStore.class)
                .equalTo("recentlyOrdered", true)
                .findAll())
                .map(new Func1<RealmStore, Store>() {
                    @Override
                    public Store call(RealmStore realmStore) {
                        return realmStore.store();
                    }
                })
                .toList()
                .toBlocking()
                .single();
        realm.close();

        return stores;
    }

    /**
     * Rebuilds the favorites string without the store's id, sends it, and clears the local flag.
     * For example, removing 5 from "3,5,9" yields "3,9", and removing the only entry yields an
     * empty string. When the string does not contain the id, nothing is sent or saved.
     */
    @Override
    public void removeFavoriteStore(Store store) throws Exception {
        if (!UserService.sharedInstance().isUserAuthenticated())
            throw new UserNotAuthenticated();
        User user = UserService.sharedInstance().getLoggedInUser();
        String favouriteStores = user.getFavouriteLocations();
        if(favouriteStores==null)
            favouriteStores="";
        String storeId = ""+store.getStoreId();
        if (favouriteStores.contains(storeId)) {
            String newFavouriteStores = "";
            String[] favourites = favouriteStores.split(",");
            for(int i=0;i<favourites.length;i++){
                String favorite = favourites[i];
                if (!favorite.equals(storeId)){
                    // A comma is added only between kept entries, so the result never starts or
                    // ends with a separator.
                    if(!newFavouriteStores.isEmpty())
                        newFavouriteStores += ",";
                    newFavouriteStores += favorite;
                }
            }
            updateUserFavorites(user.getPunchhAuthToken(), newFavouriteStores);
            saveFavoriteStore(store, false);
        }
    }

    /**
     * Clears both flags on every cached store but keeps the store and schedule rows themselves.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmResults<RealmStore> stores = realm.where(RealmStore.class).findAll();
        for (RealmStore store : stores) {
            store.setRecentlyOrdered(false);
            store.setFavorite(false);
        }

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public Store storeById(int storeId, DataOrigin dataOrigin) throws Exception {
        return loadStoreById(storeId);
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        return loadStoreByNumber(storeNumber);
    }

    /**
     * Looks up the cached schedule by store id and converts it before closing. The result is null
     * when the store had no timings at the last persistStores.
     */
    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception {
        int storeId = store.getStoreId();
        Realm realm = Realm.getDefaultInstance();
        StoreSchedule storeSchedule = null;
        RealmStoreSchedule existingStoreSchedule = realm.where(RealmStoreSchedule.class).equalTo(
                "storeId", storeId).findFirst();
        if (existingStoreSchedule != null) {
            storeSchedule = existingStoreSchedule.storeSchedule();
        }

        realm.close();

        return storeSchedule;
    }

    /**
     * Uses only the cache. It loads every store, sorts them by distance from the given point, then
     * drops those farther than distance, so the result lists the nearest store first. For example,
     * with distance 5 and stores at 2, 4 and 7 miles, the first two return in that order.
     */
    @Override
    public List<Store> findStores(double latitude, double longitude, double distance, DataOrigin dataOrigin) throws Exception {
        Location myLocation = new Location("Search Location");
        myLocation.setLatitude(latitude);
        myLocation.setLongitude(longitude);

        List<Store> stores = loadAllStores();

        // Sort for closest first
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store store1, Store store2) {
                return Double.compare(store1.milesToLocation(myLocation), store2.milesToLocation(myLocation));
            }
        });

        // Remove outside of range
        Iterator<Store> iterator = stores.iterator();
        while (iterator.hasNext()) {
            Store store = iterator.next();
            if (store.milesToLocation(myLocation) > distance) {
                iterator.remove();
            }
        }

        return stores;
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String s, int i, DataOrigin dataOrigin)
            throws Exception {
        throw new NotImplementedException();
    }


    @Override
    public StoreSchedule[] storeSchedule(Store store, int i, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Uses the recent order's vendorReference as a store number and looks it up in the cache only.
     */
    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        return storeByNumber(recentOrder.vendorReference, dataOrigin);
    }

    /**
     * Sets the flag on the caller's Store object too, then replaces any cached row for that id
     * with one built from it. The row's other fields, including recentlyOrdered, now come from
     * this Store rather than from the old row.
     */
    private void saveFavoriteStore(Store store, boolean isFavorite) {
        store.setFavorite(isFavorite);

        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();

        realm.where(RealmStore.class).equalTo("storeId", store.getStoreId()).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(new RealmStore(store));

        realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Clears the favorite flag on every cached row, then writes this store as the only favorite,
     * matching the single-id string that addFavoriteStoreForSingleOption sends.
     */
    private void saveSingleFavoriteStore(Store store, boolean isFavorite) {
        store.setFavorite(isFavorite);

        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();

        RealmResults<RealmStore> favStores = realm.where(RealmStore.class)
                .findAll();
        for (RealmStore favStore : favStores) {
            favStore.setFavorite(false);
        }

        realm.copyToRealmOrUpdate(favStores);

        realm.where(RealmStore.class).equalTo("storeId", store.getStoreId()).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(new RealmStore(store));

        realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Returns a detached Store for the id, or null when the cache has no such row.
     */
    private Store loadStoreById(int storeId) {
        Realm realm = Realm.getDefaultInstance();

        RealmStore realmStore = realm.where(RealmStore.class)
                .equalTo("storeId", storeId)
                .findFirst();
        Store store = null;
        if(realmStore!=null)
            store = realmStore.store();

        realm.close();

        return store;
    }

    /**
     * Same as loadStoreById, but matched on the storeNumber field.
     */
    private Store loadStoreByNumber(String storeNumber) {
        Realm realm = Realm.getDefaultInstance();

        RealmStore realmStore = realm.where(RealmStore.class)
                .equalTo("storeNumber", storeNumber)
                .findFirst();
        Store store = null;
        if(realmStore!=null)
            store = realmStore.store();

        realm.close();

        return store;
    }

    /**
     * Converts the whole store table into a list that findStores then sorts and prunes in place.
     */
    private List<Store> loadAllStores() {
        Realm realm = Realm.getDefaultInstance();
        List<Store> stores;
        RealmResults<RealmStore> realmStores = realm.where(RealmStore.class).findAll();
        stores = Observable.from(realmStores)
        .map(new Func1<RealmStore, Store>() {
            @Override
            public Store call(RealmStore realmStore) {
                return realmStore.store();
            }
        }).toList().toBlocking().single();

        realm.close();

        return stores;
    }
}
