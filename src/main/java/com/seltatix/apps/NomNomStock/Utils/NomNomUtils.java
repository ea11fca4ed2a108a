/*
 * Static helpers used across the ordering screens: alerts, filtering stores by handoff mode and
 * schedule, price, calorie and date formatting, SHA-256 hashing, moving the basket to another
 * store, choosing the next checkout or start screen, and tinting icons. Static fields hold a bag
 * fee and order-option flags, which the setters write and the getters read, so every caller in the
 * process sees the same values. Moving the basket runs transferBasket, then an optional
 * confirmation, then runBasketTransfer, which ends in showStoreTransferResult and a
 * BasketStoreChanged broadcast. Most methods take their state from shared singletons such as
 * CheckoutService, UserService and StoreService rather than from arguments.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.DeepLinkManager;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BillingScheme;
import com.seltatix.apps.NomNomStock.Model.ProductModifier;
import com.seltatix.apps.NomNomStock.Model.ProductModifierCategory;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.StoreSchedule;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderStarter;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Views.CrossSell.ActivityCrossSell;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.DataLoader.PreloadMetaDataActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutCustomFieldsActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.NomNomStock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeAlternativeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;

import logging.ErrorLogger;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

import rx.functions.Func1;

public class NomNomUtils {

    public static String BillingSchemeCreditCard = "creditcard";
    public static String BillingSchemeGiftCard = "giftcard";
    public static String BillingSchemePayInStore = "payinstore";
    /**
     * Bag-fee and option state is static and lives only in memory, so it resets when the process
     * restarts and must be set again before it is read.
     */
    private static double bagFee;
    private static boolean bagFeeOptionAvailable;
    private static boolean condimentsOptionAvailable;
    public static boolean utensilCategory;

    public static void setBagFee(double bagFee) {
        NomNomUtils.bagFee = bagFee;
    }

    public static double getBagFee() {
        return bagFee;
    }

    public static void setBagFeeOptionAvailable(boolean bagFeeOptionAvailable) {
        NomNomUtils.bagFeeOptionAvailable = bagFeeOptionAvailable;
    }

    public static boolean isUtensilCategory() {
        return utensilCategory;
    }

    public static void setUtensilCategory(boolean utensilCategory) {
        NomNomUtils.utensilCategory = utensilCategory;
    }

    public static boolean isBagFeeOptionAvailable() {
        return bagFeeOptionAvailable;
    }

    public static void setCondimentsOptionAvailable(boolean condimentsOptionAvailable) {
        NomNomUtils.condimentsOptionAvailable = condimentsOptionAvailable;
    }

    public static boolean isCondimentsOptionAvailable() {
        return condimentsOptionAvailable;
    }

    /**
     * Builds the label key from the "handoffmode_" prefix and the mode's val, then asks the store
     * for that label; a null store or mode throws NullPointerException.
     */
    public static String getOrderDescription(Store selectedStore, DeliveryMode selectedDeliveryMode) {
        return selectedStore.getLabel("handoffmode_" + selectedDeliveryMode.val);
    }

    public static BaseStoreFragment getCurrentStoreFragment() {
        return getCurrentStoreFragment(DeliveryMode.Unknown);
    }

    /**
     * The global Constants.storeListViewType picks the fragment class; the no-argument overload
     * passes DeliveryMode.Unknown.
     */
    public static BaseStoreFragment getCurrentStoreFragment(DeliveryMode deliveryMode) {
        if (Constants.storeListViewType == Constants.StoreUIViewType.Alternative)
            return StoreHomeAlternativeFragment.getInstance(true, deliveryMode);
        else
            return StoreHomeFragment.getInstance(true, deliveryMode);
    }

    public static void showErrorAlert(Activity currentActivity, Exception error) {
        // A dialog needs a live window, so the alert is shown only while the activity is neither
        // finishing nor destroyed; otherwise only a log line is written.
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            String errorMsg = NomNomCoreUtils.getErrorMessage(error);
            showErrorAlert(currentActivity, errorMsg);
        } else {
            ErrorLogger.error("Invalid context");
        }
    }

    public static void showErrorAlert(Activity currentActivity, String errorMsg) {
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            NomNomAlertViewUtils.showAlert(currentActivity, errorMsg);
        } else {
            ErrorLogger.error("Invalid context");
        }
    }

    public static void announceAccessibilityEvent(final Context mContext, final String message) {
        boolean enabled = ((AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled();
        // Check isEnabled()
    }

    /**
     * Returns a value in the inclusive range [min, max]: with max 5 and min 2, nextInt(4) gives 0
     * to 3, and adding 2 gives 2 to 5. If max is below min the bound is not positive and nextInt
     * throws IllegalArgumentException.
     */
    public static int getRandomNumber(int max, int min) {
        Random r = new Random();
        return r.nextInt((max + 1) - min) + min;
    }

    /**
     * tempArray gains one entry per category that holds a default modifier. The result is true
     * when every category holds one. An empty list returns true.
     */
    public static Boolean isAllDefault(List<ProductModifierCategory> array) {
        boolean isAllDefault = false;
        List<ProductModifierCategory> tempArray = new ArrayList<>();
        // The break stops a category from being added twice when it has several default modifiers,
        // which keeps the size comparison below valid; a category with no modifiers is never
        // added.
        for (int a = 0; a < array.size(); a++) {
            List<ProductModifier> mTemp = array.get(a).modifiers;
            for (int j = 0; j < mTemp.size(); j++) {
                if (mTemp.get(j).isDefault) {
                    tempArray.add(array.get(a));
                    break;
                }
            }
        }

        if (array.size() == tempArray.size()) {
            isAllDefault = true;
        }

        return isAllDefault;
    }

    /**
     * Returns false only when the ASAP ready time is invalid for the store's schedule and a dialog
     * has been shown; every other path, including a missing schedule or an unparseable time,
     * returns true so the caller can go on.
     */
    public static boolean checkASAPWrapsDay(Activity activity, Basket basket) {
        // Because && binds tighter than ||, a null timeWanted always enters the check, and the
        // literal string "null" enters it only when earliestReadyTime is not empty.
        if (basket.timeWanted == null || (basket.timeWanted.equalsIgnoreCase("null") && !basket.earliestReadyTime.isEmpty())) {
            DateFormat dateFormatter = FormatterMap.getDateFormatterWithFormat("yyyyMMdd HH:mm");

            try {
                // earliestReadyTime must match the "yyyyMMdd HH:mm" pattern; if it does not,
                // ParseException skips the dialog and the method returns true.
                Date earliestReadyTime = dateFormatter.parse(basket.earliestReadyTime);
                StoreSchedule storeSchedule = basket.store.getStoreSchedule(basket.getDeliveryMode().val);
                if (storeSchedule == null) {
                    ErrorLogger.log("Error pulling store schedule for ASAP check!");
                } else if (!storeSchedule.isASAPTimeValid(earliestReadyTime)) {
                    String title = String.format(activity.getString(R.string.orderASAPNotValidTitle), getOrderDescription(basket.store, basket.getDeliveryMode()));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    NomNomTextView titleTv = (NomNomTextView) activity.getLayoutInflater().inflate(R.layout.alert_title, null);
                    titleTv.setText(title);

                    builder.setCustomTitle(titleTv);
                    builder.setPositiveButton(R.string.scheduleForFuture, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            OrderChangeTypeActivity.show(activity);
                            dialog.dismiss();
                        }
                    });

                    // Switching to pickup is offered only for curbside, dispatch and delivery
                    // orders; a pickup order gets just the schedule and cancel buttons.
                    if (basket.getDeliveryMode().equals(DeliveryMode.Curbside) || basket.getDeliveryMode().equals(DeliveryMode.Dispatch) || basket.getDeliveryMode().equals(DeliveryMode.Delivery)) {
                        builder.setNegativeButton(R.string.switchPickUp, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
                                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                                    @Override
                                    public void run() throws Exception {
                                        //Upgrade deliverymode to Pickup
                                        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Pickup);
                                    }
                                }, new AsyncLoader.CompletionBlock() {
                                    @Override
                                    public void run(Exception error) {
                                        LoadingDialog.dismiss();
                                        // On failure the error is shown and logged, but the dialog
                                        // is still dismissed below, so the user is not left on a
                                        // stale prompt.
                                        if (null != error) {
                                            NomNomAlertViewUtils.showAlert(activity, error.getMessage());
                                            ErrorLogger.logException(error);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                    builder.setNeutralButton(R.string.confirmationCancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                    // Returning false right after show() lets the caller stop its flow while the
                    // user chooses.
                    return false;
                }
            } catch (ParseException parseException) {
                // A parse failure is only logged, and control falls through to return true.
                ErrorLogger.logException(parseException);
            }
        }
        return true;
    }

    public static boolean isSupportingOrderAhead(Store store) {
        return store != null && store.isSupportsOrderAhead();
    }

    /**
     * The dot-separated parts are compared in turn as numbers, a missing part counting as 0:
     * 4.10.2 is above 4.8.40, and 4.8 equals 4.8.0. Commas are stripped. Any other non-digit
     * character, or an empty part, makes parseInt throw NumberFormatException.
     */
    public static Boolean checkAppVersion(String updateData, String versionName) {
        String[] versionNewAndroid = updateData.replace(",", "").split("\\.");
        String[] versionNOW = versionName.replace(",", "").split("\\.");
        for (int i = 0; i < Math.max(versionNewAndroid.length, versionNOW.length); i++) {
            int newPart = i < versionNewAndroid.length ? Integer.parseInt(versionNewAndroid[i]) : 0;
            int nowPart = i < versionNOW.length ? Integer.parseInt(versionNOW[i]) : 0;
            // The first part that differs decides: true means updateData is newer than
            // versionName, so 4.8.40 against 4.10.2 gives true.
            if (newPart != nowPart) return nowPart < newPart;
        }
        // All parts are equal, so no update is needed.
        return false;
    }

    /**
     * Chooses between the custom-fields screen and plain checkout; the basket comes from
     * CheckoutService, not from an argument.
     */
    public static void proceedToCheckout(Activity activity, User profile, List<BillingScheme> billingSchemes) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // basket.deliveryMode is a string compared with each mode's val. The Delivery and Dispatch
        // tests are already covered by the not-Curbside test, so the else branch runs only for a
        // curbside basket opened from BasketActivity or ActivityCrossSell, and that case always
        // goes to custom fields.
        if (!(activity instanceof BasketActivity || activity instanceof ActivityCrossSell) || basket.deliveryMode.equals(DeliveryMode.Delivery.val)
                || basket.deliveryMode.equals(DeliveryMode.Dispatch.val) || !basket.deliveryMode.equals(DeliveryMode.Curbside.val)) {
            // The custom-field scope comes from the basket's mode; plain checkout opens only when
            // that scope needs no custom fields.
            if (basket.needCustomFields(OloUtils.getScopeFromMode(basket.getDeliveryMode().val))) {
                CheckoutCustomFieldsActivity.show(activity, profile, billingSchemes);
            } else {
                CheckoutActivity.show(activity, profile, billingSchemes);
            }
        } else {
            CheckoutCustomFieldsActivity.show(activity, profile, billingSchemes);
        }
    }

    /**
     * Logged-out users go to the dashboard after their session is cleared. Logged-in users go to
     * the dashboard only when metadata is already cached, and otherwise to the preload screen.
     */
    public static void proceedUserToCorrectStartScreen(Activity activity) {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        boolean metaDataCached;
        try {
            // Any exception from reading cached metadata is taken to mean that no cache exists, so
            // this call serves as a probe.
            MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);
            metaDataCached = true;
        } catch (Exception e) {
            e.printStackTrace();
            metaDataCached = false;
        }

        if (loggedInUser == null) {
            UserService.sharedInstance().clearUserSession();
            TransitionManager.startActivity(activity, DashboardActivity.class);
        } else if (!metaDataCached) {
            // no cached meta data yet, load it first
            TransitionManager.startActivity(activity, PreloadMetaDataActivity.class);
        } else {
            TransitionManager.startActivity(activity, DashboardActivity.class);
        }
    }

    /**
     * Does nothing unless touch exploration is on. The focus event fires once, 1000 ms later, on the
     * main thread.
     */
    public static void setFocusForAccessibility(Context mContext, final View view) {
        boolean enabled = ((AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();
        if (enabled) {
            Runnable r = new Runnable() {
                public void run() {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            };

            view.postDelayed(r, 1000);
        }
    }

    // Store Filter Utils
    public static List<Store> filterStoresByMode(List<Store> stores, final DeliveryMode mode) {
        // The Rx chain has no schedulers and toBlocking waits, so filtering runs synchronously on
        // the calling thread; toList always emits, so the empty default is only a fallback.
        return (List<Store>) Observable.from(stores).filter(new Func1() {
            @Override
            public Object call(Object store) {
                return storeSupportsDeliveryMode((Store) store, mode);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    /**
     * Dispatch and Delivery accept a store that supports dispatch or can deliver; Curbside needs
     * curbside support; Pickup and any other mode accept every store.
     */
    public static boolean storeSupportsDeliveryMode(Store store, DeliveryMode mode) {
        // if mode is Dispatch and if store does not support dispatch but supports deliveryInfo, store is eligible, directly get DeliveryAddress from user while checkout
        if (mode.equals(DeliveryMode.Dispatch) || mode.equals(DeliveryMode.Delivery)) {
            return store.isSupportsDispatch() || store.canDeliver();
        } else if (mode.equals(DeliveryMode.Pickup)) {
            return true;    //SupportsPickup is ambiguous
        } else if (mode.equals(DeliveryMode.Curbside)) {
            return store.isSupportsCurbside();
        } else {
            return true;
        }
    }


    /**
     * Loads schedules into each store, keeps only stores with an available schedule, then applies
     * the mode filter. The Store objects in the input list are changed in place.
     */
    public static List<Store> filterAndGetHoursForStores(List<Store> stores, final DeliveryMode selectedDeliveryMode) throws Exception {
        for (Store store : stores) {
            try {
                // The secondary store is applied first, then the order-ahead day count is read,
                // and that count bounds the schedule requested next.
                StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
                final int aheadDays = StoreService.sharedInstance().getAdvanceOrderAheadDays(store, DataOrigin.OriginalData);
                StoreSchedule schedule = StoreService.sharedInstance().storeOrderAheadSchedule(store, selectedDeliveryMode.val, aheadDays, DataOrigin.OriginalData);
                // A null schedule is not added, so that store may later fail
                // isStoreScheduleAvailable and be dropped.
                if (schedule != null) {
                    store.addStoreSchedule(selectedDeliveryMode.val, schedule);
                }
            } catch (Exception e) {
                // A failure for one store is logged and the loop goes on, so one bad store does
                // not abort the whole list.
                ErrorLogger.logException(e);
            }
        }

        // The schedule filter runs first and its result feeds filterStoresByMode, so a store must
        // pass both tests to be returned.
        return filterStoresByMode((List<Store>) Observable.from(stores).filter(new Func1() {
            @Override
            public Object call(Object store) {
                return ((Store) store).isStoreScheduleAvailable();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>()), selectedDeliveryMode);
    }

    /**
     * Both patterns come from string resources and SimpleDateFormat uses the default locale, so
     * month and day names follow the device language.
     */
    public static String formatWalletDate(Context context, String offerDate) {
        String result = "";

        // defining the input date formatter
        DateFormat dateFormatSend = new SimpleDateFormat(context.getString(R.string.formatWalletDate));
        // defining the output date formatter
        DateFormat dateFormatReceive = new SimpleDateFormat(context.getString(R.string.formatNewWalletDate));

        // date starts as null, so an unparseable or null offerDate yields an empty result.
        Date date = null;
        try {
            date = dateFormatSend.parse(offerDate);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        if (date != null) {
            // formatting the date
            result = dateFormatReceive.format(date);
        }

        return result;
    }

    public static String formatPhoneNumber(String phoneNumber) {
        // formatting the phoneNumber based on its country
        return (phoneNumber == null || phoneNumber.isEmpty()) ? "" : PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
    }

    /**
     * Parses with the same input pattern as formatWalletDate but writes the
     * formatNewOfferWalletDate pattern.
     */
    public static String formatOfferDate(Context context, String offerDate) {
        String result = "";

        // defining the input date formatter
        DateFormat dateFormatSend = new SimpleDateFormat(context.getString(R.string.formatWalletDate));
        // defining the output date formatter
        DateFormat dateFormatReceive = new SimpleDateFormat(context.getString(R.string.formatNewOfferWalletDate));

        // As in formatWalletDate, a failed parse leaves date null, and the result stays empty.
        Date date = null;
        try {
            date = dateFormatSend.parse(offerDate);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        if (date != null) {
            // formatting the date
            result = dateFormatReceive.format(date);
        }

        return result;
    }

    /**
     * The input pattern comes from formatOrderTime, and output uses the shared short month, short
     * day and full year style.
     */
    public static String formatOrderDate(Context context, String offerDate) {
        String result = "";

        // defining the input date formatter
        DateFormat dateFormatSend = new SimpleDateFormat(context.getString(R.string.formatOrderTime));

        // Same fallback: unparseable input yields an empty result.
        Date date = null;
        try {
            date = dateFormatSend.parse(offerDate);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        if (date != null) {
            result = FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.ShortMonthShortDayFullYear);
        }
        // The formatter's result is null-checked here, so the caller always gets a non-null
        // string.
        if (result == null) {
            result = "";
        }

        return result;
    }

    /**
     * Picks one of three templates: empty when there is no cost and no calories, calories only
     * when cost is zero, otherwise cost with calories, or cost alone.
     */
    public static String formatCostAndCalories(Context context, double cost, String calories) {
        if (calories == null) {
            calories = "";
        }

        // cost is compared with exactly 0, so a very small nonzero value still counts as a price
        // and is formatted with at least two fraction digits.
        if (cost == 0 && calories.isEmpty()) {
            return "";
        } else if (cost == 0) {
            return String.format(context.getString(R.string.productListInfoCals), calories);
        } else if (!calories.isEmpty() && !calories.equals("null")) {
            return String.format(context.getString(R.string.productListInfoWCals), FormatterMap.getStringWithMinFractionDigits(cost, 2), calories);
        } else {
            return String.format(context.getString(R.string.productListInfoCost), FormatterMap.getStringWithMinFractionDigits(cost, 2));
        }
    }

    /**
     * Like the shorter overload, but appends a suffix to the calories and uses the
     * productListInfoWCals1 template when both are present.
     */
    public static String formatCostAndCalories(Context context, double cost, String calories, String suffix, String separator) {
        if (separator == null || separator.isEmpty()) {
            separator = "-";
        }
        if (calories != null) {
            if (suffix != null && !suffix.isEmpty()) {
                // With calories "250", suffix "Cal" and a null separator, calories becomes
                // "250-Cal"; empty calories with a suffix becomes "-Cal", which is no longer
                // empty.
                calories += separator + suffix;
            }
        } else {
            calories = "";
        }

        if (cost == 0 && calories.isEmpty()) {
            return "";
        } else if (cost == 0) {
            return String.format(context.getString(R.string.productListInfoCals), calories);
        } else if (calories.isEmpty()) {
            return String.format(context.getString(R.string.productListInfoCost), FormatterMap.getStringWithMinFractionDigits(cost, 2));
        } else {
            return String.format(context.getString(R.string.productListInfoWCals1), FormatterMap.getStringWithMinFractionDigits(cost, 2), calories);
        }
    }

    /**
     * Same rules as the suffix overload above; only the combined cost-and-calories template
     * differs, using productListInfoWCalsCombo.
     */
    public static String formatCostAndCaloriesCombo(Context context, double cost, String calories, String suffix, String separator) {
        if (separator == null || separator.isEmpty()) {
            separator = "-";
        }
        if (calories != null) {
            if (suffix != null && !suffix.isEmpty()) {
                calories += separator + suffix;
            }
        } else {
            calories = "";
        }

        if (cost == 0 && calories.isEmpty()) {
            return "";
        } else if (cost == 0) {
            return String.format(context.getString(R.string.productListInfoCals), calories);
        } else if (calories.isEmpty()) {
            return String.format(context.getString(R.string.productListInfoCost), FormatterMap.getStringWithMinFractionDigits(cost, 2));
        } else {
            return String.format(context.getString(R.string.productListInfoWCalsCombo), FormatterMap.getStringWithMinFractionDigits(cost, 2), calories);
        }
    }

    public static void generateQRCode(ImageView qrImage, String data) {
        // The size comes from the qrCodeSize dimension in pixels, cut to int; a null bitmap leaves
        // the view's current image in place.
        int mSize = (int) NomNomApplication.getAppContext().getResources().getDimension(R.dimen.qrCodeSize);
        Bitmap bitmap = QRCodeGenerator.encodeAsBitmap(data, mSize);
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    public static String emailSha256Hex(String email) {
        // trimmed, lower-cased and NFC-normalized before hashing
        String normalized = Normalizer.normalize(email.trim().toLowerCase(Locale.ROOT), Normalizer.Form.NFC);
        byte[] hash;
        try {
            // Any failure to get the digest is rethrown unchecked, so the method never returns a
            // partial value.
            hash = MessageDigest.getInstance("SHA-256").digest(normalized.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
            throw new RuntimeException("SHA-256 not available", ex);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (int i = 0; i < hash.length; i++) {
            // %02x writes each byte, including negative ones, as two lowercase hex digits, so the
            // result is always 64 characters.
            hex.append(String.format("%02x", hash[i]));
        }
        return hex.toString();
    }

    /**
     * Hashes the UTF-8 bytes as given, with no trimming or case folding, and returns "" if hashing
     * throws.
     */
    public static String encodedUserID(String userID) {
        String encoded = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(userID.getBytes(StandardCharsets.UTF_8));

            byte[] hash = digest.digest();
            // BigInteger with signum 1 reads the hash as a positive number, and %064x pads it with
            // leading zeros to 64 hex digits.
            encoded = String.format("%064x", new BigInteger(1, hash));
            ErrorLogger.logError("Encoded string %s", encoded);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return encoded;
    }

    static void announceTransferResult(final Activity activity, final String[] storesWithIssues) {
        showStoreTransferResult(activity, storesWithIssues);
    }

    static void performBasketTransfer(final Activity activity, final Store selectedStore, final Store currentBasketStore) {
        runBasketTransfer(activity, selectedStore, currentBasketStore);
    }

    /**
     * Called only when the basket holds products; the cancel button has no listener, so cancelling
     * leaves the basket where it is.
     */
    private static void confirmBasketTransfer(final Activity activity, final Store selectedStore, final Store currentBasketStore) {
        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.storeTransferConfirmation), activity.getString(R.string.storeTransferConfirmationTitle), activity.getString(R.string.storeTransferConfirmationProceed), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                performBasketTransfer(activity, selectedStore, currentBasketStore);
            }
        }, activity.getString(R.string.storeTransferConfirmationCancel), null, true);
    }

    /**
     * Shows the loading dialog, calls the checkout service's transfer, and then reports the result
     * on the UI thread.
     */
    private static void runBasketTransfer(final Activity activity, final Store selectedStore, final Store currentBasketStore) {
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            // Holds the transfer's result so the nested UI-thread block can read it after transfer
            // returns.
            String[] storesWithIssues;

            @Override
            public void run() throws Exception {
                storesWithIssues = CheckoutService.sharedInstance().transfer(selectedStore);
                // Analytics and the result dialog run only after transfer returns without
                // throwing; they read the basket again, since the transfer may have replaced it.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception loadOnUIThreadError) {
                        Basket basket = CheckoutService.sharedInstance().getBasket();
                        if (basket != null) {
                            Analytics.getInstance().trackBasketTransfer(String.join(",", storesWithIssues), currentBasketStore.getName(), selectedStore.getName(), basket.getTotalProductsCount());
                        }
                        announceTransferResult(activity, storesWithIssues);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception ex) {
                        // On error the basket is cleared and a new order is started at the
                        // selected store, so the user ends up at that store even when the transfer
                        // fails.
                        LoadingDialog.dismiss();
                        if (null != ex) {
                            //Refresh all order, delivery times and basket with new store
                            OrderStarter.clearBasketItems(activity);
                            OrderStarter.startNewOrder(selectedStore, activity, false);
                        }
                    }
                }

        );
    }

    /**
     * Does nothing without a basket; an empty basket moves at once, and one with products asks for
     * confirmation first.
     */
    public static void transferBasket(final Activity activity, Store selectedStore) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            if (basket.getTotalProductsCount() > 0) {
                confirmBasketTransfer(activity, selectedStore, basket.store);
            } else {
                runBasketTransfer(activity, selectedStore, basket.store);
            }
        }
    }

    public static void showOrderTab(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        // Only the type query parameter carries meaning here; it tells DashboardActivity to open
        // the order tab.
        intent.setData(Uri.parse("app.example?type=" + DeepLinkManager.DeepLinkType.Order.val));
        // CLEAR_TOP with SINGLE_TOP reuses a dashboard already on the back stack and closes the
        // activities above it, instead of starting another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Needs 8 or more characters, with at least one letter, one digit and one of ?!@#$%^&*(), and
     * no other characters: "abc12345!" passes, while "abc12345" and any string with a space fail.
     * A null password throws.
     */
    public static boolean validatePassword(String password) {
        String passwordPattern = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[?!@#$%^&*()])[A-Za-z\\d?!@#$%^&*()]{8,}$";
        Pattern pattern = Pattern.compile(passwordPattern);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static void hideKeyboardForcefully(Activity activity) {
        try {
            Window window = activity.getWindow();
            if (window != null) {
                // Sets adjust-pan mode before hiding the keyboard; any exception is logged and not
                // rethrown.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                NomNomUIUtils.hideSoftKeyboard(activity);
            }
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * With issue stores, an alert names the basket's new store and the stores joined by commas,
     * and the broadcast is sent only when its button is tapped; otherwise the broadcast is sent at
     * once.
     */
    private static void showStoreTransferResult(Activity activity, String[] storesWithIssues) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null && storesWithIssues != null && storesWithIssues.length > 0) {
            NomNomAlertViewUtils.showAlert(activity, String.format(activity.getString(R.string.storeTransferResult), basket.store.getName(), TextUtils.join(",", storesWithIssues)), activity.getString(R.string.storeTransferConfirmationTitle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    NomNomNotificationManager.sendBroadcast(activity, NomNomNotificationTypes.BasketStoreChanged);
                }
            }, false);
        } else {
            NomNomNotificationManager.sendBroadcast(activity, NomNomNotificationTypes.BasketStoreChanged);
        }
    }


    public static boolean deliveryAddressWithinRange(Store s, String addressPlace, Activity activity) {
        try {
            // Geocodes the address text, then measures the distance from the store; any exception,
            // including a failed geocode, shows an alert and returns false.
            double distanceInMiles = UserLocation.getDistanceInMiles(s.getLocation(), UserLocation.geocodeLocation(addressPlace, activity).getLocation());
            // The limit is strictly under 15 miles, so exactly 15 returns false.
            if (distanceInMiles < 15) {
                return true;
            }
        } catch (Exception e) {
            showErrorAlert(activity, "Sorry! Unable to process your requiest.");
        }
        return false;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap for use as a map
     * marker.
     */
    public static BitmapDescriptor getMarkerIconFromDrawable(int drawableVal) {
        Drawable drawable = NomNomApplication.getAppContext().getResources().getDrawable(drawableVal);
        Canvas canvas = new Canvas();

        // createBitmap throws for a width or height of zero or below, so the drawable must report
        // an intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static void openUberApp(Store activeStore, Activity activity) {
        String uberClientID = activity.getString(R.string.uberClientId);
        String uberProductID = activity.getString(R.string.uberProductId);

        // Without location permission only an alert is shown; with it, the location lookup and
        // launch run in the AsyncLoader block.
        if (UserLocation.isLocationPermissionGranted(NomNomApplication.getAppContext())) {
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    Location currentLocation = UserLocation.fetchCurrentLocation(activity);

                    // A null current location ends the block quietly, with no tracking and no
                    // launch.
                    if (currentLocation != null) {
                        Analytics.getInstance().trackCallUber(activeStore.getStoreId(), activeStore.getName());
                        MapsLauncher.openUberApp(currentLocation, activeStore.getLongitude(), activeStore.getLatitude(), String.format(activity.getString(R.string.uberStore), activeStore.getName()), uberClientID, uberProductID, activity);
                    }
                }
            });
        } else {
            NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.uberLocationError));
        }
    }

    public static int getResourceId(String name, String defType, Context context) {
        try {
            // getIdentifier returns 0 for a name it cannot find; -1 comes back only when an
            // exception is thrown.
            return context.getResources().getIdentifier(name, defType, context.getPackageName());

        } catch (Exception e) {
            ErrorLogger.logException(e);
            return -1;
        }
    }

    public static void setImageColor(ImageView drawableImageView, int colorVal) {
        if (drawableImageView == null) {
            return;
        }
        // colorVal is a color resource ID resolved through the application context; a null view is
        // skipped.
        drawableImageView.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), colorVal));
    }

    // Code to modify the drawable and then set it
    public static void setCompoundDrawableColor(TextView textView, int colorVal) {
        // Tints each compound drawable that is set, in the order left, top, right, bottom; SRC_IN
        // keeps each icon's shape and replaces its color.
        if (null != textView) {
            Drawable[] drawables = textView.getCompoundDrawables();
            if (drawables != null) {
                int color = ContextCompat.getColor(NomNomApplication.getAppContext(), colorVal);
                for (int i = 0; i < drawables.length; i++) {
                    if (drawables[i] != null) {
                        drawables[i].setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    }
                }
            }
        }
    }

    public static void setToolbarIconsColor(Menu menu, int colorVal) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own drawable state, so the tint does not reach
                    // other users of the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), colorVal), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

}
