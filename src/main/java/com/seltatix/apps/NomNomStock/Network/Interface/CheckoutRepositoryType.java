/*
 * Declares the checkout contract that builds, edits, prices and submits an order basket. Baskets
 * start from a store, a favorite order, a recent order or a guest session. Most mutations take the
 * current Basket and return a Basket, so a checkout can be run as a chain that feeds each result
 * into the next call. It ends in one of several submitBasket overloads that return a RecentOrder.
 * Every method declares throws Exception, so callers must handle failure on each step, including
 * reads such as credit-card or billing-scheme lookups.
 */
package com.seltatix.apps.NomNomStock.Network.Interface;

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
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;

import java.util.List;

public interface CheckoutRepositoryType extends NomNomRepositoryType {
    void removePersistedUserData() throws Exception;

    /**
     * One of three overloads that open a basket. This one starts from a Store, while the others
     * start from a FavoriteOrder or a RecentOrder.
     */
    Basket createNewBasket(Store store) throws Exception;

    /**
     * The second parameter is named basketId but has type Basket, so a whole basket object is
     * passed rather than a numeric id. The same holds for updateCrossSellItems below.
     */
    Basket addCrossSellItems(OloNewBasketProduct crossSellProduct, Basket basketId) throws Exception;

    Basket updateCrossSellItems(OloNewBasketProduct crossSellProduct, Basket basketId) throws Exception;

    Basket createNewBasket(FavoriteOrder favoriteOrder) throws Exception;

    Basket createNewBasket(RecentOrder recentOrder) throws Exception;

    Basket createGuestBasket(Store store) throws Exception;

    /**
     * Answers per basket with a boolean, so the result can differ between baskets even for the
     * same user.
     */
    boolean isSupportingFullAddressVerification(Basket basket) throws Exception;

    Basket setCustomFields(Basket basket, List<BasketCustomField> customFieldList) throws Exception;

    Basket validateBasket(Basket basket) throws Exception;

    Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception;

    Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;

    /**
     * Adds a catalog Product, while updateBasketItem takes a BasketProduct that already sits in
     * the basket. The modifier list, note text and gift text travel alongside the int quantity.
     */
    Basket addBasketItem(Basket basket, Product product, int quantity, List<ProductModifierSelected> productModifierSelected, String modifierName, String giftMessageText) throws Exception;

    Basket updateBasketItem(Basket basket, BasketProduct basketProduct, int quantity, List<ProductModifierSelected> groups, String itemNote, String giftTag) throws Exception;

    Basket removeBasketItem(Basket basket, BasketProduct basketProduct) throws Exception;

    /**
     * Reads rewards for a given basket and returns them as LoyaltyReward values, the same type
     * that applyReward and removeReward accept.
     */
    List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception;

    Basket applyReward(Basket basket, LoyaltyReward loyaltyReward) throws Exception;

    Basket removeReward(Basket basket, LoyaltyReward loyaltyReward) throws Exception;

    Basket applyCoupon(Basket basket, String couponCode) throws Exception;

    Basket removeCoupon(Basket basket) throws Exception;

    Basket setTimeWanted(Basket basket, BasketTimeWanted basketTimeWanted) throws Exception;

    /**
     * Takes no time argument, unlike setTimeWanted, which needs a BasketTimeWanted value.
     */
    Basket setTimeWantedToASAP(Basket basket) throws Exception;

    /**
     * This is the submitBasket overload with the most arguments: stored-value cards, a payQueue
     * flag, a reload CreditCard and a loyalty User. The other overloads take subsets of these.
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> cardList, boolean payQueue, CreditCard reloadCard, User loyaltyUser) throws Exception;

    List<CreditCard> getCreditCards(Basket basket) throws Exception;

    DeliveryAddress getDeliveryAddress(Basket basket) throws Exception;

    Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;

    Basket removeDeliveryAddress(Basket basket) throws Exception;

    StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard storeValueCard) throws Exception;

    /**
     * This is the only submitBasket overload that carries the boolean tnc flag.
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> cardList, boolean payQueue, boolean tnc) throws Exception;

    RecentOrder submitBasket(Basket basket, User loyaltyUser) throws Exception;

    RecentOrder submitBasket(Basket basket, List<StoreValueCard> cardList) throws Exception;

    RecentOrder submitBasket(Basket basket, List<StoreValueCard> cardList, CreditCard reloadCard) throws Exception;

    /**
     * This is the submitBasket overload that takes only the basket, with no cards, reload card or
     * loyalty user.
     */
    RecentOrder submitBasket(Basket basket) throws Exception;

    List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception;

    RecentOrder submitBasket(Basket basket, CreditCard reloadCard, User loyaltyUser) throws Exception;

    /**
     * The tip is a double amount in the basket's currency units, for example 2.5.
     */
    Basket setTipAmount(Basket basket, double tipAmount) throws Exception;

    /**
     * Returns a BasketTransfer rather than a Basket, so the moved basket must be read from that
     * result.
     */
    BasketTransfer transfer(Basket basket, Store store) throws Exception;

    /**
     * Returns nothing, so a caller learns of a failed deletion only through the thrown Exception.
     */
    void deleteCreditCards(Basket basket, List<CreditCard> cardList) throws Exception;

}
