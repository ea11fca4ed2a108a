/*
 * Implements the checkout operations against the Olo ordering service. Each public method turns
 * app models such as Basket, Product, CreditCard, StoreValueCard and User into Olo request
 * objects, calls the static OloBasketService or OloUserService methods, and wraps the reply back
 * into app models. Most basket edits take the current Basket and return a new Basket built from
 * the server's reply plus the old one, so the returned value reflects the server's state after the
 * call. Calls made for a signed-in user read the Olo auth token from UserService on each call,
 * while guest flows send the guest's name and contact details instead. Order submission goes
 * through submitOrder or submitMultipleOrder, which record the RecentOrder and start refreshes of
 * cards and recent orders; failures inside the private helpers are rethrown unchanged through
 * sneakyThrow.
 */
package com.seltatix.apps.NomNomStock.Network.Repository;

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
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Interface.CheckoutRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Interface.OloRepositoryType;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.Errors.NotImplementedException;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Keeps no basket state between calls: the only field is the loyalty scheme filter, and everything
 * else is fetched from the services on each call.
 */
public class OloCheckoutRepository implements CheckoutRepositoryType, OloRepositoryType {
    /**
     * Substring that findLoyaltyScheme looks for in each loyalty scheme's name; applyReward and
     * getAvailableRewards depend on it.
     */
    private String schemeName;

    public OloCheckoutRepository(String schemeName){
        this.schemeName = schemeName;
    }

    @Override
    public Basket createGuestBasket(Store store) throws Exception {
        // Passes a null auth token; this is the only difference from createNewBasket(Store).
        return createBasket(store, null);
    }

    @Override
    public Basket createNewBasket(Store store) throws Exception {
        String authToken = UserService.sharedInstance().getOloAuthToken();
        return createBasket(store, authToken);
    }

