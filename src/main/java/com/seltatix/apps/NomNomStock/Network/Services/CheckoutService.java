/*
 * Keeps the app's one current order basket and funnels every checkout action through a single
 * repository. configure must run once before sharedInstance returns anything but null. Most
 * basket-changing calls follow one pattern: requireBasket fails early if there is no basket, the
 * repository gets the current basket and returns a new one, that result replaces the stored
 * basket, and a BasketUpdated broadcast goes out. Submitting a basket clears it and sends
 * BasketSubmitted instead. Orders rebuilt from favorite or recent orders are pruned against the
 * store's menu before they become current.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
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
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Interface.CheckoutRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Repository.OloCheckoutRepository;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;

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

public class CheckoutService implements NomNomServiceType {

    /**
     * Read only when configure builds the Olo repository, so changing it afterwards does not reach
     * a repository that already exists.
     */
    public static String checkoutRewardsKey = "Rewards";
    /**
     * Stays null until configure runs; sharedInstance hands out whatever is here.
     */
    private static CheckoutService instance;
    private final CheckoutRepositoryType repository;
    /**
     * Keyed by product id. In this class only removeBasketItem touches it, dropping the entry for
     * the removed item's product id.
     */
    public HashMap<Long, String> productCategoryMap = new HashMap<>();
    /**
     * The current order, or null when there is none. It is set by newOrder, newGuestOrder,
     * setBasket, transfer and every repository-backed edit. It is cleared by deleteBasket,
     * removePersistedUserData and each submitBasket.
     */
    private Basket basket;
    /**
     * Holds whatever list setAllBeverageProducts was given; the getter hands back that same
     * reference.
     */
    private List beverageProducts = new ArrayList();
    public boolean isLargeOrder = false;

    private CheckoutService(CheckoutRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Shared guard for the basket-dependent calls: it throws NomNomException before any repository
     * call is made, so nothing is sent without a basket.
     */
    private Basket requireBasket() throws Exception {
        if (basket == null) {
            throw new NomNomException("Could not find a basket");
        } else {
            return basket;
        }
    }

    /**
     * The first call wins. A later call only logs and returns, so the repository cannot be swapped
     * once one is set.
     */
    public static void configure(CheckoutProvider provider) {
        if (instance != null) {
            ErrorLogger.log("Instance is already initialized");
            return;
        }
        switch (provider) {
            case Olo:
                CheckoutService.instance = new CheckoutService(new OloCheckoutRepository(checkoutRewardsKey));
                break;
        }
    }

    /**
     * Returns null until configure has run.
     */
    public static CheckoutService sharedInstance() {
        return instance;
    }

    /**
     * The stored basket is replaced only after the repository returns. If the repository throws,
     * the old basket stays and no broadcast is sent.
     */
    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String notes, String storeLinkId) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.addBasketItem(basket, product, quantity, modifiers, notes, storeLinkId);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Same as the five-argument form with a null storeLinkId.
     */
    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String notes) throws Exception {
        addBasketItem(product, quantity, modifiers, notes, null);
    }

    /**
     * Replaces the basket like the other edits but sends no BasketUpdated broadcast.
     */
    public void addCrossSellItemList(OloNewBasketProduct items) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.addCrossSellItems(items, basket);
    }

    public void applyCoupon(String coupon) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.applyCoupon(basket, coupon);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Makes the same repository call as applyCoupon but sends no BasketUpdated broadcast.
     */
    public void applyCouponFromReward(String coupon) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.applyCoupon(basket, coupon);
    }

    public void applyReward(LoyaltyReward reward) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.applyReward(basket, reward);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Makes no repository call and cannot throw; it only forgets the basket locally and broadcasts
     * BasketDeleted.
     */
    public void deleteBasket() {
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
    }

    /**
     * The stored basket is not reassigned here; the repository's work does not replace it.
     */
    public void deleteCreditCards(List<CreditCard> cards) throws Exception {
        Basket basket = requireBasket();
        repository.deleteCreditCards(basket, cards);
    }

    public List<Product> getAllBeverageProducts() {
        return beverageProducts;
    }

    public List<BillingScheme> getAvailableBillingSchemes() throws Exception {

        Basket basket = requireBasket();
        return repository.getAllBillingSchemesAvailable(basket);
    }

    public List<LoyaltyReward> getAvailableRewards() throws Exception {
        Basket basket = requireBasket();
        return repository.getAvailableRewards(basket);
    }

    public Basket getBasket() {
        return basket;
    }

    public List<CreditCard> getCreditCards() throws Exception {
        Basket basket = requireBasket();
        return repository.getCreditCards(basket);
    }

    public DeliveryAddress getDeliveryAddress() throws Exception {
        Basket basket = requireBasket();
        return repository.getDeliveryAddress(basket);
    }

    public StoreValueCard getGiftCardInfo(StoreValueCard giftCard) throws Exception {
        Basket basket = requireBasket();
        return repository.getGiftCardInfo(basket, giftCard);
    }

    /**
     * Does not depend on the basket. It reads the boolean "useHpc" from the Sitecore response, and
     * a missing key makes getBoolean throw JSONException.
     */
    public boolean getHpcStatus(String authToken) throws JSONException, IOException, NomNomException {

        JSONObject json = SitecoreNewHostService.sharedInstance().sendGet(SitecoreNewHostService.SitecoreEndpoint.getHPCStatus, authToken);
        return json.getBoolean("useHpc");
    }

    /**
     * Unlike the repository-backed getters, this returns null instead of throwing when there is no
     * basket.
     */
    public Store getStore() {
        if (this.basket != null) {
            return this.basket.store;
        } else {
            return null;
        }
    }

    public boolean isSupportingAddressVerification() throws Exception {
        Basket basket = requireBasket();
        return repository.isSupportingFullAddressVerification(basket);
    }

    /**
     * Replaces any current basket without the secondary-store step that newOrder(Store) performs.
     */
    public void newGuestOrder(Store store) throws Exception {
        this.basket = repository.createGuestBasket(store);
    }

    public void newOrder(Store store) throws Exception {
        // The secondary store is applied first. If that throws, no basket is created and the old
        // one stays.
        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
        this.basket = repository.createNewBasket(store);
    }

    /**
     * The new basket becomes current only at the end of removeUnavailableProducts. If either step
     * throws, the previous basket remains.
     */
    public void newOrder(FavoriteOrder favoriteOrder) throws Exception {
        Basket basket = repository.createNewBasket(favoriteOrder);
        removeUnavailableProducts(basket);
    }

    public void newOrder(RecentOrder recentOrder) throws Exception {
        Basket basket = repository.createNewBasket(recentOrder);
        removeUnavailableProducts(basket);
    }

    /**
     * A missing basket or product list is a silent no-op here rather than an error. Each item goes
     * through removeBasketItem, so there is one repository call and one broadcast per item.
     */
    public void removeAllBasketItems() throws Exception {
        if (basket != null && basket.products != null) {
            for (BasketProduct basketProduct : basket.products) {
                removeBasketItem(basketProduct);
            }
        }
    }

    public void removeBasketItem(BasketProduct item) throws Exception {
        Basket basket = requireBasket();
        // The map entry is dropped before the repository call, so it is gone even if that call
        // throws.
        productCategoryMap.remove(item.productId);
        this.basket = repository.removeBasketItem(basket, item);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * A null list does nothing. Items are removed in order, and a failure stops the loop with the
     * earlier removals already applied.
     */
    public void removeBasketItems(List<BasketProduct> basketProducts) throws Exception {
        if (basketProducts != null) {
            for (BasketProduct basketProduct : basketProducts) {
                removeBasketItem(basketProduct);
            }
        }
    }

    public void removeCoupon() throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.removeCoupon(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Passes only the basket to the repository's removeDeliveryAddress.
     */
    public void removeDispatchAddress(DeliveryAddress deliveryAddress) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.removeDeliveryAddress(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * The local basket is cleared before the repository call, so it is gone even if clearing
     * persisted data throws. No broadcast is sent.
     */
    public void removePersistedUserData() throws Exception {

        this.basket = null;
        repository.removePersistedUserData();
    }

    public void removeReward(LoyaltyReward reward) throws Exception {

        Basket basket = requireBasket();
        this.basket = repository.removeReward(basket, reward);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    // Drops basket items whose product is no longer on the store's menu, then makes the
    // resulting basket the current one.
    private void removeUnavailableProducts(Basket sourceBasket) throws Exception {

        // Iterates the source basket's own product list, which is why itr.remove is used instead
        // of removing from the list directly.
        Iterator<BasketProduct> itr = sourceBasket.products.iterator();
        Basket prunedBasket = sourceBasket;

        while (itr.hasNext()) {
            BasketProduct basketProduct = (BasketProduct) itr.next();
            // Menu lookups use the source basket's store. For example, an item whose productId is
            // absent from that store's products gives null and is removed.
            Product p = findProductById(sourceBasket, basketProduct.productId);
            if (p == null) {
                // The repository's returned basket is kept. The iterator removal keeps the
                // local list in step with the removal.
                prunedBasket = repository.removeBasketItem(prunedBasket, basketProduct);
                itr.remove();
            }
        }
        // Stored only after the whole loop, so a failure part way leaves the previous basket
        // current.
        this.basket = prunedBasket;
    }

    /**
     * Scans the store's full product list synchronously on the calling thread and returns the
     * first product whose id matches, or null when none does.
     */
    private Product findProductById(Basket basket, final long productId) throws Exception {

        return Observable.from(ProductMenuService.sharedInstance().allProducts(basket.store)).filter(new Func1<Product, Boolean>() {
            public Boolean call(Product product) {
                return product.productId == productId;
            }
        }).toBlocking().firstOrDefault(null);
    }

    public void setAllBeverageProducts(List<Product> beverageProducts) {
        this.beverageProducts = beverageProducts;
    }

    /**
     * Installs the given basket as is, with no repository call and no broadcast.
     */
    public void setBasket(Basket basket) {
        this.basket = basket;
    }

    public void setCustomFields(List<BasketCustomField> customFields) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setCustomFields(basket, customFields);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setDeliveryAddress(DeliveryAddress address) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setDeliveryAddress(basket, address);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setDeliveryMode(final DeliveryMode mode) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setDeliveryMode(basket, mode);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setDispatchAddress(DeliveryAddress address) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setDispatchAddress(basket, address);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setTimeWanted(final BasketTimeWanted time) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setTimeWanted(basket, time);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setTimeWantedToASAP() throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setTimeWantedToASAP(basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * The value is passed unchanged to the repository's setTipAmount. No broadcast is sent.
     */
    public void setTipAmount(double tipPercentage) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.setTipAmount(basket, tipPercentage);
    }

    /**
     * The basket is cleared only after the repository returns the order. If submission throws, the
     * basket stays for another try and no BasketSubmitted broadcast is sent. The other three
     * submitBasket overloads follow the same order.
     */
    public RecentOrder submitBasket(List<StoreValueCard> attachedGiftCards, boolean useLoyaltyCard, CreditCard creditCard, User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = repository.submitBasket(basket, attachedGiftCards, useLoyaltyCard, creditCard, user);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    public RecentOrder submitBasket(User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = repository.submitBasket(basket, user);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    public RecentOrder submitBasket(CreditCard creditCard, User user) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = repository.submitBasket(basket, creditCard, user);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    public RecentOrder submitBasket(List<StoreValueCard> attachedGiftCards, CreditCard creditCard) throws Exception {
        Basket basket = requireBasket();
        RecentOrder recentOrder = repository.submitBasket(basket, attachedGiftCards, creditCard);
        this.basket = null;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);
        return recentOrder;
    }

    /**
     * The secondary store is applied before the transfer. The basket returned by the repository
     * becomes current, and the names of the items that could not move are handed back to the
     * caller.
     */
    public String[] transfer(Store store) throws Exception {
        Basket basket = requireBasket();
        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
        BasketTransfer transferred = this.repository.transfer(basket, store);
        this.basket = transferred.basket;
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
        return transferred.itemsNotTransferred;
    }

    /**
     * quantityChange is passed through unchanged, so its meaning as a delta or an absolute count
     * is up to the repository.
     */
    public void updateBasketItem(BasketProduct newItem, int quantityChange, List<ProductModifierSelected> modifiers, String notes, String storeLinkId) throws Exception {
        Basket basket = requireBasket();
        this.basket = this.repository.updateBasketItem(basket, newItem, quantityChange, modifiers, notes, storeLinkId);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Same as the five-argument form with a null storeLinkId.
     */
    public void updateBasketItem(BasketProduct newItem, int quantityChange, List<ProductModifierSelected> modifiers, String notes) throws Exception {
        updateBasketItem(newItem, quantityChange, modifiers, notes, null);
    }

    public void updateCrossSellItem(OloNewBasketProduct items) throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.updateCrossSellItems(items, basket);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * Replaces the basket with the repository's validated copy without a broadcast.
     */
    public void validateBasket() throws Exception {
        Basket basket = requireBasket();
        this.basket = repository.validateBasket(basket);
    }

    /**
     * Olo is the only provider configure can build.
     */
    public enum CheckoutProvider {Olo}
}
