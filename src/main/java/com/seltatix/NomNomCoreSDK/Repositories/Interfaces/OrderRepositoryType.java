/*
 * Declares operations on favourite and recent orders. These cover listing both by DataOrigin,
 * adding and removing favourites, recording a recent order against its Store, and cancelling,
 * manually firing or reading delivery status of a RecentOrder.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.DeliveryStatus;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;

import java.util.List;

public interface OrderRepositoryType extends NomNomRepositoryType {
    /**
     * Takes a Basket plus a name and returns a FavoriteOrder.
     */
    FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception;

    /**
     * Has no throws clause, unlike the other methods here, so an implementation can raise only
     * unchecked exceptions, and callers need no try/catch.
     */
    void addToRecentOrders(RecentOrder recentOrder, Store store);

    RecentOrder cancelOrder(RecentOrder order) throws Exception;

    List<FavoriteOrder> favoriteOrders(DataOrigin dataOrigin) throws Exception;

    DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception;

    /**
     * Takes the order together with a DeliveryMode and custom fields, and returns a RecentOrder.
     */
    RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception;

    List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception;

    void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
