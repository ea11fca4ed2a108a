/*
 * Describes a saved favorite order with its vendor, status flags, store and product list, as
 * public fields that Parceler fills through the no-argument constructor; a second constructor
 * builds it from an OloFave. Equality and hashing use favoriteOrderId alone.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderProduct;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.functions.Action1;
import rx.functions.Func1;

import rx.Observable;

@Parcel
public class FavoriteOrder {
    public String name;
    public int vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public Store store;
    public List<OrderProduct> orderProducts;
    public int favoriteOrderId;


    public FavoriteOrder() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two favorites with the same favoriteOrderId are equal even if name, products or vendor
        // differ, so sets and maps treat them as duplicates; null and other types are never equal.
        return !(obj == null || !(obj instanceof FavoriteOrder)) && ((FavoriteOrder) obj).favoriteOrderId == favoriteOrderId;
    }

    @Override
    public int hashCode() {
        return favoriteOrderId;
    }

    public int getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(List<OrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    /**
     * store is not set here and stays null.
     */
    public FavoriteOrder(OloFave fave) {
        this.favoriteOrderId = fave.faveId;
        this.name = fave.name;
        this.vendorId = fave.vendorId;
        this.vendorName = fave.vendorName;
        this.disabled = fave.disabled;
        this.online = fave.online;
        // When fave.products is null, orderProducts stays null rather than empty.
        if (fave.products != null) {
            this.orderProducts = new ArrayList<>();
            // Observable.from without a scheduler emits synchronously, so every converted product
            // is added in source order before the constructor returns.
            Observable.from(fave.products).map(new Func1<OloOrderProduct, OrderProduct>() {
                @Override
                public OrderProduct call(OloOrderProduct oloOrderProduct) {
                return new OrderProduct(oloOrderProduct);
                }
            }).subscribe(new Action1<OrderProduct>() {
                @Override
                public void call(OrderProduct orderProduct) {
                orderProducts.add(orderProduct);
                }
            });
        }
    }
}
