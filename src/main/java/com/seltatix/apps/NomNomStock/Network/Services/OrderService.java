/*
 * Holds one process-wide order service that forwards order operations to a repository chosen by
 * configure. configure must run before sharedInstance, which returns null until then; later calls
 * to configure only log a warning and keep the first repository. Each order method passes straight
 * through to the repository, returning its result and propagating its exceptions. The instance
 * also keeps a per-order boolean status map and a concurrent map of activities keyed by string,
 * both public and changed by callers.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.app.Activity;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Interface.OrderRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.OloOrderRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;

import logging.ErrorLogger;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class OrderService implements NomNomServiceType {

    private static OrderService instance;
    private final OrderRepositoryType repository;
    /**
     * Plain HashMap with no synchronization; getStatusById reads it, and updateMap or callers
     * write it directly.
     */
    public HashMap<String, Boolean> orderStatusMap = new HashMap<>();

    /**
     * Concurrent map, so callers on several threads can add and remove entries without locking of
     * their own.
     */
    public  ConcurrentHashMap<String,Activity> deliveryTempActivities = new ConcurrentHashMap<>();



    private OrderService(OrderRepositoryType repository) {
        this.repository = repository;
    }

    public static void configure(OrderServiceProvider provider) {
        if (instance != null) {
            ErrorLogger.logWarning("Instance is already initialized");
            return;
        }
        // Olo is the only provider, so it is the only case that creates the instance.
        switch (provider) {
            case Olo:
                instance = new OrderService(new OloOrderRepository());
                break;


        }
    }

    public enum OrderServiceProvider {
        Olo
    }

    // -----------------------------------
// MARK: Singleton Methods
// -----------------------------------
    public static OrderService sharedInstance() {
        return instance;
    }


    public List<RecentOrder> recentOrders(DataOrigin origin) throws Exception {
        return this.repository.recentOrders(origin);
    }

    public RecentOrder manualFireOrder(RecentOrder order, DeliveryMode mode, List<BasketCustomField> fields) throws Exception {
        return this.repository.manualFireOrder(order, mode, fields);
    }

    public void addToRecentOrders(RecentOrder order, Store store) {
        this.repository.addToRecentOrders(order, store);
    }

    public RecentOrder cancelOrder(RecentOrder order) throws Exception {
        return this.repository.cancelOrder(order);
    }

    public FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception {
        return this.repository.addToFavoriteOrders(basket, name);
    }

    public List<FavoriteOrder> favoriteOrders(DataOrigin origin) throws Exception {
        return this.repository.favoriteOrders(origin);
    }

    public void removeFromFavoriteOrders(FavoriteOrder order) throws Exception {
        this.repository.removeFromFavoriteOrders(order);
    }

    public DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception {
        return repository.getDeliveryStatus(order);

    }

    public void removePersistedUserData() throws Exception {
        this.repository.removePersistedUserData();
    }

    /**
     * A later call for the same id overwrites the earlier status.
     */
    public void updateMap(String orderId, Boolean status) {
        orderStatusMap.put(orderId, status);
    }

    /**
     * Unknown ids report false; for example, an id never passed to updateMap gives false.
     */
    public boolean getStatusById(String orderId) {
        if (orderStatusMap.containsKey(orderId))
            return orderStatusMap.get(orderId);
        else
            return false;
    }

}
