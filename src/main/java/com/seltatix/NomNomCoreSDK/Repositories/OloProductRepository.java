/*
 * Supplies product data for a store. Menu categories and modifier groups come straight from
 * OloMenuService with no caching. Recently viewed and recently purchased lists are built from
 * Realm rows matched against the store's full product list from ProductMenuService. Viewed rows
 * are written here by addToRecentlyViewedProducts, while RealmOrderProduct rows are only read
 * here. removePersistedUserData clears only the viewed rows.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloCategory;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloMenu;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloMenuService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloProductRepository implements ProductRepositoryType, OloRepositoryType {

    /**
     * Each call inserts a new row tagged with the store's id. getRecentlyViewedProducts does not
     * merge repeats, so a product viewed twice is listed twice.
     */
    @Override
    public void addToRecentlyViewedProducts(Product product, Store store) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new RealmRecentProduct(product, store.getStoreId()));
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches purchased rows to menu products by name and keeps only rows from this store. The
     * contains check lists each menu product once. For example, two purchase rows named "Burrito"
     * for this store give one Burrito entry. The result follows the order of the Realm rows.
     */
    @Override
    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        List<Product> products = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<RealmOrderProduct> recentProducts = realm.where(RealmOrderProduct.class).findAll();
            // The menu is fetched inside the try, so the Realm instance is closed even when the
            // product service throws.
            List<Product> allProducts = ProductMenuService.sharedInstance().allProducts(store);

            int recentProductsCount = recentProducts.size();
            int allProductsCount  = allProducts.size();

            for(int i = 0 ; i < recentProductsCount ; ++i){
                RealmOrderProduct product = recentProducts.get(i);
                for(int k = 0 ; k < allProductsCount ; ++k){
                    Product prod = allProducts.get(k);
                    if(prod.getProductName().equals(product.getName()) && !products.contains(prod)){
                        if(product.getStoreId() == store.getStoreId())
                            products.add(prod);
                    }
                }
            }
        } finally {
            realm.close();
        }
        return products;
    }

    /**
     * Matches viewed rows to menu products by chainProductId rather than by name, and keeps only
     * rows stored with this store's id.
     */
    @Override
    public List<Product> getRecentlyViewedProducts(Store store) throws Exception {
        List<Product> products = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<RealmRecentProduct> recentProducts = realm.where(RealmRecentProduct.class).findAll();
            List<Product> allProducts = ProductMenuService.sharedInstance().allProducts(store);

            int recentProductsCount = recentProducts.size();
            int allProductsCount  = allProducts.size();

            for(int i = 0 ; i < recentProductsCount ; ++i){
                RealmRecentProduct product = recentProducts.get(i);
                for(int k = 0 ; k < allProductsCount ; ++k){
                    Product prod = allProducts.get(k);
                    // chainProductId is unboxed with longValue(), so a menu product without one
                    // throws here.
                    if(prod.chainProductId.longValue() == product.getProductId()){
                        if(product.getStoreId() == store.getStoreId())
                            products.add(prod);
                    }
                }
            }
        } finally {
            realm.close();
        }
        return products;
    }

    /**
     * Looks up modifiers by productId, not chainProductId, and builds one ProductModifierCategory
     * per option group in the returned order.
     */
    @Override
    public List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception {
        OloOptionGroup[] oloOptionGroups = OloMenuService.getModifiersForProduct(product.productId);
        List<ProductModifierCategory> modifierCategories = new ArrayList<>();
        for(OloOptionGroup group: oloOptionGroups){
            modifierCategories.add(new ProductModifierCategory(group));
        }
        return modifierCategories;
    }

    @Override
    public List<ProductCategory> productCategories(Store store) throws Exception {
        // The menu is requested by the store's order id. Its single imagePath is captured as a
        // final local so the anonymous mapper can pass it to every category.
        OloMenu menu = OloMenuService.getMenuForRestaurant(store.getStoreOrderId());
        final String imagePath = menu.imagePath;
        return Observable.from(menu.categories)
                .map(new Func1<OloCategory, ProductCategory>() {
                    @Override
                    public ProductCategory call(OloCategory oloCategory) {
                        return new ProductCategory(oloCategory, imagePath);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<ProductCategory>());
    }

    /**
     * Clears only viewed-product rows; purchased-product rows are cleared by the order
     * repository's removePersistedUserData.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecentProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
