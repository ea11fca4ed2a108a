/*
 * Holds one process-wide dine-in basket as a static instance carrying check, location and table
 * ids, line items and money totals. The nested builder's three-argument build creates a fresh
 * instance. Every other builder setter writes into whichever instance is current, so that build
 * must run first or those setters hit a null basket. The getters read the static instance rather
 * than this, so any reference to a basket sees the current one. deleteBasket empties the items and
 * drops the instance.
 */
package com.seltatix.apps.NomNomStock.Model.Dine;

import com.seltatix.apps.NomNomStock.Model.BYODLineItem;

import java.util.ArrayList;
import java.util.List;

public class BYODBasket {

    /**
     * The single shared basket; it is null until the builder's three-argument build runs, and null
     * again after deleteBasket.
     */
    private static BYODBasket instance;

    private String checkId;
    private String locationId;
    private String tableId;

    /**
     * Public and reassignable, because the builder replaces the whole list through
     * setBasketLineItems.
     */
    public List<BYODLineItem> basketLineItems = new ArrayList<>();
    public double subtotal;
    public double total;

    private BYODBasket() {

    }

    static void assignCheckId(BYODBasket basket, String checkId)
    {
        basket.checkId = checkId;
    }

    static void assignLocationId(BYODBasket basket, String locationId)
    {
        basket.locationId = locationId;
    }

    static void assignTableId(BYODBasket basket, String tableId)
    {
        basket.tableId = tableId;
    }

    static BYODBasket currentBasket()
    {
        return instance;
    }

    static void setInstance(BYODBasket basket)
    {
        instance = basket;
    }

    public static BYODBasket getInstance() {
        return instance;
    }

    /**
     * Clears the list before nulling the instance, so a caller still holding the list sees it
     * empty; a second call when no basket exists throws NullPointerException.
     */
    public void deleteBasket() {
        instance.getBasketLineItems().clear();
        instance = null;

    }

    public List<BYODLineItem> getBasketLineItems() {
        return instance.basketLineItems;
    }

    public String getCheckId() {
        return instance.checkId;
    }

    public String getLocationId() {
        return instance.locationId;
    }

    public double getSubtotal() {
        return instance.subtotal;
    }

    public String getTableId() {
        return instance.tableId;
    }

    public double getTotal() {
        return instance.total;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public static class BYODBasketBuilder {

        private final List items = new ArrayList<BYODLineItem>();


        /**
         * Returns the current basket without creating one, so the result is null if no
         * three-argument build has run.
         */
        public BYODBasket build() {
            return BYODBasket.currentBasket();
        }

        public void setBasketLineItems(List<BYODLineItem> basketLineItems) {
            BYODBasket.currentBasket().basketLineItems = basketLineItems;
        }

        public void setCheckId(String checkId) {
            BYODBasket.assignCheckId(BYODBasket.currentBasket(), checkId);
        }

        public void setLocationId(String locationId) {
            BYODBasket.assignLocationId(BYODBasket.currentBasket(), locationId);
        }

        /**
         * The value given here is stored in tableId.
         */
        public void setRestaurantId(String restaurantId) {
            BYODBasket.assignTableId(BYODBasket.currentBasket(), restaurantId);
        }

        public void setSubtotal(double subtotal) {
            BYODBasket.currentBasket().subtotal = subtotal;
        }

        public void setTotal(double total) {
            BYODBasket.currentBasket().total = total;
        }

        /**
         * Replaces any previous basket with a new empty one, so earlier items and totals are
         * dropped; the id setters then write into that new instance.
         */
        public BYODBasket build(String checkId, String locationId, String restaurantId) {

            BYODBasket.setInstance(new BYODBasket());

            setCheckId(checkId);
            setRestaurantId(restaurantId);
            setLocationId(locationId);

            return BYODBasket.currentBasket();

        }
    }

}
