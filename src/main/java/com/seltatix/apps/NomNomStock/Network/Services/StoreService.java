package com.seltatix.apps.NomNomStock.Network.Services;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.LocationBounds;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmSearchedLocation;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.SearchedLocation;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Network.Interface.StoreRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.FileStoreRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.OloRestaurantRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.PunchhStoreRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.CalendarType;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.UserLocationUnknown;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;

import rx.functions.Func1;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import logging.ErrorLogger;
import rx.Observable;

/**
 * Facade over a primary store repository and an optional secondary one. The primary serves
 * searches, favorites and id lookups. When a secondary is configured, it supplies schedules,
 * disclaimers and advance-order days, matched to the primary by store number.
 */
public class StoreService implements NomNomServiceType {
    public static double metersPerKm = 1000;
    /**
     * Meters in one statute mile. Repository radii are in miles, while map distances from
     * SphericalUtil are in meters.
     */
    public static double metersPerMile = 1609.34;
    /**
     * Starting radius for nearby searches. Each empty attempt adds the delta below. For example,
     * three empty attempts search at 25, 35 and 45 miles.
     */
    public static double nearBySearchRadiusInMiles = 25;
    public static double nearBySearchRadiusDeltaInMile = 10d;
    /**
     * Near-location searches drop every store past this count.
     */
    public static int nearbySearchMaxResults = 10;
    /**
     * The single StoreService instance to be used by the library
     */
    private static StoreService instance = null;

    private final StoreRepositoryType primaryRepository;
    /**
     * Null when configure got no second provider; every use below checks for that first.
     */
    private final StoreRepositoryType secondaryRepository;

    public enum StoreLocationProviderType {
        Olo("Olo"),
        FileProvider("FileProvider"),
        Punchh("Punchh");

        public String provider;
        /**
         * Not set by the constructor. createRepository reads it for FileProvider, so assign it
         * before configure.
         */
        public String fileName;

        StoreLocationProviderType(String provider) {
            this.provider = provider;
        }
    }

    /**
     * Public, so a service can be built without configure, but sharedInstance only returns the one
     * configure made.
     */
    public StoreService(StoreRepositoryType primaryRepository, StoreRepositoryType secondaryRepository) {
        this.primaryRepository = primaryRepository;
        this.secondaryRepository = secondaryRepository;
    }

