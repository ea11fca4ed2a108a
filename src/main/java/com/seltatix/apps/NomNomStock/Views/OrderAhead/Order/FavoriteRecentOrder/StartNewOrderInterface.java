/*
 * Callback a holder uses to ask its owner to begin a new order.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder;

public interface StartNewOrderInterface {
    void startNewOrder();
}
