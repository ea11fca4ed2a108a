/*
 * Serves store data from the Olo restaurant and favourite-location services and converts the
 * results into Store, Disclaimer and StoreSchedule models. Restaurants looked up through
 * getRestaurantById are kept in a per-instance map, which storeById and favoriteStores share. The
 * other lookups call the service every time. The static persistStores replaces every stored
 * RealmStore but keeps each store's favourite and recently-ordered flags. Recent stores come from
 * OloOrderRepository's recent orders. Schedules are fetched for a window that starts now and are
 * filtered by calendar type.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDisclaimer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFaveLocation;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurant;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloRestaurantCalendar;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveLocationService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloRestaurantService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import logging.ErrorLogger;

import io.realm.Realm;

import java.text.DateFormat;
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
     * A fresh OloOrderRepository is made on every call, so no state is shared between calls.
     */
    private OloOrderRepository createOrderRepository() {
        return new OloOrderRepository();
    }

    /**
     * Keys are the autoboxed restaurant ids from getRestaurantById. Entries are never removed, so
     * they live as long as this repository instance.
     */
    private final Map restaurantCache = new HashMap();

    public static void persistStores(OloRestaurant[] oloRestaurants) throws Exception {
        // A null array does nothing and opens no Realm.
        if (oloRestaurants != null) {
            Realm realm = Realm.getDefaultInstance();
            try {
            realm.beginTransaction();
            List<RealmStore> stores = new ArrayList<RealmStore>();
            List<RealmStore> extraStores = new ArrayList<>();
            for (OloRestaurant restaurant : oloRestaurants) {
                Store store = new Store(restaurant);
                RealmStore realmstore = new RealmStore(store);
                // The stored row is looked up before the table is wiped, so the user's favourite
                // and recently-ordered flags carry over to the new row.
                RealmStore storedStore = realm.where(RealmStore.class).equalTo("storeId", realmstore.getStoreId()).findFirst();
                if (storedStore != null) {
                    realmstore.setRecentlyOrdered(storedStore.isRecentlyOrdered());
                    realmstore.setFavorite(storedStore.isFavorite());
                }
                stores.add(realmstore);
            }
            // Every old row is deleted first, so stores missing from the new array disappear from
            // Realm.
            realm.where(RealmStore.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(stores);
            realm.copyToRealmOrUpdate(extraStores);
            realm.commitTransaction();
            } finally {
                // If an exception stopped the commit from being reached, the transaction is
                // cancelled here so the Realm is never closed with a transaction open.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }

        }
    }

    @Override
    public void addFavoriteStore(Store store) throws Exception {
        OloFaveLocationService.createFaveLocation(store.getStoreId(), UserService.sharedInstance().getOloAuthToken());

    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Store> findStores(double latitude, double longtitude, double radius, DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not read, so this always hits the network. Latitude, longitude and radius
        // are narrowed to float for the service.
        OloRestaurant[] restaurants = OloRestaurantService.getRestaurantsNear((float) latitude, (float) longtitude, (float) radius, 100);
        final ArrayList<Store> stores = new ArrayList<>();
        Observable.from(restaurants).forEach(new Action1<OloRestaurant>() {
            @Override
            public void call(OloRestaurant oloRestaurant) {
                stores.add(new Store(oloRestaurant));
        }});

        return stores;
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        // Disclaimers are looked up by the store's order id, not its store id.
        List<OloDisclaimer> disclaimers = OloRestaurantService.getRestaurantDisclaimer(store.getStoreOrderId());
        final ArrayList<Disclaimer> disclaimerlist = new ArrayList<>();
        Observable.from(disclaimers).forEach(new Action1<OloDisclaimer>() {
            @Override
            public void call(OloDisclaimer disclaimer) {
                disclaimerlist.add(new Disclaimer(disclaimer.code, disclaimer.disclaimer, disclaimer.images, disclaimer.name));
            }});
        return disclaimerlist;
    }

    public OloRestaurant getRestaurantById(int restaurantId) throws Exception {
        // A null result counts as a miss, so a restaurant the service returned null for is fetched
        // again on the next call.
        OloRestaurant entry = (OloRestaurant) this.restaurantCache.get(restaurantId);
        if(entry == null) {
            entry = OloRestaurantService.getRestaurantById(restaurantId);
            this.restaurantCache.put(restaurantId, entry);
        }
        return entry;
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        // This lookup calls the service directly and does not use or fill restaurantCache. The
        // RecentOrder overload of getStore does the same.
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
    public Store storeById(int id, DataOrigin dataOrigin) throws Exception {
        OloRestaurant oloRestaurant = getRestaurantById(id);
        return new Store(oloRestaurant);
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        OloRestaurant oloRestaurant = OloRestaurantService.getRestaurantByRef(storeNumber);
        return new Store(oloRestaurant);
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String calendarType, final int days, DataOrigin dataOrigin) throws Exception {
        Date startDate = Calendar.getInstance().getTime();
        // endDate lies `days` days after startDate, which is now. The L suffix keeps the
        // multiplication in long, e.g. days = 6 gives 518,400,000 ms later.
        Date endDate = new Date(startDate.getTime() + days * 86400000L);
        try {
            DateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            // Both ends of the window are formatted as yyyyMMdd, so the service gets two
            // eight-digit day strings.
            OloRestaurantCalendar[] calendars = OloRestaurantService.getRestaurantCalendarById(store.getStoreId(), formatter.format(startDate), formatter.format(endDate));
            final StoreSchedule[] storeSchedule = new StoreSchedule[1];
            final String scheduleType = calendarType;
            // Observable.from over an array emits synchronously, so the slot is filled before the
            // return. If several calendars match, the last one wins, and with no match the result
            // is null. The one-slot array exists because the anonymous class can only capture
            // final variables.
            Observable.from(calendars).filter(new Func1<OloRestaurantCalendar, Boolean>() {
                @Override
                public Boolean call(OloRestaurantCalendar olrestcal) {
                    return olrestcal.type.equals(scheduleType);
                }
            }).subscribe(new Action1<OloRestaurantCalendar>() {
                @Override
                public void call(OloRestaurantCalendar olrestcal) {
                    storeSchedule[0] = new StoreSchedule(olrestcal, store.getStoreId());
                }
            });
            return storeSchedule[0];

        } catch (Exception e) {
            // The exception is logged and then rethrown unchanged, so callers still see the
            // failure.
            ErrorLogger.log(e);
            throw e;
        }
    }

    @Override
    public ArrayList<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        OloFaveLocation[] faveLocations = OloFaveLocationService.getFaveLocationsForUser(UserService.sharedInstance().getOloAuthToken());
        ArrayList<Store> favourites = new ArrayList<>();
        for (OloFaveLocation faveLocation : faveLocations) {
            // Each favourite goes through the cache, so a vendor id that repeats costs one fetch.
            // The flag is set because every entry here came from the favourites list.
            OloRestaurant r = getRestaurantById(faveLocation.vendorId);
            Store s = new Store(r);
            s.setFavorite(true);
            favourites.add(s);
        }
        return favourites;
    }

    @Override
    public ArrayList<Store> recentStores(DataOrigin dataOrigin) throws Exception {
        List<RecentOrder> orders = createOrderRepository().recentOrders(dataOrigin);
        final ArrayList<Store> storelist = new ArrayList<>();
        Observable.from(orders).forEach(new Action1<RecentOrder>() {
            @Override
            public void call(RecentOrder recentOrder) {
                Store store = recentOrder.store;
                // Orders with no store are skipped. contains relies on Store.equals, so duplicates
                // are whatever equals treats as equal, and stores keep the order of their first
                // appearance.
                if (store != null && !storelist.contains(store)) {
                    storelist.add(store);
                }
        }});
        return storelist;
    }

    @Override
    public Store getStore(RecentOrder order, DataOrigin dataOrigin) throws Exception {
        OloRestaurant oloRestaurant = OloRestaurantService.getRestaurantById(order.vendorId);
        return new Store(oloRestaurant);
    }

    @Override
    public StoreSchedule[] storeSchedule(Store store, final int days, DataOrigin dataOrigin) throws Exception {
        Date startDate = Calendar.getInstance().getTime();
        // The index of each type here is also its slot in the returned array: slot 0 Business, 1
        // Curbside, 2 Delivery, 3 Unknown, 4 DineIn.
        final String[] scheduleType = {CalendarType.Business.val, CalendarType.Curbside.val, CalendarType.Delivery.val, CalendarType.Unknown.val, CalendarType.DineIn.val};
        Date endDate = new Date(startDate.getTime() + days * 86400000L);
        try {
            DateFormat formatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd");
            OloRestaurantCalendar[] calendars = OloRestaurantService.getRestaurantCalendarById(store.getStoreId(), formatter.format(startDate), formatter.format(endDate));
            // A slot stays null when no calendar of that type is returned. As in the single-type
            // overload, the last matching calendar wins.
            final StoreSchedule[] storeSchedule = new StoreSchedule[5];
            for (int i = 0; i < 5; i++) {
                final int finalI = i;
                final OloRestaurantCalendar[] finalCalendars = calendars;
                Observable.from(finalCalendars).filter(new Func1<OloRestaurantCalendar, Boolean>() {
                    @Override
                    public Boolean call(OloRestaurantCalendar olrestcal) {
                        return olrestcal.type.equals(scheduleType[finalI]);
                    }
                }).subscribe(new Action1<OloRestaurantCalendar>() {
                    @Override
                    public void call(OloRestaurantCalendar olrestcal) {
                        storeSchedule[finalI] = new StoreSchedule(olrestcal, store.getStoreId());
                    }
                });
            }
            return storeSchedule;

        } catch (Exception e) {
            ErrorLogger.log(e);
            throw e;
        }
    }

    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception {
        // Defaults to the Business calendar over 6 days, which covers now to 518,400,000 ms later.
        return storeSchedule(store, CalendarType.Business.val, 6, dataOrigin);
    }
}
