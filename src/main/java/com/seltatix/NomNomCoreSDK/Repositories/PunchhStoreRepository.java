/*
 * Keeps a local Realm copy of stores and their schedules, built from PunchhLocation lists by
 * persistStores, and answers store lookups, nearby searches, favorite and recent-store queries
 * from that copy. A favorite change first rewrites the logged-in user's comma-separated
 * favourite-location ids and sends them through UserService, then rewrites the matching RealmStore
 * row with its new isFavorite flag. The static helpers updateLocalFavoriteStores and
 * updateRecentStores only set flags on rows that already exist, so persistStores must have run for
 * them to mark anything. persistStores carries both flags over when it replaces rows. Each method
 * opens and closes its own default Realm instance.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserNotAuthenticated;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStoreSchedule;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreCheckIn;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.PunchhRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhLocation;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class PunchhStoreRepository implements StoreRepositoryType, PunchhRepositoryType {
    /**
     * Compares whole comma-separated entries, so "12" is not found in "112,5". An empty list
     * splits into one empty entry, which never matches an id made from an int.
     */
    private static boolean containsStoreId(String locations, String storeIdString) {
        for (String component : locations.split(",")) {
            if (component.equals(storeIdString)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Converts the row with store() before closing the Realm, because a managed row can't be read
     * after close. Returns null when no row has this storeId.
     */
    private Store loadRealmStoreById(int storeId) {
        Realm realm = Realm.getDefaultInstance();
        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", storeId).findFirst();
        Store store = realmStore != null ? realmStore.store() : null;
        realm.close();
        return store;
    }

    /**
     * Same lookup keyed on storeNumber. If several rows share a number, findFirst returns just one
     * of them, and null means none matched.
     */
    private Store loadRealmStoreByNumber(String storeNumber) {
        Realm realm = Realm.getDefaultInstance();
        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeNumber", storeNumber).findFirst();
        Store store = realmStore != null ? realmStore.store() : null;
        realm.close();
        return store;
    }

    /**
     * Maps every RealmStore to a Store and collects them synchronously with toBlocking().first(),
     * so the list is complete before the Realm closes. An empty table gives an empty list, not
     * null.
     */
    private List<Store> loadAllRealmStores() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        List<Store> result = (List<Store>) Observable.from(realm.where(RealmStore.class).findAll()).map(new Func1<RealmStore, Store>() {
            @Override
            public Store call(RealmStore realmStore) {
                return realmStore.store();
            }
        }).toList().toBlocking().first();
        realm.close();
        return result;
    }

    /**
     * In one transaction, deletes the rows with this store's id and inserts a new RealmStore built
     * from the passed Store. The new row takes every value from that Store, not from the old row.
     */
    private void persistFavoriteFlag(Store store, boolean isFavorite) {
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
     * Works like persistFavoriteFlag, but first clears isFavorite on every stored row. Afterwards
     * this store is the only row still flagged favorite.
     */
    private void persistSingleFavoriteStore(Store store, boolean isFavorite) {
        store.setFavorite(isFavorite);
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();

        // Clear all existing favorites
        RealmResults<RealmStore> realmStores = realm.where(RealmStore.class).findAll();
        for (RealmStore rs : realmStores) {
            rs.setFavorite(false);
        }
        realm.copyToRealmOrUpdate(realmStores);

        // Save the new one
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
     * Sends a new User that carries only the auth token and the comma-separated favourite list to
     * UserService.updateUser. The User's other fields stay at whatever new User() sets.
     */
    private void updateUserFavourites(String authToken, String favouriteLocations) throws Exception {
        User newUser = new User();
        newUser.setPunchhAuthToken(authToken);
        newUser.setFavouriteLocations(favouriteLocations);
        UserService.sharedInstance().updateUser(newUser);
    }

     /*---------------------------------------------------------------------------------------
    | Public Static Methods
    ------------------------------------------------------------------------------------------*/

    public static void persistStores(List<PunchhLocation> punchhLocations) {
        // A null list leaves the stored data untouched. An empty list still clears every store and
        // schedule row.
        if (punchhLocations != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // All schedules are dropped first, so afterwards only stores whose location carries
            // timings have a schedule.
            realm.where(RealmStoreSchedule.class).findAll().deleteAllFromRealm();

            List<RealmStore> realmStores = new ArrayList<>();
            List<RealmStoreSchedule> realmSchedules = new ArrayList<>();

            for (PunchhLocation location : punchhLocations) {
                Store store = new Store(location);
                RealmStore realmStore = new RealmStore(store);

                // If "recentlyOrdered" or "isFavorite" was there before, add it to this new object
                RealmStore existingRealmStore = realm.where(RealmStore.class).equalTo("storeId", realmStore.getStoreId()).findFirst();
                // The old row is read here, before the store table is cleared below. That order is
                // what lets the recentlyOrdered and isFavorite flags survive a refresh.
                if (existingRealmStore != null) {
                    realmStore.setRecentlyOrdered(existingRealmStore.isRecentlyOrdered());
                    realmStore.setFavorite(existingRealmStore.isFavorite());
                }

                realmStores.add(realmStore);

                if (location.getStoreTimings() != null) {
                    StoreSchedule storeSchedule = new StoreSchedule(location.getStoreTimings(), store.getStoreId());
                    RealmStoreSchedule realmStoreSchedule = new RealmStoreSchedule(storeSchedule);
                    realm.copyToRealmOrUpdate(realmStoreSchedule);
                    realmSchedules.add(realmStoreSchedule);
                }
            }

            // Delete stores
            realm.where(RealmStore.class).findAll().deleteAllFromRealm();

            // Save stores
            realm.copyToRealmOrUpdate(realmStores);
            realm.copyToRealmOrUpdate(realmSchedules);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Sets each stored row's isFavorite to whether its id is a whole entry in the user's list. For
     * example, with "12,5,9" row 5 becomes true and row 7 false. A null list leaves every flag as
     * it was, while an empty string clears them all.
     */
    public static void updateLocalFavoriteStores(User user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        String favouriteLocations = user.getFavouriteLocations();
        if (favouriteLocations != null) {
            RealmResults<RealmStore> realmStores = realm.where(RealmStore.class).findAll();
            //Update each store based on fav status
            for (RealmStore rs : realmStores) {
                boolean isFav = containsStoreId(favouriteLocations, "" + rs.getStoreId());
                rs.setFavorite(isFav);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Only ever sets recentlyOrdered to true and never clears it, so marks build up across calls.
     * Check-ins whose storeId has no stored row are skipped.
     */
    public static void updateRecentStores(List<StoreCheckIn> storeCheckIns) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        for (StoreCheckIn storeCheckIn : storeCheckIns) {
            RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", storeCheckIn.getStoreId()).findFirst();
            if (realmStore != null) {
                realmStore.setRecentlyOrdered(true);
            }
        }
        realm.commitTransaction();
        realm.close();
        // The broadcast goes out after the commit and close, so receivers that query Realm see the
        // new flags.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /*---------------------------------------------------------------------------------------
    | Interface Methods
    ------------------------------------------------------------------------------------------*/

    @Override
    public void addFavoriteStore(Store store) throws Exception {
        // An unauthenticated call throws before either the remote list or the local row is
        // touched.
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            throw new UserNotAuthenticated();
        }

        // Update favourite locations for user
        User user = UserService.sharedInstance().getLoggedInUser();
        // A null favourite list is treated as empty, so the first favorite becomes the whole list.
        String locations = user.getFavouriteLocations();
        if (locations == null) {
            locations = "";
        }

        // The presence test compares whole entries of the list, and a new id goes to the
        // front. For example, adding 12 to "5,9" gives "12,5,9".
        String storeIdString = "" + store.getStoreId();
        if (locations.isEmpty()) {
            locations = storeIdString;
        } else if (containsStoreId(locations, storeIdString)) {
            // already existing
        } else {
            locations = storeIdString + "," + locations;
        }

        // The remote update runs before the local flag is written, so if it throws the local row
        // keeps its old flag.
        updateUserFavourites(user.getPunchhAuthToken(), locations);

        // Update local store data
        persistFavoriteFlag(store, true);
    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            throw new UserNotAuthenticated();
        }

        // Update favourite store for user
        User user = UserService.sharedInstance().getLoggedInUser();
        // Replaces the whole remote favourite list with this one id. For example, "5,9" becomes
        // "12".
        updateUserFavourites(user.getPunchhAuthToken(), "" + store.getStoreId());

        // Update local store data
        persistSingleFavoriteStore(store, true);
    }

    public boolean hasPreferredCard() {
        return true;
    }

    @Override
    public List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        // A caller who isn't authenticated gets an empty list rather than an error. dataOrigin is
        // not read, and results come only from the local copy.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            Realm realm = Realm.getDefaultInstance();
            List<Store> stores = (List<Store>) Observable.from(realm.where(RealmStore.class).equalTo("isFavorite", true).findAll()).map(new Func1<RealmStore, Store>() {
                @Override
                public Store call(RealmStore realmStore) {
                    return realmStore.store();
                }
            }).toList().toBlocking().first();
            realm.close();
            return stores;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<Store> findStores(double latitude, double longitude, double miles, DataOrigin dataOrigin) throws Exception {
        // The provider string is only a label. Distances come from the coordinates set below.
        final Location location = new Location("Search Location");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        // The list is sorted nearest-first and then filtered, so the stores that remain keep that
        // order.
        List<Store> stores = loadAllRealmStores();

        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store store1, Store store2) {
                return Double.compare(store1.milesToLocation(location), store2.milesToLocation(location));
            }
        });

        // filter by radius
        Iterator<Store> storeIterator = stores.iterator();
        while (storeIterator.hasNext()) {
            Store store = storeIterator.next();
            // A store exactly at the radius is kept, since only greater distances are removed.
            if (store.milesToLocation(location) > miles) {
                storeIterator.remove();
            }
        }

        return stores;
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        // The order's vendorId is used as the store id, and the lookup returns null when no row
        // matches.
        return storeById(favoriteOrder.vendorId, dataOrigin);
    }

    @Override
    public List<Store> recentStores(DataOrigin dataOrigin) throws Exception {
        // Works the same way as favoriteStores, but selects rows flagged recentlyOrdered.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            Realm realm = Realm.getDefaultInstance();
            List<Store> stores = (List<Store>) Observable.from(realm.where(RealmStore.class).equalTo("recentlyOrdered", true).findAll()).map(new Func1<RealmStore, Store>() {
                @Override
                public Store call(RealmStore realmStore) {
                    return realmStore.store();
                }
            }).toList().toBlocking().first();
            realm.close();
            return stores;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void removeFavoriteStore(Store store) throws Exception {
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            throw new UserNotAuthenticated();
        }

        // Update favourite locations for user
        User user = UserService.sharedInstance().getLoggedInUser();
        String locations = user.getFavouriteLocations();
        // With a null or empty list, the id is never found, so neither the remote list nor the
        // local flag changes.
        if (locations == null) {
            locations = "";
        }

        String storeIdString = "" + store.getStoreId();
        if (locations.contains(storeIdString)) {
            // Rebuilds the list from every entry except exact matches, keeping their order. For
            // example, removing 12 from "12,5,9" gives "5,9", and removing the only entry gives
            // "".
            String[] components = locations.split(",");
            String newLocations = "";

            for (int i = 0, count = components.length; i < count; i++) {
                String component = components[i];
                if (component.equals(storeIdString) == false) {
                    if (newLocations.isEmpty()) {
                        newLocations = component;
                    } else {
                        newLocations += ("," + component);
                    }
                }
            }

            // The remote list is updated first, so a failure there leaves the local isFavorite
            // flag set.
            updateUserFavourites(user.getPunchhAuthToken(), newLocations);

            // Update local store data
            persistFavoriteFlag(store, false);
        }

    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Clears only the user-specific flags. Store rows and schedules are kept, so searches and
        // lookups still work afterwards.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Clear all favorite and recently ordered flags
        RealmResults<RealmStore> realmStores = realm.where(RealmStore.class).findAll();
        for (RealmStore rs : realmStores) {
            rs.setRecentlyOrdered(false);
            rs.setFavorite(false);
        }

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public Store storeById(int storeId, DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not read. The lookup always uses the local Realm copy.
        return loadRealmStoreById(storeId);
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        return loadRealmStoreByNumber(storeNumber);
    }

    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception {
        int storeId = store.getStoreId();
        StoreSchedule storeSchedule = null;
        Realm realm = Realm.getDefaultInstance();
        // Returns null when persistStores stored no schedule for this store, for example when its
        // location had no timings.
        RealmStoreSchedule realmStoreSchedule = realm.where(RealmStoreSchedule.class).equalTo("storeId", storeId).findFirst();
        if (realmStoreSchedule != null) {
            storeSchedule = realmStoreSchedule.storeSchedule();
        }
        realm.close();
        return storeSchedule;
    }

    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        // The recent order's vendorReference is matched against storeNumber, not storeId.
        return storeByNumber(recentOrder.vendorReference, dataOrigin);
    }

    @Override
    public StoreSchedule[] storeSchedule(Store store, int year, DataOrigin dataOrigin)  throws Exception {
            throw new NotImplementedException();
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String date, int vendorId, DataOrigin dataOrigin)  throws Exception {
            throw new NotImplementedException();
    }
}
