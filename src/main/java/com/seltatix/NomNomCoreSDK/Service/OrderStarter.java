/*
 * Starts a new basket from a store, a favorite order or a recent order, optionally asking the user
 * first whether to discard a basket that already has products. The public newOrder overloads
 * funnel into startOrder, which runs the basket check and confirmation dialog if requested, then
 * startOrderFromSources and createOrder, which calls CheckoutService through AsyncLoader.load.
 * Outcomes reach the caller's OrderStartCallback through notifyOrderStarted, which also broadcasts
 * BasketCreated on success. Failures are shown to the user in an alert built from the exception
 * before the callback reports false.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;

public class OrderStarter {

    /**
     * Receives the final result of a start request; it is called through notifyOrderStarted, which
     * runs it via AsyncLoader.loadOnUIThread.
     */
    public interface OrderStartCallback {
        void onOrderStartCallback(boolean success);
    }

    /**
     * Reports the outcome of an intermediate step: confirming the dialog, clearing the basket or
     * checking it, with false meaning the start should not go on.
     */
    public interface OperationCallback {
        void onOperationCallback(boolean success);
    }

    /**
     * Shows the keep-or-replace dialog; exactly one outcome is reported per choice: Start New
     * Order clears the basket and reports that result, Keep reports false, and a Back key release
     * reports false.
     */
    public static void showConfirmationAlert(final Activity activity, final OperationCallback callback) {
        String title = "You have an order in progress. Would you like to keep that order or start a new one?";
        String startBtnTitle = "Start New Order";
        String cancelBtnTitle = "Keep";
        String type = "Start New Order";
        Dialog dialogAlert = NomNomAlertViewUtils.showAlert(activity, title, type, startBtnTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                removeBasketItems(activity, callback);
            }
        }, cancelBtnTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // cancel
                callback.onOperationCallback(false);
            }
        }, true);
        // The key listener is only attached when the alert helper returned a dialog; otherwise the
        // Back key path reports nothing.
        if (dialogAlert != null) {
            dialogAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Only ACTION_UP is handled, so one Back press, which sends both a down and an
                    // up event, triggers the callback once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            // back button
                            callback.onOperationCallback(false);
                        }
                    }
                    // Returning false leaves the key unconsumed, so the dialog still handles Back
                    // in its usual way after the callback runs.
                    return false;
                }
            });
        }
    }

    /**
     * Empties the current basket inside AsyncLoader.load; on failure the error alert is queued
     * before the callback receives false.
     */
    private static void removeBasketItems(final Activity activity, final OperationCallback callback) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    CheckoutService.sharedInstance().removeAllBasketItems();
                    callback.onOperationCallback(true);
                } catch (Exception e) {
                    showOrderError(activity, e);
                    callback.onOperationCallback(false);
                }
            }
        });
    }


    /**
     * A basket with at least one product needs confirmation; a missing or empty basket proceeds at
     * once with true.
     */
    private static void checkBasketBeforeStart(final Activity activity, final OperationCallback callback) {
        if (CheckoutService.sharedInstance().getBasket() != null && CheckoutService.sharedInstance().getBasket().getTotalProductsCount() > 0) {
            showConfirmationAlert(activity, callback);
        } else {
            callback.onOperationCallback(true);
        }
    }

    /**
     * Picks one source in fixed priority: store, then favoriteOrder, then recentOrder. For a
     * store, an authenticated user gets a regular order and anyone else a guest order. Any
     * exception from CheckoutService shows the error alert and reports false.
     */
    private static void createOrder(final Activity activity, final Store store, final FavoriteOrder favoriteOrder, final RecentOrder recentOrder, final OrderStartCallback callback) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    if (store != null) {
                        if (UserService.sharedInstance().isUserAuthenticated()) {
                            CheckoutService.sharedInstance().newOrder(store);
                        } else {
                            CheckoutService.sharedInstance().newGuestOrder(store);
                        }
                    } else if (favoriteOrder != null) {
                        CheckoutService.sharedInstance().newOrder(favoriteOrder);
                    } else if (recentOrder != null) {
                        CheckoutService.sharedInstance().newOrder(recentOrder);
                    }
                    notifyOrderStarted(callback, true);
                } catch (Exception e) {
                    showOrderError(activity, e);
                    notifyOrderStarted(callback, false);
                }
            }
        });
    }

    /**
     * The callback runs before the BasketCreated broadcast, and the broadcast is sent only when
     * success is true.
     */
    private static void notifyOrderStarted(final OrderStartCallback callback, final boolean success) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                callback.onOrderStartCallback(success);
                if (success) {
                    NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketCreated);
                }
            }
        });
    }

    /**
     * The exception is first turned into a message by getErrorMessage, then passed through
     * getProductName before being shown in a plain alert.
     */
    private static void showOrderError(final Activity activity, final Exception exception) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                String errorMessage = NomNomCoreUtils.getErrorMessage(exception);
                String finalAlertMessage = NomNomCoreUtils.getProductName(errorMessage);
                NomNomAlertViewUtils.showAlert(activity, finalAlertMessage);
            }
        });
    }

    /**
     * Nothing happens when the activity is null or finishing, and in that case the callback is
     * never invoked. When the flag is true, a declined or failed basket check ends the request
     * with false.
     */
    private static void startOrder(final Activity activity, final Store store, final FavoriteOrder favoriteOrder, final RecentOrder recentOrder, final OrderStartCallback callback, final boolean storeOrUserFavOrRecentOrder) {
        if (activity != null && !activity.isFinishing()) {
            if (storeOrUserFavOrRecentOrder) {
                checkBasketBeforeStart(activity, new OperationCallback() {
                    @Override
                    public void onOperationCallback(boolean success) {
                        if (success) {
                            startOrderFromSources(activity, store, favoriteOrder, recentOrder, callback);
                        } else {
                            notifyOrderStarted(callback, false);
                        }
                    }
                });
            } else {
                startOrderFromSources(activity, store, favoriteOrder, recentOrder, callback);
            }
        }
    }

    /**
     * Guards createOrder so that it always receives at least one non-null source; with none, the
     * request fails at once with false.
     */
    private static void startOrderFromSources(Activity activity, Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder, OrderStartCallback callback) {
        if (store == null && favoriteOrder == null && recentOrder == null) {
            notifyOrderStarted(callback, false);
        } else {
            createOrder(activity, store, favoriteOrder, recentOrder, callback);
        }
    }

    /**
     * Only the store overload lets the caller skip the basket check; favorite and recent orders
     * always run it.
     */
    public static void newOrder(Activity activity, Store store, OrderStartCallback callback, boolean checkBasket) {
        startOrder(activity, store, null, null, callback, checkBasket);
    }

    public static void newOrder(Activity activity, FavoriteOrder favoriteOrder, OrderStartCallback callback) {
        startOrder(activity, null, favoriteOrder, null, callback, true);
    }

    public static void newOrder(Activity activity, RecentOrder recentOrder, OrderStartCallback callback) {
        startOrder(activity, null, null, recentOrder, callback, true);
    }
}
