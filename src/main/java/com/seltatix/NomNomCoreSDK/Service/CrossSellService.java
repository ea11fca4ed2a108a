/*
 * Holds cross-sell state for the current basket in a lazily created singleton.
 * initializeCrossSells fetches the cross-sell product ids for the basket's store from Sitecore and
 * resolves them to menu products. The user's picks are tracked as selections with quantities,
 * together with a list of alcoholic product ids. Removing a selection by product also removes that
 * product from the checkout basket on a background thread. Lookups that read the basket go through
 * CheckoutService each time.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSellProductSelected;
import com.seltatix.apps.NomNomStock.Model.CrossSells.CrossSells;
import com.seltatix.apps.NomNomStock.Model.CrossSells.DisplayableProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.NomNomCoreSDK.Service.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

import rx.functions.Func1;

public class CrossSellService {
    private static CrossSellService instance;
    /**
     * Read once, when the singleton is built, so CheckoutService must be configured before the
     * first getSharedInstance call or construction throws NullPointerException.
     * isProductAlreadyInBasket and removeFromBasket read the basket from CheckoutService instead.
     */
    Basket basket = CheckoutService.sharedInstance().getBasket();
    /**
     * Null until initializeCrossSells has fetched, so getCrossSells returns null before then.
     */
    private CrossSells crossSells;
    /**
     * Filled only through addAlcoholicProducts; initializeCrossSells does not clear it, so ids
     * accumulate across baskets.
     */
    private ArrayList<Long> alcoholicProductIds = new ArrayList<Long>();
    private ArrayList<Product> crossSellProducts = new ArrayList<Product>();
    private ArrayList<DisplayableProduct> displayableCrossSellList = new ArrayList<>();
    private ArrayList<CrossSellProductSelected> selectedProducts = new ArrayList<>();

    /**
     * Created on the first call and reused afterwards.
     */
    public static CrossSellService getSharedInstance() {
        if (instance == null) {
            instance = new CrossSellService();
        }
        return instance;
    }

    //region  Calling api methods
    private void fetchCrossSells(Basket basket) throws Exception {
        // The GET is keyed by store id and basket id, and each fetch replaces the previous
        // CrossSells object.
        crossSells = new CrossSells(SitecoreNewHostService.sharedInstance()
                .sendGet(SitecoreNewHostService.SitecoreEndpoint.crossSell, basket.store.getStoreId(), basket.basketId));
    }

    /**
     * Appends in pid-list order, skipping ids the menu map lacks. For pids [5, 7, 9] with only 5
     * and 9 on the menu, two products are added. It appends without clearing, so
     * initializeCrossSells clears first.
     */
    private void loadCrossSellProducts() {
        for (int i = 0; i < this.crossSells.crossSellPidList.size(); i++) {
            long CrossSellProductId = Long.valueOf(crossSells.crossSellPidList.get(i));
            Product crossSellProduct = ProductMenuService.sharedInstance().getProductsMap().get(CrossSellProductId);
            if (crossSellProduct != null) {
                crossSellProducts.add(crossSellProduct);
            }
        }
    }
    //endregion

    public boolean initializeCrossSells(Basket basket) throws Exception {
        // The product list is cleared before fetching, so it stays empty if the fetch throws. An
        // empty pid list returns false and keeps the earlier selections. Otherwise it returns true
        // even when no id resolves to a menu product, and the selections are reset.
        if (crossSellProducts != null) {
            crossSellProducts.clear();
        }
        fetchCrossSells(basket);
        if (crossSells.crossSellPidList.size() == 0) {
            return false;
        } else {
            loadCrossSellProducts();
            selectedProducts.clear();
            return true;
        }
    }


    public void increaseProductQuantity(Product product) {
        getSelectedCrossSellProductFromId(product.productId).increaseQuantity();
    }

    /**
     * Does nothing when the product has no selection.
     */
    public void decreaseProductQuantity(Product product) {
        CrossSellProductSelected alreadySelectedProduct = getSelectedCrossSellProductFromId(product.productId);
        if (alreadySelectedProduct != null) {
            alreadySelectedProduct.decreaseQuantity();
        }
    }

    /**
     * Returns the first selection whose displayable product id matches, or null; toBlocking makes
     * the search synchronous.
     */
    public CrossSellProductSelected getSelectedCrossSellProductFromId(final long productId) {
        return Observable.from(selectedProducts)
                .filter(new Func1<CrossSellProductSelected, Boolean>() {
                    @Override
                    public Boolean call(CrossSellProductSelected p) {
                        return p.displayableProduct.productId.equals(productId);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Searches only the products loaded by initializeCrossSells, not the full menu; null when
     * absent.
     */
    public Product getCrossSellProductFromId(final long productId) {
        return Observable.from(crossSellProducts)
                .filter(new Func1<Product, Boolean>() {
                    @Override
                    public Boolean call(Product product) {
                        return product.productId.equals(productId);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    public ArrayList<Product> getCrossSellProductList() {
        return crossSellProducts;
    }

    public ArrayList getDisplayableCrossSellList() {
        return this.displayableCrossSellList;
    }

    public ArrayList<CrossSellProductSelected> getSelectedDisplayableCrossSellList() {
        return selectedProducts;
    }


    public CrossSells getCrossSells() {
        return crossSells;
    }


    /**
     * No duplicate check: a second entry for the same id is added, and id lookups return the first
     * one.
     */
    public void addSelectedProduct(CrossSellProductSelected product) {

        selectedProducts.add(product);
    }

    public void addAlcoholicProducts(String productId) {
        // Long.valueOf throws NumberFormatException for text that is not a whole number.
        alcoholicProductIds.add(Long.valueOf(productId));
    }

//region Checking methods
    public boolean isProductAlcoholic(long prodId) {
        // contains compares boxed Long values with equals, so ids match by value.
        if (alcoholicProductIds.contains(prodId)) {
            return true;
        }
        else
            return false;
    }

    public boolean isProductAlreadyInBasket(long productId) {
        // Needs a basket held in CheckoutService, read afresh on every call.
        List<BasketProduct> products = CheckoutService.sharedInstance().getBasket().products;
        for (BasketProduct i : products) {
            if (i.productId == productId) {
                return true;
            }
        }
        return false;
    }

    //endregion

    //region remove methods
    public void removeSelectedProduct(final long productId) {
        // Removes only the first selection with this id and leaves the basket alone; the looked-up
        // selection is dereferenced, so the id must be among the selections.
        CrossSellProductSelected removingProduct = this.getSelectedCrossSellProductFromId(productId);

        Iterator<CrossSellProductSelected> i = selectedProducts.iterator();

        while (i.hasNext()) {
            CrossSellProductSelected item = i.next();
            if (item.displayableProduct.productId.equals(removingProduct.displayableProduct.productId)) {
                i.remove();
                return;
            }

        }
    }

    public void removeSelectedProduct(final Product product) {

        // The basket removal starts asynchronously, then every selection with this id is removed
        // synchronously.
        removeFromBasket(product);
        Iterator<CrossSellProductSelected> iterator = selectedProducts.iterator();
        while (iterator.hasNext()) {
            CrossSellProductSelected c = iterator.next();
            if (product.productId.equals(c.displayableProduct.productId)) {
                iterator.remove();
            }
        }
    }

    public void removeAllSelected() {
        selectedProducts.clear();
    }


    public void removeFromBasket(final Product product) {

        // Only products already in the basket are removed. The background block reads the basket
        // when it runs, and CheckoutService.removeBasketItem broadcasts BasketUpdated. Exceptions
        // reach the completion block.
        if (isProductAlreadyInBasket(product.productId)) {

            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    Basket basket = CheckoutService.sharedInstance().getBasket();
                    CheckoutService.sharedInstance().removeBasketItem(basket.getBasketProductFromId(product.productId));
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    // The selections are already gone while the item stays in the basket, so the
                    // failure is shown on the screen in front.
                    if (e != null) {
                        NomNomUtils.showErrorAlert(ApplicationStateHandler.get().getCurrentActivity(), e);
                    }
                }
            });
        }
    }
    //endregion
}
