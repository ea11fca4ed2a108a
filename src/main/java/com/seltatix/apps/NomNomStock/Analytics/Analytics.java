/*
 * Wraps one FirebaseAnalytics handle in a lazily created singleton and turns app actions into
 * logged analytics events. Each track method copies its arguments into a new Bundle under fixed
 * parameter keys and hands it to trackEvent, the only place that calls logEvent. Checkout and
 * purchase events first turn basket products into a list of per-item Bundles with buildItemBundles
 * and attach it under "items". Several events also stamp the current time, formatted by
 * FormatterMap. trackStoreView and trackAddToBasketFromFavoriteRecentOrders route or filter their
 * input before delegating to other track methods. The constructor reads
 * NomNomApplication.getAppContext(), so the first getInstance call relies on that context being
 * ready.
 */
package com.seltatix.apps.NomNomStock.Analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Analytics {

    /**
     * Null until getInstance first runs; after that it holds the one shared object that every
     * later getInstance call returns.
     */
    public static Analytics instance;
    /**
     * Currency code written by buildItemBundles, trackOrderCompleted and SetEventAddToBasket;
     * trackAddToBasket and trackBeginCheckout write the same "USD" as a literal.
     */
    public static final String Currency = "USD";
    /**
     * Parameter key used by trackScreen for the screen name, and by the two promotion events to
     * carry the item id.
     */
    public static final String ScreenName = "screen_name";
    /**
     * trackStoreView compares against this value and OrderRecent case-insensitively, so "Favorite"
     * and "FAVORITE" both match.
     */
    public static final String OrderFavorite = "favorite";
    public static final String OrderRecent = "recent";
    public static final String PromotionName = "promotion_name";
    public static final String AddToCartSource = "add_to_cart_source";
    /**
     * Key for the formatted current time in the promotion events; SetEventAddToBasket writes the
     * same key as a literal.
     */
    public static final String timestamp = "timestamp";

    //Payment Type
    public static final String CreditCardPayment = "creditcard";
    public static final String GiftCardPayment = "giftcard";

    //Tune
    public static final String TuneAddToCart = "add_to_cart";
    public static final String TuneMenuView = "menu_view";
    public static final String TuneCheckoutInitiated = "checkout_initiated";

    //Tune User Type
    public static final String TuneGuestUser = "guest";
    public static final String TuneLoggedInUser = "registered";

    public static final String TunePurchase = "purchase";

    //Login/SignUp Method
    public static final String SIGN_UP_METHOD = "sign_up";
    public static final String LogInEmail = "email";
    public static final String LogInFB = "facebook";
    public static final String LogInGoogle = "google";


    /**
     * Set once in the constructor; every event in this class goes through this handle via
     * trackEvent.
     */
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Private so that instances come only from getInstance.
     */
    private Analytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(NomNomApplication.getAppContext());
    }

    /**
     * Creates the singleton before any event is logged; calling it again changes nothing, because
     * getInstance returns the existing object.
     */
    public static void initialize() {
        getInstance();
    }

    // lazy initialization of singleton
    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Single funnel for all events; params may be null, as trackSkipCrossSells passes, which logs
     * the event with no parameters.
     */
    public void trackEvent(String name, Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }

    /**
     * Joins the URLs with commas, adds two spaces and then the current date-time, so URLs "a" and
     * "b" give "a,b  <time>"; with no URLs the value starts with the two spaces.
     */
    public void trackPoorConnection(String screen, String... URL) {
        Date currentdate = new Date();
        String startedTime = TextUtils.join(",", URL) + "  " + FormatterMap.getFormattedDate(currentdate, FormatterMap.FormattingType.DateTime);
        Bundle bundle = new Bundle();
        bundle.putString("failures", startedTime);
        bundle.putString("screen", screen);
        trackEvent("poorconnection", bundle);
    }

    /**
     * Logs that a screen was shown, under its name in the ScreenName parameter.
     */
    public void trackScreen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(ScreenName, screenName);
        trackEvent("screen_view", bundle);
    }

    public void trackMenuView() {
    }

    /**
     * Puts the promotion's id under the ScreenName key next to its name and the time;
     * trackViewPromotion builds the same bundle under a different event name.
     */
    public void trackSelectPromotion(String ItemName, String ItemId) {

        String currentTime = FormatterMap.getFormattedDate(new Date(), FormatterMap.FormattingType.DateTime);

        Bundle bundle = new Bundle();
        bundle.putString(PromotionName, ItemName);
        bundle.putString(com.seltatix.apps.NomNomStock.Analytics.Analytics.ScreenName, ItemId);
        bundle.putString(timestamp, currentTime);
        trackEvent("select_promotion", bundle);
    }

    /**
     * Logs a content selection using the caller's content type and item id exactly as given.
     */
    public void trackContent(String ContentType, String ItemId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", ContentType);
        bundle.putString("item_id", ItemId);
        trackEvent("select_content", bundle);
    }

    /**
     * Logs a category list view with the category as its only parameter.
     */
    public void trackCategoryScreens(String Category) {

        Bundle bundle = new Bundle();
        bundle.putString("item_category", Category);
        trackEvent("view_item_list", bundle);
    }

    /**
     * ProductID must be non-null, because putLong takes a primitive long and unboxing a null Long
     * throws NullPointerException.
     */
    public void trackProductScreens(String Category, String Name, Long ProductID, int StoreID, String StoreName) {

        Bundle bundle = new Bundle();
        bundle.putString("item_category", Category);
        bundle.putString("item_name", Name);
        bundle.putLong("item_id", ProductID);
        bundle.putString("store_name", StoreName);
        bundle.putInt("store_id", StoreID);
        trackEvent("view_item", bundle);

    }

    public void trackAddCrossSells(String Category, String ItemID) {

        Bundle bundle = new Bundle();
        bundle.putString("item_category", Category);
        bundle.putString("item_id", ItemID);
        trackEvent("add_crosssells", bundle);
    }

    /**
     * Takes no details, so it passes a null bundle rather than an empty one.
     */
    public void trackSkipCrossSells() {

        trackEvent("skip_crosssells", null);
    }

    /**
     * Price goes into both "price" and "value" and is not multiplied by Quantity, so Quantity 3
     * with Price 4.5 logs value 4.5; ItemID must be non-null for the same unboxing reason as
     * trackProductScreens.
     */
    public void trackAddToBasket(int Quantity, String Category, String ItemName, Long ItemID, int StoreID, String StoreName, double Price) {

        Bundle bundle = new Bundle();
        bundle.putString("item_category", Category);
        bundle.putString("item_name", ItemName);
        bundle.putLong("item_id", ItemID);
        bundle.putString("store_name", StoreName);
        bundle.putInt("store_id", StoreID);
        bundle.putInt("quantity", Quantity);
        bundle.putDouble("price", Price);
        bundle.putDouble("value", Price);
        bundle.putString("currency", "USD");
        trackEvent("add_to_cart", bundle);
    }

    /**
     * Logs only the store's name and numeric id.
     */
    public void trackGetDirections(int StoreID, String StoreName) {

        Bundle bundle = new Bundle();
        bundle.putString("store_name", StoreName);
        bundle.putInt("store_id", StoreID);
        trackEvent("get_directions", bundle);
    }

    /**
     * UserType is stored under the "username" key together with where the store was chosen from.
     */
    public void trackStartNewOrder(String StoreSource, String StoreName, int StoreID, String UserType) {

        Bundle bundle = new Bundle();
        bundle.putString("store_source", StoreSource);
        bundle.putString("store_name", StoreName);
        bundle.putInt("store_id", StoreID);
        bundle.putString("username", UserType);

        trackEvent("start_new_order", bundle);
    }

    /**
     * Records the item, the currency name and the amount spent as a double.
     */
    public void trackSpendVirtualCurrency(String ItemName, String VirtualCurrencyname, double Value) {

        Bundle bundle = new Bundle();
        bundle.putString("item_name", ItemName);
        bundle.putString("virtual_currency_name", VirtualCurrencyname);
        bundle.putDouble("value", Value);

        trackEvent("spend_virtual_currency", bundle);
    }

    /**
     * The method goes under the "sign_up" key, the same key trackLogin and trackSignUp use, so
     * failures and successes can be grouped by method.
     */
    public void trackLoginFailure(String Errormessage, String Method) {

        Bundle bundle = new Bundle();
        bundle.putString("error", Errormessage);
        bundle.putString("sign_up", Method);

        trackEvent("login_error", bundle);
    }

    /**
     * Duration is passed through as text; this method does no time arithmetic.
     */
    public void trackLogout(String UserType, String Duration) {

        Bundle bundle = new Bundle();
        bundle.putString("username", UserType);
        bundle.putString("logged_in_duration", Duration);

        trackEvent("logout", bundle);
    }

    /**
     * Same two keys as trackLoginFailure, logged under the "login" event.
     */
    public void trackLogin(String UserType, String Method) {

        Bundle bundle = new Bundle();
        bundle.putString("username", UserType);
        bundle.putString("sign_up", Method);

        trackEvent("login", bundle);
    }

    /**
     * Username1 is the source and Username2 the target of the transfer; CardValue is logged as
     * "amount".
     */
    public void trackTransferCard(String CardId, String Username1, String Username2, double CardValue) {

        Bundle bundle = new Bundle();
        bundle.putString("card_id", CardId);
        bundle.putString("source_username", Username1);
        bundle.putString("target_username", Username2);
        bundle.putDouble("amount", CardValue);

        trackEvent("transfer_card", bundle);
    }

    /**
     * CardId1 is recorded as the source card and CardId2 as the target card.
     */
    public void trackMergeCard(String CardId1, String CardId2, String UserName, double Amount) {

        Bundle bundle = new Bundle();
        bundle.putString("source_card_id", CardId1);
        bundle.putString("target_card_id", CardId2);
        bundle.putString("username", UserName);
        bundle.putDouble("amount", Amount);

        trackEvent("merge_card", bundle);
    }

    public void trackCardScanning(String status) {

        Bundle bundle = new Bundle();
        bundle.putString("card-scan status", status);

        trackEvent("card_scan", bundle);
    }

    public void trackBYODPayment(String status) {

        Bundle bundle = new Bundle();
        bundle.putString("byod-payment status", status);

        trackEvent("byod_payment", bundle);
    }

    /**
     * Logs the payment type string exactly as the caller supplies it.
     */
    public void trackAddPaymentInfo(String PaymentType) {

        Bundle bundle = new Bundle();
        bundle.putString("payment_type", PaymentType);
        trackEvent("add_payment_info", bundle);
    }

    /**
     * One of three store-view events with the same two keys; trackStoreView picks which one to
     * log.
     */
    public void trackStoreViewNearby(int StoreId, String Storename) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", Storename);
        bundle.putInt("store_id", StoreId);
        trackEvent("view_nearby_store", bundle);

    }

    public void trackStoreViewFavorite(int StoreId, String Storename) {

        Bundle bundle = new Bundle();
        bundle.putString("store_name", Storename);
        bundle.putInt("store_id", StoreId);
        trackEvent("view_favorite_store", bundle);
    }

    public void trackStoreViewRecent(int StoreId, String Storename) {

        Bundle bundle = new Bundle();
        bundle.putString("store_name", Storename);
        bundle.putInt("store_id", StoreId);
        trackEvent("view_recent_store", bundle);
    }

    /**
     * Matches the type case-insensitively, so "Recent" logs view_recent_store; any other value
     * logs nothing, and a null type throws NullPointerException because equalsIgnoreCase is called
     * on it.
     */
    public void trackStoreView(String StoreViewType, int StoreId, String Storename) {

        if (StoreViewType.equalsIgnoreCase(OrderFavorite)) {
            trackStoreViewFavorite(StoreId, Storename);
        } else if (StoreViewType.equalsIgnoreCase(OrderRecent)) {
            trackStoreViewRecent(StoreId, Storename);
        } else if (StoreViewType.equalsIgnoreCase("nearby")) {
            trackStoreViewNearby(StoreId, Storename);
        }
    }

    /**
     * Status goes under "source", Option under "search_term" and the store count under
     * "result_count".
     */
    public void trackStoreSearch(String Status, String Option, int numberOfStore) {
        Bundle bundle = new Bundle();
        bundle.putString("source", Status);
        bundle.putString("search_term", Option);
        bundle.putInt("result_count", numberOfStore);
        trackEvent("search", bundle);

    }

    /**
     * Logs the same "search" event with the same keys as trackStoreSearch, so menu and store
     * searches differ only in the values the caller passes.
     */
    public void trackMenuSearch(String Status, String Option, int numberOfStore) {
        Bundle bundle = new Bundle();
        bundle.putString("source", Status);
        bundle.putString("search_term", Option);
        bundle.putInt("result_count", numberOfStore);
        trackEvent("search", bundle);
    }

    /**
     * Records which onboarding slide the user was on and whether they had visited before.
     */
    public void trackGuestLogin(int onBoardingSlideID, boolean isReturnVisitor) {

        Bundle bundle = new Bundle();
        bundle.putInt("onboarding_slide_id", onBoardingSlideID);
        bundle.putBoolean("return_visitor", isReturnVisitor);

        trackEvent("continue_as_guest", bundle);
    }

    /**
     * Same bundle layout as trackSelectPromotion, logged as "view_promotion".
     */
    public void trackViewPromotion(String ItemName, String ItemId) {

        String currentTime = FormatterMap.getFormattedDate(new Date(), FormatterMap.FormattingType.DateTime);

        Bundle bundle = new Bundle();
        bundle.putString(PromotionName, ItemName);
        bundle.putString(com.seltatix.apps.NomNomStock.Analytics.Analytics.ScreenName, ItemId);
        bundle.putString(timestamp, currentTime);
        trackEvent("view_promotion", bundle);
    }

    /**
     * Store id arrives as a String here, while most store events take an int.
     */
    public void trackScanReceipt(String UserName, double CardValue, String storeID, String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("username", UserName);
        bundle.putDouble("amount", CardValue);
        bundle.putString("stor_name", storeName);
        bundle.putString("store_id", storeID);
        trackEvent("scan_receipt", bundle);
    }

    /**
     * Same bundle as trackScanReceipt under the "enter_receipt" event.
     */
    public void trackEnterReceipt(String UserName, double CardValue, String storeID, String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("username", UserName);
        bundle.putDouble("amount", CardValue);
        bundle.putString("stor_name", storeName);
        bundle.putString("store_id", storeID);
        trackEvent("enter_receipt", bundle);
    }

    /**
     * Builds one Bundle per product in list order, with a 1-based "index", so two products get
     * indexes 1 and 2 and an empty list yields an empty list; Bundle is Parcelable, which lets
     * callers pass the result to putParcelableArrayList.
     */
    private ArrayList buildItemBundles(List<BasketProduct> basketProducts) {
        ArrayList arrList = new ArrayList();
        int index = 1;
        for (BasketProduct bp : basketProducts) {
            Bundle bundle = new Bundle();

            // The product id is stored as text here, while trackProductScreens and
            // SetEventAddToBasket store ids as longs.
            bundle.putString("item_id", String.valueOf(bp.productId));
            bundle.putString("item_name", bp.recipientName);
            // Uses the product's totalCost as the item price, and the quantity is stored as a
            // double.
            bundle.putDouble("price", bp.totalCost);
            bundle.putDouble("quantity", bp.quantity);
            bundle.putString("currency", Currency);
            bundle.putLong("index", index);

            arrList.add(bundle);
            index++;
        }
        return arrList;
    }

    /**
     * rewardName is stored under the "reward_id" key alongside the store.
     */
    public void trackRedeemReward(String rewardName, String storeName, int storeID) {

        Bundle bundle = new Bundle();
        bundle.putString("reward_id", rewardName);
        bundle.putString("store_name", storeName);
        bundle.putInt("store_id", storeID);

        trackEvent("redeem_reward", bundle);
    }

    public void trackRewardError(int rewardID, String rewardName) {

        Bundle bundle = new Bundle();
        bundle.putInt("reward_id", rewardID);
        bundle.putString("reward_id", rewardName);

        trackEvent("reward_error_in_cart", bundle);
    }

    /**
     * Logs only the numeric reward id.
     */
    public void trackViewReward(int rewardID) {

        Bundle bundle = new Bundle();
        bundle.putInt("reward_id", rewardID);

        trackEvent("view_reward", bundle);
    }

    /**
     * trackReloadCard logs the same three keys under a different event name.
     */
    public void trackQuickLoad(String cardID, String UserName, double CardValue) {

        Bundle bundle = new Bundle();
        bundle.putString("card_id", cardID);
        bundle.putString("username", UserName);
        bundle.putDouble("amount", CardValue);

        trackEvent("quick_load", bundle);
    }

    public void trackReloadCard(String cardID, String UserName, double CardValue) {

        Bundle bundle = new Bundle();
        bundle.putString("card_id", cardID);
        bundle.putString("username", UserName);
        bundle.putDouble("amount", CardValue);

        trackEvent("reload_card", bundle);
    }

    /**
     * Records the address, store and error text given for a failed delivery check.
     */
    public void trackDeliveryUnavailable(String deliveryAddress, String storeName, String storeid, String Errormessage) {

        Bundle bundle = new Bundle();
        bundle.putString("delivery_address", deliveryAddress);
        bundle.putString("stor_name", storeName);
        bundle.putString("store_id", storeid);
        bundle.putString("error_message", Errormessage);

        trackEvent("delivery_unavailable", bundle);
    }

    /**
     * The card balance is logged under "amount", like the other card events.
     */
    public void trackImportCard(String cardID, String Username, double balance) {

        Bundle bundle = new Bundle();
        bundle.putString("card_id", cardID);
        bundle.putString("username", Username);
        bundle.putDouble("amount", balance);

        trackEvent("import_card", bundle);
    }

    public void trackPurchaseCard(String Username, double balance) {

        Bundle bundle = new Bundle();
        bundle.putString("username", Username);
        bundle.putDouble("amount", balance);

        trackEvent("purchase_card", bundle);
    }

    public void trackEditProfile(String username) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        trackEvent("edit_profile", bundle);
    }

    /**
     * Item bundles are built first from basketProducts; discount is written under "coupon", and
     * the event name matches TunePurchase.
     */
    public void trackOrderCompleted(String BasketId, String transactionID, List<BasketProduct> basketProducts, String store_name, int store_id, String reward, double subTotal, double tipAmount, double tax, double discount, double shipping, double value, String username, boolean isOrderReverted) {

        ArrayList bundles = buildItemBundles(basketProducts);

        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", transactionID);
        bundle.putString("basket_id", BasketId);
        bundle.putParcelableArrayList("items", bundles);
        bundle.putString("store_name", store_name);
        bundle.putInt("store_id", store_id);
        bundle.putString("reward_id", reward);
        bundle.putDouble("sub_total", subTotal);
        bundle.putDouble("tip_amount", tipAmount);
        bundle.putDouble("tax", tax);
        bundle.putDouble("coupon", discount);
        bundle.putDouble("shipping", shipping);
        bundle.putDouble("value", value);
        bundle.putString("username", username);
        bundle.putString("currency", Currency);

        trackEvent("purchase", bundle);
    }

    /**
     * A reward_id of -1 leaves the "reward_id" key out entirely, so 7 is logged but -1 is not;
     * coupionValue goes under "coupon" and cartValue under "value".
     */
    public void trackBeginCheckout(List<BasketProduct> basketProducts, int store_id, String store_name, int reward_id, double subTotal, double cartValue, double coupionValue) {
        ArrayList bundles = buildItemBundles(basketProducts);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", bundles);
        bundle.putString("store_name", store_name);
        bundle.putInt("store_id", store_id);
        if (reward_id != -1)
            bundle.putInt("reward_id", reward_id);
        bundle.putDouble("sub_total", subTotal);
        bundle.putDouble("coupon", coupionValue);
        bundle.putDouble("value", cartValue);
        bundle.putString("currency", "USD");

        trackEvent("begin_checkout", bundle);
    }

    /**
     * Logs under the same add_to_cart event name, but with base price, source and time and without
     * store fields; productid must be non-null for putLong.
     */
    public void SetEventAddToBasket(Long productid, String productname, double baseCost, int quantity, String addToCartSource) {

        String currentTime = FormatterMap.getFormattedDate(new Date(), FormatterMap.FormattingType.DateTime);
        Bundle bundle = new Bundle();
        bundle.putLong("item_id", productid);
        bundle.putString("item_name", productname);
        bundle.putDouble("price", baseCost);
        bundle.putInt("quantity", quantity);
        bundle.putString("add_to_cart_source", addToCartSource);
        bundle.putString("currency", Currency);
        bundle.putString("timestamp", currentTime);
        trackEvent(TuneAddToCart, bundle);
    }

    /**
     * Logs one add_to_cart event per remaining product, so a basket of three dishes plus "Bag Fee"
     * gives three events; only exact names are skipped, compared case-insensitively, so "Extra
     * Silverware" is still logged.
     */
    public void trackAddToBasketFromFavoriteRecentOrders(Basket basket, String addToCartSource) {
        for (int i = 0; i < basket.products.size(); i++) {
            BasketProduct basketProduct = basket.products.get(i);
            // utensil, bag and condiment options are not tracked as products
            if (basketProduct.getName().equalsIgnoreCase("No Silverware") ||
                    basketProduct.getName().equalsIgnoreCase("Silverware") ||
                    basketProduct.getName().equalsIgnoreCase("No Bag Fee") ||
                    basketProduct.getName().equalsIgnoreCase("Bag Fee") ||
                    basketProduct.getName().equalsIgnoreCase("No Condiments") ||
                    basketProduct.getName().equalsIgnoreCase("Condiments")) {
            } else {
                // Uses baseCost here, while buildItemBundles reports totalCost for the same
                // product.
                SetEventAddToBasket(basketProduct.productId, basketProduct.getName(), basketProduct.baseCost, basketProduct.quantity, addToCartSource);
            }
        }
    }

    //Pancake
    public static void trackPancake1() {
    }

    public static void trackPancake2() {
    }

    public static void trackPancake3() {
    }

    public static void trackPassportCompleted() {
    }

    public static void trackPassportFeedItem() {
    }

    public static void trackPassportSubmitted() {
    }

    public static void trackPassportLanding() {
    }

    /**
     * trackOnBoardingEnd logs the matching "tutorial_complete" event with the same tutorial name.
     */
    public void trackOnBoardingBegin() {
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_name", "onboarding");
        trackEvent("tutorial_begin", bundle);
    }

    public void trackOnBoardingEnd() {
        Bundle bundle = new Bundle();
        bundle.putString("tutorial_name", "onboarding");
        trackEvent("tutorial_complete", bundle);
    }

    /**
     * ItemsName lists the items left behind when the basket moved between stores, and count goes
     * under "item_count".
     */
    public void trackBasketTransfer(String ItemsName, String FromStoreName, String ToStoreName, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("items_not_transferred", ItemsName);
        bundle.putString("from_store_name", FromStoreName);
        bundle.putString("to_store_name", ToStoreName);
        bundle.putInt("item_count", count);
        trackEvent("basket_transfer", bundle);
    }

    /**
     * The sign-up type goes under "sign_up", the key the login events also use.
     */
    public void trackSignUp(String currentLoggedInUser, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("username", currentLoggedInUser);
        bundle.putString("sign_up", type);
        trackEvent("sign_up", bundle);
    }

    /**
     * Same store keys as the store-view events, under the "call_store" event name.
     */
    public void trackCallStore(int StoreId, String Storename) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", Storename);
        bundle.putInt("store_id", StoreId);
        trackEvent("call_store", bundle);
    }

    /**
     * Same two store keys as trackCallStore, logged under "call_uber".
     */
    public void trackCallUber(int StoreId, String Storename) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", Storename);
        bundle.putInt("store_id", StoreId);
        trackEvent("call_uber", bundle);
    }

}
