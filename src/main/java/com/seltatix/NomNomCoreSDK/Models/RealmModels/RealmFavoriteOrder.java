/*
 * Persists a saved favorite order (id, name, vendor id and name, disabled and online flags, store
 * id and a list of ordered products) as a Realm object, converting it to and from FavoriteOrder.
 * The copy constructor turns each OrderProduct into a RealmOrderProduct tagged with this order's
 * store id. favoriteOrder() turns each stored RealmOrderProduct back into an OrderProduct. Both
 * directions use an RxJava map, then toList and a blocking read, so the list is built
 * synchronously on the calling thread. The store id is written before the products are converted,
 * because each product's conversion reads it.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;

import java.util.ArrayList;

import rx.Observable;

import rx.functions.Func1;

public class RealmFavoriteOrder extends RealmObject {

    private int favoriteOrderId;
    private String name;
    private boolean disabled;
    private boolean online;
    /**
     * Stays null when the source order had no product list; favoriteOrder() treats null as an
     * empty list.
     */
    private RealmList<RealmOrderProduct> orderProducts;
    private int vendorId;
    private String vendorName;
    /**
     * Filled from the source order's store by the copy constructor and left at 0 when there is
     * none; favoriteOrder() does not copy it into FavoriteOrder.
     */
    private int storeId;

    public RealmFavoriteOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new FavoriteOrder by setting its public fields directly.
     */
    public FavoriteOrder favoriteOrder(){
        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = getFavoriteOrderId();
        favoriteOrder.name = getName();
        favoriteOrder.vendorId = getVendorId();
        favoriteOrder.vendorName = getVendorName();
        favoriteOrder.disabled = isDisabled();
        favoriteOrder.online = isOnline();
        // A null product list is swapped for an empty ArrayList, and toList then emits one empty
        // list, so firstOrDefault returns that list. Otherwise each element is converted with
        // orderProduct(), and the result keeps the stored order: two stored products give two
        // entries in the same sequence.
        favoriteOrder.orderProducts = Observable.from(getOrderProducts() != null ? getOrderProducts() : new ArrayList<RealmOrderProduct>())
                .map(new Func1<RealmOrderProduct, OrderProduct>() {
                    @Override
                    public OrderProduct call(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.orderProduct();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());
        return favoriteOrder;
    }

    public int getFavoriteOrderId() {
        return realmGet$favoriteOrderId();
    }

    public String getName() {
        return realmGet$name();
    }

    public RealmList<RealmOrderProduct> getOrderProducts() {
        return realmGet$orderProducts();
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public int getVendorId() {
        return realmGet$vendorId();
    }

    public String getVendorName() {
        return realmGet$vendorName();
    }

    public boolean isDisabled() {
        return realmGet$disabled();
    }

    public boolean isOnline() {
        return realmGet$online();
    }

    public void setDisabled(boolean disabled) {
        realmSet$disabled(disabled);
    }

    public void setFavoriteOrderId(int favoriteOrderId) {
        realmSet$favoriteOrderId(favoriteOrderId);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOnline(boolean online) {
        realmSet$online(online);
    }

    public void setOrderProducts(RealmList<RealmOrderProduct> orderProducts) {
        realmSet$orderProducts(orderProducts);
    }

    public void setStoreId(int storeId) {
        realmSet$storeId(storeId);
    }

    public void setVendorId(int vendorId) {
        realmSet$vendorId(vendorId);
    }

    public void setVendorName(String vendorName) {
        realmSet$vendorName(vendorName);
    }

    /**
     * s_favOrders must not be null. The flat fields are copied first; store and orderProducts are
     * optional, and each one is skipped when null.
     */
    public RealmFavoriteOrder(final FavoriteOrder s_favOrders) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$favoriteOrderId(s_favOrders.favoriteOrderId);
        realmSet$name(s_favOrders.name);
        realmSet$vendorId(s_favOrders.vendorId);
        realmSet$vendorName(s_favOrders.vendorName);
        realmSet$disabled(s_favOrders.disabled);
        realmSet$online(s_favOrders.online);
        // This must run before the product conversion below, because each RealmOrderProduct is
        // built with realmGet$storeId(). With no store, the products get the current storeId,
        // which is 0 on a new unproxied instance.
        if(s_favOrders.store != null){
            realmSet$storeId(s_favOrders.store.getStoreId());
        }
        if (s_favOrders.orderProducts != null) {
            // A new RealmList replaces any previous list, and then the converted products are
            // appended in source order; the blocking toList call finishes before addAll runs.
            realmSet$orderProducts(new RealmList<RealmOrderProduct>());
            realmGet$orderProducts().addAll(Observable.from(s_favOrders.orderProducts)
                    .map(new Func1<OrderProduct, RealmOrderProduct>() {
                        @Override
                        public RealmOrderProduct call(OrderProduct orderProduct) {
                            return new RealmOrderProduct(orderProduct, realmGet$storeId());
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<RealmOrderProduct>())
            );
        }
    }

    public boolean realmGet$disabled() {
        return disabled;
    }

    public int realmGet$favoriteOrderId() {
        return favoriteOrderId;
    }

    public String realmGet$name() {
        return name;
    }

    public boolean realmGet$online() {
        return online;
    }

    /**
     * Returns the raw RealmList type; getOrderProducts() is where the element type is restored.
     */
    public RealmList realmGet$orderProducts() {
        return orderProducts;
    }

    public int realmGet$storeId() {
        return storeId;
    }

    public int realmGet$vendorId() {
        return vendorId;
    }

    public String realmGet$vendorName() {
        return vendorName;
    }

    public void realmSet$disabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void realmSet$favoriteOrderId(int favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$online(boolean online) {
        this.online = online;
    }

    public void realmSet$orderProducts(RealmList orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void realmSet$storeId(int storeId) {
        this.storeId = storeId;
    }

    public void realmSet$vendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void realmSet$vendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
