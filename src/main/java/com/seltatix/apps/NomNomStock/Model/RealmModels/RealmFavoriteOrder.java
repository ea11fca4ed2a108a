/*
 * Persists a saved favorite order as a Realm row and converts it to and from FavoriteOrder. The
 * copying constructor copies the scalar fields and reduces the order's Store to its id. It then
 * turns each OrderProduct into a RealmOrderProduct tagged with that store id. favoriteOrder()
 * turns the stored products back into OrderProducts through orderProduct(). In both directions the
 * product list is mapped with an RxJava Observable, collected into one list and read synchronously
 * through toBlocking().
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class RealmFavoriteOrder extends RealmObject {
    /**
     * The field starts null; only the copying constructor, when the source has products, or
     * setOrderProducts assigns it.
     */
    private RealmList<RealmOrderProduct> orderProducts;
    private String name, vendorName;
    /**
     * storeId is the only store information kept; it stays 0 when the source order has no store.
     */
    private int favoriteOrderId, storeId, vendorId;
    private boolean online, disabled;

    public boolean isDisabled() {
        return realmGet$disabled();
    }

    public void setDisabled(boolean disabled) {
        realmSet$disabled( disabled);
    }

    public int getFavoriteOrderId() {
        return realmGet$favoriteOrderId();
    }

    public void setFavoriteOrderId(int favoriteOrderId) {
        realmSet$favoriteOrderId( favoriteOrderId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name( name);
    }

    public boolean isOnline() {
        return realmGet$online();
    }

    public void setOnline(boolean online) {
        realmSet$online( online);
    }

    public RealmList<RealmOrderProduct> getOrderProducts() {
        return realmGet$orderProducts();
    }

    public void setOrderProducts(RealmList<RealmOrderProduct> orderProducts) {
        realmSet$orderProducts( orderProducts);
    }

    public int getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(int storeId) {
        realmSet$storeId( storeId);
    }

    public String getVendorName() {
        return realmGet$vendorName();
    }

    public void setVendorName(String vendorName) {
        realmSet$vendorName( vendorName);
    }

    public int getVendorId() {
        return realmGet$vendorId();
    }

    public void setVendorId(int vendorId) {
        realmSet$vendorId( vendorId);
    }

    public RealmFavoriteOrder() {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * A null order throws at the first field read.
     */
    public RealmFavoriteOrder(FavoriteOrder order) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$favoriteOrderId(order.favoriteOrderId);
        realmSet$name(order.name);

        realmSet$vendorId(order.vendorId);
        realmSet$vendorName(order.vendorName);
        realmSet$disabled(order.disabled);
        realmSet$online(order.online);
        // The store id must be set before the products are mapped below, because each
        // RealmOrderProduct is built with realmGet$storeId(); with no store, every product
        // receives 0.
        if(order.store != null){
           Store store = order.store;
            realmSet$storeId(store.getStoreId());
        }
        // A null product list leaves orderProducts null, while an empty one stores an empty
        // RealmList.
        if(order.orderProducts != null){
            realmSet$orderProducts(new RealmList<>());
            List<OrderProduct> products = order.orderProducts;
            // toList() emits a single list even for zero items, so the empty default of
            // firstOrDefault is only a fallback; the mapped products are appended in their
            // original order.
            realmGet$orderProducts().addAll(Observable.from(products).map(new Func1<OrderProduct, RealmOrderProduct>() {
                @Override
                public RealmOrderProduct call(OrderProduct orderProduct) {
                    return new RealmOrderProduct(orderProduct, realmGet$storeId());
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<RealmOrderProduct>()));
        }
    }

    /**
     * Copies the id, name, vendor fields and both flags; the stored store id is not written back,
     * so the returned order's store is not set here.
     */
    public FavoriteOrder favoriteOrder (){
        FavoriteOrder order = new FavoriteOrder();
        order.favoriteOrderId = getFavoriteOrderId();
        order.name = getName();
        order.vendorId = getVendorId();
        order.vendorName = getVendorName();
        order.disabled = isDisabled();
        order.online = isOnline();
        // A null stored list is treated as empty, so the returned order always gets a non-null
        // product list; each element is converted by RealmOrderProduct.orderProduct().
        order.orderProducts = Observable.from(getOrderProducts() != null ? getOrderProducts() : new ArrayList<RealmOrderProduct>()).map(new Func1<RealmOrderProduct, OrderProduct>() {
            @Override
            public OrderProduct call(RealmOrderProduct orderProduct) {
                return orderProduct.orderProduct();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());
        return order;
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

    public RealmList<RealmOrderProduct> realmGet$orderProducts() {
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
