/*
 * Loads cross-sell suggestions for the current basket and tracks which ones the user has picked. A
 * lazily created singleton fetches the suggestion id list from Sitecore for the basket's store and
 * id. It then resolves those ids to Product objects through ProductMenuService's product map.
 * Picks are kept as CrossSellProductSelected entries matched by their displayable product's id.
 * Removing a picked product also removes it from CheckoutService's basket on a background task.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductSelected;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSells;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;

public class CrossSellService {

    private static CrossSellService instance;
    /**
     * Holds Long values. isProductAlcoholic boxes its long argument, so contains matches by value.
     */
    private final ArrayList alcoholicProductIds = new ArrayList();
    private final ArrayList<Product> crossSellProducts = new ArrayList<>();
    /**
     * This class never adds to it; getDisplayableCrossSellList hands out the live list itself.
     */
    private final ArrayList displayableCrossSells = new ArrayList();
    private final ArrayList<CrossSellProductSelected> selectedCrossSellProducts = new ArrayList<>();
    /**
     * Evaluated when the instance is constructed, so CheckoutService must already be configured by
     * the first getSharedInstance call.
     */
    Basket basket = CheckoutService.sharedInstance().getBasket();
    private CrossSells crossSells;

    /**
     * Each id is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException. An id
     * missing from the products map is skipped.
     */
    private void loadCrossSellProducts() {
        // Visits every index from 0 through size minus 1. The order of the resolved products
        // follows the order of the id list.
        for (int i = 0; i <= crossSells.crossSellPidList.size() - 1; i++) {

            Long crossSellId = Long.valueOf(crossSells.crossSellPidList.get(i));

            // The map is queried with a Long key built from the string id.
            Product crossSellProduct = (Product) ProductMenuService.sharedInstance().getProductsMap().get(crossSellId);

            if (crossSellProduct != null) {
                crossSellProducts.add(crossSellProduct);
            }
        }
    }

    /**
     * Sends the store id and basket id to the cross-sell endpoint and replaces crossSells with the
     * parsed response.
     */
    private void fetchCrossSells(Basket basket) throws Exception {

        JSONObject json = SitecoreNewHostService.sharedInstance()
                .sendGet(SitecoreNewHostService.SitecoreEndpoint.crossSell, basket.store.getStoreId(), basket.basketId);
        crossSells = new CrossSells(json);
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static CrossSellService getSharedInstance() {
        if (instance == null) {
            instance = new CrossSellService();
        }
        return instance;
    }

    /**
     * A non-numeric id makes Long.valueOf throw NumberFormatException.
     */
    public void addAlcoholicProducts(String productId) {
        alcoholicProductIds.add(Long.valueOf(productId));
    }

    public void addSelectedProduct(CrossSellProductSelected product) {
        selectedCrossSellProducts.add(product);
    }

    /**
     * Does nothing when the product has not been selected.
     */
    public void decreaseProductQuantity(Product product) {

        CrossSellProductSelected selectedCrossSellProduct = getSelectedCrossSellProductFromId(product.productId);
        if (selectedCrossSellProduct != null) {
            selectedCrossSellProduct.decreaseQuantity();
        }
    }

    /**
     * Returns the first loaded cross-sell product with this id, or null when none matches.
     */
    public Product getCrossSellProductFromId(final long productId) {
        return Observable.<Product>from(this.crossSellProducts).filter(new Func1<Product, Boolean>() {
            public Boolean call(Product product) {
                return product.productId.equals(productId);
            }
        }).toBlocking().firstOrDefault(null);
    }

    public ArrayList<Product> getCrossSellProductList() {
        return crossSellProducts;
    }

    public CrossSells getCrossSells() {
        return crossSells;
    }

    public ArrayList getDisplayableCrossSellList() {
        return displayableCrossSells;
    }

    /**
     * Matches on the displayable product's id and returns the first selection found, or null.
     */
    public CrossSellProductSelected getSelectedCrossSellProductFromId(final long displayableCrossSellProductId) {
        return Observable.<CrossSellProductSelected>from(this.selectedCrossSellProducts).filter(new Func1<CrossSellProductSelected, Boolean>() {
            public Boolean call(CrossSellProductSelected crossSellProductSelected) {
                return crossSellProductSelected.displayableProduct.productId.equals(displayableCrossSellProductId);
            }
        }).toBlocking().firstOrDefault(null);
    }

    public ArrayList<CrossSellProductSelected> getSelectedDisplayableCrossSellList() {
        return selectedCrossSellProducts;
    }

    public void increaseProductQuantity(Product product) {

        getSelectedCrossSellProductFromId(product.productId).increaseQuantity();
    }

    /**
     * Returns false when Sitecore lists no ids. In that case the product list is empty but earlier
     * selections are left in place. Otherwise the products are resolved, the selections are
     * cleared, and it returns true.
     */
    public boolean initializeCrossSells(Basket basket) throws Exception {
        crossSellProducts.clear();
        fetchCrossSells(basket);
        if (crossSells.crossSellPidList.size() == 0) {
            return false;
        }
        loadCrossSellProducts();
        selectedCrossSellProducts.clear();
        return true;
    }

    public boolean isProductAlcoholic(long productId) {
        return alcoholicProductIds.contains(productId);
    }

    /**
     * Reads the live basket from CheckoutService on every call and scans its products by id.
     */
    public boolean isProductAlreadyInBasket(long productId) {
        for (BasketProduct basketProduct : CheckoutService.sharedInstance().getBasket().products) {
            if (basketProduct.productId == productId) {
                return true;
            }
        }
        return false;
    }

    public void removeAllSelected() {
        selectedCrossSellProducts.clear();
    }

    /**
     * Returns at once; the basket removal runs later through AsyncLoader. Nothing happens when the
     * product is not in the basket.
     */
    public void removeFromBasket(final Product product) {
        if (isProductAlreadyInBasket(product.productId)) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                 @Override
                                 public void run() throws Exception {
                                     // The basket is read inside the block, so it is whatever
                                     // basket is current when the task runs.
                                     Basket basket = CheckoutService.sharedInstance()
                                             .getBasket();
                                     CheckoutService.sharedInstance()
                                             .removeBasketItem(basket.getBasketProductFromId(product.productId));

                                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                        @Override
                                        public void run(Exception e) {

                                        }
                                    });
                                 }
                             }
                    , new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            // The selection is already gone while the item stays in the basket,
                            // so the failure is shown on the screen in front.
                            if (e != null) {
                                NomNomUtils.showErrorAlert(ApplicationStateHandler.get().getCurrentActivity(), e);
                            }
                        }
                    });
        }
    }

    /**
     * Removes only the first selection with a matching id and stops there.
     */
    public void removeSelectedProduct(long productId) {
        CrossSellProductSelected selectedCrossSellProduct = getSelectedCrossSellProductFromId
                (productId);

        Iterator<CrossSellProductSelected> selectedProductIterator = selectedCrossSellProducts.iterator();
        while (selectedProductIterator.hasNext()) {
            CrossSellProductSelected crossSellProductSelected = selectedProductIterator.next();
            if (crossSellProductSelected.displayableProduct.productId.equals(selectedCrossSellProduct.displayableProduct.productId)) {
                selectedProductIterator.remove();
                break;
            }
        }

    }

    /**
     * Starts the asynchronous basket removal first, then synchronously drops every selection with
     * the product's id. Objects.equals avoids a failure when either id is null.
     */
    public void removeSelectedProduct(Product product) {
        removeFromBasket(product);
        Iterator selectedProductIterator = selectedCrossSellProducts.iterator();
        while (selectedProductIterator.hasNext()) {
            CrossSellProductSelected crossSellProductSelected = (CrossSellProductSelected) selectedProductIterator.next();
            if (Objects.equals(crossSellProductSelected.displayableProduct.productId, product.productId)) {
                selectedProductIterator.remove();
            }
        }
    }
}
