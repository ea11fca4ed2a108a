/*
 * Provides the app's store lookups as a shared instance that `configure` creates once from a
 * required primary repository and an optional secondary one. Nearby and region searches query the
 * primary repository, retry with a wider radius when nothing is found, sort and trim the hits,
 * then derive map bounds through `computeRegionBounds`. Store details, schedules and disclaimers
 * come from the secondary repository when one is configured, matched to primary stores by store
 * number. Favorite changes go to the primary repository and then broadcast a stores-updated
 * notification. Searched place names are kept in Realm so that later text lookups can list them.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserLocationUnknown;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.SearchedLocation;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Repositories.FileStoreRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloRestaurantRepository;
import com.seltatix.NomNomCoreSDK.Repositories.PunchhStoreRepository;

import logging.ErrorLogger;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

import rx.functions.Func1;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;

public class StoreService implements NomNomServiceType {
    /**
     * Selects which repository `createRepository` builds. `provider` holds the display name given
     * to each constant, and `fileName` is the path handed to `FileStoreRepository` for
     * `FileProvider`.
     */
    public enum StoreLocationProviderType {
        Olo("Olo"), FileProvider("FileProvider"), Punchh("Punchh");
        public String provider;
        public String fileName;
        StoreLocationProviderType(String providerName)
        {
            provider= providerName;
        }
    }

    /**
     * These search parameters are public and mutable, and they are read at each call, so changing
     * them affects every later search. The radius and delta are in miles, and the result cap
     * applies to nearby searches.
     */
    public static double metersPerKm = 1000;
    public static double metersPerMile = 1609.34;
    public static int nearbySearchMaxResults = 10;
    public static double nearBySearchRadiusInMiles = 25;
    public static double nearBySearchRadiusDeltaInMile = 10;

    // Singleton
    private static StoreService instance;
    /**
     * Every search, favorite and recent-store call uses the primary repository. The secondary one
     * is nullable, and when it is null every method falls back to the primary alone.
     */
    private StoreRepositoryType primaryRepository;
    private StoreRepositoryType secondaryRepository;

    public StoreService(StoreRepositoryType primary,StoreRepositoryType secondary) {
        this.primaryRepository = primary;
        this.secondaryRepository=secondary;
    }

    /**
     * Returns the map area to show. With no stores, it is a square of the given radius around the
     * search point. Otherwise it is the box around all store points, unless that box is smaller
     * than the radius. For example, stores within 3 miles and a 25-mile radius give a box whose
     * center-to-corner distance is about 3 miles, which is under 25, so the 25-mile area around
     * the search point is used instead.
     */
    private  LatLngBounds computeRegionBounds(List<Store> stores, double latitude, double longitude, double radiusInMiles)  {
        double radiusInMeters=radiusInMiles * metersPerMile;
        LatLngBounds region;
        if ( stores.isEmpty()) {
            region = UserLocation.toBounds(new LatLng(latitude,longitude),radiusInMeters);

        } else {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            ArrayList<LatLng> storePoints=new ArrayList<LatLng>();

            for (Store store: stores) {
                LatLng point = new LatLng(store.getLatitude(), store.getLongitude());

                storePoints.add(point);
                boundsBuilder.include(point);
            }

            region = boundsBuilder.build();
            // The center-to-northeast-corner distance is converted from meters to miles so it can
            // be compared with `radiusInMiles`.
            double distance = SphericalUtil.computeDistanceBetween(region.getCenter(), region.northeast) / metersPerMile;
            if (distance < radiusInMiles) {
                region = UserLocation.toBounds(new LatLng(latitude, longitude), radiusInMeters);
            }
        }
        return region;
    }

    /**
     * Writes the name and the geocoded location as a new Realm row inside a transaction. It does
     * nothing when geocoding returned null bounds. The Realm instance is closed only after the
     * commit.
     */
    private void saveSearchedLocation(String name, LocationBounds locationBounds) {
        if (locationBounds != null) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new RealmSearchedLocation(name, locationBounds.getLocation()));
        realm.commitTransaction();
        realm.close();
        }
    }

    /**
     * Sorts only when location services are enabled. It blocks the calling thread until the last
     * known location is delivered. A null location leaves the order unchanged through
     * `sortByDistance`.
     */
    private void sortByUserDistance( List<Store> stores) {

        if (UserLocation.isLocationServiceEnabled(NomNomCore.context)) {
          final  Location location = (Location) new ReactiveLocationProvider(NomNomCore.context).getLastKnownLocation().toBlocking().first();
          sortByDistance(stores,location);
        }
    }

    /**
     * Sorts in place, nearest first, by each store's mile distance to `location`. A null location
     * leaves the list as it was.
     */
    private void sortByDistance(List<Store> stores,final Location location) {
        if (location == null) {
            return;
        }

        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store store, Store t1) {
                double distance1=store.milesToLocation(location);
                double distance2=t1.milesToLocation(location);
                return Double.compare(distance1, distance2);
            }
        });
    }

    /* Call this during init of the app, before using the shared instance
       */

    public static void configure(StoreLocationProviderType primaryRepo,StoreLocationProviderType secondaryRepo)
    {
        if (instance != null) {
            ErrorLogger.error("Instance is already initialized");
            return;
        }
        StoreRepositoryType primaryRepository=createRepository(primaryRepo);
        StoreRepositoryType secondaryRepository=createRepository(secondaryRepo);

        instance = new StoreService(primaryRepository,secondaryRepository);


    }

    /**
     * Maps a provider type to a new repository instance. A null type yields null, which is how
     * callers express "no secondary repository".
     */
    public static StoreRepositoryType createRepository(StoreLocationProviderType location)
    {
        if (location == null)
        {
            return null;
        }
        switch (location)
        {
            case Olo:
                return new OloRestaurantRepository();

            case FileProvider:
            {
                return new FileStoreRepository(location.fileName);
            }
            case Punchh:
                return new PunchhStoreRepository();
            default:
                // This case should be allowed (i.e. nothing is instantiated)
                return null;
        }
    }

    /**
     * Configures a primary repository only, so all secondary-dependent branches use the primary.
     */
    public static void configure(StoreLocationProviderType name)
    {
        configure(name, null);
    }

    /**
     * Returns null until `configure` has run.
     */
    public static StoreService sharedInstance() {
        return instance;
    }

    // ----------------------------------------------------------------------------
    // Implementation
    // ----------------------------------------------------------------------------

    public void addFavoriteStore(Store store) throws Exception {
        // The broadcast is sent only after the repository call returns. If the repository throws,
        // listeners are not notified.
        primaryRepository.addFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context,NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * Looks up the secondary copy by the primary store's number and lets the `Store` merge it in
     * place. The same instance is returned. Without a secondary repository, the store is returned
     * untouched.
     */
    public Store applySecondaryStore(Store primaryStore, DataOrigin origin) throws Exception {
        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.storeByNumber(primaryStore.getStoreNumber(), origin);
            primaryStore.applySecondaryStore(secondaryStore);
        }

        return primaryStore;
    }

    public List<Store> favoriteStores(DataOrigin origin) throws Exception {
        return primaryRepository.favoriteStores(origin);
    }

    /**
     * The secondary repository is keyed by store number, and the primary by store id. When no
     * store is found, the result defaults to 1 day.
     */
    public int getAdvanceOrderAheadDays(Store store, DataOrigin dataOrigin) throws Exception {
        Store storeInfo;
        if (secondaryRepository != null) {
            storeInfo = secondaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
        } else {
            storeInfo = primaryRepository.storeById(store.getStoreId(), dataOrigin);
        }

        if (storeInfo != null) {
            return storeInfo.getAdvanceOrderDays();
        } else {
            return 1;
        }
    }

    public List<SearchedLocation> getAllSearchedLocations() {
    return getSimilarSearchedLocations(null);
    }

    public List<Disclaimer> getDisclaimers(Store store, DataOrigin origin) throws Exception {
        if (secondaryRepository!=null)
        {
            return secondaryRepository.getDisclaimers(store);
        }
        return primaryRepository.getDisclaimers(store);
    }


    /**
     * A null term lists every saved location. Otherwise it matches names containing the term,
     * ignoring case. The Realm results are converted to plain objects before `realm.close()`,
     * because Realm-managed results cannot be read once their instance is closed.
     */
    public List<SearchedLocation> getSimilarSearchedLocations(String searchTerm) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RealmSearchedLocation> results = realm.where(RealmSearchedLocation.class);

        if (searchTerm != null) {
            results.contains("name", searchTerm, Case.INSENSITIVE);
        }

       List<SearchedLocation> list= (List<SearchedLocation>) Observable.from(results.findAll()).map(new Func1<RealmSearchedLocation, SearchedLocation>() {
        @Override
        public SearchedLocation call(RealmSearchedLocation  realmSearchedLocation) {
            return realmSearchedLocation.searchedLocation();
        }
        }).toList().toBlocking().single();
        realm.close();

        return list;

    }

    /**
     * With a secondary repository, the order is resolved there first. The matching primary store
     * is then fetched by that store number and merged with the secondary data.
     */
    public Store getStore(FavoriteOrder order, DataOrigin origin) throws Exception {
        if (secondaryRepository!=null)
        {
            Store secondaryStore=secondaryRepository.getStore(order,origin);
            Store  primaryStore=primaryRepository.storeByNumber(secondaryStore.getStoreNumber(),origin);
            primaryStore.applySecondaryStore(secondaryStore);
            return primaryStore;
        }
        return primaryRepository.getStore(order,origin);
    }

    public Store getStore(RecentOrder order, DataOrigin origin) throws Exception {
        if (secondaryRepository!=null)
        {
            Store secondaryStore=secondaryRepository.getStore(order,origin);
            Store  primaryStore=primaryRepository.storeByNumber(secondaryStore.getStoreNumber(),origin);
            primaryStore.applySecondaryStore(secondaryStore);
            return primaryStore;
        }
        return primaryRepository.getStore(order,origin);
    }

    public Store getStoreByNumber(String number, DataOrigin origin) throws Exception {
        return   primaryRepository.storeByNumber(number,origin);
    }

    /**
     * Starts from the primary repository's list and appends each secondary store not already
     * present. The `contains` check depends on `Store`'s equality, and primary entries keep their
     * order ahead of secondary ones.
     */
    public List<Store> recentStores(DataOrigin origin) throws Exception {
        if (secondaryRepository != null) {
            List<Store> results = primaryRepository.recentStores(origin);
            List<Store> olo = secondaryRepository.recentStores(origin);

            for (Store store : olo) {
                if (!results.contains(store))
                    results.add(store);
            }
            return results;

        }
        return primaryRepository.recentStores(origin);
    }

    public void removeFavoriteStore(Store store) throws Exception {
        primaryRepository.removeFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context,NomNomNotificationTypes.StoresUpdated);
    }

    public void removePersistedUserData() throws Exception {
        primaryRepository.removePersistedUserData();
    }

    public Store storeById(int id, DataOrigin origin) throws Exception {
        return primaryRepository.storeById(id,origin);
    }

    /**
     * Runs a single-attempt user-location search and takes its first entry, or null when nothing
     * was found. That list is not distance-sorted, so "first" follows the repository's order.
     */
    public Store storeNearestLocation(Location location, DataOrigin origin) throws Exception {
        StoresAndRegion storesAndRegion = storesNearUserLocation(location, origin,1);
        List<Store> stores = storesAndRegion.stores;
        return (stores.size() > 0) ? stores.get(0) : null;
    }

    /**
     * Maps the delivery mode to a calendar type. Delivery uses the dispatch calendar, curbside and
     * dine-in use their own calendars, and any other mode uses the business calendar. With a
     * secondary repository, the schedule is read there, for the secondary store with the same
     * number.
     */
    public StoreSchedule storeOrderAheadSchedule(Store store, String deliveryMode, int days, DataOrigin origin) throws Exception {
    String calType = CalendarType.Business.val;
        if (deliveryMode.equals(DeliveryMode.Delivery.val))
            calType = CalendarType.Dispatch.val;
        else if (deliveryMode.equals(DeliveryMode.Curbside.val))
            calType = CalendarType.Curbside.val;
        else if (deliveryMode.equals(DeliveryMode.DineIn.val))
            calType = CalendarType.DineIn.val;

        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), origin);
            return  secondaryRepository.storeSchedule(secondaryStore, calType, days, origin);

        } else {
            return primaryRepository.storeSchedule(store, calType, days, origin);
        }

    }

    public StoreSchedule storeSchedule(Store store, DataOrigin origin) throws Exception {
    return primaryRepository.storeSchedule(store,origin);
    }

    /**
     * The literal 1 binds to the `int` overload, so this means one search attempt, not a 1 km
     * radius. The same applies to the other single-argument wrappers below.
     */
    public StoresAndRegion storesInRegion(LatLngBounds region, DataOrigin origin) throws Exception {
    return storesInRegion(region,origin,1);
    }

    public StoresAndRegion storesNearLocation(Location location, DataOrigin origin) throws Exception {
    return storesNearLocation(location,origin,1);
    }

    public StoresAndRegion storesNearLocationName(String name, DataOrigin origin) throws Exception {
   return  storesNearLocationName(name,origin,1);
    }

    public StoresAndRegion storesNearUserLocation(Location location, DataOrigin origin) throws Exception {
    return storesNearUserLocation(location,origin,1);
    }

    /**
     * Chooses between removal and addition from the store's current favorite flag. Either path
     * ends in a stores-updated broadcast.
     */
    public void toggleFavoriteStore(Store store) throws Exception {
        if (store.isFavorite()) {
        removeFavoriteStore(store);
     } else {
        addFavoriteStore(store);
        }
    }

    /**
     * Delegates to the repository's single-option favorite call and broadcasts, without checking
     * the current flag.
     */
    public void toggleFavoriteStoreForSingleOption(Store store) throws Exception {
       primaryRepository.addFavoriteStoreForSingleOption(store);
       NomNomNotificationManager.sendBroadcast(NomNomCore.context,NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * Treats the third argument as a radius in kilometres and converts it to miles for the
     * repository, so 5 km becomes 5000 / 1609.34 ≈ 3.11 miles. Results are sorted by distance from
     * the region's center, and the region itself is returned unchanged.
     */
    public StoresAndRegion storesInRegion(LatLngBounds region, DataOrigin origin, double radiusKM) throws Exception {
        LatLng center = region.getCenter();
        double latitude = center.latitude;
        double longitude = center.longitude;


        List<Store> stores = primaryRepository.findStores(
                latitude, longitude,radiusKM * metersPerKm / metersPerMile,
                origin
        );
        // A `Location` is built only to carry the center coordinates into `sortByDistance`. Its
        // provider string has no effect on the distance math.
        Location location=new Location("dummyData");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        sortByDistance(stores,location);

        return new StoresAndRegion(stores, region);
    }

    /**
     * Widens the radius after each empty result. Starting at 25 miles with 3 attempts, the
     * searches run at 25, 35 and 45 miles and stop at the first non-empty list. Stores are sorted
     * by distance from `location` before trimming, so the kept ten are the nearest.
     */
    public StoresAndRegion storesNearLocation(Location location, DataOrigin origin, int numOfAttempts) throws Exception {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        List <Store> stores = new ArrayList<Store>();
        double radius = nearBySearchRadiusInMiles;


        for (int attempt = 1 ; attempt <= numOfAttempts; attempt++) {
            stores = primaryRepository.findStores(latitude, longitude, radius,origin);

            if (!stores.isEmpty()) {
                break;
            }

            radius += nearBySearchRadiusDeltaInMile;
        }

        sortByDistance(stores,location);
        List <Store>resultStores;
        if (stores.size() > nearbySearchMaxResults) {
             resultStores= (List<Store>) Observable.from(stores).take(nearbySearchMaxResults).toList().toBlocking().first();
        } else {
            resultStores = stores;
        }

        // When nothing was found, the radius has already grown past the last attempt, for example
        // to 55 after three misses. The base 25 miles is used for the empty-result area instead.
        double zoom = resultStores.isEmpty() ? nearBySearchRadiusInMiles : radius;

        LatLngBounds bounds = computeRegionBounds(resultStores, latitude, longitude, zoom);
        return new StoresAndRegion(resultStores, bounds);
    }

    /**
     * Geocodes the name and records it as a searched location before searching, so it is saved
     * even if the store search then throws. The geocoded bounds are passed to the attempt-counting
     * region search.
     */
    public StoresAndRegion storesNearLocationName(String name, DataOrigin origin, int numOfAttempts) throws Exception {
    LocationBounds locationBounds = UserLocation.geocodeLocation(name,NomNomCore.context);
     saveSearchedLocation(name, locationBounds);
     LatLngBounds region = locationBounds.getLatLngBounds();
    return storesInRegion(region,origin,numOfAttempts);
    }

    /**
     * Throws `UserLocationUnknown` when location services are off or no location is supplied. The
     * retry and trimming steps mirror `storesNearLocation`, but there is no distance sort before
     * the first ten are kept.
     */
    public StoresAndRegion storesNearUserLocation(Location location, DataOrigin origin, int numOfAttempts) throws Exception {
    if (!(UserLocation.isLocationServiceEnabled(NomNomCore.context)) || location == null){
        throw new UserLocationUnknown();
    }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        List <Store> stores = new ArrayList<Store>();
        double radius = nearBySearchRadiusInMiles;


        for (int attempt = 1 ; attempt <= numOfAttempts; attempt++) {
             stores = primaryRepository.findStores(latitude, longitude, radius,origin);

            if (!stores.isEmpty()) {
                break;
            }

            radius += nearBySearchRadiusDeltaInMile;
        }

        List<Store>   resultStores;
        if (stores.size() > nearbySearchMaxResults) {
            resultStores= (List<Store>) Observable.from(stores).take(nearbySearchMaxResults).toList().toBlocking().first();
        } else {
            resultStores = stores;
        }
        double zoom = resultStores.isEmpty() ? nearBySearchRadiusInMiles : radius;

        LatLngBounds bounds = computeRegionBounds(resultStores, latitude, longitude, zoom);

        return new StoresAndRegion(resultStores, bounds);

    }

    /**
     * The starting radius is the distance from the region's center to its northeast corner, in
     * miles. For example, with 2 attempts and a 4-mile region that finds nothing at first, the
     * second search runs at 14 miles. Stores are ordered by the device's last known location, not
     * the region center.
     */
    public StoresAndRegion storesInRegion(LatLngBounds region, DataOrigin origin, int numOfAttempts) throws Exception {
   LatLng center = region.getCenter();

        double latitude = region.getCenter().latitude;
        double longitude = region.getCenter().longitude;
        double radiusInMeters = SphericalUtil.computeDistanceBetween(region.getCenter(),region.northeast);

        double radiusInMiles= radiusInMeters / metersPerMile;
        List<Store> stores=new ArrayList<Store>();
        boolean needsResize=false;
        for (int attempt = 0; attempt < numOfAttempts; attempt++) {

             stores = primaryRepository.findStores(latitude,longitude,radiusInMiles, origin);

             if (!stores.isEmpty()) break;

            radiusInMiles += nearBySearchRadiusDeltaInMile;
            needsResize=true;
        }

        sortByUserDistance(stores);
        LatLngBounds bounds;
        // The bounds are recomputed only when a widened search succeeded. A first-try hit, or no
        // hit at all, keeps the caller's region.
        if (needsResize && !stores.isEmpty()) {
            // Compute the region to contain the returned results
            bounds = computeRegionBounds(stores, latitude, longitude, radiusInMiles);
        } else {
            // Keep current region
            bounds = region;
        }
        return new StoresAndRegion(stores, bounds);
    }

    /**
     * Returns one schedule per calendar, as supplied by the repository, for the given number of
     * days. The secondary repository is used when configured, with the store matched by number.
     */
    public StoreSchedule[] storeOrderAheadSchedule(Store store, int days, DataOrigin origin) throws Exception {
    if (secondaryRepository != null) {
        Store secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), origin);
       return  secondaryRepository.storeSchedule(secondaryStore, days, origin);
    }
    else {
        return primaryRepository.storeSchedule(store, days, origin);
    }
}

}
