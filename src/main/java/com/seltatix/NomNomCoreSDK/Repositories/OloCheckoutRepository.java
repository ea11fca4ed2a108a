/*
 * Runs checkout operations on a remote basket: each method turns app model objects into request
 * objects, makes OloBasketService or OloUserService calls keyed by basket.basketId, and wraps any
 * returned OloBasket in a new Basket together with the caller's basket. Some calls look up an ID
 * first, such as the loyalty membership, the credit-card or gift-card billing scheme, or the
 * store, and throw NomNomException or OloException when it is absent. The only instance state is
 * the loyalty scheme name. Auth tokens, store data, menus and order history come from the shared
 * UserService, StoreService, ProductMenuService and OrderService instances. Every order submission
 * builds a single-payment or multi-account post and ends in submitSingleOrder or
 * submitMultipleOrder, which submit the order, queue card and recent-order refreshes through
 * AsyncLoader, and record the order.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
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
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.OloRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasket;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketCustomField;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitMultiplePost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketSubmitPost;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBasketTransfer;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBatchProductChoice;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccount;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingAccountData;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingBalance;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingFieldData;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloBillingScheme;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloFave;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyMembership;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloLoyaltyScheme;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloNewBasketProduct;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloOrderStatus;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloUpdateBasketTimeWantedPost;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.olosdk.Services.OloUserService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Serves both the generic checkout contract and the repository interface for this backend. Apart
 * from the scheme name, every value a method needs comes from its arguments or from the shared
 * service singletons.
 */
public class OloCheckoutRepository implements CheckoutRepositoryType, OloRepositoryType {
    /**
     * Substring matched against each loyalty scheme's name in findLoyaltyScheme. The constructor
     * overwrites the empty initial value.
     */
    private String loyaltySchemeName = "";

    /**
     * The scheme name is stored as given, so every loyalty lookup through this instance filters on
     * it. A null value would make the contains check in findLoyaltyScheme throw
     * NullPointerException.
     */
    public OloCheckoutRepository(String loyaltySchemeName) {
        this.loyaltySchemeName = loyaltySchemeName;
    }

    /**
     * Sends the product with its flattened modifier choices as a one-element batch. The returned
     * basket is built from the server's response, so totals and line items reflect what the server
     * computed rather than anything calculated locally.
     */
    @Override
    public Basket addBasketItem(Basket basket, Product product, int quantity, List<ProductModifierSelected> modifiers, String specialInstructions, String crossSellReferenceId) throws Exception {
        OloBatchProductChoice[] choices = getChoices(modifiers);
        // Concatenating with an empty string turns productId into text before it is parsed, so it
        // converts whatever numeric or text type productId has into a long. For example, productId
        // 1234 becomes "1234" and then 1234L. A non-numeric id throws NumberFormatException before
        // any request is made.
        OloNewBasketProduct oloNewBasketProduct = new OloNewBasketProduct(Long.parseLong(product.productId + ""), quantity, null, specialInstructions, crossSellReferenceId, choices);
        OloBasket oloBasket = OloBasketService.addProductsToBasket(basket.basketId, new OloNewBasketProduct[]{oloNewBasketProduct});
        return new Basket(oloBasket, basket);
    }

    /**
     * Takes an OloNewBasketProduct the caller has already built, so no modifier flattening or id
     * parsing happens here, unlike addBasketItem.
     */
    @Override
    public Basket addCrossSellItems(OloNewBasketProduct item, Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.addProductsToBasket(basket.basketId, new OloNewBasketProduct[]{item});
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket applyCoupon(Basket basket, String couponCode) throws Exception {
        OloBasket oloBasket = OloBasketService.applyCouponCode(basket.basketId, couponCode);
        return new Basket(oloBasket, basket);
    }

    /**
     * Looks up the membership first, because the reward is applied against a membership id. A
     * missing matching scheme makes findLoyaltyScheme throw before any reward is touched.
     */
    @Override
    public Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloLoyaltyMembership loyaltyMembership = findLoyaltyScheme(basket.basketId, authToken).membership;

        // Rewards already applied are removed one request at a time, so only the new reward stays
        // applied. The list is read from the basket passed in, and each removeReward result is not
        // kept.
        List<LoyaltyReward> rewards = basket.appliedRewards;
        if (rewards != null) {
            for (LoyaltyReward loyaltyReward : rewards) {
                removeReward(basket, loyaltyReward);
            }
        }
        // This check runs after the earlier rewards have been removed, so a reward without a
        // reference leaves the basket with none of the previous rewards applied.
        if (reward.getReference() == null)
            throw new NomNomException("Loyalty reward is missing reference ID");
        OloBasket oloBasket = OloBasketService.applyReward(basket.basketId, loyaltyMembership.loyaltyMembershipId, reward.getReference());
        return new Basket(oloBasket, basket);
    }

