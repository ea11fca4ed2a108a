/*
 * Keeps a user's favorite and recent orders in step between the remote order and favorite services
 * and a local Realm cache. Remote reads turn each response into a model object and attach a store
 * looked up through StoreService. They write the result to Realm and broadcast OrdersUpdated. A
 * CachedData request instead reads the Realm rows back and re-attaches stores from cached
 * RealmStore rows. Changes such as creating or deleting a favorite, cancelling an order or firing
 * an order call the remote service first, then update the cache and the basket held by
 * CheckoutService. Each method opens the default Realm instance itself and closes it before
 * returning.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OrderRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloOrderService;
import com.seltatix.olosdk.Services.OloUserService;

import logging.ErrorLogger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloOrderRepository implements OrderRepositoryType, OloRepositoryType {
    /**
     * Creates the favorite remotely for the basket's id and the given string, then caches it,
     * links it to the current basket and broadcasts. The store is resolved from cached data only,
     * so no extra store request is made here.
     */
    @Override
    public FavoriteOrder addToFavoriteOrders(Basket basket, String number) throws Exception {
        List<FavoriteOrder> favoriteOrders = new ArrayList<>();

        OloFave[] oloFaves = OloFaveService.createFave(basket.basketId, number, UserService.sharedInstance().getOloAuthToken());
        // Only the first returned favorite is used; an empty array throws here, before anything is
        // cached or linked.
        FavoriteOrder order = new FavoriteOrder(oloFaves[0]);
        order.store = StoreService.sharedInstance().getStore(order, DataOrigin.CachedData);
        favoriteOrders.add(order);
        // clearExisting is false because only this one favorite is known here; wiping the table
        // would drop every other cached favorite.
        saveFavoriteOrders(favoriteOrders, false);
        Basket b = CheckoutService.sharedInstance().getBasket();
        // The link is set only when checkout currently holds a basket; with no basket the favorite
        // is still cached and returned.
        if (b != null) {
            b.favoriteOrder = order;
        }

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
        return order;
    }

    /**
     * Upserts a single recent order and broadcasts. The given store is used only when the order
     * has none, so a store already on the order wins.
     */
    @Override
    public void addToRecentOrders(RecentOrder recentOrder, Store store) {
        if (recentOrder.store == null)
            recentOrder.store = store;
        Realm realm = Realm.getDefaultInstance();
        // The finally block cancels the transaction when the copy or commit threw before
        // finishing, then always closes the instance.
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(new RealmRecentOrder(recentOrder));
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction())
                realm.cancelTransaction();
            realm.close();
        }
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }

    /**
     * The remote cancel returns a fresh status; the cached copy takes its store from the order
     * passed in, since addToRecentOrders fills the store only when the new order lacks one.
     */
    @Override
    public RecentOrder cancelOrder(RecentOrder order) throws Exception {
        OloOrderStatus oloOrderStatus = OloOrderService.cancelOrder(order.orderId);
        RecentOrder result = new RecentOrder(oloOrderStatus);
        addToRecentOrders(result, order.store);
        return result;
    }

    /**
     * CachedData returns the Realm copy with no network call. Any other origin fetches remotely,
     * and that same origin is passed on to each store lookup.
     */
    @Override
    public List<FavoriteOrder> favoriteOrders(final DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedFavoriteOrders();
        }

        List<FavoriteOrder> favoriteOrders = Observable.from(OloFaveService.getFavesForUser(UserService.sharedInstance().getOloAuthToken()))
                .map(new Func1<OloFave, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(OloFave oloFave) {
                        FavoriteOrder order = new FavoriteOrder(oloFave);
                        // A failed store lookup is logged and the favorite is kept with no store.
                        // recentOrders, by contrast, drops orders that have no store.
                        try {
                            order.store = StoreService.sharedInstance().getStore(order, origin);
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                        return order;
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteOrder>());
        // true wipes the cached favorites first, so favorites deleted on another device vanish
        // locally too.
        saveFavoriteOrders(favoriteOrders, true);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
        return favoriteOrders;
    }

    @Override
    public DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception {
        // The delivery status is neither cached nor broadcast; each call is a fresh remote
        // request.
        OloDeliveryStatus oloDeliveryStatus = OloOrderService.getDeliveryStatus(order.orderId, UserService.sharedInstance().getOloAuthToken());
        return new DeliveryStatus(oloDeliveryStatus);
    }

    @Override
    public RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> basketCustomFields) throws Exception {
        // A null field list is sent as an empty list. Each field is copied member by member into
        // the remote type.
        List<OloBasketCustomField> oloBasketCustomFields = new ArrayList<>();

        if (basketCustomFields != null) {
            for (BasketCustomField field : basketCustomFields) {
                OloBasketCustomField customField = new OloBasketCustomField(field.getId(),
                        field.isRequired(), field.getLabel(), field.getScope(), field.getValidationRegex(), field.getValue());
                oloBasketCustomFields.add(customField);
            }
        }
        // Firing uses orderRef, while cancelOrder and getDeliveryStatus use orderId.
        OloOrderStatus orderStatus = OloOrderService.manualFireOrder(order.orderRef, deliveryMode.val, oloBasketCustomFields);
        RecentOrder resultOrder = new RecentOrder(orderStatus);
        addToRecentOrders(resultOrder, order.store);
        return resultOrder;
    }

    /**
     * Only orders whose store resolves are returned and cached. For example, with three statuses
     * where one lookup throws and one returns null, a single order is kept.
     */
    @Override
    public List<RecentOrder> recentOrders(DataOrigin origin) throws Exception {
        if (origin == DataOrigin.CachedData) {
            return loadCachedRecentOrders();
        }

        OloOrderStatus[] orderStatuses = OloUserService.getRecentOrdersForUser(UserService.sharedInstance().getOloAuthToken());
        List<RecentOrder> recentOrders = new ArrayList<>();
        for (OloOrderStatus orderStatus : orderStatuses) {
            RecentOrder order = new RecentOrder(orderStatus);
            Store store;
            try {
                store = StoreService.sharedInstance().getStore(order, origin);
                if (store != null) {
                    order.store = store;
                    recentOrders.add(order);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
        // saveRecentOrders replaces the whole recent-order table, so the cache mirrors exactly
        // this filtered list.
        saveRecentOrders(recentOrders);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
        return recentOrders;
    }

    /**
     * The remote delete runs first; if it throws, the local row and the basket link stay
     * untouched. Local rows are matched by favoriteOrderId.
     */
    @Override
    public void removeFromFavoriteOrders(FavoriteOrder order) throws Exception {
        OloFaveService.deleteFave(order.favoriteOrderId, UserService.sharedInstance().getOloAuthToken());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmFavoriteOrder.class).equalTo("favoriteOrderId", order.favoriteOrderId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        Basket b = CheckoutService.sharedInstance().getBasket();
        if (b != null) {
            FavoriteOrder favoriteOrder = b.favoriteOrder;
            // The basket link is cleared only when it equals the removed favorite, so a different
            // linked favorite is kept.
            if (favoriteOrder != null && favoriteOrder.equals(order)) {
                b.favoriteOrder = null;
            }
        }

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.OrdersUpdated);
    }

    /**
     * Clears favorites, recent orders and RealmOrderProduct rows in one transaction. Cached
     * RealmStore rows are kept.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();
        realm.where(RealmOrderProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }


    /**
     * The delete and the insert share one transaction, so other readers see either the old set or
     * the new one. copyToRealmOrUpdate replaces rows that have the same primary key.
     */
    private void saveFavoriteOrders(final List<FavoriteOrder> favoriteOrders, boolean clearExisting) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (clearExisting)
            realm.where(RealmFavoriteOrder.class).findAll().deleteAllFromRealm();

        List<RealmFavoriteOrder> realmOrders = Observable.from(favoriteOrders)
                .map(new Func1<FavoriteOrder, RealmFavoriteOrder>() {
                    @Override
                    public RealmFavoriteOrder call(FavoriteOrder order) {
                        return new RealmFavoriteOrder(order);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmFavoriteOrder>());
        realm.copyToRealmOrUpdate(realmOrders);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Always clears the existing recent orders before inserting, inside the same transaction.
     */
    private void saveRecentOrders(final List<RecentOrder> recentOrders) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecentOrder.class).findAll().deleteAllFromRealm();
        List<RealmRecentOrder> realmOrders = Observable.from(recentOrders)
                .map(new Func1<RecentOrder, RealmRecentOrder>() {
                    @Override
                    public RealmRecentOrder call(RecentOrder order) {
                        return new RealmRecentOrder(order);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<RealmRecentOrder>());
        realm.copyToRealmOrUpdate(realmOrders);
        realm.commitTransaction();
        realm.close();
    }


    /**
     * The mapping must finish before close, because the managed results and the RealmStore lookups
     * can only be read while the instance is open. A favorite whose store is not cached keeps
     * whatever store favoriteOrder() gave it.
     */
    private List<FavoriteOrder> loadCachedFavoriteOrders() {
        final Realm realm = Realm.getDefaultInstance();
        List<RealmFavoriteOrder> orders = realm.where(RealmFavoriteOrder.class).findAll();

        List<FavoriteOrder> favoriteOrders = Observable.from(orders)
                .map(new Func1<RealmFavoriteOrder, FavoriteOrder>() {
                    @Override
                    public FavoriteOrder call(RealmFavoriteOrder order) {
                        FavoriteOrder favoriteOrder = order.favoriteOrder();
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", order.getStoreId()).findFirst();
                        if (realmStore != null) {
                            favoriteOrder.store = realmStore.store();
                        }
                        return favoriteOrder;
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<FavoriteOrder>());
        realm.close();
        return favoriteOrders;
    }

    /**
     * Mirrors loadCachedFavoriteOrders: stores are re-attached by storeId, and the list is built
     * completely before the instance closes.
     */
    private List<RecentOrder> loadCachedRecentOrders() {
        final Realm realm = Realm.getDefaultInstance();
        List<RealmRecentOrder> orders = realm.where(RealmRecentOrder.class).findAll();

        List<RecentOrder> recentOrders = Observable.from(orders)
                .map(new Func1<RealmRecentOrder, RecentOrder>() {
                    @Override
                    public RecentOrder call(RealmRecentOrder order) {
                        RecentOrder recentOrder = order.recentOrder();
                        RealmStore realmStore = realm.where(RealmStore.class).equalTo("storeId", order.getStoreId()).findFirst();
                        if (realmStore != null) {
                            recentOrder.store = realmStore.store();
                        }
                        return recentOrder;
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<RecentOrder>());
        realm.close();
        return recentOrders;
    }

}
