/*
 * Provides saved and recent orders by combining remote Olo order, favorite and user services with
 * a local Realm cache. Each list method has two paths. A cached request reads Realm rows and
 * attaches the stored restaurant to each row. Any other request calls the service, converts the
 * results to app models, resolves each store, rewrites the cache and broadcasts OrdersUpdated.
 * Changes such as adding or removing a favorite, cancelling or firing an order call the service
 * first and only then update Realm, so a failed call leaves the cache untouched. The current
 * checkout basket's favoriteOrder link is kept in step with favorite changes.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmFavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmOrderProduct;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRecentOrder;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.OrderRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloOrderService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import logging.ErrorLogger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloOrderRepository implements OrderRepositoryType, OloRepositoryType
{
    /**
     * Converts every cached favorite row to a model and attaches the matching cached store when
     * one exists by storeId; with no rows the result is an empty list. The store lookup runs on
     * the same Realm instance, and the blocking toList forces every mapping to finish before the
     * instance is closed below.
     */
    private List loadCachedFavoriteOrders()
    {
        Realm realm = Realm.getDefaultInstance();
        List list = Observable.from(realm.where(RealmFavoriteOrder.class).findAll())
                .map(new Func1<RealmFavoriteOrder, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(RealmFavoriteOrder realmFavoriteOrder) {
                        FavoriteOrder favoriteOrder = realmFavoriteOrder.favoriteOrder();
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", realmFavoriteOrder.getStoreId()).findFirst();

                        if (realmStore != null) {
                            favoriteOrder.store = realmStore.store();
                        }

                        return favoriteOrder;
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>());

        realm.close();
        return list;
    }

    /**
     * Same read-and-attach-store pattern as the cached favorites, applied to recent order rows; a
     * row whose store is not cached is still returned, with its store left unset.
     */
    private List loadCachedRecentOrders()
    {
        Realm realm = Realm.getDefaultInstance();
        List list = Observable.from(realm.where(RealmRecentOrder.class).findAll())
                .map(new Func1<RealmRecentOrder, RecentOrder>() {
                    @Override
                    public RecentOrder call(RealmRecentOrder realmRecentOrder) {
                        RecentOrder favoriteOrder = realmRecentOrder.recentOrder();
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", realmRecentOrder.getStoreId()).findFirst();

                        if (realmStore != null) {
                            favoriteOrder.store = realmStore.store();
                        }

                        return favoriteOrder;
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>());

        realm.close();
        return list;
    }

    /**
     * Writes favorites in one transaction. When resetFavoriteOrders is true, every cached favorite
     * is deleted first, so the cache ends up matching the given list. When it is false,
     * copyToRealmOrUpdate merges the list: new keys are inserted and rows with an existing primary
     * key are overwritten.
     */
    private void saveFavoriteOrders(List _orders, boolean resetFavoriteOrders)
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (resetFavoriteOrders)
        {
            realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
        }

        // The blocking conversion finishes building the whole Realm list inside the open
        // transaction; an empty input writes nothing.
        realm.copyToRealmOrUpdate((List) Observable.from(_orders)
        .map(new Func1<FavoriteOrder, RealmFavoriteOrder>() {
            @Override
            public RealmFavoriteOrder call(FavoriteOrder favoriteOrder) {
                return new RealmFavoriteOrder(favoriteOrder);
            }
        })
        .toList().toBlocking().firstOrDefault(new ArrayList<>()));

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Always replaces the entire recent-order cache with the given list, inside one transaction.
     */
    private void saveRecentOrders(List recentOrders)
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();

        realm.copyToRealmOrUpdate((List) Observable.from(recentOrders)
                .map(new Func1<RecentOrder, RealmRecentOrder>() {
                    @Override
                    public RealmRecentOrder call(RecentOrder recentOrder) {
                        return new RealmRecentOrder(recentOrder);
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>()));

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception
    {
        // Creates the favorite on the server from the basket id and name, then builds the model
        // from the first returned entry only.
        OloFave[] oloFaves = OloFaveService.createFave(basket.basketId, name, UserService.sharedInstance().getOloAuthToken());
        FavoriteOrder favoriteOrder = new FavoriteOrder(oloFaves[0]);
        favoriteOrder.store = StoreService.sharedInstance().getStore(favoriteOrder, DataOrigin.CachedData);
        List<FavoriteOrder> favoriteOrders = new ArrayList<>();
        favoriteOrders.add(favoriteOrder);
        // Saves without a reset, so the favorites already cached are kept and only this entry is
        // added or overwritten.
        saveFavoriteOrders(favoriteOrders, false);

        // Links the new favorite to the basket currently in checkout, if there is one.
        Basket checkoutBasket = CheckoutService.sharedInstance().getBasket();

        if (checkoutBasket != null)
        {
            checkoutBasket.favoriteOrder = favoriteOrder;
        }

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);

        return favoriteOrder;
    }

    /**
     * Fills in the store only when the order has none, so a store already set on the order takes
     * precedence over the argument.
     */
    @Override
    public void addToRecentOrders(RecentOrder recentOrder, Store store)
    {
        if (recentOrder.store == null)
        {
            recentOrder.store = store;
        }

        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes any row with the same orderId before inserting, leaving exactly one cached row
        // per order id.
        realm.where(RealmRecentOrder.class).equalTo("orderId", recentOrder.orderId).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(new RealmRecentOrder(recentOrder));
        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }

    @Override
    public RecentOrder cancelOrder(RecentOrder recentOrder) throws Exception
    {
        // The service returns the updated status. A fresh RecentOrder is built from it and
        // replaces the cached row, and the old order's store is passed as the fallback.
        OloOrderStatus oloOrderStatus = OloOrderService.cancelOrder(recentOrder.orderId);
        RecentOrder newOrder = new RecentOrder(oloOrderStatus);
        addToRecentOrders(newOrder, recentOrder.store);
        return newOrder;
    }

    @Override
    public List<FavoriteOrder> favoriteOrders(final DataOrigin dataOrigin) throws Exception
    {
        // The cached path returns without a network call, cache write or broadcast.
        if (dataOrigin == DataOrigin.CachedData)
        {
            return loadCachedFavoriteOrders();
        }

        List<FavoriteOrder> orders = Observable.from(OloFaveService.getFavesForUser(UserService.sharedInstance().getOloAuthToken()))
                .map(new Func1<OloFave, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(OloFave oloFave) {
                        FavoriteOrder favoriteOrder = new FavoriteOrder(oloFave);
                        try {
                            // A failed store lookup is logged, and the favorite is still kept,
                            // with no store.
                            favoriteOrder.store = StoreService.sharedInstance().getStore(favoriteOrder, dataOrigin);
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                        return favoriteOrder;
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<>());

        // Resets the cache so favorites no longer returned by the server drop out of Realm.
        saveFavoriteOrders(orders, true);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
        return orders;
    }

    @Override
    public DeliveryStatus getDeliveryStatus(RecentOrder recentOrder) throws Exception
    {
        // Delivery status is fetched live and never cached.
        OloDeliveryStatus oloDeliveryStatus = OloOrderService.getDeliveryStatus(recentOrder.orderId, UserService.sharedInstance().getOloAuthToken());
        return new DeliveryStatus(oloDeliveryStatus);
    }

    @Override
    public RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> basketCustomFields) throws Exception
    {
        List<OloBasketCustomField> oloBasketCustomFields = new ArrayList<>();

        // A null field list is sent as an empty list; each field's id, required flag, label,
        // scope, regex and value are copied unchanged.
        if (basketCustomFields != null)
        {
            for (BasketCustomField basketCustomField : basketCustomFields)
            {
                oloBasketCustomFields.add(new OloBasketCustomField(basketCustomField.getId(), basketCustomField.isRequired(), basketCustomField.getLabel(), basketCustomField.getScope(), basketCustomField.getValidationRegex(), basketCustomField.getValue()));
            }
        }

        // Firing uses orderRef, not orderId, and the enum's val as the mode. The resulting status
        // is cached like a cancellation.
        OloOrderStatus oloOrderStatus = OloOrderService.manualFireOrder(order.orderRef, deliveryMode.val, oloBasketCustomFields);
        RecentOrder newOrder = new RecentOrder(oloOrderStatus);
        addToRecentOrders(newOrder, order.store);
        return newOrder;
    }

    @Override
    public List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception
    {
        if (dataOrigin == DataOrigin.CachedData)
        {
            return loadCachedRecentOrders();
        }

        OloOrderStatus[] oloOrderStatusList = OloUserService.getRecentOrdersForUser(UserService.sharedInstance().getOloAuthToken());
        List<RecentOrder> recentOrders = new ArrayList<>();
        // Unlike favorites, an order is dropped when its store lookup throws or returns null.
        // Example: with three statuses where one lookup throws, two orders are returned and
        // cached.
        for (OloOrderStatus oloOrderStatus : oloOrderStatusList)
        {
            RecentOrder recentOrder = new RecentOrder(oloOrderStatus);
            try
            {
                Store store = StoreService.sharedInstance().getStore(recentOrder, dataOrigin);
                if (store != null)
                {
                    recentOrder.store = store;
                    recentOrders.add(recentOrder);
                }
            }
            catch (Exception e)
            {
                ErrorLogger.logException(e);
            }

        }

        saveRecentOrders(recentOrders);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
        return recentOrders;
    }

    @Override
    public void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception
    {
        // The server delete runs first; if it throws, the method stops before touching the cache
        // or basket.
        OloFaveService.deleteFave(favoriteOrder.favoriteOrderId, UserService.sharedInstance().getOloAuthToken());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<RealmFavoriteOrder> realmFavoriteOrders = realm.where(RealmFavoriteOrder.class).equalTo("favoriteOrderId", favoriteOrder.favoriteOrderId).findAll();
        realmFavoriteOrders.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        Basket checkoutBasket = CheckoutService.sharedInstance().getBasket();
        if (checkoutBasket != null)
        {
            // Clears the checkout basket's link only when it points to an equal favorite, so a
            // basket holding a different favorite keeps it.
            if (checkoutBasket.favoriteOrder != null && checkoutBasket.favoriteOrder.equals(favoriteOrder))
            {
                checkoutBasket.favoriteOrder = null;
            }
        }
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }

    @Override
    public void removePersistedUserData() throws Exception
    {
        // Clears favorites, recent orders and cached order products in one transaction, with no
        // broadcast.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmOrderProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
