/*
 * Records that a product was recently used at a store, keeping only the product's chainProductId
 * and the store id. productId alone is the Realm primary key, so one chainProductId cannot have
 * rows for two different stores.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRecentProduct extends RealmObject {
    @PrimaryKey
    private long productId;
    private int storeId;

    public RealmRecentProduct(Product product, int storeId) {
        this.productId = product.chainProductId;
        this.storeId = storeId;
    }

    public RealmRecentProduct() {
    }

    public long getProductId() {
        return productId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
