/*
 * Serves store lookups from a JSON asset that is parsed once, when the repository is constructed,
 * into an in-memory list of stores and a map from each store to its weekly schedule. loadStores
 * walks the "restaurants" array, building each Store with parseStore and, only when that succeeds,
 * its schedule with parseSchedule, which uses parseTime for each opening and closing time. The
 * query methods then filter that list with RxJava observables that run synchronously, and they
 * ignore their DataOrigin argument. A store dropped during parsing never appears in any query.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Core.JSONDataLoader;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.InvalidRestaurant;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Model.Address;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;

import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The FileStoreRepository supplies a list of Restaurants read from a JSON asset file.
 * Most other store operations are not implemented.
 */
public class FileStoreRepository implements StoreRepositoryType {

    /**
     * Both collections are created by loadStores, and stay empty if the asset fails to load. schedules is keyed by the same Store
     * objects that are added to stores.
     */
    private ArrayList<Store> stores;
    private Map<Store, StoreSchedule> schedules;

    /**
     * All parsing happens here. Later calls read only the in-memory collections and never reload
     * the file.
     */
    public FileStoreRepository(String filename) {
        loadStores(filename);
    }

    /**
     * Parses a time such as "02:15PM" with "hh:mmaa" and puts its hour and minute onto the current
     * date. For example, that input gives today at 14:15. Seconds and milliseconds are not
     * cleared, so they keep the current time's values. Any parse failure goes to ErrorLogger.logException and returns
     * null.
     */
    private Date parseTime(String time) {
        try {
            // A new formatter is made on each call, and Locale.US makes the AM/PM marker parse as
            // English "AM" or "PM" whatever the device locale.
            SimpleDateFormat pattern = new SimpleDateFormat("hh:mmaa", Locale.US);
            Calendar todayCal = Calendar.getInstance();
            Calendar startCal = Calendar.getInstance();
            // The parsed Date carries the epoch date of 1 January 1970, so only its hour and
            // minute are copied below.
            Date parsedDate = pattern.parse(time);
            todayCal.setTime(parsedDate);
            startCal.set(Calendar.MINUTE, todayCal.get(Calendar.MINUTE));
            // HOUR_OF_DAY gives the 24-hour value: "12:30AM" yields hour 0 and "12:30PM" yields
            // hour 12.
            startCal.set(Calendar.HOUR_OF_DAY, todayCal.get(Calendar.HOUR_OF_DAY));
            return startCal.getTime();
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    private void loadStores(String file) {
        // the file is just a JSON Object.

        JSONObject json_containerObj = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, file);
        stores = new ArrayList<>();
        schedules = new HashMap<>();
        if ((json_containerObj != null))
        {
            try {
                // A missing "restaurants" key throws here and leaves both collections empty. A
                // failure partway through the loop keeps the stores already added.
                JSONArray jsonArray = json_containerObj.getJSONArray("restaurants");
                int countString = jsonArray.length();
                for (int index = 0; index < countString; index++) {
                    JSONObject storeJson = jsonArray.getJSONObject(index);
                    Store store=parseStore(storeJson);
                    // A store whose fields fail to parse is skipped entirely, and no schedule is
                    // parsed for it.
                    if (store != null) {
                        stores.add(store);
                        // parseSchedule can return null, and storeSchedule substitutes an empty
                        // StoreSchedule in that case.
                        StoreSchedule schedule = parseSchedule(storeJson);
                        // The lookup in storeSchedule depends on Store's equals and hashCode. The
                        // Store instances returned by the query methods are the same keys stored
                        // here.
                        schedules.put(store,schedule);
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Builds a Store from one "restaurants" entry. Every field except storeId is read with a
     * throwing getter, so a missing name, address part, latitude, longitude, phone, attributes
     * array or recentlyordered flag is logged and the method returns null. storeId falls back to
     * 0.
     */
    private Store parseStore(JSONObject jsonStore) {
        try {
            Store store = new Store();
            store.setStoreId((Integer)JSONDataLoader.get(jsonStore,"storeId", 0));
            store.setName(jsonStore.getString("name"));
            Address address = new Address(
                    jsonStore.getString("streetaddress"), null, jsonStore.getString("city"),
                    jsonStore.getString("state"), jsonStore.getString("zip"), jsonStore.getString("country") );
            store.setAddress(address);
            Location restaurantLocation = new Location("Store Location");
            store.setLatitude(jsonStore.getDouble("latitude"));
            store.setLongitude(jsonStore.getDouble("longitude"));
            store.setPhone(jsonStore.getString("phone"));
            // Amenities are kept as the array's JSON text, so ["wifi","patio"] is stored as that
            // literal string.
            store.setAmenities(jsonStore.getJSONArray("attributes").toString());
            store.setRecentlyOrdered(jsonStore.getBoolean("recentlyordered"));
            return store;

        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /**
     * Turns the "schedule" array into a StoreSchedule with at most one StartEndTime per weekday.
     * Each entry needs "weekday", "start" and "end". A missing key aborts the whole schedule and
     * returns null, while an entry whose times fail to parse is skipped on its own.
     */
    private StoreSchedule parseSchedule(JSONObject jsonStore)
    {
        try {
            JSONArray scheduleArray = jsonStore.getJSONArray("schedule");
            HashMap<String, List<StartEndTime>> startEndTimes = new HashMap<>();
            int count = scheduleArray.length();
            for (int index = 0; index < count; index++) {
                JSONObject jsonTime = scheduleArray.getJSONObject(index);
                Date startDate = parseTime(jsonTime.getString("start"));
                Date endDate = parseTime(jsonTime.getString("end"));
                if ((startDate != null) && (endDate != null)) {
                    // put overwrites, so a second entry for the same weekday replaces the first:
                    // two "Mon" ranges leave only the later one.
                    startEndTimes.put(jsonTime.getString("weekday"), Arrays.asList(new StartEndTime(startDate, endDate)));
                }
            }
            StoreSchedule schedule = new StoreSchedule();
            // Weekday keys must match "Mon" through "Sun" exactly. Any other key is ignored, and a
            // day with no entry is set to null.
            schedule.setMonday((startEndTimes.containsKey("Mon"))?startEndTimes.get("Mon"):null);
            schedule.setTuesday((startEndTimes.containsKey("Tue"))?startEndTimes.get("Tue"):null);
            schedule.setWednesday((startEndTimes.containsKey("Wed"))?startEndTimes.get("Wed"):null);
            schedule.setThursday((startEndTimes.containsKey("Thu"))?startEndTimes.get("Thu"):null);
            schedule.setFriday((startEndTimes.containsKey("Fri"))?startEndTimes.get("Fri"):null);
            schedule.setSaturday((startEndTimes.containsKey("Sat"))?startEndTimes.get("Sat"):null);
            schedule.setSunday((startEndTimes.containsKey("Sun"))?startEndTimes.get("Sun"):null);
            return schedule;

        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    @Override
    public void addFavoriteStore(final Store store) {
    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Returns, in file order, the stores whose Store.milesToLocation distance from the given point
     * is strictly below radius, so a store exactly at radius is excluded. Observable.from over a
     * list with no scheduler emits synchronously, so storeList is complete when it is returned.
     */
    @Override
    public List<Store> findStores(double latitude, double longitude, final double radius, DataOrigin dataOrigin) {
        Location location = new Location("SearchLocation");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        final ArrayList<Store> storeList = new ArrayList<>();
        final Location finalLocation = location;
        Observable.from(stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.milesToLocation(finalLocation) < radius;
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                storeList.add(store);
            }
        });
        return storeList;

    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public Store getStore(FavoriteOrder order, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removeFavoriteStore(final Store store) {
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Returns the first store in file order with a matching id; take(1) stops there, so later
     * stores with the same id are never reached. When none matches, including when nothing was
     * loaded, InvalidRestaurant is thrown.
     */
    @Override
    public Store storeById(final int storeId, DataOrigin dataOrigin) throws InvalidRestaurant, NoSuchElementException {
        final List<Store> storeList = new ArrayList<>();
        Observable<Store> query = Observable.from(stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.getStoreId() == storeId;
            }
        });
        query.take(1).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                storeList.add(store);
            }
        });
        if (storeList.size() > 0) {
            return storeList.get(0);
        } else {
            throw new InvalidRestaurant();
        }
    }

    @Override
    public Store storeByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Never returns null. A store with no map entry, or one whose schedule failed to parse, gets a
     * new empty StoreSchedule, which is not stored back into the map.
     */
    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) {
        StoreSchedule Schedule = schedules.get(store);
        if (Schedule== null) { Schedule= new StoreSchedule(); }
        return Schedule;
    }

    /**
     * Filters on each Store's own isFavorite flag. addFavoriteStore and removeFavoriteStore in
     * this class do not change that flag.
     */
    @Override
    public ArrayList<Store> favoriteStores(DataOrigin dataOrigin) {
        final ArrayList<Store> storeList = new ArrayList<>();
        Observable.from(stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.isFavorite();
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                storeList.add(store);
            }
        });
        return storeList;
    }

    @Override
    public Store getStore(RecentOrder order, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * The flag is the "recentlyordered" value set in parseStore, so this list is fixed once the
     * file is loaded unless the same Store objects are changed elsewhere.
     */
    @Override
    public ArrayList<Store> recentStores(DataOrigin dataOrigin) {
        final ArrayList<Store> storeList = new ArrayList<>();
        Observable.from(stores).filter(new Func1<Store, Boolean>() {
            @Override
            public Boolean call(Store store) {
                return store.isRecentlyOrdered();
            }
        }).subscribe(new Action1<Store>() {
            @Override
            public void call(Store store) {
                storeList.add(store);
            }
        });
        return storeList;
    }

    @Override
    public StoreSchedule[] storeSchedule(Store store, int dayCount, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String yyyymmdd, int dayCount, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }
}
