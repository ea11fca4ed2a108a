/*
 * Stores a product reference in Realm as just a store id and product id pair. The Product
 * constructor copies product.chainProductId and the given store id through the realmSet$
 * accessors, and the public getters and setters delegate to the same accessor pairs.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import com.seltatix.apps.NomNomStock.Model.Product;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmRecentProduct extends RealmObject {
    
    private int storeId;
    /**
     * Holds the chain product id, not any store-specific product id; the constructor reads
     * product.chainProductId.
     */
    private long productId;

    public long realmGet$productId() {
        return productId;
    }

    public int realmGet$storeId() {
        return storeId;
    }

    public void realmSet$productId(long productId) {
        this.productId = productId;
    }

    public void realmSet$storeId(int i) {
        storeId = i;
    }

    public long getProductId() {
        return realmGet$productId();

    }

    public int getStoreId() {
        return realmGet$storeId();

    }

    public void setProductId(long productId) {
        realmSet$productId(productId);

    }

    public void setStoreId(int i) {
        realmSet$storeId(i);

    }


    public RealmRecentProduct(Product product, int i) {

        // The proxy hook runs before productId and storeId are written, so a Realm-generated
        // subclass has its context when the accessors are called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$productId(product.chainProductId);
        realmSet$storeId(i);
    }

    public RealmRecentProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
