/*
 * Declares the order-history contract. It lists recent and favorite orders for a DataOrigin and
 * turns a basket into a named favorite order. It also cancels an order, reads an order's delivery
 * status, and fires an order manually with a delivery mode and custom fields.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;

import java.util.List;

public interface OrderRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception;

    List<FavoriteOrder> favoriteOrders(DataOrigin dataOrigin) throws Exception;

    void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception;

    /**
     * Builds the favorite from a Basket plus a caller-chosen name and returns the new
     * FavoriteOrder.
     */
    FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception;

    /**
     * Cancelling hands back a RecentOrder, so callers receive the order's state after the cancel.
     */
    RecentOrder cancelOrder(RecentOrder recentOrder) throws Exception;

    DeliveryStatus getDeliveryStatus(RecentOrder recentOrder) throws Exception;

    RecentOrder manualFireOrder(RecentOrder recentOrder, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception;

    /**
     * This is the only method in this interface without throws Exception. Callers need not catch
     * checked exceptions here, and it returns nothing to check.
     */
    void addToRecentOrders(RecentOrder recentOrder, Store store);
}