    /**
     * A guest basket is created with a null token, so it is not tied to a signed-in user.
     */
    @Override
    public Basket createGuestBasket(Store store) throws Exception {
        return createStoreBasket(store, null);
    }

    /**
     * Uses the signed-in user's auth token, so the new basket belongs to that user.
     */
    @Override
    public Basket createNewBasket(Store store) throws Exception {
        return createStoreBasket(store, UserService.sharedInstance().getOloAuthToken());
    }

    /**
     * Deletes each listed saved card. Observable.forEach walks the list in order and hands each
     * card to the action below.
     */
    @Override
    public void deleteCreditCards(Basket basket, List<CreditCard> creditCards) throws Exception {
        final Action1<CreditCard> action = new Action1<CreditCard>() {
            @Override
            public void call(final CreditCard card) {
                // Action1.call cannot throw checked exceptions, so the delete call runs inside a
                // SyncBlock whose run method is declared to throw Exception.
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // A card whose account id is 0 has no saved account behind it, so nothing
                        // is sent for it.
                        if (card.getAccountId() != 0) {
                            OloUserService.deleteBillingAccountCreditCard(UserService.sharedInstance().getOloAuthToken(), card.getAccountId());
                        }
                    }
                });
            }
        };
        Observable.from(creditCards).forEach(action);
    }

    /**
     * Converts each billing scheme the server offers for this basket into a BillingScheme, keeping
     * the server's order.
     */
    @Override
    public List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception {
        // toList emits a single list even when the source is empty, so a basket with no schemes
        // yields an empty list.
        return Observable.from(OloBasketService.getBillingSchemes(basket.basketId))
                .map(schemeModelTransformer)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<BillingScheme>());
    }

    /**
     * Needs both a loyalty scheme whose name matches and a membership in it. A scheme without a
     * membership is reported as an invalid membership rather than as an empty reward list.
     */
    @Override
    public List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        OloLoyaltyMembership loyaltyMembership = findLoyaltyScheme(basket.basketId, authToken).membership;
        if (loyaltyMembership == null) {
            throw new NomNomException("Invalid loyalty scheme membership");
        }
        // The same auth token used for the scheme lookup is passed again, and each qualifying
        // reward is converted through loyaltyTransformer.
        return Observable.from(OloBasketService.getQualifyingRewards(basket.basketId, loyaltyMembership.loyaltyMembershipId, authToken))
                .map(loyaltyTransformer)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<LoyaltyReward>());
    }

    /**
     * Flattens the nested modifier selections depth-first and converts them to the array form that
     * OloNewBasketProduct takes. Modifier A with sub-choices B and C, followed by D, gives the
     * array [A, B, C, D].
     */
    public OloBatchProductChoice[] getChoices(List<ProductModifierSelected> modifiers) {
        List<OloBatchProductChoice> loBatchProductChoices = flattenModifierChoices(modifiers);
        return loBatchProductChoices.toArray(new OloBatchProductChoice[loBatchProductChoices.size()]);
    }

    /**
     * Lists the saved accounts under the basket's credit-card billing scheme and converts each to
     * a CreditCard.
     */
    @Override
    public List<CreditCard> getCreditCards(Basket basket) throws Exception {
        return Observable.from(OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard).accounts)
                .map(creditCardTransformer)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<CreditCard>());
    }

    /**
     * Returns the delivery address the server holds for the basket, converted to the app model.
     */
    @Override
    public DeliveryAddress getDeliveryAddress(Basket basket) throws Exception {
        OloDeliveryAddress oloDeliveryAddress = OloBasketService.getDeliveryAddress(basket.basketId);
        return new DeliveryAddress(oloDeliveryAddress);
    }

    /**
     * Checks a gift card's balance against the basket's gift-card billing scheme. Error code 124
     * means the basket has no such scheme, and 125 means the server rejected the card, in which
     * case the server's message is passed through.
     */
    @Override
    public StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard storeValueCard) throws Exception {
        OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (scheme == null) {
            throw new OloException("Billing scheme not found", 124);
        }
        // The balance request takes the scheme id as text, so the int billingSchemeId is converted
        // with Integer.toString.
        OloBillingBalance balance = OloBasketService.getGiftCardBalance(basket.basketId, Integer.toString(scheme.billingSchemeId), storeValueCard.getCardNumber(), storeValueCard.getCardPin());
        if (balance.success) {
            // The result is a new StoreValueCard built from the input, and only the new object
            // gets the scheme name and the balance, so the caller's card object is not updated by
            // this method.
            StoreValueCard storeValueCardResult = new StoreValueCard(storeValueCard);
            storeValueCardResult.setCardName(scheme.name);
            storeValueCardResult.setBalance(balance.balance);
            return storeValueCardResult;
        } else {
            throw new OloException(balance.message, 125);
        }
    }

    /**
     * Reports whether the credit-card scheme wants full address verification. The card-only
     * submitBasket reads the same flag to decide whether to send street, city and state.
     */
    @Override
    public boolean isSupportingFullAddressVerification(Basket basket) throws Exception {
        OloBillingScheme schemeCC = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        if (schemeCC == null) {
            throw new NomNomException("Credit card payments not available for this store");
        }
        return schemeCC.supportsfulladdressverification;
    }

    /**
     * Products are removed by their line id in the basket (basketProductId), not by the catalog
     * product id.
     */
    @Override
    public Basket removeBasketItem(Basket basket, BasketProduct product) throws Exception {
        OloBasket oloBasket = OloBasketService.deleteProductFromBasket(basket.basketId, product.basketProductId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket removeCoupon(Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.removeCoupon(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket removeDeliveryAddress(Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.removeDeliveryAddress(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    /**
     * Removal uses the reward id, while applyReward sends the reward reference, so a LoyaltyReward
     * needs both values set to be applied and later removed.
     */
    @Override
    public Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception {
        OloBasket oloBasket = OloBasketService.removeReward(basket.basketId, reward.getRewardId());
        return new Basket(oloBasket, basket);
    }

    /**
     * The server takes custom fields one per request. Each response replaces oloBasket, so the
     * basket returned is the one from the last request. An empty list throws OloException with
     * code 126, and a null list throws NullPointerException from the loop.
     */
    @Override
    public Basket setCustomFields(Basket basket, List<BasketCustomField> customFields) throws Exception {
        OloBasket oloBasket = null;
        for (BasketCustomField field : customFields) {
            OloBasketCustomField requestField = new OloBasketCustomField(field.getId(), field.isRequired(), field.getLabel(), field.getScope(), field.getValidationRegex(), field.getValue());
            // If a request in the middle of the list fails, the fields before it stay set on the
            // server and the exception propagates.
            oloBasket = OloBasketService.setCustomField(basket.basketId, requestField);
        }
        if (oloBasket == null) {
            throw new OloException("No custom fields to set", 126);
        }
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception {
        OloBasket oloBasket = OloBasketService.setDeliveryAddress(basket.basketId, deliveryAddress.toOloAddress());
        return new Basket(oloBasket, basket);
    }

    /**
     * The wire value comes from the enum's val field, so the enum constant's name is never sent.
     */
    @Override
    public Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception {
        OloBasket oloBasket = OloBasketService.setDeliveryMode(basket.basketId, deliveryMode.val);
        return new Basket(oloBasket, basket);
    }

    /**
     * Uses the same toOloAddress conversion as setDeliveryAddress but calls the dispatch endpoint.
     */
    @Override
    public Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception {
        OloBasket oloBasket = OloBasketService.setDispatchAddress(basket.basketId, deliveryAddress.toOloAddress());
        return new Basket(oloBasket, basket);
    }

    /**
     * Sends the wanted time as separate year, month, day, hour and minute fields plus the
     * manual-fire flag, copied unchanged from BasketTimeWanted. No date checks or time-zone
     * conversion happen here.
     */
    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception {
        OloUpdateBasketTimeWantedPost timePost = new OloUpdateBasketTimeWantedPost(timeWanted.isManualFire, timeWanted.year, timeWanted.month, timeWanted.day, timeWanted.hour, timeWanted.minute);
        OloBasket oloBasket = OloBasketService.setTimeWanted(basket.basketId, timePost);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setTimeWantedToASAP(Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.setTimeWantedToASAP(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    /**
     * The caller's basket is changed before the request. If the request fails, that basket already
     * holds the new tip.
     */
    @Override
    public Basket setTipAmount(Basket basket, double tip) throws Exception {
        basket.setTip(tip);
        // Sends basket.tip rather than the tip argument, so whatever value setTip stored is what
        // the server receives.
        OloBasket oloBasket = OloBasketService.setTipAmount(basket.basketId, basket.tip);
        return new Basket(oloBasket, basket);
    }

    @Override
    public RecentOrder submitBasket(Basket basket) throws Exception {
        // The cast picks the submitBasket(Basket, User) overload. A bare null would also match
        // submitBasket(Basket, List) and would not compile.
        return this.submitBasket(basket, (User) null);
    }

    /**
     * Moves the basket to another store. Disclaimers are applied to the target store and
     * basket.store is reassigned before the transfer request, so both changes stay in place even
     * if the request fails.
     */
    @Override
    public BasketTransfer transfer(Basket basket, Store store) throws Exception {
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        basket.store = store;
        OloBasketTransfer oloBasketTransfer = OloBasketService.transfer(basket.basketId, store.getStoreOrderId());
        // The transfer result is wrapped together with the basket, which already points at the new
        // store.
        return new BasketTransfer(oloBasketTransfer, basket);
    }

    /**
     * Builds the update from the basket line id (basketProductId), unlike addBasketItem, which
     * uses the catalog productId. The string parse has the same NumberFormatException behaviour.
     */
    @Override
    public Basket updateBasketItem(Basket basket, BasketProduct product, int quantity, List<ProductModifierSelected> modifiers, String specialInstructions, String crossSellReferenceId) throws Exception {
        OloBatchProductChoice[] choices = getChoices(modifiers);
        OloNewBasketProduct oloNewBasketProduct = new OloNewBasketProduct(Long.parseLong(product.basketProductId + ""), quantity, null, specialInstructions, crossSellReferenceId, choices);
        OloBasket oloBasket = OloBasketService.updateProductsInBasket(basket.basketId, new OloNewBasketProduct[]{oloNewBasketProduct});
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket updateCrossSellItems(OloNewBasketProduct item, Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.updateProductsInBasket(basket.basketId, new OloNewBasketProduct[]{item});
        return new Basket(oloBasket, basket);
    }

    /**
     * The validate response is not kept. The basket returned comes from a separate getBasket call
     * made after validation.
     */
    @Override
    public Basket validateBasket(Basket basket) throws Exception {
        OloBasketService.validate(basket.basketId);
        OloBasket oloBasket = OloBasketService.getBasket(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    /**
     * Recreates a saved favourite as a new basket for the signed-in user. Store data is fetched
     * with DataOrigin.OriginalData, and disclaimers are applied before the basket is built.
     */
    @Override
    public Basket createNewBasket(FavoriteOrder favoriteOrder) throws Exception {
        Store store = StoreService.sharedInstance().getStore(favoriteOrder, DataOrigin.OriginalData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        // Called for the store before the basket is created. Its return value is not kept here.
        ProductMenuService.sharedInstance().productCategories(store);
        // Only faveId is set, because createBasketFromFave identifies the favourite by that id.
        OloFave fave = new OloFave();
        fave.faveId = favoriteOrder.favoriteOrderId;
        OloBasket oloBasket = OloBasketService.createBasketFromFave(fave, UserService.sharedInstance().getOloAuthToken());
        // This Basket constructor is given the favourite as its third argument. The store and
        // recent-order paths pass null there.
        return new Basket(oloBasket, store, favoriteOrder);
    }

    /**
     * Always submits as a signed-in user whose billing method is cash, using the current auth
     * token.
     */
    @Override
    public RecentOrder submitBasket(Basket basket, User user) throws Exception {
        OloBasketSubmitPost oloBasketSubmitPost = new OloBasketSubmitPost();
        oloBasketSubmitPost.userType = "user";
        String authToken = UserService.sharedInstance().getOloAuthToken();
        oloBasketSubmitPost.authToken = authToken;
        oloBasketSubmitPost.billingMethod = "cash";
        return submitSingleOrder(basket, oloBasketSubmitPost);
    }

    /**
     * Card submission. A null user means the signed-in account pays using its auth token; a
     * non-null user is sent as a guest with name, email and phone, and without a token.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, CreditCard card, final User user) throws Exception {
        // Fetched before anything else, only to read supportsfulladdressverification. A null
        // scheme just means no street address is sent.
        OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        OloBasketSubmitPost oloBasketSubmitPost = new OloBasketSubmitPost();
        if (user == null) {
            oloBasketSubmitPost.userType = "user";
            oloBasketSubmitPost.authToken = UserService.sharedInstance().getOloAuthToken();
        } else {
            oloBasketSubmitPost.userType = "guest";
            oloBasketSubmitPost.firstName = user.getFirstName();
            oloBasketSubmitPost.lastName = user.getLastName();
            oloBasketSubmitPost.emailAddress = user.getEmailAddress();
            oloBasketSubmitPost.contactNumber = user.getContactNumber();
        }

        // Picks the billing method. A non-zero account id uses a saved account. Otherwise an empty
        // token means the raw card is sent as "creditcard". A token with billing scheme id 0 is
        // sent as "creditcardtoken". A token with any other scheme id is sent as "digitalwallet"
        // with that id, so id 7 gives billingSchemeId 7.
        if (card.getAccountId() != 0) {
            oloBasketSubmitPost.billingMethod = "billingaccount";
            oloBasketSubmitPost.billingAccountId = card.getAccountId();
        } else {
            // getToken must not return null here, or equalsIgnoreCase throws NullPointerException.
            if (card.getToken().equalsIgnoreCase("")) {
                oloBasketSubmitPost.billingMethod = "creditcard";
            } else { //  card is already tokenized
                if (card.getBillingschemeid() == 0) {
                    oloBasketSubmitPost.billingMethod = "creditcardtoken";
                } else {
                    oloBasketSubmitPost.billingMethod = "digitalwallet";
                    oloBasketSubmitPost.billingSchemeId = card.getBillingschemeid();
                }
                oloBasketSubmitPost.token = card.getToken();
                oloBasketSubmitPost.cardtype = card.getCardType();
                oloBasketSubmitPost.cardlastfour = card.getCardSuffix();
            }
            // Number, CVV, expiry and zip are copied for both new and tokenized cards. The
            // saved-account branch sends none of them.
            oloBasketSubmitPost.cardNumber = card.getCardnumber();
            oloBasketSubmitPost.cvv = card.getCvv();
            oloBasketSubmitPost.expiryMonth = card.getExpirymonth();
            oloBasketSubmitPost.expiryYear = card.getExpiryyear();
            oloBasketSubmitPost.zip = card.getZip();
            // Street, second line, city and state are sent only when the credit-card scheme exists
            // and asks for full address verification.
            if (scheme != null && scheme.supportsfulladdressverification) {
                oloBasketSubmitPost.streetaddress = card.getAddress1();
                oloBasketSubmitPost.streetAddress2 = card.getAddress2();
                oloBasketSubmitPost.city = card.getCity();
                oloBasketSubmitPost.state = card.getState();
            }
            // The post carries saveOnFile as the text "true" or "false". The multi-account posts
            // carry a boolean.
            oloBasketSubmitPost.saveOnFile = Boolean.toString(card.getSaveOnFile());
        }
        return submitSingleOrder(basket, oloBasketSubmitPost);
    }

    /**
     * Reorders a past order. The store comes from cached data while disclaimers are fetched fresh,
     * and the basket is built from the order's status id.
     */
    @Override
    public Basket createNewBasket(RecentOrder recentOrder) throws Exception {
        Store store = StoreService.sharedInstance().getStore(recentOrder, DataOrigin.CachedData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));

        ProductMenuService.sharedInstance().productCategories(store);
        OloOrderStatus orderStatus = new OloOrderStatus();
        orderStatus.orderStatusId = recentOrder.orderId;
        OloBasket oloBasket = OloBasketService.createBasketFromOrder(orderStatus, UserService.sharedInstance().getOloAuthToken());
        // No favourite is attached, since this basket comes from a past order.
        Basket result = new Basket(oloBasket, store, null);
        // A tip carried over from the old order is cleared with one more request. For example, a
        // reorder whose tip is 3.0 returns the basket from setTipAmount with tip 0.0. With no tip,
        // the first basket is returned as is.
        if (result.tip > 0) {
            return setTipAmount(result, 0.0);
        } else {
            return result;
        }
    }

    /**
     * Gift cards only, with the defaults saveOnFile false and removal of saved gift-card accounts
     * after the order.
     */
    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards) throws Exception {
        return submitBasket(basket, storeValueCards, false, true);
    }

    /**
     * Pays with gift cards only, as the signed-in user. Every card is sent as a new stored-value
     * entry, even if it has an account id, unlike the overloads that also take a credit card.
     */
    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, boolean saveOnFile, boolean removeGiftCardAccounts) throws Exception {
        final OloBasketSubmitMultiplePost oloBasketSubmitPost = new OloBasketSubmitMultiplePost("user");
        oloBasketSubmitPost.authToken = UserService.sharedInstance().getOloAuthToken();
        final OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (scheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }
        final Func1<StoreValueCard, OloBillingAccountData> action = new Func1<StoreValueCard, OloBillingAccountData>() {
            @Override
            public OloBillingAccountData call(StoreValueCard storedCard) {
                // The amount is used as given. The overloads that also take a credit card round it
                // with FormatterMap.roundToTwoFractions.
                OloBillingAccountData data = new OloBillingAccountData(storedCard.getAmount());
                data.billingMethod = "storedvalue";
                data.billingFields = new ArrayList<>();
                data.billingFields.add(new OloBillingFieldData("number", storedCard.getCardNumber()));
                data.billingFields.add(new OloBillingFieldData("pin", storedCard.getCardPin()));
                data.billingSchemeId = scheme.billingSchemeId;
                // The same saveOnFile flag goes on every card entry. The anonymous class can read
                // the parameter because it is never reassigned.
                data.saveOnFile = saveOnFile;
                data.tipPortion = storedCard.getTip();
                return data;
            }
        };
        // Builds one billing-account entry per card, keeping the order of the list. An empty list
        // gives an empty billingAccounts.
        oloBasketSubmitPost.billingAccounts = Observable.from(storeValueCards).map(action).toList().toBlocking().firstOrDefault(new ArrayList<OloBillingAccountData>());
        return submitMultipleOrder(basket, oloBasketSubmitPost, removeGiftCardAccounts);
    }

    /**
     * Splits payment between gift cards and an optional credit card, as the signed-in user.
     * Gift-card entries come first and the credit card is added last.
     */
    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, CreditCard creditCard) throws Exception {
        final OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost = new OloBasketSubmitMultiplePost("user");
        oloBasketSubmitMultiplePost.authToken = UserService.sharedInstance().getOloAuthToken();
        final OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (scheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }
        Func1<StoreValueCard, OloBillingAccountData> action = new Func1<StoreValueCard, OloBillingAccountData>() {
            @Override
            public OloBillingAccountData call(StoreValueCard storedCard) {
                OloBillingAccountData data = new OloBillingAccountData(FormatterMap.roundToTwoFractions(storedCard.getAmount()));
                // Gift cards use account id > 0 to mean a saved account, while the credit card
                // below uses != 0. New gift cards send number and pin under the gift-card scheme
                // id.
                if (storedCard.getAccountId() > 0) {
                    data.billingMethod = "billingaccount";
                    data.billingAccountId = storedCard.getAccountId();
                } else {
                    data.billingMethod = "storedvalue";
                    data.billingFields = new ArrayList<>();
                    data.billingFields.add(new OloBillingFieldData("number", storedCard.getCardNumber()));
                    data.billingFields.add(new OloBillingFieldData("pin", storedCard.getCardPin()));
                    data.billingSchemeId = scheme.billingSchemeId;
                }
                data.tipPortion = storedCard.getTip();
                return data;
            }
        };
        oloBasketSubmitMultiplePost.billingAccounts = Observable
                .from(storeValueCards)
                .map(action)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<OloBillingAccountData>());

        // The credit card is added only when it covers part of the amount or of the tip. With
        // amount 0 and tip 0 the whole payment is left to the gift cards.
        if (creditCard != null && (creditCard.getAmount() > 0 || creditCard.getTip() > 0)) {

            OloBillingAccountData data = new OloBillingAccountData(FormatterMap.roundToTwoFractions(creditCard.getAmount()));
            if (creditCard.getAccountId() != 0) { // user is selecting a saved card
                data.billingMethod = "billingaccount";
                data.billingAccountId = creditCard.getAccountId();
            } else {
                if (creditCard.getToken().equalsIgnoreCase("")) {  // user is entering a new card
                    data.billingMethod = "creditcard";
                } else { // card is already tokenized
                    if (creditCard.getBillingschemeid() == 0) {
                        data.billingMethod = "creditcardtoken";
                    } else { // tokenized by a digital wallet
                        data.billingMethod = "digitalwallet";
                        // getBillingschemeid is narrowed to int here. The single-card post takes
                        // it without a cast.
                        data.billingSchemeId = (int) creditCard.getBillingschemeid();
                    }
                    data.token = creditCard.getToken();
                    data.cardtype = creditCard.getCardType();
                    data.cardlastfour = creditCard.getCardSuffix();
                }

                data.cardNumber = creditCard.getCardnumber();
                data.cvv = creditCard.getCvv();
                data.expiryMonth = creditCard.getExpirymonth();
                data.expiryYear = creditCard.getExpiryyear();
                data.zip = creditCard.getZip();
                data.saveOnFile = creditCard.getSaveOnFile();
                // The address check reads supportsfulladdressverification from the gift-card
                // scheme fetched above, because no credit-card scheme is fetched in this method.
                // Only then are the cardholder's first and last names put on the post.
                if (scheme.supportsfulladdressverification) {
                    data.city = creditCard.getCity();
                    data.streetaddress = creditCard.getAddress1();
                    data.streetAddress2 = creditCard.getAddress2();
                    oloBasketSubmitMultiplePost.firstName = creditCard.getFirstName();
                    oloBasketSubmitMultiplePost.lastName = creditCard.getLastName();
                }
            }
            data.tipPortion = creditCard.getTip();
            // Added to the list that toList produced, so the credit card entry comes after every
            // gift card entry.
            oloBasketSubmitMultiplePost.billingAccounts.add(data);
        }

        // Saved gift-card accounts are always kept after this submission.
        return submitMultipleOrder(basket, oloBasketSubmitMultiplePost, false);
    }

    /**
     * Same split payment as the overload above, but the user can be a guest, and saveOnFile
     * applies only to gift cards entered as new stored-value entries.
     */
    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, boolean saveOnFile, CreditCard creditCard, User user) throws Exception {
        final OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost = new OloBasketSubmitMultiplePost("user");
        final OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (scheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }
        // A null user submits as the signed-in account with its token. A non-null user is sent as
        // a guest with contact details.
        if (user == null) {
            oloBasketSubmitMultiplePost.userType = "user";
            String authToken = UserService.sharedInstance().getOloAuthToken();
            oloBasketSubmitMultiplePost.authToken = authToken;
        } else {
            oloBasketSubmitMultiplePost.userType = "guest";
            oloBasketSubmitMultiplePost.firstName = user.getFirstName();
            oloBasketSubmitMultiplePost.lastName = user.getLastName();
            oloBasketSubmitMultiplePost.emailAddress = user.getEmailAddress();
            oloBasketSubmitMultiplePost.contactNumber = user.getContactNumber();
        }

        Func1<StoreValueCard, OloBillingAccountData> action = new Func1<StoreValueCard, OloBillingAccountData>() {
            @Override
            public OloBillingAccountData call(StoreValueCard storedCard) {

                OloBillingAccountData data = new OloBillingAccountData(FormatterMap.roundToTwoFractions(storedCard.getAmount()));

                if (storedCard.getAccountId() > 0) {
                    data.billingMethod = "billingaccount";
                    data.billingAccountId = storedCard.getAccountId();
                } else {
                    data.billingMethod = "storedvalue";
                    data.billingFields = new ArrayList<>();
                    data.billingFields.add(new OloBillingFieldData("number", storedCard.getCardNumber()));
                    data.billingFields.add(new OloBillingFieldData("pin", storedCard.getCardPin()));
                    data.billingSchemeId = scheme.billingSchemeId;
                    // Unlike the gift-card-only overload, entries that point at a saved account do
                    // not get the saveOnFile flag.
                    data.saveOnFile = saveOnFile;
                }
                data.tipPortion = storedCard.getTip();
                return data;
            }
        };

        oloBasketSubmitMultiplePost.billingAccounts = Observable
                .from(storeValueCards)
                .map(action)
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<OloBillingAccountData>());
        if (creditCard != null && (creditCard.getAmount() > 0 || creditCard.getTip() > 0)) {

            OloBillingAccountData data = new OloBillingAccountData(FormatterMap.roundToTwoFractions(creditCard.getAmount()));
            if (creditCard.getAccountId() != 0) { // user is selecting a saved card
                data.billingMethod = "billingaccount";
                data.billingAccountId = creditCard.getAccountId();
            } else {
                if (creditCard.getToken().equalsIgnoreCase("")) {  // user is entering a new card
                    data.billingMethod = "creditcard";
                } else { // card is already tokenized
                    if (creditCard.getBillingschemeid() == 0) {
                        data.billingMethod = "creditcardtoken";
                    } else { // tokenized by a digital wallet
                        data.billingMethod = "digitalwallet";
                        data.billingSchemeId = (int) creditCard.getBillingschemeid();
                    }
                    data.token = creditCard.getToken();
                    data.cardtype = creditCard.getCardType();
                    data.cardlastfour = creditCard.getCardSuffix();
                }

                data.cardNumber = creditCard.getCardnumber();
                data.cvv = creditCard.getCvv();
                data.expiryMonth = creditCard.getExpirymonth();
                data.expiryYear = creditCard.getExpiryyear();
                data.zip = creditCard.getZip();
                data.saveOnFile = creditCard.getSaveOnFile();
                if (scheme.supportsfulladdressverification) {
                    data.city = creditCard.getCity();
                    data.streetaddress = creditCard.getAddress1();
                    data.streetAddress2 = creditCard.getAddress2();
                    // Set after the guest fields, so when address verification applies, the
                    // cardholder's names replace the guest's first and last name on the post.
                    oloBasketSubmitMultiplePost.firstName = creditCard.getFirstName();
                    oloBasketSubmitMultiplePost.lastName = creditCard.getLastName();
                }
            }
            data.tipPortion = creditCard.getTip();
            oloBasketSubmitMultiplePost.billingAccounts.add(data);
        }

        // Saved gift-card accounts are kept after this submission.
        return submitMultipleOrder(basket, oloBasketSubmitMultiplePost, false);
    }

    /**
     * Shared by guest and signed-in basket creation, which differ only in the token. Disclaimers
     * are applied to the store before the basket is created, and the new Basket carries that
     * store.
     */
    private Basket createStoreBasket(Store store, String storeToken) throws Exception {
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        OloBasket oloBasket = OloBasketService.createBasket(store.getStoreOrderId(), storeToken);
        return new Basket(oloBasket, store, null);
    }

    // Deletes every saved billing account of the given scheme type in the background
    private void removeBillingAccountCards(final Basket basket, final String billingSchemeType) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The scheme lookup runs inside the outer block too, so the caller does not make
                // this request. Each account is then deleted in its own block, so a failure on one
                // account is raised in that block alone.
                Observable.from(OloBasketService.getBillingScheme(basket.basketId, billingSchemeType).accounts)
                        .forEach(new Action1<OloBillingAccount>() {
                            @Override
                            public void call(final OloBillingAccount account) {
                                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                    @Override
                                    public void run() throws Exception {
                                        OloUserService.deleteBillingAccountCreditCard(UserService.sharedInstance().getOloAuthToken(), account.accountId);
                                    }
                                });
                            }
                        });
            }
        });
    }

    // Picks the loyalty scheme whose name contains the configured scheme name
    private OloLoyaltyScheme findLoyaltyScheme(String basketId, String authToken) throws Exception {
        OloLoyaltyScheme scheme = Observable
                .from(OloBasketService.getLoyaltySchemes(basketId, authToken))
                .filter(new Func1<OloLoyaltyScheme, Boolean>() {
                    @Override
                    public Boolean call(OloLoyaltyScheme oloLoyaltyScheme) {
                        // A substring match where the first scheme in server order wins. A
                        // configured name of "Rewards" would match a scheme named "Rewards Club".
                        return oloLoyaltyScheme.name.contains(loyaltySchemeName);
                    }
                })
                .toBlocking()
                .firstOrDefault(null);
        if (scheme == null) throw new NomNomException("No loyalty scheme found");
        return scheme;
    }

    /**
     * Recursive pre-order walk: each modifier is added before its sub-modifiers, at any depth. A
     * null top-level list throws NullPointerException, while a null sub-list is skipped.
     */
    private List<OloBatchProductChoice> flattenModifierChoices(List<ProductModifierSelected> modifiers) {
        List<OloBatchProductChoice> choices = new ArrayList<>();
        int choiceSize = modifiers.size();
        for (int i = 0; i < choiceSize; i++) {
            ProductModifierSelected choice = modifiers.get(i);
            List<ProductModifierSelected> subModifiers = choice.getModifiers();
            // The last constructor argument is left null because the flattened form has no
            // nesting; each sub-choice gets its own entry instead.
            choices.add(new OloBatchProductChoice(choice.productModifier.modifierId, choice.quantity, null));
            if (subModifiers != null) {
                choices.addAll(flattenModifierChoices(subModifiers));
            }
        }
        return choices;
    }

    /**
     * Submits a multi-account post. The order is recorded only if submitOrder returns, since a
     * thrown exception stops before the refreshes are queued.
     */
    private RecentOrder submitMultipleOrder(Basket basket, OloBasketSubmitMultiplePost oloBasketSubmitPost, boolean removeGiftCardAccounts) throws Exception {
        OloOrderStatus status = OloBasketService.submitOrder(basket.basketId, oloBasketSubmitPost);
        final RecentOrder order = new RecentOrder(status);
        // Stored-value cards and recent orders are reloaded from original data through
        // AsyncLoader, so balances spent on this order show up later.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
            }
        });
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
            }
        });
        // Only the gift-card-only submission path can pass true here, to clear saved gift-card
        // accounts once the order has gone through.
        if (removeGiftCardAccounts) {
            removeBillingAccountCards(basket, "giftcard");
        }
        // Recorded through the OrderService instance before returning, so the caller's list of
        // recent orders includes the new order as well as whatever the queued refresh later
        // brings.
        OrderService.sharedInstance().addToRecentOrders(order, basket.store);
        return order;
    }

    /**
     * Single-payment counterpart of submitMultipleOrder: it submits, queues the same two refreshes
     * and records the order, but never removes saved accounts.
     */
    private RecentOrder submitSingleOrder(Basket basket, OloBasketSubmitPost oloBasketSubmitPost) throws Exception {
        OloOrderStatus orderStatus = OloBasketService.submitOrder(basket.basketId, oloBasketSubmitPost);
        final RecentOrder recentOrder = new RecentOrder(orderStatus);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
            }
        });
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
            }
        });
        OrderService.sharedInstance().addToRecentOrders(recentOrder, basket.store);
        return recentOrder;
    }


    /**
     * Instance fields set up when the object is built, so they are ready before any method uses
     * them in map. This one wraps each server billing scheme in the app model.
     */
    private Func1<OloBillingScheme, BillingScheme> schemeModelTransformer = new Func1<OloBillingScheme, BillingScheme>() {
        @Override
        public BillingScheme call(OloBillingScheme oloBillingScheme) {
            return new BillingScheme(oloBillingScheme);
        }
    };

    /**
     * Used by getCreditCards to turn each saved billing account into a CreditCard.
     */
    private Func1<OloBillingAccount, CreditCard> creditCardTransformer = new Func1<OloBillingAccount, CreditCard>() {
        @Override
        public CreditCard call(OloBillingAccount oloBillingAccount) {
            return new CreditCard(oloBillingAccount);
        }
    };

    /**
     * Used by getAvailableRewards to turn each qualifying reward into a LoyaltyReward.
     */
    private Func1<OloLoyaltyReward, LoyaltyReward> loyaltyTransformer = new Func1<OloLoyaltyReward, LoyaltyReward>() {
        @Override
        public LoyaltyReward call(OloLoyaltyReward oloLoyaltyReward) {
            return new LoyaltyReward(oloLoyaltyReward);
        }
    };
}
