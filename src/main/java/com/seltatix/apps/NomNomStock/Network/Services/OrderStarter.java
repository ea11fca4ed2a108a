/*
 * Starts and rebuilds customer orders through CheckoutService. A new order can come from a store,
 * a favorite or a recent order, and the caller can ask for a confirmation dialog first when the
 * current basket already holds products. Background work goes through AsyncLoader, and the result
 * comes back on the UI thread through OrderStartCallback; a successful start also broadcasts
 * BasketCreated. changeStore moves a basket to another store, restores its wanted time and
 * delivery mode, and re-adds its products by looking them up in the menu maps kept by
 * ProductMenuService. The static selectedModifiers and productNotFoundList lists are shared
 * scratch state that is cleared and refilled each time products are re-added.
 */
package com.seltatix.apps.NomNomStock.Network.Services;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketChoice;
import com.seltatix.apps.NomNomStock.Model.BasketProduct;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.FavoriteOrder;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.ProductModifierSelected;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderChangeTypeActivity;

import org.joda.time.MutableDateTime;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OrderStarter {
    /**
     * Rebuilt for each basket product by addProductWithModifiers. It is static, so every call
     * shares it. Once nesting is done, it holds only the top-level modifiers passed to
     * addBasketItem.
     */
    public static List<ProductModifierSelected> selectedModifiers = new ArrayList<>();
    /**
     * Names of basket products whose productId was missing from the menu map during the latest
     * computeProducts pass. It is cleared at the start of each pass.
     */
    public static List<String> productNotFoundList = new ArrayList<>();

    /**
     * Favorite-order entry point. It passes false, so no prompt about an existing basket is shown;
     * the recent-order overload below does the same.
     */
    public static void newOrder(Activity activity, FavoriteOrder favOrder, OrderStartCallback cb) {
        startOrderFlow(activity, null, favOrder, null, cb, false);
    }

    public static void newOrder(Activity activity, RecentOrder recOrder, OrderStartCallback cb) {
        startOrderFlow(activity, null, null, recOrder, cb, false);
    }

    /**
     * Moves a basket to basket.store on a background thread while a loading dialog is shown. If
     * anything in the sync block throws, the completion block empties the basket and starts a
     * fresh order at the same store, keeping the current activity open.
     */
    public static void changeStore(Activity act, Basket basket, Basket currentBasket) {
        LoadingDialog.show(act, act.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // transfer returns the names of items the new store cannot supply. They reach the
                // user through StockCheckCompletion once this block finishes.
                String[] unavailables = CheckoutService.sharedInstance().transfer(basket.store);

                String timeWanted = basket.timeWanted;
                // A null time and the literal text "null" both mean ASAP. Any other value is
                // parsed with the formatOrderInputTime pattern, and a parse failure throws into
                // the completion block's error path.
                if (timeWanted != null && !timeWanted.equalsIgnoreCase("null")) {
                    DateTimeFormatter formatter_ = DateTimeFormat.forPattern(act.getString(R.string.formatOrderInputTime));
                    BasketTimeWanted btime = new BasketTimeWanted(new MutableDateTime(formatter_.parseDateTime(basket.timeWanted)));
                    CheckoutService.sharedInstance().setTimeWanted(btime);
                } else {
                    CheckoutService.sharedInstance().setTimeWantedToASAP();
                }

                // computeProducts only hands its work to AsyncLoader.load and does not wait for
                // it, so this block carries on before the products are re-added.
                if (basket.products.size() > 0) {
                    computeProducts(act, basket.products, null);
                }
                // For dispatch or delivery, the address saved in shared preferences is used. The
                // mode depends on whether basket's store supports dispatch. With no saved
                // address (empty default), the delivery mode is left unchanged.
                if (basket.deliveryMode.equals(DeliveryMode.Dispatch.val) || basket.deliveryMode.equals(DeliveryMode.Delivery.val)) {
                    String addressSelected = NomNomSharedPreferenceHandler.getString(act.getString(R.string.selectedDeliveryAddress), "");
                    DeliveryAddress deliveryAddress = null;
                    if (!addressSelected.equals("")) {
                        Gson gson = new Gson();
                        deliveryAddress = gson.fromJson(addressSelected, DeliveryAddress.class);
                        boolean isDispatch = basket.store.isSupportsDispatch();
                        if (isDispatch) {
                            CheckoutService.sharedInstance().setDispatchAddress(deliveryAddress);
                            CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Dispatch);
                        } else {
                            CheckoutService.sharedInstance().setDeliveryAddress(deliveryAddress);
                            CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Delivery);

                        }
                    }
                } else {
                    // Any mode other than dispatch or delivery is restored directly from the
                    // basket's stored mode string.
                    CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.fromString(basket.deliveryMode));
                }
                // Posts the stock-check result to the UI thread. It dismisses the loading dialog,
                // then either lists the unavailable names or refreshes the dashboard.
                AsyncLoader.loadOnUIThread(new StockCheckCompletion(unavailables, act));

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    // On failure the basket is emptied and a new order is started at the same
                    // store with keepActivity true, so the current screen stays beneath
                    // OrderChangeTypeActivity.
                    clearBasketItems(act);
                    startNewOrder(basket.store, act, true);
                }
            }

        });
    }

    /**
     * Empties the basket in the background. A failure is shown as an error alert and not rethrown,
     * so no completion block sees it.
     */
    public static void clearBasketItems(Activity act) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() {
                try {
                    CheckoutService.sharedInstance().removeAllBasketItems();
                } catch (Exception e) {
                    showErrorAlert(act, e);
                }
            }
        });
    }

    /**
     * Re-adds each basket product to the current basket by looking up its productId in the menu
     * map. That map is filled only by ProductMenuService.productCategories, so lookups succeed
     * only after a store's menu has been loaded. Example: for products A, Silverware and B, where
     * B's id is not in the map, Silverware is skipped, A is added with its modifiers, and an alert
     * reads "B no longer available."
     */
    public static void computeProducts(Activity act, List<BasketProduct> products, OrderStartCallback callback) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    productNotFoundList.clear();
                    HashMap<Long, Product> productsMap = ProductMenuService.sharedInstance().getProductsMap();
                    for (int l = 0; l < products.size(); l++) {
                        // isValid is true for the fixed fee and utensil names such as "Bag Fee".
                        // Those entries are skipped and never looked up as menu products.
                        Boolean isValid = isIgnorableItem(products.get(l).getName());
                        if (!isValid) {
                            Product allProduct = productsMap.get(products.get(l).productId);
                            if (allProduct != null) {
                                try {
                                    // Loads and caches the product's modifier categories, which
                                    // also indexes every nested modifier into the map read next. A
                                    // failure here is only printed, and the map may then lack this
                                    // product's options, so those choices are dropped.
                                    ProductMenuService.sharedInstance().modifierCategories(allProduct);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                HashMap<Long, ProductModifier> productModifierMap = ProductMenuService.sharedInstance().getProductModifierMap();
                                addProductWithModifiers(products.get(l), productModifierMap, allProduct);

                            } else {
                                productNotFoundList.add(products.get(l).getName());
                            }
                        }
                    }
                    if (productNotFoundList.size() > 0) {
                        // fromBasket is true here, so tapping Okay does not refresh the dashboard.
                        showItemNotAvailableMessage(act, String.join(", ", productNotFoundList), true);
                    }
                } catch (Exception e) {
                    reportOrderError(act, e);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if (error != null) {
                    ErrorLogger.tag("error").error(error.toString());
                }
            }
        });
    }

    /**
     * Turns basket choices into selected modifiers by optionId, then folds nested ones under their
     * parents before adding the product. A choice whose optionId is not in the map is dropped
     * silently. An addBasketItem failure is only printed, so one bad product does not stop the
     * loop in computeProducts.
     */
    private static void addProductWithModifiers(BasketProduct basketProduct, HashMap<Long, ProductModifier> productModifierMap, Product product) {
        selectedModifiers.clear();
        for (BasketChoice basketChoice : basketProduct.choices) {
            ProductModifier productModifier = productModifierMap.get(basketChoice.optionId);
            if (productModifier != null) {
                ProductModifierSelected modifierSelected = new ProductModifierSelected(productModifier, basketChoice.quantity);
                selectedModifiers.add(modifierSelected);
            }

        }
        // attachNestedModifiers removes nested choices from selectedModifiers, so the list shrinks
        // while this loop runs. What remains afterwards is passed on as the top-level modifiers.
        for (int k = 0; k < selectedModifiers.size(); k++) {
            attachNestedModifiers(selectedModifiers.get(k));
        }
        try {
            CheckoutService.sharedInstance().addBasketItem(product, basketProduct.quantity, selectedModifiers, basketProduct.specialInstructions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the background thread and calls the callback from there. It passes true after the
     * basket is emptied, or false after scheduling an error alert.
     */
    private static void removeBasketItemsAsync(Activity activity, OperationCallback callback) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    CheckoutService.sharedInstance().removeAllBasketItems();
                    callback.onOperationCallback(true);
                } catch (Exception e) {
                    reportOrderError(activity, e);
                    callback.onOperationCallback(false);
                }
            }
        });
    }

    /**
     * The sources are tried in the order store, favorite, recent. A store order becomes a guest
     * order when no user is authenticated. Any exception is shown to the user and reported as
     * false.
     */
    private static void submitNewOrder(Activity act, Store sto, FavoriteOrder favOrder, RecentOrder recOrder, OrderStartCallback cb) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    if (sto != null) {
                        if (UserService.sharedInstance().isUserAuthenticated()) {
                            CheckoutService.sharedInstance().newOrder(sto);
                        } else {
                            CheckoutService.sharedInstance().newGuestOrder(sto);
                        }

                    } else if (favOrder != null) {
                        CheckoutService.sharedInstance().newOrder(favOrder);
                    } else if (recOrder != null) {
                        CheckoutService.sharedInstance().newOrder(recOrder);

                    }
                    notifyOrderStartResult(cb, true);
                } catch (Exception e) {
                    reportOrderError(act, e);
                    notifyOrderStartResult(cb, false);
                }
            }
        });
    }

    /**
     * Compares with equals and returns the first selected modifier wrapping the given modifier, or
     * null if none does.
     */
    private static ProductModifierSelected findSelectedModifier(ProductModifier productModifier) {
        for (ProductModifierSelected modifierSelected : selectedModifiers) {
            if (modifierSelected.productModifier.equals(productModifier)) {
                return modifierSelected;
            }
        }
        return null;
    }

    /**
     * Walks the parent's modifier categories and moves each selected modifier found there out of
     * the flat list into the parent's children. It then recurses on each child so deeper levels
     * nest the same way. Example: for a flat list [P, C], where C sits in one of P's categories, C
     * is removed and set as P's child, leaving [P]. A parent with null categories gets no children
     * set.
     */
    private static void attachNestedModifiers(ProductModifierSelected parentModifierSelected) {
        ProductModifier parentModifier = parentModifierSelected.productModifier;
        if (parentModifier.modifierCategories != null) {
            List<ProductModifierSelected> nestedModifiers = new ArrayList<>();
            for (ProductModifierCategory category : parentModifier.modifierCategories) {
                for (ProductModifier nestedModifier : category.modifiers) {
                    ProductModifierSelected nestedModifierSelected = findSelectedModifier(nestedModifier);
                    if (nestedModifierSelected != null) {
                        nestedModifiers.add(nestedModifierSelected);
                        // Removing the choice here keeps a nested modifier from also being sent as
                        // a top-level one.
                        selectedModifiers.remove(nestedModifierSelected);
                    }

                }
            }
            for (ProductModifierSelected modifierSelected : nestedModifiers) {
                attachNestedModifiers(modifierSelected);
            }
            parentModifierSelected.setModifiers(nestedModifiers);

        }
    }

    /**
     * Uses case-insensitive exact matches against fixed names. Any other name, including one with
     * extra spaces, counts as a real product.
     */
    private static Boolean isIgnorableItem(String name) {
        return name.equalsIgnoreCase("No Silverware")
                || name.equalsIgnoreCase("Silverware")
                || name.equalsIgnoreCase("No Bag Fee")
                || name.equalsIgnoreCase("Bag Fee")
                || name.equalsIgnoreCase("No Condiments")
                || name.equalsIgnoreCase("Condiments");
    }

    /**
     * "Start New Order" empties the basket and then reports true or false depending on whether the
     * removal succeeded. "Keep" reports false.
     */
    public static void showConfirmationAlert(Activity activity, OperationCallback callback) {
        Dialog alert = NomNomAlertViewUtils.showAlert(activity, "You have an order in progress. " +
                        "Would you like to keep that order or start a new one?",
                "Start New Order", "Start New Order", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeBasketItemsAndNotify(activity, callback);
                    }
                }, "Keep", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onOperationCallback(false);
                    }
                }, true);
        if (alert != null) {
            alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Action 1 is KeyEvent.ACTION_UP, so a back press reports false once, on
                    // release. Returning false lets the dialog handle the key as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 1) {
                        callback.onOperationCallback(false);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The alert runs on the UI thread. When fromBasket is false, tapping Okay also refreshes the
     * dashboard.
     */
    public static void showItemNotAvailableMessage(Activity act, String items, Boolean fromBasket) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                NomNomAlertViewUtils.showAlert(act, items + " no longer available.",
                        "", "Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!fromBasket) {
                                    refreshDashboard(act);
                                }
                            }
                        }, "", null, false);
            }
        });
    }

    /**
     * These package-level wrappers forward to private helpers so that other classes in this
     * package, such as StockCheckCompletion, can reach them.
     */
    static void removeBasketItemsAndNotify(Activity activity, OperationCallback cb) {
        removeBasketItemsAsync(activity, cb);
    }

    static void notifyOrderStartResult(OrderStartCallback callback, boolean success) {
        notifyOrderStartAndBroadcast(callback, success);
    }

    static void reportOrderError(Activity activity, Exception e) {
        showErrorAlert(activity, e);
    }

    static void refreshDashboard(Activity act) {
        refreshDashboardOrders(act);
    }

    static void startOrder(Activity activity, Store store, FavoriteOrder favorite, RecentOrder recent, OrderStartCallback callback) {
        startOrderFromSource(activity, store, favorite, recent, callback);
    }

    /**
     * Does nothing, not even calling back, when the activity is null or finishing. With
     * confirmIfActive set, a non-empty basket triggers the confirmation dialog, and declining it
     * reports false.
     */
    private static void startOrderFlow(Activity act, Store sto, FavoriteOrder favOrder,
                                       RecentOrder recOrder, OrderStartCallback cb, boolean confirmIfActive) {
        if (act == null || act.isFinishing()) {
            return;
        }

        if (confirmIfActive) {
            checkExistingBasket(act, new OperationCallback() {
                @Override
                public void onOperationCallback(boolean confirmation) {
                    if (confirmation) {
                        // When the confirmation came from the dialog, the basket has already been
                        // emptied by this point.
                        startOrder(act, sto, favOrder, recOrder, cb);
                    } else {
                        notifyOrderStartResult(cb, false);
                    }
                }
            });
        } else {
            startOrderFromSource(act, sto, favOrder, recOrder, cb);
        }
    }

    /**
     * A missing or empty basket counts as confirmed, so no dialog is shown.
     */
    private static void checkExistingBasket(Activity activity, OperationCallback callback) {
        if (CheckoutService.sharedInstance().getBasket() != null && CheckoutService.sharedInstance().getBasket().getTotalProductsCount() > 0) {
            showConfirmationAlert(activity, callback);
        } else {
            callback.onOperationCallback(true);
        }
    }

    /**
     * The first non-null source wins and the others are ignored. If all three are null, false is
     * reported.
     */
    private static void startOrderFromSource(Activity activity, Store store, FavoriteOrder favorite, RecentOrder recent, OrderStartCallback callback) {
        if (store != null) {
            submitNewOrder(activity, store, null, null, callback);
        } else if (favorite != null) {
            submitNewOrder(activity, null, favorite, null, callback);
        } else if (recent != null) {
            submitNewOrder(activity, null, null, recent, callback);
        } else {
            notifyOrderStartAndBroadcast(callback, false);
        }
    }

    public static void newOrder(Activity act, Store sto, OrderStartCallback cb, boolean confirmIfActive) {
        startOrderFlow(act, sto, null, null, cb, confirmIfActive);
    }

    /**
     * Starts a store order without asking for confirmation, and dismisses the loading dialog
     * whatever the result. On success, if a basket exists, it opens OrderChangeTypeActivity for a
     * result. With keepActivity false, the current activity is finished first.
     */
    public static void startNewOrder(Store store, Activity activity, boolean keepActivity) {
        OrderStarter.newOrder(activity, store, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean confirmation) {
                LoadingDialog.dismiss();
                if (confirmation && activity != null && !activity.isFinishing()) {
                    if (CheckoutService.sharedInstance().getBasket() != null) {
                        if (keepActivity) {
                            TransitionManager.startActivityForResult(activity, OrderChangeTypeActivity.class, null, OrderChangeTypeActivity.OrderChangeTypeCode);
                        } else {
                            activity.finish();
                            TransitionManager.startActivityForResult(activity, OrderChangeTypeActivity.class, null, OrderChangeTypeActivity.OrderChangeTypeCode);
                        }
                    }
                }
            }
        }, false);
    }

    /**
     * Refreshes only when a basket exists and the activity is a DashboardActivity that is still
     * running.
     */
    private static void refreshDashboardOrders(Activity activity) {
        if (CheckoutService.sharedInstance().getBasket() != null && activity != null && !activity.isFinishing()
                && activity instanceof DashboardActivity) {
            ((DashboardActivity) activity).onfavOrRecentOrder();
        }
    }

    /**
     * The callback runs on the UI thread. On success, BasketCreated is broadcast with the
     * application context.
     */
    private static void notifyOrderStartAndBroadcast(OrderStartCallback callback, boolean success) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                callback.onOrderStartCallback(success);
                if (success) {
                    NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketCreated);
                }
            }
        });
    }

    /**
     * The exception's message is passed through getProductName before it is shown.
     */
    private static void showErrorAlert(Activity activity, Exception e) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception err) {
                String errorString = NomNomCoreUtils.getErrorMessage(e);
                NomNomAlertViewUtils.showAlert(activity, NomNomCoreUtils.getProductName(errorString));
            }
        });
    }

    /**
     * status is true when the operation succeeded or the user confirmed.
     */
    public interface OperationCallback {
        void onOperationCallback(boolean status);
    }

    /**
     * status is true when a new order was created.
     */
    public interface OrderStartCallback {
        void onOrderStartCallback(boolean status);
    }
}
