package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/**
 * Favorite and recent orders, cancellation, delivery status and manual firing.
 */
public interface OrderRepositoryType extends NomNomRepositoryType {
    FavoriteOrder addToFavoriteOrders(Basket basket, String name) throws Exception;

    /**
     * This is the only method here without a throws clause. Implementations cannot throw checked
     * exceptions from it, and callers need no try block.
     */
    void addToRecentOrders(RecentOrder recentOrder, Store store);

    RecentOrder cancelOrder(RecentOrder order) throws Exception;

    List<FavoriteOrder> favoriteOrders(DataOrigin dataOrigin) throws Exception;

    DeliveryStatus getDeliveryStatus(RecentOrder order) throws Exception;

    /**
     * Takes a delivery mode and custom fields along with the order, unlike cancelOrder and
     * getDeliveryStatus.
     */
    RecentOrder manualFireOrder(RecentOrder order, DeliveryMode deliveryMode, List<BasketCustomField> customFields) throws Exception;

    List<RecentOrder> recentOrders(DataOrigin dataOrigin) throws Exception;

    void removeFromFavoriteOrders(FavoriteOrder favoriteOrder) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