    @Override
    public Basket createNewBasket(FavoriteOrder favoriteOrder) throws Exception {

        // The store comes from freshly loaded data rather than the cache, and a missing store
        // stops the flow before any basket is created on the server.
        Store store = StoreService.sharedInstance().getStore(favoriteOrder, DataOrigin.OriginalData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        // Called before the basket is created; its return value is not used here.
        ProductMenuService.sharedInstance().productCategories(store);
        OloFave oloFave = new OloFave();
        oloFave.faveId = favoriteOrder.favoriteOrderId;
        String integrationAuthToken = UserService.sharedInstance().getOloAuthToken();
        // Only the favorite's id is sent, wrapped in an OloFave, and the server builds the new
        // basket from that favorite.
        OloBasket oloBasket = OloBasketService.createBasketFromFave(oloFave, integrationAuthToken);
        // The FavoriteOrder is handed to the Basket, whereas the other creation paths pass null in
        // this position.
        return new  Basket(oloBasket, store, favoriteOrder);
    }

    @Override
    public Basket addBasketItem(Basket basket, Product product, int quantity, List<ProductModifierSelected> productModifiers, String notes, String favName)  throws Exception{

        // Modifiers, nested ones included, become one flat array of choices; see flattenModifiers
        // for the order.
        OloBatchProductChoice[] oloBatchProductChoices = getChoices(productModifiers);
        OloNewBasketProduct[] oloNewBasketProducts = new OloNewBasketProduct[1];
        // String concatenation turns productId into text before parsing, so this works whatever
        // numeric or text type productId has, but a non-numeric value throws
        // NumberFormatException.
        long productId = Long.parseLong(""+product.productId);
        // The request carries exactly one product, and this class always passes null as the third
        // argument.
        oloNewBasketProducts[0] = new OloNewBasketProduct(productId, quantity, null, notes, favName, oloBatchProductChoices);

        // The server replies with the whole updated basket, which becomes the state of the
        // returned Basket.
        OloBasket oloBasket = OloBasketService.addProductsToBasket(basket.basketId, oloNewBasketProducts);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket addCrossSellItems(OloNewBasketProduct oloNewBasketProducts, Basket basket) throws Exception {
        // Adds one prebuilt product without any modifier flattening, so the caller's
        // OloNewBasketProduct must already hold its choices.
        OloBasket oloBasket = OloBasketService.addProductsToBasket(basket.basketId, new OloNewBasketProduct[]{oloNewBasketProducts});
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket updateBasketItem(Basket basket, BasketProduct basketProduct, int quantity, List<ProductModifierSelected> productModifiers, String notes, String favName) throws Exception {

        OloBatchProductChoice[] oloBatchProductChoices = getChoices(productModifiers);
        OloNewBasketProduct[] oloNewBasketProducts = new OloNewBasketProduct[1];
        // The id sent is the basket line's basketProductId rather than the menu product id used in
        // addBasketItem; the same parse rules apply.
        long productId = Long.parseLong(""+basketProduct.basketProductId);
        oloNewBasketProducts[0] = new OloNewBasketProduct(productId, quantity, null, notes, favName, oloBatchProductChoices);

        OloBasket oloBasket = OloBasketService.updateProductsInBasket(basket.basketId, oloNewBasketProducts);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket updateCrossSellItems(OloNewBasketProduct oloNewBasketProducts, Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.updateProductsInBasket(basket.basketId, new OloNewBasketProduct[]{oloNewBasketProducts});
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception {
        // The address is converted with toOloAddress; setDispatchAddress below does the same
        // conversion for a different service call.
        OloBasket oloBasket = OloBasketService.setDeliveryAddress(basket.basketId, deliveryAddress.toOloAddress());
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception  {
        OloBasket oloBasket = OloBasketService.setDispatchAddress(basket.basketId, deliveryAddress.toOloAddress());
        return new Basket(oloBasket, basket);
    }

    @Override
    public DeliveryAddress getDeliveryAddress(Basket basket) throws Exception {
        // Reads the address stored on the server-side basket, not any address held in the local
        // Basket.
        OloDeliveryAddress result = OloBasketService.getDeliveryAddress(basket.basketId);
        return new DeliveryAddress(result);
    }

    /**
     * Asks the ordering service to validate the basket, then reads the basket back so that the
     * result shows the server's state after validation.
     */
    @Override
    public Basket validateBasket(Basket basket) throws Exception {
        OloBasketService.validate(basket.basketId);
        OloBasket oloBasket = OloBasketService.getBasket(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception {
        // Sends the enum constant's val string, so the server receives whatever text that constant
        // carries.
        OloBasket oloBasket = OloBasketService.setDeliveryMode(basket.basketId, deliveryMode.val);
        return new Basket(oloBasket, basket);
    }

    @Override
    public void deleteCreditCards(Basket basket, List<CreditCard> creditCards) throws Exception {
        // Walks the given cards one at a time.
        Observable.from(creditCards).forEach(new Action1() {
            @Override
            public void call(Object o) {
                // The untyped Action1 receives Object, and the cast here routes it to the typed
                // overload below. The same pattern is used in every mapping and filter in this
                // class.
                call((CreditCard) o);
            }

            public void call(final CreditCard creditCard) {
                // Each card's deletion runs inside its own AsyncLoader block.
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // Cards with account id 0 are skipped; the submit methods likewise treat 0
                        // as a card that is not a saved billing account.
                        if (creditCard.getAccountId() != 0) {
                            String integrationAuthToken = UserService.sharedInstance().getOloAuthToken();
                            OloUserService.deleteBillingAccountCreditCard(integrationAuthToken, creditCard.getAccountId());
                        }
                    }
                });
            }
        });
    }

    @Override
    public Basket removeDeliveryAddress(Basket basket) throws Exception  {
        OloBasket oloBasket = OloBasketService.removeDeliveryAddress(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket applyCoupon(Basket basket, String couponCode)  throws Exception {
        OloBasket oloBasket = OloBasketService.applyCouponCode(basket.basketId, couponCode);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket removeBasketItem(Basket basket, BasketProduct basketProduct) throws Exception  {
        // The line is removed by its basketProductId.
        OloBasket oloBasket = OloBasketService.deleteProductFromBasket(basket.basketId, basketProduct.basketProductId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket removeCoupon(Basket basket) throws Exception  {
        OloBasket oloBasket = OloBasketService.removeCoupon(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket applyReward(Basket basket, LoyaltyReward loyaltyReward)throws Exception  {

        String integrationAuthToken = UserService.sharedInstance().getOloAuthToken();
        // Throws if no loyalty scheme name contains schemeName, before any reward on the basket is
        // touched.
        OloLoyaltyScheme olosch = findLoyaltyScheme(basket.basketId, integrationAuthToken);
        OloLoyaltyMembership membership = olosch.membership;
        List<LoyaltyReward> loyaltyRewardList = basket.appliedRewards;

        // Previously applied rewards are removed first, one server call each, so the new reward is
        // not applied on top of earlier ones; each removal's returned Basket is not kept, and the
        // final Basket comes from the apply call.
        if (loyaltyRewardList != null)
        {
            for (LoyaltyReward curr : loyaltyRewardList)
            {
                removeReward(basket, curr);
            }
        }
        // This check runs after the removals, so a reward without a reference still leaves the
        // earlier rewards removed.
        if (loyaltyReward.getReference() == null)
            throw new NomNomException("Loyalty reward is missing reference ID");

        // Applying needs the membership id and the reward's reference, while removeReward
        // identifies the reward by its reward id.
        OloBasket oloBasket = OloBasketService.applyReward(basket.basketId, membership.loyaltyMembershipId, loyaltyReward.getReference());
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket removeReward(Basket basket, LoyaltyReward loyaltyReward) throws Exception {
        OloBasket oloBasket = OloBasketService.removeReward(basket.basketId, loyaltyReward.getRewardId());
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted basketTimeWanted) throws Exception {
        // Copies the wanted time field by field, including the manual-fire flag, into the request
        // body.
        OloUpdateBasketTimeWantedPost oloUpdateBasketTimeWantedPost = new OloUpdateBasketTimeWantedPost(basketTimeWanted.isManualFire, basketTimeWanted.year, basketTimeWanted.month, basketTimeWanted.day, basketTimeWanted.hour, basketTimeWanted.minute);
        OloBasket oloBasket = OloBasketService.setTimeWanted(basket.basketId, oloUpdateBasketTimeWantedPost);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setTimeWantedToASAP(Basket basket) throws Exception  {
        OloBasket oloBasket = OloBasketService.setTimeWantedToASAP(basket.basketId);
        return new Basket(oloBasket, basket);
    }

    @Override
    public Basket setCustomFields(Basket basket, List<BasketCustomField> basketCustomFields) throws Exception {

        // Stays null when the list is empty, which is how the empty case is detected below.
        OloBasket oloBasket = null;

        // One server call per field; each reply overwrites oloBasket, so the returned Basket
        // reflects the last call.
        for (BasketCustomField basketCustomField: basketCustomFields)
        {
            OloBasketCustomField oloBasketCustomField = new OloBasketCustomField(basketCustomField.getId(), basketCustomField.isRequired(),basketCustomField.getLabel(),
                    basketCustomField.getScope(), basketCustomField.getValidationRegex(), basketCustomField.getValue());

            oloBasket = OloBasketService.setCustomField(basket.basketId, oloBasketCustomField);
        }

        if (oloBasket == null)
        {
            // An empty list throws with code 126 instead of returning an unchanged basket.
            throw new OloException("No custom fields to set", 126);
        }

        return new Basket(oloBasket, basket);
    }

    @Override
    public List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception {

        // The untyped map produces raw types, hence the (List) cast; toList emits a single list
        // even when there are no schemes, so that case comes back as an empty list.
        return (List) Observable.from(OloBasketService.getBillingSchemes(basket.basketId)).map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((OloBillingScheme) o);
            }

            public BillingScheme call(OloBillingScheme oloBillingScheme) {
                return new BillingScheme(oloBillingScheme);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<BillingScheme>());
    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Always throws.
        throw new NotImplementedException();
    }

    @Override
    public RecentOrder submitBasket(Basket basket) throws Exception {
        // The (User) cast selects the guest overload over the credit card and gift card ones, and
        // a null guest means the signed-in user pays cash.
        return this.submitBasket(basket, (User)null);
    }

    @Override
    public RecentOrder submitBasket(Basket basket, User guest) throws Exception {
        // Pays cash; a guest is identified as in the card submit.
        OloBasketSubmitPost oloBasketSubmitPost = new OloBasketSubmitPost();
        // A null guest sends the stored auth token; otherwise the guest's first and last name,
        // email and phone identify the order.
        if ( guest == null ) {
            oloBasketSubmitPost.userType="user";
            oloBasketSubmitPost.authToken= UserService.sharedInstance().getOloAuthToken();
        } else {
            oloBasketSubmitPost.userType = "guest";
            oloBasketSubmitPost.firstName = guest.getFirstName();
            oloBasketSubmitPost.lastName = guest.getLastName();
            oloBasketSubmitPost.emailAddress = guest.getEmailAddress();
            oloBasketSubmitPost.contactNumber = guest.getContactNumber();
        }
        oloBasketSubmitPost.billingMethod="cash";
        return submitOrder(basket, oloBasketSubmitPost);
    }

    @Override
    public RecentOrder submitBasket(Basket basket, CreditCard creditCard, User guest) throws Exception {

        // Fetched up front only to read its address-verification flag; it may be null, which the
        // address check below allows for.
        OloBillingScheme ccbs = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        OloBasketSubmitPost oloBasketSubmitPost = new OloBasketSubmitPost();
        if ( guest == null )
        {
            oloBasketSubmitPost.userType = "user";
            oloBasketSubmitPost.authToken = UserService.sharedInstance().getOloAuthToken();
        }
        else
        {
            oloBasketSubmitPost.userType = "guest";
            oloBasketSubmitPost.firstName = guest.getFirstName();
            oloBasketSubmitPost.lastName = guest.getLastName();
            oloBasketSubmitPost.emailAddress = guest.getEmailAddress();
            oloBasketSubmitPost.contactNumber = guest.getContactNumber();
        }

        // Billing method choice: accountId 42 gives billingaccount with that id; accountId 0 with
        // an empty token gives creditcard; a token with billingschemeid 0 gives creditcardtoken; a
        // token with billingschemeid 7 gives digitalwallet with scheme id 7.
        if ( creditCard.getAccountId() != 0 )
        {
            oloBasketSubmitPost.billingMethod = "billingaccount";
            oloBasketSubmitPost.billingAccountId = creditCard.getAccountId();
        }
        else
        {
            if ( creditCard.getToken().equalsIgnoreCase("") ) {
                oloBasketSubmitPost.billingMethod = "creditcard";
            }
            else
            {
                if ( creditCard.getBillingschemeid() == 0 ) {
                    oloBasketSubmitPost.billingMethod = "creditcardtoken";
                }
                else
                {
                    oloBasketSubmitPost.billingMethod = "digitalwallet";
                    oloBasketSubmitPost.billingSchemeId = creditCard.getBillingschemeid();
                }
                // Token-based methods also send the card type and the last four digits.
                oloBasketSubmitPost.token = creditCard.getToken();
                oloBasketSubmitPost.cardtype = creditCard.getCardType();
                oloBasketSubmitPost.cardlastfour = creditCard.getCardSuffix();
            }
            // The raw card fields are set for every method except billingaccount, token-based ones
            // included.
            oloBasketSubmitPost.cardNumber = creditCard.getCardnumber();
            oloBasketSubmitPost.cvv = creditCard.getCvv();
            oloBasketSubmitPost.expiryMonth = creditCard.getExpirymonth();
            oloBasketSubmitPost.expiryYear = creditCard.getExpiryyear();
            oloBasketSubmitPost.zip = creditCard.getZip();

            // Street, second address line, city and state are sent only when the credit card
            // scheme exists and supports full address verification; zip is sent regardless.
            if  ( ( ccbs != null ) && ccbs.supportsfulladdressverification )
            {
                oloBasketSubmitPost.streetaddress = creditCard.getAddress1();
                oloBasketSubmitPost.streetAddress2 = creditCard.getAddress2();
                oloBasketSubmitPost.city = creditCard.getCity();
                oloBasketSubmitPost.state = creditCard.getState();
            }
            // Sent as the text true or false.
            oloBasketSubmitPost.saveOnFile = Boolean.toString(creditCard.getSaveOnFile());
        }

        return submitOrder(basket, oloBasketSubmitPost);
    }

    @Override
    public Basket createNewBasket(RecentOrder recentOrder) throws Exception {

        // Unlike the favorite path, the store is looked up from cached data, while its disclaimers
        // still come from original data.
        Store store = StoreService.sharedInstance().getStore(recentOrder, DataOrigin.CachedData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        ProductMenuService.sharedInstance().productCategories(store);
        OloOrderStatus oloOrderStatus = new OloOrderStatus();
        oloOrderStatus.orderStatusId = recentOrder.orderId;
        // The new basket is copied from the past order identified by its order id.
        OloBasket oloBasket = OloBasketService.createBasketFromOrder(oloOrderStatus, UserService.sharedInstance().getOloAuthToken());
        Basket basket = new Basket(oloBasket, store, null);
        // A tip carried over from the old order is reset, so a reorder with a tip of 3.50 comes
        // back with tip 0 after one more server call; with no tip the basket is returned as
        // created.
        if ( basket.tip > 0 )
            return setTipAmount(basket, 0);
        else
            return basket;
    }

    @Override
    public Basket setTipAmount(Basket basket, double amount) throws Exception {
        // The local basket is updated first and basket.tip is what gets sent, so the server
        // receives whatever value setTip stores.
        basket.setTip(amount);
        OloBasket oloBasket = OloBasketService.setTipAmount(basket.basketId, basket.tip);
        return new Basket(oloBasket, basket);
    }

    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards) throws Exception {
        // Gift-card-only payment for the signed-in user: cards are not saved on file, and once the
        // submit succeeds the stored gift card accounts are deleted.
        return submitBasket(basket, storeValueCards, false, true);
    }

    @Override
    public StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard card) throws Exception {

        // The gift card scheme id is needed for the balance lookup; if the scheme is absent this
        // throws with code 124.
        OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if ( scheme == null )
            throw new OloException("Billing scheme not found", 124);

        // The scheme id is sent as text, together with the card's number and pin.
        OloBillingBalance giftCardBalance = OloBasketService.getGiftCardBalance(basket.basketId, Integer.toString(scheme.billingSchemeId), card.getCardNumber(), card.getCardPin());

        // A failed lookup throws with the server's message and code 125.
        if ( giftCardBalance.success == false )
            throw new OloException(giftCardBalance.message, 125);

        // The scheme name and balance go on a new StoreValueCard built from the input rather than
        // on the input itself.
        StoreValueCard storeValueCard = new StoreValueCard(card);
        storeValueCard.setCardName(scheme.name);
        storeValueCard.setBalance(giftCardBalance.balance);
        return storeValueCard;
    }

    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, boolean saveOnFile, boolean deleteGiftCards) throws Exception {

        // The constructor argument sets the user type; this overload always submits as the
        // signed-in user.
        OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost = new OloBasketSubmitMultiplePost("user");
        oloBasketSubmitMultiplePost.authToken=UserService.sharedInstance().getOloAuthToken();

        // Declared final so the mapping function below can read it.
        final OloBillingScheme giftCardScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);

        // Checked before any card is mapped, so a store without gift card payment fails here even
        // for an empty card list.
        if (giftCardScheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }

        // Each card becomes one storedvalue billing account with number and pin fields; its amount
        // is passed as given, whereas the other split-payment overloads round it to two fractions.
        oloBasketSubmitMultiplePost.billingAccounts = (List) Observable.from(storeValueCards).map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((StoreValueCard) o);
            }

            public OloBillingAccountData call(StoreValueCard storeValueCard) {

                OloBillingAccountData billingAccountData = new OloBillingAccountData(storeValueCard.getAmount());
                billingAccountData.billingMethod = "storedvalue";
                billingAccountData.billingFields = new ArrayList<OloBillingFieldData>();
                billingAccountData.billingFields.add(new OloBillingFieldData("number", storeValueCard.getCardNumber()));
                billingAccountData.billingFields.add(new OloBillingFieldData("pin", storeValueCard.getCardPin()));
                billingAccountData.billingSchemeId = giftCardScheme.billingSchemeId;
                // The same saveOnFile value applies to every card in this request.
                billingAccountData.saveOnFile = saveOnFile;
                // Each account carries its own share of the tip.
                billingAccountData.tipPortion = storeValueCard.getTip();
                return billingAccountData;
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<OloBillingAccountData>());

        // deleteGiftCards decides whether the saved gift card accounts are removed after a
        // successful order.
        return submitMultipleOrder(basket, oloBasketSubmitMultiplePost, deleteGiftCards);
    }

    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, CreditCard creditCard ) throws Exception {

        OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost = new OloBasketSubmitMultiplePost("user");
        oloBasketSubmitMultiplePost.authToken = UserService.sharedInstance().getOloAuthToken();

        // The gift card scheme is required even when no gift card is listed, and its
        // address-verification flag also controls the credit card's address fields below.
        final OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (scheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }

        oloBasketSubmitMultiplePost.billingAccounts = (List) Observable.from(storeValueCards).map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((StoreValueCard) o);
            }

            public OloBillingAccountData call(StoreValueCard storeValueCard) {
                // Amounts are rounded with FormatterMap.roundToTwoFractions before sending.
                OloBillingAccountData billingAccountData = new OloBillingAccountData(FormatterMap.roundToTwoFractions(storeValueCard.getAmount()));
                // A positive account id reuses a saved account; otherwise number and pin are sent
                // against the gift card scheme.
                if (storeValueCard.getAccountId() > 0) {
                    billingAccountData.billingMethod = "billingaccount";
                    billingAccountData.billingAccountId = storeValueCard.getAccountId();
                }
                else
                {
                    billingAccountData.billingMethod = "storedvalue";
                    billingAccountData.billingFields = new ArrayList<>();
                    billingAccountData.billingFields.add(new OloBillingFieldData("number", storeValueCard.getCardNumber()));
                    billingAccountData.billingFields.add(new OloBillingFieldData("pin", storeValueCard.getCardPin()));
                    billingAccountData.billingSchemeId = scheme.billingSchemeId;
                }
                billingAccountData.tipPortion = storeValueCard.getTip();
                return billingAccountData;
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<OloBillingAccountData>());

        // The card joins the split only if it pays or tips something: amount 0 with tip 2 still
        // adds it with tipPortion 2, while amount 0 and tip 0 leave it out.
        if (creditCard != null && (creditCard.getAmount() > 0 || creditCard.getTip() > 0))
        {
            OloBillingAccountData billingAccountData = new OloBillingAccountData(FormatterMap.roundToTwoFractions(creditCard.getAmount()));
            // Same billing method choice as the single-card submit.
            if (creditCard.getAccountId() != 0) {
                billingAccountData.billingMethod = "billingaccount";
                billingAccountData.billingAccountId = creditCard.getAccountId();
            }
            else
            {
                if (creditCard.getToken().equalsIgnoreCase("")) {
                    billingAccountData.billingMethod = "creditcard";
                }
                else
                {
                    if (creditCard.getBillingschemeid() == 0) {
                        billingAccountData.billingMethod = "creditcardtoken";
                    }
                    else {
                        billingAccountData.billingMethod = "digitalwallet";
                        // The scheme id is narrowed to int for this request field.
                        billingAccountData.billingSchemeId = (int)creditCard.getBillingschemeid();
                    }
                    billingAccountData.token = creditCard.getToken();
                    billingAccountData.cardtype = creditCard.getCardType();
                    billingAccountData.cardlastfour = creditCard.getCardSuffix();
                }
                billingAccountData.cardNumber = creditCard.getCardnumber();
                billingAccountData.cvv = creditCard.getCvv();
                billingAccountData.expiryMonth = creditCard.getExpirymonth();
                billingAccountData.expiryYear = creditCard.getExpiryyear();
                billingAccountData.zip = creditCard.getZip();
                billingAccountData.saveOnFile = creditCard.getSaveOnFile();

                // Here the flag is read from the gift card scheme fetched above; when it is set,
                // the payer name on the request also comes from the card.
                if (scheme.supportsfulladdressverification){
                    billingAccountData.city = creditCard.getCity();
                    billingAccountData.streetaddress = creditCard.getAddress1();
                    billingAccountData.streetAddress2 = creditCard.getAddress2();
                    oloBasketSubmitMultiplePost.firstName = creditCard.getFirstName();
                    oloBasketSubmitMultiplePost.lastName = creditCard.getLastName();
                }
            }
            billingAccountData.tipPortion = creditCard.getTip();
            // The card entry is appended after all the gift card entries.
            oloBasketSubmitMultiplePost.billingAccounts.add(billingAccountData);
        }
        // This path never deletes saved gift card accounts.
        return submitMultipleOrder(basket, oloBasketSubmitMultiplePost, false);
    }

    @Override
    public RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValueCards, boolean saveOnFile, CreditCard creditCard, User guest) throws Exception {
        // Built as a user request first; the guest branch below overwrites the user type.
        OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost = new OloBasketSubmitMultiplePost("user");

        final OloBillingScheme scheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        // Checked before the payer is set, so a store without gift card payment fails for guests
        // as well.
        if (scheme == null)
            throw new NomNomException("Gift card payment not available for this store");

        // Guest orders carry name, email and phone instead of an auth token.
        if ( guest == null )
        {
            oloBasketSubmitMultiplePost.userType = "user";
            oloBasketSubmitMultiplePost.authToken = UserService.sharedInstance().getOloAuthToken();

        }
        else
        {
            oloBasketSubmitMultiplePost.userType = "guest";
            oloBasketSubmitMultiplePost.firstName = guest.getFirstName();
            oloBasketSubmitMultiplePost.lastName = guest.getLastName();
            oloBasketSubmitMultiplePost.emailAddress = guest.getEmailAddress();
            oloBasketSubmitMultiplePost.contactNumber = guest.getContactNumber();
        }

        oloBasketSubmitMultiplePost.billingAccounts = (List) Observable.from(storeValueCards).map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((StoreValueCard) o);
            }

            public OloBillingAccountData call(StoreValueCard storeValueCard) {
                OloBillingAccountData billingAccountData = new OloBillingAccountData(FormatterMap.roundToTwoFractions(storeValueCard.getAmount()));
                if (storeValueCard.getAccountId() > 0) {
                    billingAccountData.billingMethod = "billingaccount";
                    billingAccountData.billingAccountId = storeValueCard.getAccountId();
                }
                else
                {
                    billingAccountData.billingMethod = "storedvalue";
                    billingAccountData.billingFields = new ArrayList<>();
                    billingAccountData.billingFields.add(new OloBillingFieldData("number", storeValueCard.getCardNumber()));
                    billingAccountData.billingFields.add(new OloBillingFieldData("pin", storeValueCard.getCardPin()));
                    billingAccountData.billingSchemeId = scheme.billingSchemeId;
                    // Unlike the overload above, saveOnFile is set only on new storedvalue
                    // entries, not on saved accounts.
                    billingAccountData.saveOnFile = saveOnFile;
                }
                billingAccountData.tipPortion = storeValueCard.getTip();
                return billingAccountData;
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<OloBillingAccountData>());

        if (creditCard != null && (creditCard.getAmount() > 0 || creditCard.getTip() > 0))
        {
            OloBillingAccountData billingAccountData = new OloBillingAccountData(FormatterMap.roundToTwoFractions(creditCard.getAmount()));
            if (creditCard.getAccountId() != 0) {
                billingAccountData.billingMethod = "billingaccount";
                billingAccountData.billingAccountId = creditCard.getAccountId();
            }
            else
            {
                if (creditCard.getToken().equalsIgnoreCase("")) {
                    billingAccountData.billingMethod = "creditcard";
                }
                else
                {
                    if (creditCard.getBillingschemeid() == 0) {
                        billingAccountData.billingMethod = "creditcardtoken";
                    }
                    else {
                        billingAccountData.billingMethod = "digitalwallet";
                        billingAccountData.billingSchemeId = (int)creditCard.getBillingschemeid();
                    }
                    billingAccountData.token = creditCard.getToken();
                    billingAccountData.cardtype = creditCard.getCardType();
                    billingAccountData.cardlastfour = creditCard.getCardSuffix();
                }
                billingAccountData.cardNumber = creditCard.getCardnumber();
                billingAccountData.cvv = creditCard.getCvv();
                billingAccountData.expiryMonth = creditCard.getExpirymonth();
                billingAccountData.expiryYear = creditCard.getExpiryyear();
                billingAccountData.zip = creditCard.getZip();
                billingAccountData.saveOnFile = creditCard.getSaveOnFile();

                // For a guest this replaces the guest's first and last name on the request with
                // the card holder's.
                if (scheme.supportsfulladdressverification){
                    billingAccountData.city = creditCard.getCity();
                    billingAccountData.streetaddress = creditCard.getAddress1();
                    billingAccountData.streetAddress2 = creditCard.getAddress2();
                    oloBasketSubmitMultiplePost.firstName = creditCard.getFirstName();
                    oloBasketSubmitMultiplePost.lastName = creditCard.getLastName();
                }
            }
            billingAccountData.tipPortion = creditCard.getTip();
            oloBasketSubmitMultiplePost.billingAccounts.add(billingAccountData);
        }

        return submitMultipleOrder(basket, oloBasketSubmitMultiplePost, false);
    }

    @Override
    public BasketTransfer transfer(Basket basket, Store store) throws Exception {

        // The basket's store is switched locally before the server call, so the basket points at
        // the new store even if the transfer call throws.
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        basket.store = store;

        // The server moves the basket to the new store's order id and replies with the transferred
        // basket.
        OloBasketTransfer oloBasketTransfer = OloBasketService.transfer(basket.basketId, store.getStoreOrderId());

        // The delivery mode is read from shared preferences under the key held in the
        // delivery_mode string resource, defaulting to an empty string.
        String deliverMode = NomNomSharedPreferenceHandler.getString(NomNomApplication.getAppContext().getString(R.string.delivery_mode), "");

        // An empty stored mode throws with code 124; this check runs after the server transfer has
        // been made.
        if(deliverMode.equalsIgnoreCase(""))
            throw new OloException("Delivery Mode not set correctly", 124);

        // The stored mode is read again and written onto the transferred basket before it is
        // wrapped.
        oloBasketTransfer.basket.deliveryMode = NomNomSharedPreferenceHandler.getString(NomNomApplication.getAppContext().getString(R.string.delivery_mode), "");
        return new BasketTransfer(oloBasketTransfer, basket);
    }

    @Override
    public List<CreditCard> getCreditCards(Basket basket) throws Exception {

        // Lists the saved accounts of the credit card scheme and turns each into a CreditCard.
        return (List) Observable.from(OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard).accounts)
                .map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((OloBillingAccount) o);
            }

            public CreditCard call(OloBillingAccount oloBillingAccount) {

                return new CreditCard(oloBillingAccount);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<CreditCard>());

    }

    @Override
    public boolean isSupportingFullAddressVerification(Basket basket) throws Exception {
        OloBillingScheme ccbs = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        // A missing credit card scheme throws rather than returning false.
        if ( ccbs == null )
            throw new NomNomException("Credit card payments not available for this store");

        return ccbs.supportsfulladdressverification;
    }

    @Override
    public List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception {
        String integrationAuthToken = UserService.sharedInstance().getOloAuthToken();
        OloLoyaltyScheme olosch = findLoyaltyScheme(basket.basketId, integrationAuthToken);
        OloLoyaltyMembership membership = olosch.membership;
        // A scheme without a membership throws before any rewards are requested.
        if (membership== null)
            throw new NomNomException("Invalid loyalty scheme membership");
        // Qualifying rewards depend on both the basket and the membership id.
        return (List) Observable.from(OloBasketService.getQualifyingRewards(basket.basketId, membership.loyaltyMembershipId, integrationAuthToken))
                .map(new Func1() {
            @Override
            public Object call(Object o) {
                return call((OloLoyaltyReward) o);
            }

            public LoyaltyReward call(OloLoyaltyReward oloLoyaltyReward) {
                return new LoyaltyReward(oloLoyaltyReward);
            }
        }).toList().toBlocking().singleOrDefault(new ArrayList<LoyaltyReward>());
    }


    /**
     * Shared tail of the single-payment submits.
     */
    private RecentOrder submitOrder( final Basket basket, OloBasketSubmitPost oloBasketSubmitPost)
    {
        try {
            // Only this call can fail the order; the refreshes below start only after the order
            // exists.
            OloOrderStatus status = OloBasketService.submitOrder(basket.basketId, oloBasketSubmitPost);
            final RecentOrder recentOrder = new RecentOrder(status);

            // The stored-card refresh and the recent-orders refresh are each handed to
            // AsyncLoader.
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
            // The new order is also added to the recent orders together with the basket's store.
            OrderService.sharedInstance().addToRecentOrders(recentOrder, basket.store);
            return recentOrder;
        }catch (Throwable ex)
        {
            // Any failure is rethrown unchanged through sneakyThrow, so callers see the service's
            // own exception type.
            throw sneakyThrow(ex);
        }
    }
    /**
     * Split-payment counterpart of submitOrder, with optional gift card cleanup.
     */
    private RecentOrder submitMultipleOrder( final Basket basket, OloBasketSubmitMultiplePost oloBasketSubmitMultiplePost, final boolean deleteGiftCards)
    {
        try {
            OloOrderStatus status = OloBasketService.submitOrder(basket.basketId, oloBasketSubmitMultiplePost);
            final RecentOrder recentOrder = new RecentOrder(status);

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

            // Cleanup runs only after the order was submitted, so a failed submit keeps the saved
            // gift cards.
            if (deleteGiftCards) {
                deleteBillingAccounts(basket, "giftcard");
            }

            OrderService.sharedInstance().addToRecentOrders(recentOrder, basket.store);
            return recentOrder;
        }catch(Throwable ex){
            throw sneakyThrow(ex);
        }
    }
    /**
     * Looks up the named billing scheme on the basket and deletes each of its saved accounts.
     */
    private void deleteBillingAccounts(final Basket basket, final String billingSchemeName)
    {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OloBillingScheme oloBillingScheme = OloBasketService.getBillingScheme(basket.basketId, billingSchemeName);
                // Each account deletion gets its own AsyncLoader block, nested inside the outer
                // block that fetched the scheme.
                Observable.from(oloBillingScheme.accounts).forEach(new Action1() {
                    @Override
                    public void call(Object o) {
                        call((OloBillingAccount) o);
                    }

                    public void call(final OloBillingAccount billingAccount) {
                        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                            @Override
                            public void run() throws Exception {
                                OloUserService.deleteBillingAccountCreditCard(UserService.sharedInstance().getOloAuthToken(), billingAccount.accountId);
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Picks the first loyalty scheme on the basket whose name contains schemeName; with schemeName
     * Rewards, a scheme named Gold Rewards matches. The match is case-sensitive.
     */
    private OloLoyaltyScheme findLoyaltyScheme(String basketId, String authToken)
    {
        try {
            OloLoyaltyScheme olosch = (OloLoyaltyScheme) Observable.from(OloBasketService.getLoyaltySchemes(basketId, authToken)).filter(new Func1() {
                @Override
                public Object call(Object o) {
                    return call((OloLoyaltyScheme) o);
                }

                public Boolean call(OloLoyaltyScheme oloLoyaltyScheme) {
                    return oloLoyaltyScheme.name.contains(schemeName);
                }
            }).toBlocking().firstOrDefault(null);

            // No match throws NomNomException, which the catch below rethrows unchanged.
            if (olosch == null)
                throw new NomNomException("No loyalty scheme found");
            return olosch;
        }catch (Throwable ex){
            throw sneakyThrow(ex);
        }
    }
    /**
     * Depth-first flattening in which each modifier is followed by its own submodifiers before its
     * next sibling: for Cheese with sub Extra cheese, followed by Onion, the result is Cheese,
     * Extra cheese, Onion. Each choice carries the modifier id and quantity.
     */
    private List flattenModifiers(List modifiers)
    {
        int count = modifiers.size();
        List array = new ArrayList();
        for (int i = 0; i < count; i++) {
            ProductModifierSelected modifier = (ProductModifierSelected) modifiers.get(i);
            List subModifiers = modifier.getModifiers();
            array.add(new OloBatchProductChoice(modifier.productModifier.modifierId, modifier.quantity, null));
            if (subModifiers != null) {
                array.addAll(flattenModifiers(subModifiers));
            }
        }
        return array;
    }
    /**
     * Shared by the guest and signed-in creation paths; disclaimers are applied to the store
     * before the basket is created.
     */
    private Basket createBasket(Store store, String authToken) {
        try {
            store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
            // The basket is created at the store's order id, with or without an auth token.
            OloBasket oloBasket = OloBasketService.createBasket(store.getStoreOrderId(), authToken);
            return new Basket(oloBasket, store, null);
        }catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Used by addBasketItem and updateBasketItem; an empty selection gives an empty array.
     */
    public OloBatchProductChoice[] getChoices(List<ProductModifierSelected> selectedModifiers) {
        List modifierChoices = flattenModifiers(selectedModifiers);
        // toArray fills the presized array directly, and the cast is needed because the list is
        // raw.
        return (OloBatchProductChoice[]) modifierChoices.toArray(new OloBatchProductChoice[modifierChoices.size()]);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the erased cast does nothing at
        // runtime, so the original throwable propagates; the RuntimeException return type lets
        // callers write throw sneakyThrow(ex) inside methods that must return a value.
        throw (T) thrown;
    }
}
