/*
 * Serves a store's product menu and each product's modifier tree, caching both in memory after the
 * first fetch from the configured repository. productCategories is the entry point for menu data:
 * it fills productMenuCache and productsMap, and allProducts, featuredProducts and
 * productsMatching all build on it. modifierCategories fills productModifierCache and, through
 * recursive indexing, productModifierMap. configure must run before sharedInstance returns
 * anything other than null.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.NomNomCoreSDK.Repositories.FileProductRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloProductRepository;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class ProductMenuService implements NomNomServiceType {

    /**
     * Set once by configure and never replaced afterwards.
     */
    private static ProductMenuService instance = null;
    private ProductRepositoryType repository;

    /**
     * Keyed by store name, so stores that share a name share one cached menu.
     */
    private HashMap<String, List<ProductCategory>> productMenuCache = new HashMap<String, List<ProductCategory>>();
    /**
     * Maps productId to product for every product in any menu loaded so far.
     */
    private HashMap<Long, Product> productsMap = new HashMap<Long, Product>();
    /**
     * Keyed by productId and filled by modifierCategories.
     */
    private HashMap<Long, List<ProductModifierCategory>> productModifierCache = new HashMap<>();
    /**
     * Maps modifierId to modifier across every nesting level of all modifier trees loaded so far.
     */
    private HashMap<Long, ProductModifier> productModifierMap = new HashMap<>();

    public enum ProductMenuProviderType {
        Olo("Olo"),
        FileProvider("FileProvider"),
        Punchh("Punchh");

        public String fileName;
        public String provider;

        /**
         * Only provider is set here; fileName keeps its default until something assigns it.
         */
        ProductMenuProviderType(String str) {
            provider = str;
        }
    }

    private ProductMenuService(ProductRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * A second call only logs a warning and keeps the first instance. Only Olo and FileProvider
     * create an instance; FileProvider hands the constant's fileName to FileProductRepository.
     */
    public static void configure(ProductMenuProviderType productMenuProviderType) {
        if (instance != null) {
            ErrorLogger.warn("Instance is already initialized");
        } else {
            switch (productMenuProviderType) {
                case Olo:
                    instance = new ProductMenuService(new OloProductRepository());
                    break;
                case FileProvider:
                    instance = new ProductMenuService(new FileProductRepository(productMenuProviderType.fileName));
                    break;
            }
        }
    }

    public static ProductMenuService sharedInstance() {
        return instance;
    }

    /**
     * On a cache miss the menu is fetched, stripped of expired limited-time products, cached,
     * indexed by productId and announced with a MenuDownloaded broadcast. On a hit the same cached
     * list is returned with no broadcast.
     */
    public List<ProductCategory> productCategories(Store brickAndMortarStore) throws Exception {
        List<ProductCategory> productCategories = productMenuCache.get(brickAndMortarStore.getName());
        if (productCategories != null) {
            return productCategories;
        } else {
            List<ProductCategory> productMenu = repository.productCategories(brickAndMortarStore);
            // Filtering happens before caching, so the cached list already lacks the removed
            // products.
            removeLtoProducts(productMenu);
            productMenuCache.put(brickAndMortarStore.getName(), productMenu);

            // Flattens every category's products in category order.
            List<Product> allProducts = Observable.from(productMenu)
                    .flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
                        @Override
                        public Iterable<Product> call(ProductCategory productCategory) {
                            return productCategory.products;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
            Observable.from(allProducts).forEach(new rx.functions.Action1<Product>() {
                @Override
                public void call(Product product) {
                    // A productId that appears in several categories keeps the last product put
                    // for it.
                    productsMap.put(product.productId, product);
                }
            });
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MenuDownloaded);
            return productMenu;
        }
    }

    public List<Product> getRecentlyViewProducts(Store store) throws Exception {
        return repository.getRecentlyViewedProducts(store);
    }

    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        return repository.getRecentlyPurchasedProducts(store);
    }

    public void addToRecentlyViewProduct(Product product, Store store) throws Exception {
        repository.addToRecentlyViewedProducts(product, store);
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    /**
     * Removes products in place from each category's list. A product goes when some cached rich
     * message is marked LTO, is outside its visible window and carries the same chainProductId.
     * For example, such a message with chainProductId 42 removes product 42 from every category.
     */
    private void removeLtoProducts(List<ProductCategory> productCategories) throws Exception {
        List<RichMessage> staticRichMsg = NewsService.sharedInstance().getRichMessages(DataOrigin.CachedData);
        // filter messages with outside lto window
        List<RichMessage> outsideWindowRichMessages = new ArrayList<>();
        for (RichMessage richMessage : staticRichMsg) {
            if (richMessage.isLTO() && !richMessage.isVisibleWindow()) {
                outsideWindowRichMessages.add(richMessage);
            }
        }
        for (RichMessage richMessage : outsideWindowRichMessages) {
            for (ProductCategory category : productCategories) {
                Iterator<Product> productListIterator = category.products.iterator();
                while (productListIterator.hasNext()) {
                    Product product = productListIterator.next();
                    if (richMessage.getChainProductId() == product.chainProductId.longValue()) {
                        productListIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Uses productCategories, so the first call for a store also triggers the fetch and caching.
     */
    public List<Product> allProducts(Store store) throws Exception {
        return Observable.from(productCategories(store)).flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
            @Override
            public Iterable<Product> call(ProductCategory productCategory) {
                return productCategory.products;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
    }

    /**
     * Returns the featured products of a store.
     *
     * @param brickAndMortarStore The store for which we want to retrieve the featured products
     * @return List of featured products, empty if there are none.
     */
    public List<Product> featuredProducts(final Store brickAndMortarStore) throws Exception {
        // Keeps products whose featured flag is true, in menu order.
        return Observable.from(allProducts(brickAndMortarStore)).filter(new Func1<Product, Boolean>() {
            @Override
            public Boolean call(Product product) {
                return product.featured;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
    }

    /**
     * Each product's modifier categories are fetched once; later calls return the cached list.
     * Each fetch also indexes every modifier in the tree.
     */
    public List<ProductModifierCategory> modifierCategories(Product product) throws Exception {
        List<ProductModifierCategory> productModifierCategories = productModifierCache.get(product.productId);
        if (productModifierCategories != null) {
            return productModifierCategories;
        } else {
            List<ProductModifierCategory> modifierCategories = repository.modifierCategoriesForProduct(product);
            productModifierCache.put(product.productId, modifierCategories);
            __indexModifiers(modifierCategories);
            return modifierCategories;
        }
    }


    /**
     * The match is a case-insensitive substring test. The product name is lowercased and then
     * stripped of non-ASCII characters, while the query is only lowercased. For example, the query
     * "Taco" matches "Crispy Taco", and an empty query matches every product.
     */
    public List<Product> productsMatching(String query, Store brickAndMortarStore) throws Exception {
        List<Product> allProducts = allProducts(brickAndMortarStore);
        final String lowerQuery = query.toLowerCase();
        List<Product> matchedProducts = new ArrayList<>();
        if (allProducts != null) {
            matchedProducts = Observable.from(allProducts).filter(new Func1<Product, Boolean>() {
                @Override
                public Boolean call(Product product) {
                    String productName = NomNomCoreUtils.removeNonASCIICharacters(product.getProductName().toLowerCase());
                    return productName.contains(lowerQuery);
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<Product>());
        }
        return matchedProducts;
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller affect this service's
     * cache.
     */
    public HashMap<String, List<ProductCategory>> getProductMenuCache() {
        return productMenuCache;
    }

    public HashMap<Long, Product> getProductsMap() {
        return productsMap;
    }

    /**
     * Walks nested modifier categories depth-first, recursing into each modifier's own categories,
     * so modifiers at any depth become findable by modifierId. Null category or modifier lists are
     * skipped, and a repeated modifierId keeps the last one visited.
     */
    private void __indexModifiers(List<ProductModifierCategory> modifierCategories) {
        if (modifierCategories != null) {
            for (ProductModifierCategory modifierCategory : modifierCategories) {
                List<ProductModifier> productModifiers = modifierCategory.modifiers;
                if (productModifiers != null) {
                    for (ProductModifier productModifier : productModifiers) {
                        productModifierMap.put(productModifier.modifierId, productModifier);
                        __indexModifiers(productModifier.modifierCategories);
                    }
                }
            }
        }
    }

    public HashMap<Long, List<ProductModifierCategory>> getProductModifierCache() {
        return productModifierCache;
    }

    public HashMap<Long, ProductModifier> getProductModifierMap() {
        return productModifierMap;
    }
}
