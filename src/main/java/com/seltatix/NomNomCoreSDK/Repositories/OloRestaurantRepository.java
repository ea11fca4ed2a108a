/*
 * Adapts Olo restaurant lookups to the app's Store model: store queries go to OloRestaurantService
 * and favorites go to OloFaveLocationService, using the Olo auth token held by UserService. Each
 * remote OloRestaurant is wrapped in a new Store before it is returned. getRestaurantById keeps
 * fetched restaurants in a per-instance map, which storeById and favoriteStores reuse, while the
 * getStore overloads and storeByNumber always call the service. Schedules are fetched for a date
 * range that starts now and are matched to calendars by type string. persistStores separately
 * replaces the Realm store table while keeping the local flags of stores already stored.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDisclaimer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFaveLocation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveLocationService;
import com.seltatix.olosdk.Services.OloRestaurantService;

import logging.ErrorLogger;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OloRestaurantRepository implements StoreRepositoryType, OloRepositoryType {
    
    /**
     * Restaurants keyed by vendor id, filled only by getRestaurantById and never cleared, so
     * entries live as long as this repository instance.
     */
    private Map<Integer, OloRestaurant> restaurantCache;

    public OloRestaurantRepository() {
        restaurantCache = new HashMap<>();
    }

    /**
     * Returns a new OloOrderRepository on every call; no instance is kept between calls.
     */
    private OloOrderRepository orderRepository() {
        return new OloOrderRepository();
    }

    /**
     * Replaces every persisted RealmStore with the given restaurants inside one Realm transaction.
     * A null array returns before Realm is opened, and an empty array still deletes all stored
     * stores.
     */
    public static void persistStores(OloRestaurant[] oloStores) throws Exception {
        if (oloStores == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();
        List<RealmStore> realmStores = new ArrayList<>();
        List realmPendingOrders = new ArrayList<>();
        for (OloRestaurant oloStore : oloStores) {
            Store store = new Store(oloStore);
            RealmStore realmStore = new RealmStore(store);

            // keep the locally stored flags of a store that is already persisted
            RealmStore persistedFavoriteRealmStore = realm.where(RealmStore.class)
                    .equalTo("storeId", realmStore.getStoreId())
                    .findFirst();

            // This lookup has to run before the delete below, because afterwards no persisted row
            // would remain to copy the favorite and recently-ordered flags from.
            if (persistedFavoriteRealmStore != null) {
                realmStore.setRecentlyOrdered(persistedFavoriteRealmStore.isRecentlyOrdered());
                realmStore.setFavorite(persistedFavoriteRealmStore.isFavorite());
            }
            realmStores.add(realmStore);
        }
        // The delete shares a transaction with the inserts, so stores missing from the new array
        // are dropped. If any step throws, the finally block cancels the whole transaction and the
        // old rows remain.
        realm.where(RealmStore.class).findAll().deleteAllFromRealm();


        realm.copyToRealmOrUpdate(realmStores);
        realm.copyToRealmOrUpdate(realmPendingOrders);
        realm.commitTransaction();
        } finally {
            // After a successful commit the realm is no longer in a transaction, so this cancel
            // runs only when an earlier step threw. The realm is closed on both paths.
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }

    @Override
    public void addFavoriteStore(Store store) throws Exception {
        // Registers the store id as a favorite for the signed-in user, using the Olo token from
        // UserService; nothing is written to Realm here.
        OloFaveLocationService.createFaveLocation(store.getStoreId(), UserService.sharedInstance().getOloAuthToken());
    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Store> findStores(double latitude, double longitude, double radius, DataOrigin origin) throws Exception {
        // Coordinates and radius are narrowed from double to float for the service call.
        OloRestaurant[] stores = OloRestaurantService.getRestaurantsNear((float) latitude, (float) longitude, (float) radius, 100);
        final List<Store> resultStores = new ArrayList<>();
        // Observable.from over an array with no scheduler emits synchronously on this thread, so
        // resultStores is complete, in service order, before the return below.
        Observable.from(stores)
                .forEach(new Action1<OloRestaurant>() {
                    @Override
                    public void call(OloRestaurant oloStore) {
                        resultStores.add(new Store(oloStore));
                    }
                });
        return resultStores;
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        // Disclaimers are looked up by the store's order id, not its store id, and each
        // OloDisclaimer field is copied into a Disclaimer unchanged.
        List<OloDisclaimer> oloDisclaimers = OloRestaurantService.getRestaurantDisclaimer(store.getStoreOrderId());
        final List<Disclaimer> disclaimers = new ArrayList<>();
        Observable.from(oloDisclaimers)
                .forEach(new Action1<OloDisclaimer>() {
                    @Override
                    public void call(OloDisclaimer oloDisclaimer) {
                        disclaimers.add(new Disclaimer(oloDisclaimer.code, oloDisclaimer.disclaimer, oloDisclaimer.images, oloDisclaimer.name));
                    }
                });
        return disclaimers;
    }

    /**
     * Cache-first lookup: a hit returns the stored instance, and a miss calls the service once and
     * stores the result under vendorId. If the service returns null, null is stored, and because
     * get then returns null again, the next call fetches again.
     */
    public OloRestaurant getRestaurantById(int vendorId) throws Exception {
        OloRestaurant restaurant = restaurantCache.get(vendorId);
        if (restaurant == null) {
            restaurant = OloRestaurantService.getRestaurantById(vendorId);
            this.restaurantCache.put(vendorId, restaurant);
        }
        return restaurant;
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        // Unlike storeById, this fetch bypasses restaurantCache and always calls the service.
        OloRestaurant oloRestaurant = OloRestaurantService.getRestaurantById(favoriteOrder.vendorId);
        return new Store(oloRestaurant);
    }

    @Override
    public void removeFavoriteStore(Store store) throws Exception {
        OloFaveLocationService.deleteFaveLocation(store.getStoreId(), UserService.sharedInstance().getOloAuthToken());
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store storeById(int storeId, DataOrigin origin) throws Exception {
        OloRestaurant restaurant = getRestaurantById(storeId);
        return new Store(restaurant);
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin origin) throws Exception {
        // Looks up by reference string rather than numeric id, and the result is not cached.
        OloRestaurant restaurant = OloRestaurantService.getRestaurantByRef(storeNumber);
        return new Store(restaurant);
    }

    @Override
    public StoreSchedule storeSchedule(final Store store, final String calendarType, int dayIncrement, DataOrigin origin) throws Exception {
        Date startDate = Calendar.getInstance().getTime();
        // The end date is dayIncrement days of milliseconds after now. For example, with
        // dayIncrement 6 and today as day D, the range sent is D through D plus six days, both
        // formatted as yyyyMMdd.
        Date endDate = new Date(startDate.getTime() + (dayIncrement * 86400 * 1000));

        try {
            SimpleDateFormat sdf = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            OloRestaurantCalendar[] schedules = OloRestaurantService.getRestaurantCalendarById(store.getStoreId(), sdf.format(startDate), sdf.format(endDate));

            // A one-element array acts as a mutable holder the anonymous subscriber can write to,
            // because captured locals must be effectively final.
            final StoreSchedule[] resultStoreSchedule =
                    new StoreSchedule[1];

            Observable.from(schedules)
                    .filter(new Func1<OloRestaurantCalendar, Boolean>() {
                        @Override
                        public Boolean call(OloRestaurantCalendar schedule) {
                            // Only calendars whose type string equals calendarType pass;
                            // String.equals makes the match case-sensitive.
                            return schedule.type.equals(calendarType);
                        }
                    })
                    .subscribe(new Action1<OloRestaurantCalendar>() {
                        @Override
                        public void call(OloRestaurantCalendar schedule) {
                            // Each match overwrites the slot, so when several calendars share the
                            // type, the last one emitted wins.
                            resultStoreSchedule[0] = new StoreSchedule(
                                    schedule,
                                    store.getStoreId()
                            );
                        }
                    });

            // Null when no calendar of the requested type came back.
            return resultStoreSchedule[0];
        } catch (Exception e) {
            // The exception is passed to ErrorLogger.logException and then rethrown unchanged, so callers still see
            // the failure.
            ErrorLogger.logException(e);
            throw e;
        }
    }

    @Override
    public ArrayList<Store> favoriteStores(DataOrigin origin) throws Exception {
        // One service call lists the user's favorites, and each entry then goes through the cached
        // getRestaurantById, so restaurants already fetched cost no further request.
        OloFaveLocation[] oloFaveLocations = OloFaveLocationService.getFaveLocationsForUser(UserService.sharedInstance().getOloAuthToken());
        ArrayList<Store> resultStores = new ArrayList<>();
        for (OloFaveLocation oloFaveLocation : oloFaveLocations) {
            OloRestaurant oloRestaurant = getRestaurantById(oloFaveLocation.vendorId);
            Store store = new Store(oloRestaurant);
            // Marked favorite because every entry comes from the user's favorites list,
            // independent of any Realm flag.
            store.setFavorite(true);
            resultStores.add(store);
        }
        return resultStores;
    }

    @Override
    public ArrayList<Store> recentStores(DataOrigin origin) throws Exception {
        List<RecentOrder> orders = orderRepository().recentOrders(origin);
        final ArrayList<Store> resultStores = new ArrayList<>();
        // Orders are walked in the order recentOrders returns them. Orders without a store are
        // skipped, and a store equal by Store.equals to one already added is dropped, so each
        // store keeps the position of its first occurrence.
        Observable.from(orders)
                .forEach(new Action1<RecentOrder>() {
                    @Override
                    public void call(RecentOrder order) {
                        Store store = order.store;
                        if (store != null) {
                            if (!resultStores.contains(store))
                                resultStores.add(store);
                        }
                    }
                });
        return resultStores;
    }

    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        OloRestaurant oloRestaurant = OloRestaurantService.getRestaurantById(recentOrder.vendorId);
        return new Store(oloRestaurant);
    }

    @Override
    public StoreSchedule[] storeSchedule(final Store store, int daysAhead, DataOrigin origin) throws Exception {
        Date startDate = Calendar.getInstance().getTime();
        // The position of each type here fixes the index of its schedule in the returned array: 0
        // Business, 1 Curbside, 2 Delivery, 3 Unknown, 4 DineIn.
        String[] calendarTypeArray = {CalendarType.Business.val, CalendarType.Curbside.val, CalendarType.Delivery.val, CalendarType.Unknown.val, CalendarType.DineIn.val};
        Date endDate = new Date(startDate.getTime() + (daysAhead * 86400 * 1000));
        try {
            SimpleDateFormat sdf = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            final OloRestaurantCalendar[] schedules = OloRestaurantService.getRestaurantCalendarById(store.getStoreId(), sdf.format(startDate), sdf.format(endDate));

            // one slot per calendar type, left null where the restaurant has no such calendar
            final StoreSchedule[] resultStoreSchedule =
                    new StoreSchedule[5];

            // Makes one filtering pass over all calendars per type, five passes in total. A type
            // with several calendars keeps the last one, and a type with none leaves its slot
            // null.
            for (int x = 0; x < 5; x++) {
                // Copied into a final local so the anonymous filter and subscriber can capture the
                // current index.
                final int index = x;
                Observable.from(schedules)
                        .filter(new Func1<OloRestaurantCalendar, Boolean>() {
                            @Override
                            public Boolean call(OloRestaurantCalendar schedule) {
                                return schedule.type.equals(calendarTypeArray[index]);
                            }
                        })
                        .subscribe(new Action1<OloRestaurantCalendar>() {
                            @Override
                            public void call(OloRestaurantCalendar schedule) {
                                resultStoreSchedule[index] = new StoreSchedule(
                                        schedule,
                                        store.getStoreId()
                                );
                            }
                        });
            }

            return resultStoreSchedule;
        } catch (Exception e) {
            // Same log-then-rethrow handling as the single-type overload, so callers still receive
            // the failure.
            ErrorLogger.logException(e);
            throw e;
        }
    }

    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin origin) throws Exception {
        // Requests the Business calendar for today through six days ahead.
        return storeSchedule(store, CalendarType.Business.val, 6, origin);
    }
}
