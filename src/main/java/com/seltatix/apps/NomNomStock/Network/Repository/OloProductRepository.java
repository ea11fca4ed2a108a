/*
 * Supplies menu data and per-store product history. Categories and modifier groups come from the
 * remote Olo menu service and are converted to app models. The recently viewed and recently
 * purchased lists are built by matching locally cached Realm rows against the store's full product
 * list from ProductMenuService. Rows cached for other stores are filtered out.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

import com.seltatix.apps.NomNomStock.Model.OloModels.OloCategory;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloMenu;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOptionGroup;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmOrderProduct;
import com.seltatix.apps.NomNomStock.Model.RealmModels.RealmRecentProduct;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.ProductRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class OloProductRepository implements ProductRepositoryType, OloRepositoryType
{
    /**
     * Each call inserts a new row without checking for an existing one, so repeated views of a
     * product create one row per view.
     */
    @Override
    public void addToRecentlyViewedProducts(Product product, Store store) throws Exception
    {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new RealmRecentProduct(product, store.getStoreId()));
        realm.commitTransaction();
        realm.close();
    }

    /**
     * For each cached order product, scans the store's available products for an exact name match.
     * A product is added once, and only when the cached row's store id equals this store's id. The
     * result follows cached row order; with no cached rows or no available products it is empty.
     */
    @Override
    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception
    {
        List<Product> products = new ArrayList<>();

        List<Product> availableProducts = ProductMenuService.sharedInstance().allProducts(store);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RealmOrderProduct> realmOrderProducts = realm.where(RealmOrderProduct.class).findAll();
        int size = realmOrderProducts.size();
        int sizeOfOtherArray = availableProducts.size();
        for (int i = 0; i < size; i++)
        {
            RealmOrderProduct realmOrderProduct = realmOrderProducts.get(i);

            for (int k = 0; k < sizeOfOtherArray; k++)
            {
                Product availableProduct = availableProducts.get(k);
                if (availableProduct.getProductName().equals(realmOrderProduct.getName()))
                {
                    if (!products.contains(availableProduct))
                    {
                        if (realmOrderProduct.getStoreId() == store.getStoreId())
                        {
                            products.add(availableProduct);
                        }
                    }
                }
            }
        }
        realm.close();
        return products;
    }

    /**
     * Matches cached views to available products by chainProductId and keeps only this store's
     * rows. There is no duplicate check, so a product viewed twice at this store appears twice.
     */
    @Override
    public List<Product> getRecentlyViewedProducts(Store store) throws Exception
    {
        List<Product> products = new ArrayList<>();

        List<Product> availableProducts = ProductMenuService.sharedInstance().allProducts(store);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RealmRecentProduct> realmRecentProducts = realm.where(RealmRecentProduct.class).findAll();

        int size = realmRecentProducts.size();
        int sizeOfOtherArray = availableProducts.size();
        for (int i = 0; i < size; i++)
        {
            RealmRecentProduct realmRecentProduct = realmRecentProducts.get(i);

            for (int k = 0; k < sizeOfOtherArray; k++)
            {
                Product availableProduct = availableProducts.get(k);
                if (availableProduct.chainProductId == realmRecentProduct.getProductId())
                {
                    if (realmRecentProduct.getStoreId() == store.getStoreId())
                    {
                        products.add(availableProduct);
                    }
                }
            }
        }

        realm.close();
        return products;
    }

    @Override
    public List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception
    {
        // Produces one modifier category per option group, in the order the service returns them.
        OloOptionGroup[] oloOptionGroups = OloMenuService.getModifiersForProduct(product.productId);
        List<ProductModifierCategory> modifierCategories = new ArrayList<>();
        for (OloOptionGroup oloOptionGroup : oloOptionGroups)
        {
            modifierCategories.add(new ProductModifierCategory(oloOptionGroup));
        }
        return modifierCategories;
    }

    @Override
    public List<ProductCategory> productCategories(Store store) throws Exception
    {
        // The menu is requested by the store's order id. The menu-level imagePath is passed to
        // every category so each category can build its image references.
        OloMenu oloMenu = OloMenuService.getMenuForRestaurant(store.getStoreOrderId());
        final String imagePath = oloMenu.imagePath;
        return Observable.from(oloMenu.categories)
                .map(new Func1<OloCategory, ProductCategory>() {
                    @Override
                    public ProductCategory call(OloCategory oloCategory) {
                          return new ProductCategory(oloCategory, imagePath);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    @Override
    public void removePersistedUserData() throws Exception
    {
        // Deletes only the recently viewed product rows; cached order products are cleared by the
        // order repository.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecentProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }
}
