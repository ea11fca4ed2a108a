/*
 * Singleton that edits the shared dine-in basket and keeps its subtotal in step. createBasket
 * builds a basket through the builder and keeps a reference to it. The add, remove and update
 * methods change the static basket's list in place, broadcast BasketUpdated and recompute the
 * subtotal as the sum of price times quantity.
 */
package com.seltatix.apps.NomNomStock.Model.Dine;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.BYODLineItem;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

import java.util.List;

public class BYODBasketService {


    private static BYODBasketService instance;

    /**
     * Creates the service on the first call and returns that same object on later calls.
     */
    public static BYODBasketService sharedInstance() {
        if (instance == null) {
            instance = new BYODBasketService();
        }
        return instance;
    }


    /**
     * Set only by createBasket; calculateSubtotal and deleteBasket dereference it, so they need
     * createBasket to have run first.
     */
    BYODBasket basket;

    BYODBasket.BYODBasketBuilder basketBuilder = new BYODBasket.BYODBasketBuilder();

    /**
     * Recomputes the subtotal when a basket has been created.
     */
    public void addItemToBasket(BYODLineItem item) {
        // Reads the static basket, which must already exist; adding to the returned list changes
        // the basket directly, and the builder call stores that same list back.
        List<BYODLineItem> lineItems = BYODBasket.getInstance().getBasketLineItems();
        lineItems.add(item);
        basketBuilder.setBasketLineItems(lineItems);
        if (basket != null) {
            calculateSubtotal();
        }
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Sums every line's price times quantity, for example 2.50 x 2 plus 4.00 x 1 gives 9.00, and
     * writes it to the basket's subtotal; total is not touched.
     */
    public void calculateSubtotal() {

        double subtotal = 0;

        for (int i = 0; i < this.basket.getBasketLineItems().size(); i++) {
            subtotal += getPrice(basket.getBasketLineItems().get(i));
        }

        this.basket.setSubtotal(subtotal);

    }

    public BYODBasket createBasket(String ownerCheckID, String locationID, String restaurantID) {
        basket = basketBuilder.build(ownerCheckID, locationID, restaurantID);
        return basket;
    }

    public void deleteBasket() {

        basket.deleteBasket();

    }

    public BYODBasket getByodBasket() {

        return BYODBasket.getInstance();

    }

    /**
     * Unit price times quantity, for example 3.25 x 4 = 13.00.
     */
    public double getPrice(BYODLineItem lineItem) {
        return lineItem.getPrice() * lineItem.getQuantity();
    }

    /**
     * Counts units rather than lines: two lines with quantities 2 and 3 give 5.
     */
    public int getTotalProductsCount() {
        int totalCount = 0;
        for (BYODLineItem item : BYODBasket.getInstance().getBasketLineItems()) {
            totalCount += item.quantity;
        }

        return totalCount;

    }

    /**
     * Later items shift down one index; an out-of-range index throws IndexOutOfBoundsException
     * before any broadcast, and here the broadcast goes out before the subtotal is recomputed.
     */
    public void removeItemFromBasket(int itemIndex) {
        List<BYODLineItem> lineItems = BYODBasket.getInstance().getBasketLineItems();
        lineItems.remove(itemIndex);
        basketBuilder.setBasketLineItems(lineItems);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        calculateSubtotal();
    }

    /**
     * set replaces the entry at that index without shifting the others; the list object stays the
     * same, so the builder is not called.
     */
    public void updateItemInBasket(BYODLineItem item, int itemIndex) {
        List<BYODLineItem> lineItems = BYODBasket.getInstance().getBasketLineItems();
        lineItems.set(itemIndex, item);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        calculateSubtotal();
    }

}
