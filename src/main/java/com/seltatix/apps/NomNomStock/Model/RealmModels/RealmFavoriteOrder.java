package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.OrderProduct;
import com.seltatix.apps.NomNomStock.Model.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vl.b_2;

import zl.f_2;

/**
 * Stored favorite order. The store is kept only as storeId, and each stored product is built with
 * that same store id.
 */
public class RealmFavoriteOrder extends RealmObject implements u1_2{
    private RealmList<RealmOrderProduct> orderProducts;
    private String name, vendorName;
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
            ((RealmObjectProxy)this).b();
        }
    }

    public RealmFavoriteOrder(FavoriteOrder order) {
        if(this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).b();
        }
        realmSet$favoriteOrderId(order.favoriteOrderId);
        realmSet$name(order.name);

        realmSet$vendorId(order.vendorId);
        realmSet$vendorName(order.vendorName);
        realmSet$disabled(order.disabled);
        realmSet$online(order.online);
        // When the order has no store, storeId is not touched and keeps its current value, which
        // is 0 on a freshly built unmanaged object.
        if(order.store != null){
           Store store = order.store;
            realmSet$storeId(store.getStoreId());
        }
        // The store step must stay above this block, because each product is built with
        // realmGet$storeId(). Moving it below would give every product the earlier value, 0 for a
        // new object. A null product list leaves the field as it was, while a non-null list, even
        // an empty one, replaces it with a new RealmList.
        if(order.orderProducts != null){
            realmSet$orderProducts(new RealmList<>());
            List<OrderProduct> products = order.orderProducts;
            // Each OrderProduct becomes one RealmOrderProduct carrying this order's store id, and
            // all of them are added to the new list.
            realmGet$orderProducts().addAll((Collection<? extends RealmOrderProduct>) b_2.l(products).p(new f_2<OrderProduct, RealmOrderProduct>() {
                @Override
                public RealmOrderProduct call(OrderProduct orderProduct) {
                    return new RealmOrderProduct(orderProduct, realmGet$storeId());
                }
            }).I().H().d(new ArrayList<RealmOrderProduct>()));
        }
    }

    /**
     * Rebuilds a FavoriteOrder from the stored fields. The store is not restored: only storeId
     * exists here, and it is not copied back.
     */
    public FavoriteOrder favoriteOrder (){
        FavoriteOrder order = new FavoriteOrder();
        order.favoriteOrderId = getFavoriteOrderId();
        order.name = getName();
        order.vendorId = getVendorId();
        order.vendorName = getVendorName();
        order.disabled = isDisabled();
        order.online = isOnline();
        // Each stored product is turned back into an OrderProduct through its own orderProduct().
        order.orderProducts = b_2.l(getOrderProducts()).p(new f_2<RealmOrderProduct, OrderProduct>() {
            @Override
            public OrderProduct call(RealmOrderProduct orderProduct) {
                return orderProduct.orderProduct();
            }
        }).I().H().d(new ArrayList<OrderProduct>());
        return order;
    }


    @Override
    public boolean realmGet$disabled() {
        return disabled;
    }

    @Override
    public int realmGet$favoriteOrderId() {
        return favoriteOrderId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$online() {
        return online;
    }

    @Override
    public RealmList<RealmOrderProduct> realmGet$orderProducts() {
        return orderProducts;
    }

    @Override
    public int realmGet$storeId() {
        return storeId;
    }

    @Override
    public int realmGet$vendorId() {
        return vendorId;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    @Override
    public void realmSet$disabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void realmSet$favoriteOrderId(int favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$online(boolean online) {
        this.online = online;
    }

    @Override
    public void realmSet$orderProducts(RealmList orderProducts) {
        this.orderProducts = orderProducts;
    }

    @Override
    public void realmSet$storeId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public void realmSet$vendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public void realmSet$vendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
