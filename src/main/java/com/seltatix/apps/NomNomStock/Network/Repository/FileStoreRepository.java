/*
 * Serves store data from a JSON asset that the constructor loads once. Each entry of the
 * "restaurants" array becomes a Store, and the same entry's "schedule" array becomes a
 * StoreSchedule, kept in a map keyed by that Store. The radius search, the lookup by id and the
 * favourite and recent lists all filter the in-memory store list with RxJava observables. Those
 * observables run synchronously on the calling thread and collect matches into a new list. A
 * schedule is found by Store key, so the caller must pass a Store the map treats as equal to a
 * loaded one.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.Address;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.StartEndTime;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreRepositoryType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Errors.InvalidRestaurant;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.JSONDataLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import logging.ErrorLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

import rx.functions.Action1;
import rx.functions.Func1;

public class FileStoreRepository implements StoreRepositoryType
{
    /**
     * Stores in asset order. Reassigned at the start of loadStores, so it is non-null after
     * construction.
     */
    private ArrayList<Store> stores;
    /**
     * Lookup depends on Store's equals and hashCode. A value is null when that store's schedule
     * failed to parse.
     */
    private Map<Store, StoreSchedule> schedules;

    public FileStoreRepository(String storeFilePath)
    {
        loadStores(storeFilePath);
    }

    /**
     * Returns today's date carrying the parsed hour and minute, with seconds and milliseconds left
     * at the current clock values. Any parse failure is logged and yields null.
     */
    private Date parseTime(String timeString)
    {
        try
        {
            // 12-hour clock with an English AM/PM marker, e.g. "07:00AM".
            DateFormat fileFormat = new SimpleDateFormat("hh:mmaa", Locale.US);

            Calendar fileCalendar = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();

            // The parsed Date falls on the epoch day. Only its hour and minute are copied into
            // today's calendar below.
            fileCalendar.setTime(fileFormat.parse(timeString));

            calendar.set(Calendar.MINUTE, fileCalendar.get(Calendar.MINUTE));
            // HOUR_OF_DAY is on a 24-hour scale, so "07:30PM" becomes 19:30 and "12:00AM" becomes
            // 0:00.
            calendar.set(Calendar.HOUR_OF_DAY, fileCalendar.get(Calendar.HOUR_OF_DAY));

            return calendar.getTime();
        }
        catch (Exception e)
        {
            ErrorLogger.log(e);
        }

        return null;
    }

    /**
     * When the asset cannot be loaded, stores and schedules stay empty. A JSONException partway
     * through keeps the stores added before it.
     */
    private void loadStores(String storeFileName)
    {
        JSONObject json = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, storeFileName);

        stores = new ArrayList<>();
        schedules = new HashMap<>();

        if(json != null)
        {
            try
            {
                // A missing "restaurants" key throws before any store is added.
                JSONArray restaurantsArray = json.getJSONArray("restaurants");
                int arraySize = restaurantsArray.length();

                for (int i = 0; i < arraySize; i++)
                {
                    JSONObject restaurantObject = restaurantsArray.getJSONObject(i);

                    // parseStore returns null for a malformed entry, so that restaurant is skipped
                    // and gets no schedule entry.
                    Store store = parseStore(restaurantObject);

                    if(store != null)
                    {
                        stores.add(store);

                        // A schedule that fails to parse is stored as null. storeSchedule later
                        // replaces that null with an empty schedule.
                        schedules.put(store, parseSchedule(restaurantObject));
                    }
                }
            }
            catch (JSONException e)
            {
                ErrorLogger.log(e);
            }
        }
    }

    private Store parseStore(JSONObject storeJSON)
    {
        try
        {
            Store store = new Store();

            // The (int) cast unboxes an Integer from the loader, with 0 passed as the default.
            store.setStoreId((int)JSONDataLoader.get(storeJSON, "storeId", 0));
            store.setName(storeJSON.getString("name"));
            // The second address line is always null. Street, city, state, zip and country are all
            // required, and any missing key makes the whole store null.
            store.setAddress(new Address(storeJSON.getString("streetaddress"), null, storeJSON.getString("city"), storeJSON.getString("state"), storeJSON.getString("zip"), storeJSON.getString("country")));
            Location location = new Location("Store Location");
            store.setLatitude(storeJSON.getDouble("latitude"));
            store.setLongitude(storeJSON.getDouble("longitude"));
            store.setPhone(storeJSON.getString("phone"));
            // Amenities are kept as the raw JSON text of the "attributes" array, for example
            // ["wifi","patio"].
            store.setAmenities(storeJSON.getJSONArray("attributes").toString());
            // Required key. It is the flag that recentStores filters on.
            store.setRecentlyOrdered(storeJSON.getBoolean("recentlyordered"));

            return store;
        }
        catch (JSONException e)
        {
            ErrorLogger.log(e);
        }

        return null;
    }

    /**
     * Groups the "schedule" entries by their "weekday" text into lists of StartEndTime. Two "Mon"
     * entries therefore both land in Monday's list, in file order. A missing "schedule" array, bad
     * slot or missing start/end key throws and makes the whole schedule null.
     */
    private StoreSchedule parseSchedule(JSONObject storeFileJSON)
    {
        try
        {
            JSONArray scheduleArray = storeFileJSON.getJSONArray("schedule");

            HashMap<String, List<StartEndTime>> hours = new HashMap<>();

            int arraySize = scheduleArray.length();

            for (int i = 0; i < arraySize; i++)
            {
                JSONObject dayHoursJSON = scheduleArray.getJSONObject(i);

                Date start = parseTime(dayHoursJSON.getString("start"));
                Date end = parseTime(dayHoursJSON.getString("end"));

                // An entry whose start or end fails to parse is skipped. Its weekday is never
                // read, so a missing weekday on such an entry raises no error.
                if (start != null && end != null)
                {
                    String day = dayHoursJSON.getString("weekday");

                    StartEndTime dayOfHours = new StartEndTime(start, end);

                    // For a day already seen this returns the existing list, so the put only adds
                    // a new mapping for a day's first entry.
                    List<StartEndTime> timesForDay = hours.getOrDefault(day, new ArrayList<>());
                    timesForDay.add(dayOfHours);
                    hours.put(day, timesForDay);
                }
            }

            StoreSchedule schedule = new StoreSchedule();

            // Only the keys Mon through Sun are read. Any other weekday text is ignored, and a day
            // with no valid entries is set to null.
            schedule.setMonday(hours.get("Mon"));
            schedule.setTuesday(hours.get("Tue"));
            schedule.setWednesday(hours.get("Wed"));
            schedule.setThursday(hours.get("Thu"));
            schedule.setFriday(hours.get("Fri"));
            schedule.setSaturday(hours.get("Sat"));
            schedule.setSunday(hours.get("Sun"));

            return schedule;
        }
        catch (JSONException e)
        {
            ErrorLogger.log(e);
        }

        return null;
    }

    @Override
    public void addFavoriteStore(Store store)
    {
        //dont show as favorite
    }

    @Override
    public void addFavoriteStoreForSingleOption(Store store) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Keeps the stores whose milesToLocation distance to the search point is under radius. Results
     * come back in asset order, and the list is empty when nothing matches.
     */
    @Override
    public List<Store> findStores(double latitude, double longitude, double radius, DataOrigin origin)
    {
        final Location location = new Location("SearchLocation");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        final List<Store> list = new ArrayList<>();

        rx.Observable.from(stores)
                .filter(new Func1<Store, Boolean>()
                {
                    @Override
                    public Boolean call(Store store)
                    {
                        // Strict less-than, so a store exactly at the radius distance is left out.
                        return store.milesToLocation(location) < radius;
                    }
                })
                .subscribe(new Action1<Store>()
                {
                    @Override
                    public void call(Store store)
                    {
                        list.add(store);
                    }
                });

        return list;
    }

    @Override
    public List<Disclaimer> getDisclaimers(Store store) throws Exception
    {
        throw new NotImplementedException();
    }

    @Override
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin origin) throws Exception
    {
        throw new NotImplementedException();
    }

    @Override
    public void removeFavoriteStore(Store store)
    {
    }

    @Override
    public void removePersistedUserData() throws Exception
    {
        throw new NotImplementedException();
    }

    /**
     * take(1) stops at the first store with a matching id. Duplicate ids therefore resolve to the
     * earliest entry in the asset, and InvalidRestaurant is thrown when none match.
     */
    @Override
    public Store storeById(final int storeId, DataOrigin origin) throws InvalidRestaurant, NoSuchElementException
    {
        final List<Store> list = new ArrayList<>();

        rx.Observable.from(stores)
                .filter(new Func1<Store, Boolean>()
                {
                    @Override
                    public Boolean call(Store store)
                    {
                        return store.getStoreId() == storeId;
                    }
                })
                .take(1)
                .subscribe(new Action1<Store>()
                {
                    @Override
                    public void call(Store store)
                    {
                        list.add(store);
                    }
                });

        if(list.size() > 0)
            return list.get(0);

        throw new InvalidRestaurant();
    }

    @Override
    public Store storeByNumber(String number, DataOrigin origin) throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Never returns null. A store missing from the map, or one whose schedule failed to parse,
     * gets a new empty StoreSchedule.
     */
    @Override
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin)
    {
        StoreSchedule schedule = schedules.get(store);

        if(schedule != null)
            return schedule;

        return new StoreSchedule();
    }

    /**
     * Collects, in asset order, the stores whose isFavorite is true into a new list.
     */
    @Override
    public ArrayList<Store> favoriteStores(DataOrigin origin)
    {
        final ArrayList favorites = new ArrayList();

        rx.Observable.from(stores).filter(new Func1<Store, Boolean>()
            {
                @Override
                public Boolean call(Store store)
                {
                    return store.isFavorite();
                }
            })
            .subscribe(new Action1<Store>()
            {
                @Override
                public void call(Store store)
                {
                    favorites.add(store);
                }
            });

        return favorites;
    }

    @Override
    public Store getStore(RecentOrder recentOrder, DataOrigin origin) throws Exception
    {
        throw new NotImplementedException();
    }

    /**
     * Collects, in asset order, the stores whose "recentlyordered" flag from the asset was true.
     */
    @Override
    public ArrayList<Store> recentStores(DataOrigin origin)
    {
        final ArrayList recent = new ArrayList();

        rx.Observable.from(stores).filter(new Func1<Store, Boolean>()
        {
            @Override
            public Boolean call(Store store)
            {
                return store.isRecentlyOrdered();
            }
        })
        .subscribe(new Action1<Store>()
        {
            @Override
            public void call(Store store)
            {
                recent.add(store);
            }
        });

        return recent;
    }

    @Override
    public StoreSchedule[] storeSchedule(Store store, int dayRange, DataOrigin origin) throws Exception
    {
        throw new NotImplementedException();
    }

    @Override
    public StoreSchedule storeSchedule(Store store, String startDate, int dayRange, DataOrigin origin) throws Exception
    {
        throw new NotImplementedException();
    }
}
