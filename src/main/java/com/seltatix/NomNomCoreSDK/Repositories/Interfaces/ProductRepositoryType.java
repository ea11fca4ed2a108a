/*
 * Declares product access. It returns categories for a Store, modifier categories for a Product,
 * and recently viewed and recently purchased lists keyed by the current Store. Unlike many
 * repositories here, none of these methods takes a DataOrigin.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.Store;

import java.util.List;

public interface ProductRepositoryType extends NomNomRepositoryType {
    void addToRecentlyViewedProducts(Product product, Store currentStore) throws Exception;

    List<Product> getRecentlyPurchasedProducts(Store currentStore) throws Exception;

    List<Product> getRecentlyViewedProducts(Store currentStore) throws Exception;

    List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception;

    List<ProductCategory> productCategories(Store store) throws Exception;

    @Override
    void removePersistedUserData() throws Exception;
}