    /**
     * Map region for a search result. With no stores it is a box of milesFromUser around the user;
     * otherwise it is the box enclosing every store.
     */
    private LatLngBounds computeBoundsForStores(final List<Store> stores,
                                                final double userLatitude,
                                                final double userLongitude,
                                                final double milesFromUser)
    {
        // For example, 25 miles gives 25 × 1609.34 = 40,233.5 m.
        final double userLocationThresholdInMeters = milesFromUser * metersPerMile;

        // The early return also keeps builder.build() from running with no points, which
        // LatLngBounds.Builder rejects.
        if (stores.isEmpty()) {
            return UserLocation.toBounds(new LatLng(userLatitude, userLongitude), userLocationThresholdInMeters);
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        List<LatLng> latLngList = new ArrayList<LatLng>();
        for (Store store : stores) {
            LatLng latLng = new LatLng(store.getLatitude(), store.getLongitude());
            latLngList.add(latLng);
            builder.include(latLng);
        }

        LatLngBounds bounds = builder.build();

        // Half-diagonal of the store box in meters, from its center to the northeast corner.
        final double radius = SphericalUtil.computeDistanceBetween(bounds.getCenter(), bounds.northeast);
        final double miles = radius / metersPerMile;

        if (miles < milesFromUser) {
            return UserLocation.toBounds(new LatLng(userLatitude, userLongitude), userLocationThresholdInMeters);
        }

        return bounds;
    }

    private void saveSearchedLocation(String name, LocationBounds bounds) {
        // A null bounds (nothing geocoded) saves nothing.
        if (bounds != null) {
            Realm mRealm = Realm.getDefaultInstance();

            mRealm.beginTransaction();
            mRealm.copyToRealm(new RealmSearchedLocation(name, bounds.getLocation()));
            mRealm.commitTransaction();
            mRealm.close();

        }
    }

    /**
     * Sorts the list in place, nearest first. A null location leaves the repository order
     * untouched.
     */
    private void sortStoresByDistance(List<Store> stores, final Location userLocation) {
        if (userLocation != null) {
            Collections.sort(stores, new Comparator<Store>() {
                @Override
                public int compare(Store store1, Store store2) {
                    return Double.compare(store1.milesToLocation(userLocation), store2.milesToLocation(userLocation));
                }
            });

        }
    }

    public static void configure(StoreLocationProviderType primaryProvider) {
        configure(primaryProvider, null);
    }

    /**
     * Only the first call takes effect; later calls are logged and ignored, so providers cannot be
     * swapped once set. A null secondary gives single-repository mode.
     */
    public static void configure(StoreLocationProviderType primaryProvider, StoreLocationProviderType secondaryProvider) {
        if (instance != null) {
            ErrorLogger.log("Instance is already initialized");
            return;
        }

        StoreRepositoryType primaryRepository = createRepository(primaryProvider);
        StoreRepositoryType secondaryRepository = createRepository(secondaryProvider);
        instance = new StoreService(primaryRepository, secondaryRepository);
    }

    public static StoreRepositoryType createRepository(StoreLocationProviderType provider) {
        // A null repository is how an absent secondary provider is represented.
        if (provider == null) {
            return null;
        }

        switch (provider) {
            case Olo: return new OloRestaurantRepository();
            case Punchh: return new PunchhStoreRepository();
            case FileProvider: return new FileStoreRepository(provider.fileName);
        }

        return null;
    }

    /**
     * Sorts by the device's current position, and only when location services are on; otherwise
     * the order is left as is.
     */
    private void sortStoresByUserLocation(List<Store> stores) {
        if (UserLocation.isLocationServiceEnabled(NomNomCore.context)) {
            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(NomNomCore.context);
            // Blocks the calling thread until the location provider emits its first fix.
            Location location = (Location) locationProvider.getLastKnownLocation().toBlocking().first();
            sortStoresByDistance(stores, location);
        }

    }
    /**
     * Publicly access method to get the single library instance, then use methods within the instance
     */
    public static StoreService sharedInstance() {
        // Null until configure has run.
        return instance;
    }

    /**
     * Adds the store to the favorite store list
     *
     * @param store The store to add to favorites
     */
    public void addFavoriteStore(Store store) throws Exception {
        // Listeners are told only after the repository call returns; if it throws, no broadcast is
        // sent.
        primaryRepository.addFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * If a secondary provider is configured, looks the store up by its store number in the
     * secondary provider and applies the secondary store details to the given store.
     *
     * @param store the primary store
     * @return the primary store with secondary store details applied
     * @throws Exception throws exception on error
     */
    public Store applySecondaryStore(Store store, DataOrigin dataOrigin) throws Exception {
        // Without a secondary, the store comes back unchanged. Otherwise it is modified in place
        // and also returned.
        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
            store.applySecondaryStore(secondaryStore);
        }

        return store;
    }

    /**
     * Gets the list of user-favorited store data.
     *
     * @return the list of favorite stores
     * @throws Exception throws exception on error
     */
    public List<Store> favoriteStores(DataOrigin dataOrigin) throws Exception {
        return primaryRepository.favoriteStores(dataOrigin);
    }


    /**
     * The number of days in advance an order can be placed on the specified restaurant
     *
     * @param store the store availability being calculated
     * @return the allowable days in advance to place an order for the selected restaurant
     * @throws Exception throws exception on error
     */
    public int getAdvanceOrderAheadDays(Store store, DataOrigin dataOrigin) throws Exception {
        Store secondaryStore = null;
        // With a secondary, the value comes from the secondary's record for the same store number;
        // otherwise from the primary's record by id.
        if (secondaryRepository != null) {
            secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
        } else {
            secondaryStore = primaryRepository.storeById(store.getStoreId(), dataOrigin);
        }

        // Falls back to 1 day when no store record was found.
        return secondaryStore != null ? secondaryStore.getAdvanceOrderDays() : 1;
    }

    /**
     * Retrieve all previously searched locations
     */
    public List<SearchedLocation> getAllSearchedLocations() {
        // A null name means no name filter.
        return getSimilarSearchedLocations(null);
    }

    /**
     * Returns the disclaimers, if any, for a specific store
     *
     * @param store       a Store
     * @throws Exception throws exception on error
     */
    public List<Disclaimer> getDisclaimers(Store store, DataOrigin dataOrigin) throws Exception {
        // With a secondary configured, the primary is never asked for disclaimers.
        if (secondaryRepository != null) {
            return secondaryRepository.getDisclaimers(store);
        } else {
            return primaryRepository.getDisclaimers(store);
        }
    }


    public List<SearchedLocation> getSimilarSearchedLocations(String name) {
        Realm mRealm = Realm.getDefaultInstance();
        RealmQuery<RealmSearchedLocation> query = mRealm.where(RealmSearchedLocation.class);
        // A null name lists every saved search; otherwise the name match ignores case.
        if (name != null) {
            query.contains("name", name, Case.INSENSITIVE);
        }

        // Results are converted to SearchedLocation before the Realm is closed, since managed
        // Realm objects become invalid once their instance closes.
        List<SearchedLocation> searchedLocations = Observable.from(query.findAll())
                .map(new Func1<RealmSearchedLocation, SearchedLocation>() {
                    @Override
                    public SearchedLocation call(RealmSearchedLocation realmSearchedLocation) {
                        return realmSearchedLocation.searchedLocation();
                    }
                })
                .toList().toBlocking().single();

        mRealm.close();
        return searchedLocations;
    }

    /**
     * Retrieve Store details for a specific recent order
     *
     * @param recentOrder The RecentOrder model
     * @throws Exception throws exception on error
     */
    public Store getStore(RecentOrder recentOrder, DataOrigin dataOrigin) throws Exception {
        if (secondaryRepository != null) {
            // The store number joins the two repositories. The returned object is the primary's
            // store, with the secondary's details applied to it.
            Store store = secondaryRepository.getStore(recentOrder, dataOrigin);
            Store primaryStore = primaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
            primaryStore.applySecondaryStore(store);
            return primaryStore;
        } else {
            return primaryRepository.getStore(recentOrder, dataOrigin);
        }
    }

    /**
     * Retrieve Store details for a specific favorite order
     *
     * @param favoriteOrder The FavoriteOrder favorite
     * @throws Exception throws exception on error
     */
    public Store getStore(FavoriteOrder favoriteOrder, DataOrigin dataOrigin) throws Exception {
        if (secondaryRepository != null) {
            Store store = secondaryRepository.getStore(favoriteOrder, dataOrigin);
            Store primaryStore = primaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
            primaryStore.applySecondaryStore(store);
            return primaryStore;
        } else {
            return primaryRepository.getStore(favoriteOrder, dataOrigin);
        }
    }

    /**
     * On error, update with exception
     *
     * @param storeNumber number of the store to get
     * @throws Exception throws exception on error
     */
    public Store getStoreByNumber(String storeNumber, DataOrigin dataOrigin) throws Exception {
        return primaryRepository.storeByNumber(storeNumber, dataOrigin);
    }

    /**
     * Gets the list of user-recently ordered from stores
     *
     * @return the list of recent orders stores
     * @throws Exception throws exception on error
     */
    public List<Store> recentStores(DataOrigin dataOrigin) throws Exception {

        if (secondaryRepository != null) {
            // The primary list comes first and is extended in place. A secondary store is added
            // only when Store.equals finds no match already in the list.
            List<Store> allRecentStores = primaryRepository.recentStores(dataOrigin);
            List<Store> recentStores = secondaryRepository.recentStores(dataOrigin);
            for (Store secondaryStore : recentStores) {
                if (!allRecentStores.contains(secondaryStore)) {
                    allRecentStores.add(secondaryStore);
                }
            }
            return allRecentStores;
        } else {
            return primaryRepository.recentStores(dataOrigin);
        }
    }

    /**
     * Removes the store from the favorite store list
     *
     * @param store The store to remove from favorites
     */
    public void removeFavoriteStore(Store store) throws Exception {
        primaryRepository.removeFavoriteStore(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }


    public void removePersistedUserData() throws Exception {
        // Clears only the primary repository's user data.
        primaryRepository.removePersistedUserData();
    }


    /**
     * Retrieves a Store by its store ID
     *
     * @param storeId     the store Id to look up
     * @return the basic store data of a single location
     * @throws Exception throws exception on error
     */
    public Store storeById(int storeId, DataOrigin dataOrigin) throws Exception {
        return primaryRepository.storeById(storeId, dataOrigin);
    }

    /**
     * Get store nearest to chosen location
     *
     * @param userLocation The user's selected location, or the user's current location
     * @return the nearest store, or null if none was found
     * @throws Exception throws exception on error
     */
    public Store storeNearestLocation(Location userLocation, DataOrigin dataOrigin) throws Exception {
        // One attempt at the default radius, and the first store as returned is taken. Null when
        // nothing was found. Throws UserLocationUnknown when the location is null or location
        // services are off.
        StoresAndRegion storesAndBounds = storesNearUserLocation(userLocation, dataOrigin, 1);

        if (storesAndBounds.stores.size() > 0) {
            return storesAndBounds.stores.get(0);
        } else {
            return null;
        }
    }

    /**
     * Order ahead hours of operation for a specified store (store schedule). Will provide lead
     * times for the requested type of pickup time: dispatch, curbside or dineIn--based on the
     * delivery mode of where an item is being bought in.
     *
     * @param store        the store availability being calculated
     * @param deliveryMode the mode of the delivery time this will either be dispatch, curbside or dinein
     * @param storeId      ID of the store we are to find schedule for
     * @throws Exception throws exception on error
     */
    public StoreSchedule storeOrderAheadSchedule(Store store, String deliveryMode, int storeId, DataOrigin dataOrigin) throws Exception {
        // Any mode other than the three below uses the business calendar.
        String calendarType = CalendarType.Business.val;

        // deliveryMode must not be null; equals is called on it.
        if (deliveryMode.equals(DeliveryMode.Delivery.val)) {
            calendarType = CalendarType.Dispatch.val;
        } else if (deliveryMode.equals(DeliveryMode.Curbside.val)) {
            calendarType = CalendarType.Curbside.val;
        } else if (deliveryMode.equals(DeliveryMode.DineIn.val)) {
            calendarType = CalendarType.DineIn.val;
        }

        if (secondaryRepository != null) {
            // The store is looked up again in the secondary by number, because the schedule call
            // needs the secondary's own record. storeId is passed unchanged.
            Store secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
            return secondaryRepository.storeSchedule(secondaryStore, calendarType, storeId, dataOrigin);
        } else {
            return primaryRepository.storeSchedule(store, calendarType, storeId, dataOrigin);
        }
    }

    /**
     * Order ahead schedules for a specified store.
     *
     * @param store        the store availability being calculated
     * @param storeId      ID of the store we are to find schedule for
     * @throws Exception throws exception on error
     */
    public StoreSchedule[] storeOrderAheadSchedule(Store store, int storeId, DataOrigin dataOrigin) throws Exception {
        if (secondaryRepository != null) {
            Store secondaryStore = secondaryRepository.storeByNumber(store.getStoreNumber(), dataOrigin);
            return secondaryRepository.storeSchedule(secondaryStore, storeId, dataOrigin);
        } else {
            return primaryRepository.storeSchedule(store, storeId, dataOrigin);

        }
    }

    /**
     * Store hours of operation.
     *
     * @param store    the store availability being calculated
     * @throws Exception throws exception on error
     */
    public StoreSchedule storeSchedule(Store store, DataOrigin dataOrigin) throws Exception {
        // Always the primary, even when a secondary is configured.
        return primaryRepository.storeSchedule(store, dataOrigin);
    }

    /**
     * Retrieve stores for a specific geo-location via location services (if they are enabled)
     *
     * @param bounds region bounds in which to search (center point computed at it's center)
     * @return the list of stores and the search region
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesInRegion(LatLngBounds bounds, DataOrigin dataOrigin) throws Exception {
        // The int literal selects the retries overload, not the double radius one. The result is
        // one search with the radius taken from the bounds.
        return storesInRegion(bounds, dataOrigin, 1);
    }

    public void toggleFavoriteStore(Store store) throws Exception {
        if (store.isFavorite()) {
            removeFavoriteStore(store);
        } else {
            addFavoriteStore(store);
        }
    }

    public void toggleFavoriteStoreForSingleOption(Store store) throws Exception {
        // Only adds, never removes, despite the toggle name; listeners are then told the stores
        // changed.
        primaryRepository.addFavoriteStoreForSingleOption(store);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoresUpdated);
    }

    /**
     * Retrieve stores for a specific geo-location via location services
     *
     * @param bounds    region bounds in which to search (center point computed at it's center)
     * @param radius    the distance to search around the center of the bounds
     * @return the list of stores inside the provided bounds
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesInRegion(LatLngBounds bounds, DataOrigin dataOrigin, double radius) throws Exception {
        // Searches around the bounds center with the given radius in miles. The caller's bounds
        // are returned unchanged.
        final LatLng latLng = bounds.getCenter();

        double latitude = latLng.latitude;
        double longitude = latLng.longitude;

        List<Store> stores = primaryRepository.findStores(latitude, longitude, radius, dataOrigin);
        // Built only to carry the center coordinates for the distance sort; the provider string is
        // just a label.
        Location dummyLocation = new Location("dummyData");
        dummyLocation.setLatitude(latitude);
        dummyLocation.setLongitude(longitude);
        sortStoresByDistance(stores, dummyLocation);
        return new StoresAndRegion(stores, bounds);
    }

    /**
     * Retrieve stores inside the given bounds, widening the search radius while nothing is found
     *
     * @param bounds  region bounds in which to search (center point computed at it's center)
     * @param retries how many searches to attempt
     * @return the list of stores and the search region
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesInRegion(LatLngBounds bounds, DataOrigin dataOrigin, int retries) throws Exception {
        final LatLng center = bounds.getCenter();
        // Radius in miles from the center to the northeast corner. For example, a corner 8,046.7 m
        // away gives 5 miles.
        double radius = SphericalUtil.computeDistanceBetween(bounds.getCenter(), bounds.northeast) / metersPerMile;

        List<Store> stores = new ArrayList<Store>();
        boolean radiusExpanded = false;
        // Each empty search widens the radius by 10 miles. With retries of 0 or less, no search
        // runs and the list stays empty.
        for (int i = 0; i < retries; i++) {
            stores = primaryRepository.findStores(center.latitude, center.longitude, radius, dataOrigin);
            if (!stores.isEmpty()) {
                break;
            }
            radius += nearBySearchRadiusDeltaInMile;
            radiusExpanded = true;
        }

        sortStoresByUserLocation(stores);
        // The region is recomputed only when the radius grew and stores were found; otherwise the
        // caller's bounds are kept.
        LatLngBounds region = radiusExpanded && !stores.isEmpty()
                ? computeBoundsForStores(stores, center.latitude, center.longitude, radius) : bounds;
        return new StoresAndRegion(stores, region);
    }

    /**
     * @param userLocation The user's selected location, or the user's current location
     * @return the list of stores and the search region
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesNearLocation(Location userLocation, DataOrigin dataOrigin) throws Exception {
        return storesNearLocation(userLocation, dataOrigin, 1);
    }

    public StoresAndRegion storesNearLocation(Location userLocation, DataOrigin dataOrigin, int retries) throws Exception {
        final double lat = userLocation.getLatitude();
        final double lng = userLocation.getLongitude();

        List<Store> stores = new ArrayList<Store>();
        double radius = nearBySearchRadiusInMiles;
        // With retries below 1, nothing is searched, and the empty list yields a default-radius
        // box around the user.
        for (int i = 1; i <= retries; i++) {
            stores = primaryRepository.findStores(lat, lng, radius, dataOrigin);
            if (stores.isEmpty()) {
                radius += nearBySearchRadiusDeltaInMile;
            } else {
                break;
            }
        }

        // Sorted before trimming, so the stores kept are the nearest.
        sortStoresByDistance(stores, userLocation);
        if (stores.size() > nearbySearchMaxResults) {
            stores = Observable.from(stores)
                    .take(nearbySearchMaxResults)
                    .toList()
                    .toBlocking()
                    .first();
        }

        // An empty result falls back to the default radius for the map box, not the widened one.
        radius = stores.isEmpty() ? nearBySearchRadiusInMiles : radius;
        LatLngBounds bounds = computeBoundsForStores(stores, lat, lng, radius);
        return new StoresAndRegion(stores, bounds);
    }

    /**
     * @param name      geocoder parameter
     * @param retries   how many searches to attempt
     * @return the list of stores and the search region
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesNearLocationName(String name, DataOrigin dataOrigin, int retries) throws Exception {
        LocationBounds locationBounds = UserLocation.geocodeLocation(name, NomNomCore.context);
        // Saved before the store search, so the entry stays even if that search throws.
        saveSearchedLocation(name, locationBounds);
        return storesInRegion(locationBounds.getLatLngBounds(), dataOrigin, retries);
    }

    public StoresAndRegion storesNearLocationName(String name, DataOrigin dataOrigin) throws Exception {
        return storesNearLocationName(name, dataOrigin, 1);
    }

    /**
     * @param userLocation The user's selected location, or the user's current location
     * @return the list of stores and the search region
     * @throws Exception throws exception on error
     */
    public StoresAndRegion storesNearUserLocation(Location userLocation, DataOrigin dataOrigin) throws Exception {
        return storesNearUserLocation(userLocation, dataOrigin, 1);
    }

    public StoresAndRegion storesNearUserLocation(Location userLocation, DataOrigin dataOrigin, int retries) throws Exception {
        // Both checks run before any coordinate is read.
        if (!UserLocation.isLocationServiceEnabled(NomNomCore.context) || userLocation == null) {
            throw new UserLocationUnknown();
        }
        final double lat = userLocation.getLatitude();
        final double lng = userLocation.getLongitude();

        List<Store> stores = new ArrayList<Store>();
        double radius = nearBySearchRadiusInMiles;
        for (int i = 1; i <= retries; i++) {
            stores = primaryRepository.findStores(lat, lng, radius, dataOrigin);
            if (stores.isEmpty()) {
                radius += nearBySearchRadiusDeltaInMile;
            } else {
                break;
            }
        }

        // Not sorted here, so the stores kept are the first ones in repository order.
        if (stores.size() > nearbySearchMaxResults) {
            stores = Observable.from(stores)
                    .take(nearbySearchMaxResults)
                    .toList()
                    .toBlocking()
                    .first();
        }

        radius = stores.isEmpty() ? nearBySearchRadiusInMiles : radius;
        LatLngBounds bounds = computeBoundsForStores(stores, lat, lng, radius);

        return new StoresAndRegion(stores, bounds);
    }
}
