/*
 * Declares the product catalog contract. Every call is scoped to a Store, except the modifier
 * lookup, which keys only on the Product. It also records and reads a per-store list of recently
 * viewed products and reads recently purchased products.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.Store;

import java.util.List;

public interface ProductRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    List<ProductCategory> productCategories(Store store) throws Exception;

    /**
     * Records a view against both the product and the store, and getRecentlyViewedProducts reads
     * that list back for the same store.
     */
    void addToRecentlyViewedProducts(Product product, Store store) throws Exception;

    List<Product> getRecentlyViewedProducts(Store store) throws Exception;

    List<Product> getRecentlyPurchasedProducts(Store store) throws Exception;

    /**
     * Takes only a Product with no Store, so the returned modifier categories are keyed by the
     * product alone.
     */
    List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception;
}
