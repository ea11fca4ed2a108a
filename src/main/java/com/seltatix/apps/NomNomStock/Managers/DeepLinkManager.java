/*
 * Handles deep links handed to the dashboard as a bundle: checkForDeepLink reads the type key,
 * maps it through DeepLinkType.fromString and dispatches to a handler that opens a screen, sends a
 * broadcast or shows a dialog. checkForDeepLink stores the dashboard in the activity field, which
 * every handler uses for dialogs and navigation, so it must run before any of them. Handlers that
 * need network data fetch it in an AsyncLoader background block and switch to the UI thread to
 * dismiss the loading dialog and show the result or a not-found alert. isDeepLink is a separate
 * static test of a URL against a regex resource.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.apps.NomNomStock.Model.LoyaltyAccount;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoresAndRegion;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.More.SocialReferralActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardDetailActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreAlternativeDetailFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreDetail.StoreDetailFragment;

import logging.ErrorLogger;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

import rx.functions.Func1;

public class DeepLinkManager {
    /**
     * Bundle keys read by checkForDeepLink; depending on the type, the id value is a reward id, a
     * product id or a store number.
     */
    public static final String DeepLinkIdText = "id";
    public static final String DeepLinkTypeText = "type";


    /**
     * Null until checkForDeepLink gets a bundle with a type key; the handlers use it without null
     * checks.
     */
    DashboardActivity activity;

    public DeepLinkManager(){

    }

    public enum DeepLinkType {

        Rewards("rewards"),
        Pay("pay"),
        Stores("stores"),
        Order("order"),
        Locations("locations"),
        FavoriteOrders("favorite_orders"),
        More("more"),
        StoreDetail("store_detail"),
        Product("product"),
        RewardDetail("reward_detail"),
        SocialReferral("referafriend"),
        Unknown("");

        /**
         * fromString compares this value ignoring case.
         */
        public String val;
        DeepLinkType(String val){
            this.val=val;
        }

        /**
         * Returns the first constant whose val equals the input ignoring case, and Unknown
         * otherwise or for null. Example: "Reward_Detail" gives RewardDetail, while "rewarddetail"
         * gives Unknown.
         */
        public static DeepLinkType fromString(String regex) {
            if (regex != null) {
                for (DeepLinkType r : DeepLinkType.values()) {
                    if (regex.equalsIgnoreCase(r.val)) {
                        return r;
                    }
                }
            }
            return Unknown;
        }
    }

    /**
     * Picks a store from cached data in this order: the first favorite store, else the first
     * recent store, else, only when location is enabled, the first store near the current
     * location. Returns null when none is found, or after logging when any step throws.
     */
    private Store findDefaultStore(){
        try {
            StoreService storeService = StoreService.sharedInstance();
            List<Store> favoriteStores = storeService.favoriteStores(DataOrigin.CachedData);
            if (favoriteStores == null || favoriteStores.isEmpty()) {
                List<Store> recentStores = StoreService.sharedInstance().recentStores(DataOrigin.CachedData);
                if (recentStores == null || recentStores.isEmpty()) {
                    if (UserLocation.isLocationEnabled(activity)) {
                        StoresAndRegion storesAndRegionNearby = StoreService.sharedInstance().storesNearUserLocation(UserLocation.fetchCurrentLocation(activity), DataOrigin.CachedData);
                        if (storesAndRegionNearby != null && !storesAndRegionNearby.stores.isEmpty()) {
                            return storesAndRegionNearby.stores.get(0);
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return recentStores.get(0);
                }
            } else {
                return favoriteStores.get(0);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }
    /**
     * productNotFound picks the message: true means the product is missing at the store, false
     * means no usable store. In both variants every button only dismisses the dialog.
     */
    private void showNotFoundDialog(boolean productNotFound){
        if(productNotFound){
            AlertDialog.Builder  builder = new AlertDialog.Builder(activity);
            View customTitleView = activity.getLayoutInflater().inflate(R.layout.alert_title, null);

            builder.setCustomTitle(customTitleView);
            ((NomNomTextView)customTitleView).setText(activity.getString(R.string.productNotFoundAtStore));
            builder.setPositiveButton(R.string.confirmationOkay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.deeplinkFallbackChangeStore, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        else {
            AlertDialog.Builder  builder = new AlertDialog.Builder(activity);
            View customTitleView = activity.getLayoutInflater().inflate(R.layout.alert_title, null);
            builder.setCustomTitle(customTitleView);
            ((NomNomTextView)customTitleView).setText(activity.getString(R.string.storeNotFoundForProduct));
            builder.setPositiveButton(R.string.deeplinkStartNewOrder, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.confirmationOkay, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Posting through a new Handler, even with zero delay, sends the broadcast on a later turn of
     * the calling thread's looper instead of during checkForDeepLink; the calling thread must have
     * a looper.
     */
    private void sendFavoriteOrderBroadcast(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NomNomNotificationManager.sendBroadcast(NomNomCore.context, "OpenFavoriteOrder");
            }
        }, 0);
    }

    private void openSocialReferral(){
        TransitionManager.startActivity(activity, SocialReferralActivity.class);
    }

    /**
     * Shown for an unrecognised type; the buttons open this app's Play Store page, open the
     * contact page, or just close.
     */
    private void showFallbackDialog() {
        AlertDialog.Builder  builder = new AlertDialog.Builder(activity);
        View customTitleView = activity.getLayoutInflater().inflate(R.layout.alert_title, null);
        builder.setCustomTitle(customTitleView);
        ((NomNomTextView)customTitleView).setText(activity.getString(R.string.deeplinkFallback));
        builder.setPositiveButton(R.string.deeplinkFallbackUpdate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NomNomUIUtils.showGooglePlayPage(activity, activity.getPackageName());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.deeplinkFallbackContactUs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShowWebView.contactUs(activity);
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(R.string.deeplinkFallbackCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Needs a signed-in user and otherwise shows an error and stops. The account status is fetched
     * fresh, and a fetch error is logged and treated like a missing reward.
     */
    private void openRewardDetail(final int rewardId){
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            NomNomUtils.showErrorAlert(activity, activity.getString(R.string.userNotLogged));
            return;
        }

        // Dismissed on the UI thread when the reward is found, and in the completion block when
        // that block gets an exception.
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                LoyaltyAccount accountStatus = null;
                try {
                    DataOrigin dataOrigin = DataOrigin.OriginalData;
                    accountStatus = RewardService.sharedInstance().accountStatus(dataOrigin);
                } catch (Exception e){
                    ErrorLogger.logException(e);
                }

                if (accountStatus != null) {
                    for (final LoyaltyReward reward : accountStatus.getRewards()) {
                        if (reward.getRewardId() == rewardId) {
                            // The first matching reward dismisses the loading dialog and opens its
                            // detail on the UI thread.
                            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception e) {
                                    LoadingDialog.dismiss();
                                    RewardDetailActivity.show(activity, reward);
                                }
                            });
                            // The completion block acts only on a non-null exception, so this
                            // normal return leaves the work to the posted UI block.
                            return;
                        }
                    }
                }
                // Reached when the status is null or no reward has the requested id; this
                // exception leads to the not-found path in the completion block.
                throw new Exception("Reward not found");
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                if (e != null) {
                    LoadingDialog.dismiss();
                    NomNomUtils.showErrorAlert(activity, activity.getString(R.string.rewardNotFound));
                }
            }
        });
    }

    /**
     * Looks up the store by number from fresh data, with no loading dialog. On the UI thread it
     * shows an error for a null result, or opens the store-detail fragment chosen by
     * Constants.storeDetailViewType.
     */
    private void openStoreByNumber(final String storeNumber){
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final Store storeByNumber = StoreService.sharedInstance().getStoreByNumber(storeNumber, DataOrigin.OriginalData);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        if (storeByNumber == null) {
                            NomNomUtils.showErrorAlert(activity, activity.getString(R.string.storeNotFound));
                            return;
                        }

                        if(Constants.storeDetailViewType == Constants.StoreUIViewType.NomNom) {
                            StoreDetailFragment.show(activity.getSupportFragmentManager(), storeByNumber, false);
                        }
                        else{
                            StoreAlternativeDetailFragment.show(activity.getSupportFragmentManager(), storeByNumber, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * findDefaultStore runs on the calling thread before the loading dialog, and with no store the
     * store variant of the not-found dialog appears at once.
     */
    private void openProductOrder(final int chainProductId){
        final Store store = findDefaultStore();
        if (store == null) {
            showNotFoundDialog(false);
            return;
        }

        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // A new order is started for the default store, and the products are searched only
                // after the callback reports success.
                OrderStarter.newOrder(activity, store, new OrderStarter.OrderStartCallback() {
                    @Override
                    public void onOrderStartCallback(boolean orderStartSucceeded) {
                        if (orderStartSucceeded) {
                            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                @Override
                                public void run() throws Exception {
                                    // Scans the store's products for the first whose
                                    // chainProductId, as a long, equals the requested int id;
                                    // firstOrDefault(null) gives null when none matches. Example:
                                    // id 42 matches a product whose chainProductId is 42.
                                    final Product product = Observable.from(ProductMenuService.sharedInstance().allProducts(store)).filter(new Func1<Product, Boolean>() {
                                        @Override
                                        public Boolean call(Product product) {
                                            if (product.chainProductId.longValue() == chainProductId) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    }).toBlocking().firstOrDefault(null);
                                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                        @Override
                                        public void run(Exception e) {
                                            LoadingDialog.dismiss();
                                            if (product != null) {
                                                ProductActivity.show(activity, product, null);
                                            } else {
                                                showNotFoundDialog(true);
                                            }
                                        }
                                    });
                                }
                            }, new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception e) {
                                    // Acts only on a non-null exception from the lookup; on the
                                    // normal path the UI block above has already dismissed the
                                    // dialog.
                                    if (e != null) {
                                        LoadingDialog.dismiss();
                                        showNotFoundDialog(true);
                                    }
                                }
                            });
                        } else {
                            // A failed order start is reported with the store variant of the
                            // not-found dialog.
                            LoadingDialog.dismiss();
                            showNotFoundDialog(false);
                        }
                    }
                }, false);
            }
        });
    }

    /**
     * Compiles the regex resource on every call and returns a boxed Boolean, which is true when
     * any part of the URL matches, because find looks for a match anywhere rather than over the
     * whole string.
     */
    public static Object isDeepLink(String sUrl, Context context) {
        Pattern pattern = Pattern.compile(context.getString(R.string.regex_deeplink));
        Matcher matcher = pattern.matcher(sUrl);
        return matcher.find();
    }

    /**
     * Does nothing unless the bundle has a type key, and only then is the dashboard stored for the
     * handlers.
     */
    public void checkForDeepLink(DashboardActivity dAct, Bundle bundle) {
        if(bundle != null && bundle.containsKey(DeepLinkTypeText)) {
            activity=dAct;

            final String deeplinkType= bundle.getString(DeepLinkTypeText);
            if(deeplinkType != null){
                switch (DeepLinkType.fromString(deeplinkType)){
                    case FavoriteOrders:
                        sendFavoriteOrderBroadcast();
                        break;
                    case SocialReferral:
                        openSocialReferral();
                        break;
                    case RewardDetail:
                        // Integer.parseInt throws NumberFormatException when the id is missing or
                        // not a number; the same holds for the product case below.
                        openRewardDetail(Integer.parseInt(bundle.getString(DeepLinkIdText)));
                        break;
                    case Product:
                        openProductOrder(Integer.parseInt(bundle.getString(DeepLinkIdText)));
                        break;
                    case StoreDetail:
                        openStoreByNumber(bundle.getString(DeepLinkIdText));
                        break;
                    // These recognised types need no action here.
                    case Rewards:
                    case Pay:
                    case Stores:
                    case Order:
                    case Locations:
                    case More:
                        break;
                    // Reached for Unknown, so any type string that matches no constant gets the
                    // fallback dialog.
                    default:
                        showFallbackDialog();
                        break;
                }
            }
        }
    }
}
