/*
 * Keeps the one current basket for the app and sends every basket operation to a checkout
 * repository chosen once through configure. Most operations get the basket through requireBasket,
 * which throws NomNomException when none is held. They pass it to the repository, store the basket
 * the repository returns in its place, and broadcast BasketUpdated. Orders rebuilt from a favorite
 * or recent order are pruned of items no longer on the store's menu. Submitting clears the held
 * basket and broadcasts BasketSubmitted, and configure must run before sharedInstance returns
 * anything but null.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketCustomField;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.BasketTransfer;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.CheckoutRepositoryType;
import com.seltatix.NomNomCoreSDK.Repositories.OloCheckoutRepository;
import com.seltatix.NomNomCoreSDK.Service.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;

import logging.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomServiceType;

public class CheckoutService implements NomNomServiceType {

    /**
     * Keyed by product id; within this class entries are only removed, when the matching item goes
     * through removeBasketItem.
     */
    public HashMap<Long, String> productCategoryMap = new HashMap<>();
    public boolean isLargeOrder = false;
    /**
     * Read once, when configure builds the Olo repository; reassigning it later does not change
     * the string reference that repository already received.
     */
    public static String checkoutRewardsKey = "Rewards";
    /**
     * Stays null until configure runs, and is never replaced once set.
     */
    private static CheckoutService instance;
    /**
     * The basket all operations act on; null before an order is started and after deleteBasket,
     * removePersistedUserData or a successful submit.
     */
    private Basket basket;
    private CheckoutRepositoryType checkoutRepository;
    /**
     * Starts empty; the setter stores the caller's list reference itself, so later changes the
     * caller makes to that list show through the getter.
     */
    private List<Product> allBeverageProducts = new ArrayList<>();

    private CheckoutService(CheckoutRepositoryType cr) {
        checkoutRepository = cr;
    }

    /**
     * Shared guard so every basket operation fails with the same NomNomException instead of
     * handing null to the repository.
     */
    private Basket requireBasket() throws Exception {
        if (basket == null) {
            throw new NomNomException("Could not find a basket");
        }
        return basket;
    }

    /**
     * Takes the first product on the basket store's menu whose id equals productId, or null when
     * none does; toBlocking runs the Rx filter synchronously on the calling thread. The menu list
     * is fetched again on every call, so pruning n items does n lookups.
     */
    private Product findProductById(Basket basket, final long productId) throws Exception {
        List<Product> products = ProductMenuService.sharedInstance().allProducts(basket.store);
        return Observable.from(products)
                .filter(new Func1<Product, Boolean>() {
                    @Override
                    public Boolean call(Product p) {
                        return p.productId == productId;
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
    }

    /**
     * Drops items whose product id is not on the store's menu. Each item is removed in the
     * repository first, then from the local list through the iterator, which avoids
     * ConcurrentModificationException. If the repository call throws, that item and the rest stay
     * in place. Returns the basket the repository gave back last, or the given one if none was removed.
     */
    private Basket removeUnavailableProducts(Basket basket) throws Exception {
        Basket pruned = basket;
        Iterator<BasketProduct> iterator = basket.products.iterator();
        while (iterator.hasNext()) {
            BasketProduct bp = iterator.next();
            if (findProductById(basket, bp.productId) == null) {
                // The running result, not the original basket, is handed to each removal so that
                // successive removals build on one another.
                pruned = checkoutRepository.removeBasketItem(pruned, bp);
                iterator.remove();
            }
        }
        return pruned;
    }

    //region Configuration
    public static void configure(CheckoutProvider checkoutProvider) {
        if (instance != null) {
            ErrorLogger.warn("Instance is already initialized");
            return;
        }

        switch (checkoutProvider) {
            case Olo:
                instance = new CheckoutService(new OloCheckoutRepository(checkoutRewardsKey));
                break;
        }
    }

    public enum CheckoutProvider {
        Olo
    }

    /**
     * Returns null until configure has run; CrossSellService dereferences the result directly.
     */
    public static CheckoutService sharedInstance() {
        return instance;
    }
    //endregion

    //region Functionality
    public Basket getBasket() {
        return basket;
    }

    /**
     * Replaces the basket without any broadcast, unlike the repository-backed operations.
     */
    public void setBasket(Basket b) {
        basket = b;
    }

    /**
     * The repository builds the basket from the favorite, then items whose ids are missing from
     * the store's menu are removed before it is stored; if creation or pruning throws, the
     * previous basket stays held. No broadcast is sent.
     */
    public void newOrder(FavoriteOrder favoriteOrder) throws Exception {

        Basket basket = checkoutRepository.createNewBasket(favoriteOrder);
        this.basket = removeUnavailableProducts(basket);
    }

    /**
     * Unlike newOrder(Store), no secondary store is applied first, and nothing is pruned or
     * broadcast.
     */
    public void newGuestOrder(Store store) throws Exception {
        basket = checkoutRepository.createGuestBasket(store);
    }

    /**
     * The store is applied as the OriginalData secondary store before the repository creates the
     * basket; if that step throws, no basket is created and the old one stays held.
     */
    public void newOrder(Store store) throws Exception {
        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
        basket = checkoutRepository.createNewBasket(store);
    }

    /**
     * Same create-then-prune path as the favorite order overload.
     */
    public void newOrder(RecentOrder recentOrder) throws Exception {
        Basket basket = checkoutRepository.createNewBasket(recentOrder);
        this.basket = removeUnavailableProducts(basket);
    }

    /**
     * The only place that broadcasts BasketDeleted; no repository call is made, only the held
     * reference is dropped.
     */
    public void deleteBasket() {
        basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
    }

    /**
     * The basket is cleared first and without a broadcast, so it stays null even when the
     * repository call afterwards throws.
     */
    public void removePersistedUserData() throws Exception {
        basket = null;
        checkoutRepository.removePersistedUserData();
    }

    public List<Product> getAllBeverageProducts() {
        return allBeverageProducts;
    }

    public void setAllBeverageProducts(List<Product> allBeverageProducts) {
        this.allBeverageProducts = allBeverageProducts;
    }

    /**
     * Returns null when no basket is held instead of throwing like the operations below.
     */
    public Store getStore() {
        if (basket != null) {
            return basket.store;
        }
        return null;
    }


    /**
     * Each item goes through removeBasketItem in list order, costing one repository call and one
     * broadcast per item. A null list does nothing, and an exception stops the loop with earlier
     * removals kept.
     */
    public void removeBasketItems(List<BasketProduct> basketProducts) throws Exception {
        if (basketProducts != null) {
            for (BasketProduct basketProduct : basketProducts) {
                removeBasketItem(basketProduct);
            }
        }
    }

    /**
     * Does nothing when no basket is held, rather than throwing. It walks the product list of the
     * basket held at the start, while each removal replaces the field with the repository's
     * result.
     */
    public void removeAllBasketItems() throws Exception {

        if (basket != null) {
            List<BasketProduct> basketProducts = basket.products;
            if (basketProducts != null) {
                for (BasketProduct basketProduct : basketProducts) {
                    removeBasketItem(basketProduct);
                }
            }
        }
    }

    public void removeBasketItem(BasketProduct basketProduct) throws Exception {
        Basket basket = requireBasket();
        // Done before the repository call, so the map entry is gone even if that call throws.
        productCategoryMap.remove(basketProduct.productId);
        this.basket = checkoutRepository.removeBasketItem(basket, basketProduct);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String comment) throws Exception {
        // Delegates with a null rewardId.
        addBasketItem(product, quantity, modifiers, comment, null);
    }

    /**
     * rewardId may be null, as the four-argument overload passes it.
     */
    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String comment, String rewardId)
            throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.addBasketItem(basket, product, quantity, modifiers, comment, rewardId);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Unlike addBasketItem and updateCrossSellItem, no BasketUpdated broadcast is sent.
     */
    public void addCrossSellItemList(OloNewBasketProduct oloNewBasketProduct) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.addCrossSellItems(oloNewBasketProduct, basket);
    }

    public void updateCrossSellItem(OloNewBasketProduct oloNewBasketProduct) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.updateCrossSellItems(oloNewBasketProduct, basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void updateBasketItem(BasketProduct basketProduct, int productQuantity, List<ProductModifierSelected> modifiers, String comment) throws Exception {
        // Delegates with a null rewardId.
        updateBasketItem(basketProduct, productQuantity, modifiers, comment, null);
    }

    public void updateBasketItem(BasketProduct basketProduct, int productQuantity, List<ProductModifierSelected> modifiers, String comment, String rewardId) throws Exception {

        Basket basket = requireBasket();
        this.basket = checkoutRepository.updateBasketItem(basket, basketProduct, productQuantity, modifiers, comment, rewardId);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setDeliveryMode(DeliveryMode deliveryMode) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setDeliveryMode(basket, deliveryMode);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setCustomFields(List<BasketCustomField> customFields) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setCustomFields(basket, customFields);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setTimeWanted(BasketTimeWanted timeWanted) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setTimeWanted(basket, timeWanted);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setTimeWantedToASAP() throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setTimeWantedToASAP(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setDeliveryAddress(basket, deliveryAddress);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Read-only: the repository's answer is returned and the held basket is not replaced.
     */
    public DeliveryAddress getDeliveryAddress() throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.getDeliveryAddress(basket);
    }

    public void removeDispatchAddress(DeliveryAddress deliveryAddress) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.removeDeliveryAddress(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Read-only check answered by the repository for the current basket.
     */
    public boolean isSupportingAddressVerification() throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.isSupportingFullAddressVerification(basket);
    }

    /**
     * Same replace-and-broadcast pattern as setDeliveryAddress, but through the repository's
     * dispatch address call.
     */
    public void setDispatchAddress(DeliveryAddress deliveryAddress) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setDispatchAddress(basket, deliveryAddress);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void applyReward(LoyaltyReward reward) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.applyReward(basket, reward);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void removeReward(LoyaltyReward reward) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.removeReward(basket, reward);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void applyCoupon(String couponCode) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.applyCoupon(basket, couponCode);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void removeCoupon() throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.removeCoupon(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Same repository call as applyCoupon, but no BasketUpdated broadcast follows.
     */
    public void applyCouponFromReward(String couponCode) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.applyCoupon(basket, couponCode);
    }

    public StoreValueCard getGiftCardInfo(StoreValueCard giftCard) throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.getGiftCardInfo(basket, giftCard);
    }

    /**
     * The repository's basket replaces the held one with no broadcast.
     */
    public void setTipAmount(double tipAmount) throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.setTipAmount(basket, tipAmount);
    }

    /**
     * The validated basket from the repository replaces the held one without a broadcast; if
     * validation throws, the held basket is left as it was.
     */
    public void validateBasket() throws Exception {
        Basket basket = requireBasket();
        this.basket = checkoutRepository.validateBasket(basket);
    }

    /**
     * This and the next two queries only read through the repository and leave the held basket
     * untouched.
     */
    public List<BillingScheme> getAvailableBillingSchemes() throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.getAllBillingSchemesAvailable(basket);
    }

    public List<LoyaltyReward> getAvailableRewards() throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.getAvailableRewards(basket);
    }

    public List<CreditCard> getCreditCards() throws Exception {
        Basket basket = requireBasket();
        return checkoutRepository.getCreditCards(basket);
    }

    /**
     * The basket is cleared and BasketSubmitted broadcast only after the repository returns; if
     * submission throws, the basket stays held.
     */
    public RecentOrder submitBasket(List<StoreValueCard> giftCards, CreditCard creditCard) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = checkoutRepository.submitBasket(basket, giftCards, creditCard);

        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }


    /**
     * Same clearing order as the other submit overloads; useAppleWallet, the card and the user go
     * to the repository unchanged.
     */
    public RecentOrder submitBasket(List<StoreValueCard> giftCards, boolean useAppleWallet, CreditCard creditCard, User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = checkoutRepository.submitBasket(basket, giftCards, useAppleWallet, creditCard, user);

        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    /**
     * Same order: submit, then clear and broadcast.
     */
    public RecentOrder submitBasket(CreditCard creditCard, User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = checkoutRepository.submitBasket(basket, creditCard, user);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    /**
     * Same order: submit, then clear and broadcast.
     */
    public RecentOrder submitBasket(User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = checkoutRepository.submitBasket(basket, user);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    /**
     * The repository deletes the cards; the basket is not replaced and nothing is broadcast.
     */
    public void deleteCreditCards(List<CreditCard> cards) throws Exception {
        Basket basket = requireBasket();
        checkoutRepository.deleteCreditCards(basket, cards);
    }

    /**
     * The target store is applied as the OriginalData secondary store before the transfer. The
     * result carries the new basket, which replaces the held one, and the items that did not carry
     * over, which are returned to the caller.
     */
    public String[] transfer(Store toStore) throws Exception {
        Basket basket = requireBasket();
        StoreService.sharedInstance().applySecondaryStore(toStore, DataOrigin.OriginalData);
        BasketTransfer basketTranser = checkoutRepository.transfer(basket, toStore);
        this.basket = basketTranser.basket;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        return basketTranser.itemsNotTransferred;
    }

    /**
     * Independent of the basket: sends a GET to the Sitecore HPC status endpoint with the org
     * short name and reads "useHpc". The org.json getBoolean call throws JSONException when that
     * key is missing or not a boolean.
     */
    public boolean getHpcStatus(String orgShortName) throws JSONException, IOException, NomNomException {
        JSONObject response = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.getHPCStatus, orgShortName);
        return response.getBoolean("useHpc");
    }
}
//endregion
