/*
 * Singleton that loads a store's menu and its product modifiers from a chosen repository and keeps
 * them in in-memory maps. productCategories fills the per-store menu cache and the id-to-product
 * map, drops limited-time products whose window has closed, and broadcasts MenuDownloaded.
 * modifierCategories caches each product's modifier categories and indexes every nested modifier
 * by id. Other services read these maps directly through the getters, so an id lookup succeeds
 * only for products and modifiers already loaded. configure has to run before sharedInstance
 * returns anything other than null.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Interface.ProductRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.FileProductRepository;
import com.seltatix.apps.NomNomStock.Network.Repository.OloProductRepository;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import rx.functions.Action1;
import rx.functions.Func1;

import logging.ErrorLogger;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class ProductMenuService implements NomNomServiceType {

    /**
     * Stays null until configure runs. Later configure calls only log an error.
     */
    private static ProductMenuService instance;

    private final ProductRepositoryType repository;
    /**
     * Keyed by store name, so two stores with the same name share one entry.
     */
    private final HashMap<String, List<ProductCategory>> productMenuCache = new HashMap<>();
    /**
     * Filled only when productCategories loads a menu that is not cached yet. Products from
     * several stores accumulate here, and a later product with the same id replaces the earlier
     * one.
     */
    private final HashMap<Long, Product> productsById = new HashMap<>();
    private final HashMap<Long, List<ProductModifierCategory>> productModifierCache = new HashMap<>();
    /**
     * Filled by indexModifiers from every modifier level, so OrderStarter can resolve a basket
     * choice's optionId to a modifier.
     */
    private final HashMap<Long, ProductModifier> productModifierMap = new HashMap<>();


    private ProductMenuService(final ProductRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * The file provider reads the fileName field of its enum constant, so that field must hold the
     * file name before this call.
     */
    public static void configure(ProductMenuProviderType productMenuProviderType) {
        if (instance == null) {
            switch (productMenuProviderType) {
                case Olo: {
                    instance = new ProductMenuService(new OloProductRepository());
                    break;
                }
                case FileProvider: {
                    instance = new ProductMenuService(new FileProductRepository(productMenuProviderType.fileName));
                    break;
                }
            }
        } else {
            ErrorLogger.error("Instance is already initialized");
        }
    }

    public static ProductMenuService sharedInstance() {
        return instance;
    }

    /**
     * Flattens every category's products, in category order, into one list. It loads the menu
     * first if it is not cached. toList always emits one list, so the default is not returned.
     */
    public List<Product> allProducts(Store store) throws Exception {
        List<Product> products = Observable.from(productCategories(store))
                .flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
                    @Override
                    public Iterable<Product> call(ProductCategory category) {
                        return category.products;
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList());

        return products;
    }

    public HashMap<Long, Product> getProductsMap() {
        return productsById;
    }

    public void addToRecentlyViewProduct(Product product, Store store) throws Exception {
        repository.addToRecentlyViewedProducts(product, store);
    }

    public List<Product> getRecentlyViewProducts(Store store) throws Exception {
        return repository.getRecentlyViewedProducts(store);
    }

    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        return repository.getRecentlyPurchasedProducts(store);
    }

    /**
     * Keeps only products whose featured flag is set, taken from the full flattened menu.
     */
    public List<Product> featuredProducts(Store store) throws Exception {
        return Observable.from(allProducts(store))
                .filter(new Func1<Product, Boolean>() {
                    @Override
                    public Boolean call(Product product) {
                        return product.featured;
                    }
                }).toList().toBlocking()
                .firstOrDefault(new ArrayList());
    }

    public HashMap<String, List<ProductCategory>> getProductMenuCache() {
        return productMenuCache;
    }

    public HashMap<Long, List<ProductModifierCategory>> getProductModifierCache() {
        return productModifierCache;
    }

    /**
     * A cache hit returns without re-indexing. If the repository returns null, null is stored, and
     * since get then yields null, the next call asks the repository again.
     */
    public List<ProductModifierCategory> modifierCategories(Product product) throws Exception {
        List<ProductModifierCategory> results = productModifierCache.get(product.productId);
        if (results != null) {
            return results;
        } else {
            results = repository.modifierCategoriesForProduct(product);
            productModifierCache.put(product.productId, results);
            indexModifiers(results);
            return results;
        }
    }

    public HashMap<Long, ProductModifier> getProductModifierMap() {
        return productModifierMap;
    }

    /**
     * Depth-first and recursive. A modifier id met again overwrites the earlier entry.
     */
    private void indexModifiers(List<ProductModifierCategory> modifierCategories) {
        if (modifierCategories != null)
            for (ProductModifierCategory modifierCategory : modifierCategories) {
                if (modifierCategory.modifiers != null) {
                    for (ProductModifier modifier : modifierCategory.modifiers) {
                        productModifierMap.put(modifier.modifierId, modifier);
                        indexModifiers(modifier.modifierCategories);
                    }
                }
            }
    }

    /*Cache and memory*/
    public List<ProductCategory> productCategories(Store store) throws Exception {
        // A cache hit returns at once, with no rebuild of the product map and no broadcast.
        List<ProductCategory> productCategories = productMenuCache.get(store.getName());
        if (productCategories != null) {
            return productCategories;
        } else {
            productCategories = repository.productCategories(store);
            // Limited-time items are removed before caching, so neither the cached menu nor the
            // product map holds them.
            removeLtoMessages(productCategories);
            productMenuCache.put(store.getName(), productCategories);
            final List<Product> onlyProducts = Observable.from(productCategories)
                    .flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
                        @Override
                        public Iterable<Product> call(ProductCategory category) {
                            return category.products;
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList());
            Observable.from(onlyProducts)
                    .forEach(new Action1<Product>() {
                        @Override
                        public void call(Product product) {
                            productsById.put(product.productId, product);
                        }
                    });

            // Sent only after a fresh load, not on cache hits.
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MenuDownloaded);
            return productCategories;
        }
    }

    /**
     * The query is lowercased, and each product name is lowercased and then passed through
     * removeNonASCIICharacters before a substring test. An empty query matches every product,
     * since every string contains "".
     */
    public List<Product> productsMatching(String productName, Store store) throws Exception {
        List<Product> productList = allProducts(store);
        String nameMatch = productName.toLowerCase();
        List<Product> filteredProductList = new ArrayList<>();
        if (productList != null) {
            filteredProductList = Observable.from(productList)
                    .filter(new Func1<Product, Boolean>() {
                        @Override
                        public Boolean call(Product product) {
                            if (NomNomCoreUtils.removeNonASCIICharacters(product.getProductName().toLowerCase()).contains(nameMatch)) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }).toList().toBlocking()
                    .lastOrDefault(new ArrayList<>());
        }
        return filteredProductList;
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    @SneakyThrows
    private void removeLtoMessages(List<ProductCategory> categories) {
        List<RichMessage> richMessages = NewsService.sharedInstance().getRichMessages(DataOrigin.CachedData);
        List<RichMessage> ltosToRemove = new ArrayList<>();
        for (RichMessage message : richMessages) {
            if (message.isLTO() && !message.isVisibleWindow())
                ltosToRemove.add(message);
        }
        for (RichMessage ltoToRemove : ltosToRemove) {
            for (ProductCategory category : categories) {
                for (Iterator<Product> iterator = category.products.iterator(); iterator.hasNext(); ) {
                    Product product = iterator.next();
                    if (ltoToRemove.getChainProductId() == product.chainProductId) {
                        // Remove the current element from the iterator and the list.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * provider holds the constant's own name. fileName is a mutable field on the shared enum
     * constant and is used only by the file provider in configure.
     */
    public enum ProductMenuProviderType {
        Olo("Olo"),
        FileProvider("FileProvider"),
        Punchh("Punchh");

        public String provider;
        public String fileName;

        ProductMenuProviderType(String provider) {
            this.provider = provider;
        }
    }
}
