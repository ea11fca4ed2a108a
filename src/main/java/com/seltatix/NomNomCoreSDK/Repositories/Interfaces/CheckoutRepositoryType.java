/*
 * Defines the checkout contract for building and submitting a Basket. Most methods take the
 * current Basket and return a Basket, so edits such as adding items, coupons, rewards, delivery
 * details, custom fields and a tip can be chained on the returned value. New baskets come from the
 * createNewBasket overloads or createGuestBasket. The submitBasket overloads take a Basket and
 * return a RecentOrder, while transfer moves a Basket to another Store. Every method declares
 * throws Exception, so callers must catch or propagate failures.
 */
package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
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
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;

import java.util.List;

public interface CheckoutRepositoryType extends NomNomRepositoryType {
    /**
     * The qty, modifiers, specialRequests and size values describe one line item. updateBasketItem
     * takes the same four values in the same order for an existing BasketProduct.
     */
    Basket addBasketItem(Basket basket, Product item, int qty, List<ProductModifierSelected> modifiers, String specialRequests, String size) throws Exception;

    /**
     * Takes the item before the Basket, which is the reverse of addBasketItem's argument order.
     * updateCrossSellItems keeps this same order.
     */
    Basket addCrossSellItems(OloNewBasketProduct item, Basket basket) throws Exception;

    Basket applyCoupon(Basket basket, String code) throws Exception;

    Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception;

    /**
     * Overloaded on FavoriteOrder, Store and RecentOrder. The compiler chooses the overload from
     * the static type of the argument.
     */
    Basket createNewBasket(FavoriteOrder favorite) throws Exception;

    Basket createGuestBasket(Store store) throws Exception;

    Basket createNewBasket(Store store) throws Exception;

    Basket createNewBasket(RecentOrder recentOrder) throws Exception;

    /**
     * Returns void, so the only sign of failure is the thrown Exception.
     */
    void deleteCreditCards(Basket basket, List<CreditCard> cards) throws Exception;

    List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception;

    List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception;

    List<CreditCard> getCreditCards(Basket basket) throws Exception;

    DeliveryAddress getDeliveryAddress(Basket basket) throws Exception;

    StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard giftCard) throws Exception;

    boolean isSupportingFullAddressVerification(Basket basket) throws Exception;

    Basket removeBasketItem(Basket basket, BasketProduct basketProduct) throws Exception;

    Basket removeCoupon(Basket basket) throws Exception;

    Basket removeDeliveryAddress(Basket basket) throws Exception;

    /**
     * Re-declares the inherited method with an identical signature, which leaves the contract
     * unchanged.
     */
    @Override
    void removePersistedUserData() throws Exception;

    /**
     * Unlike removeCoupon, the reward to drop must be passed explicitly.
     */
    Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception;

    Basket setCustomFields(Basket basket, List<BasketCustomField> customFields) throws Exception;

    Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;

    Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception;

    Basket setDispatchAddress(Basket basket, DeliveryAddress dispatchAddress) throws Exception;

    Basket setTimeWantedToASAP(Basket basket) throws Exception;

    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception;

    /**
     * The tip is a plain double. This contract fixes no unit or range for it.
     */
    Basket setTipAmount(Basket basket, double tipAmount) throws Exception;

    /**
     * There are seven submitBasket overloads. They differ by gift cards, a CreditCard, a User
     * named gcUser and the two boolean flags, and all of them return a RecentOrder.
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards, boolean levelUpScholarshipsEnabled, boolean extraReceipt) throws Exception;

    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards) throws Exception;

    RecentOrder submitBasket(Basket basket) throws Exception;

    RecentOrder submitBasket(Basket basket, User gcUser) throws Exception;

    RecentOrder submitBasket(Basket basket, CreditCard card, User gcUser) throws Exception;

    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards, boolean levelUpScholarshipsEnabled, CreditCard card, User gcUser) throws Exception;

    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards, CreditCard card) throws Exception;

    /**
     * Returns a BasketTransfer rather than a Basket, unlike most methods here.
     */
    BasketTransfer transfer(Basket basket, Store store) throws Exception;

    Basket updateBasketItem(Basket basket, BasketProduct basketProduct, int qty, List<ProductModifierSelected> modifiers, String specialRequests, String size) throws Exception;

    Basket updateCrossSellItems(OloNewBasketProduct item, Basket basket) throws Exception;

    Basket validateBasket(Basket basket) throws Exception;
}
