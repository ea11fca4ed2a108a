/*
 * Loads a restaurant's menu through MenuResource using the restaurant and location ids held in the
 * shared DNResource, and keeps the result in memory. configure sets those ids on DNResource and
 * must run first. itemCategories then returns the cached categories for the restaurant when the
 * location is unchanged, or fetches the menu, caches its categories with the location and indexes
 * every item by id into productsMap. getMenu fetches every time and caches nothing.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.Category;
import com.seltatix.apps.NomNomStock.Model.Item;
import com.seltatix.apps.NomNomStock.Model.Menu;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;
import com.seltatix.apps.NomNomStock.Utils.Resources.MenuResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class MenuService {
    private static MenuService instance = null;

    private final DNResource resource = DNResource.sharedInstance();

    private final HashMap productMenuItemCache = new HashMap<>();

    private final HashMap productsMap = new HashMap<>();

    /**
     * Records which location each restaurant's cached categories were loaded for, so
     * itemCategories can tell when the cache belongs to another location.
     */
    private final HashMap<String, String> productMenuItemLocations = new HashMap<>();

    private MenuService() {
    }

    public static MenuService sharedInstance() {
        if (instance == null) {
            instance = new MenuService();
        }
        return instance;
    }

    public void configure(String restaurantId, String locationId) {
        this.resource.configure(restaurantId, locationId);
    }

    public void configure(String restaurantId, String locationId, String brandId) {
        this.resource.configure(restaurantId, locationId, brandId);
    }

    public Menu getMenu() throws Exception {
        return MenuResource.getMenuForRestaurant(resource.restaurantId, resource.locationId);
    }

    public HashMap<String, List<Category>> getProductMenuItemCache() {
        return productMenuItemCache;
    }

    public HashMap<String, Item> getProductsMap() {
        return productsMap;
    }

    public List<Category> itemCategories() throws Exception {

        // Keyed by restaurantId; the location the categories were loaded for is kept alongside,
        // so changing locationId fetches the categories again.
        List<Category> cache = (List<Category>) productMenuItemCache.get(resource.restaurantId);
        String cachedLocationId = productMenuItemLocations.get(resource.restaurantId);
        // Null-aware equality: a cached "L1" with a current "L2" fetches again, and both null
        // counts as a match.
        boolean sameLocation = resource.locationId == null
                ? cachedLocationId == null : resource.locationId.equals(cachedLocationId);
        if (cache != null && sameLocation) {
            return cache;
        }

        List<Category> categories =
                MenuResource.getMenuForRestaurant(resource.restaurantId, resource.locationId)
                        .getCategories();

        // Cache the categories and index every item of every category by its id
        productMenuItemCache.put(resource.restaurantId, categories);
        productMenuItemLocations.put(resource.restaurantId, resource.locationId);
        // Items are flattened across all categories into one list, then each is stored by id; an
        // item listed in two categories ends up with one entry, and entries from earlier fetches
        // are overwritten but never removed here.
        Observable.from(Observable.from(categories)
                        .flatMapIterable(category -> category.items)
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<>()))
                .forEach(item -> productsMap.put(item.getId(), item));

        return categories;
    }


}
