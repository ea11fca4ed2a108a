/*
 * Shows the order confirmation screen. It reads the store, order, basket, guest user, delivery
 * address, card and payment type from the launch bundle, then fills in pickup, curbside or
 * delivery details and sends every button to one click handler. For pickup and curbside it asks
 * for location and notification access, and it registers a customer and order with the FlyBuy SDK
 * once the site lookup succeeds. A star rating, once confirmed in a dialog, is sent as a survey; a
 * five-star rating can open an app-review prompt. When the Rokt view model reports loaded, the
 * mParticle identity is logged in and the Rokt confirmation placement is requested with order
 * attributes.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mparticle.MParticle;
import com.mparticle.MpRoktEventCallback;
import com.mparticle.UnloadReasons;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.TaskFailureListener;
import com.mparticle.identity.TaskSuccessListener;
import com.mparticle.rokt.RoktConfig;
import com.mparticle.rokt.RoktEmbeddedView;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.radiusnetworks.flybuy.sdk.data.common.SdkError;
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerConsent;
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer;
import com.radiusnetworks.flybuy.sdk.data.room.domain.PickupWindow;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site;
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions;
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.Model.LoyaltyReward;
import com.seltatix.apps.NomNomStock.Model.RecentOrder;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Prerequisites.SurveyService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Errors.NomNomException;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.MapsLauncher;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomTypefaceSpan;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.ViewModel.RoktViewModel;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Tracking.OrderTrackerFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityOrderSuccessNewBinding;

import logging.ErrorLogger;
import org.parceler.Parcels;
import permissions.dispatcher.PermissionUtils;
import rx.Subscription;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.threeten.bp.Instant;

public class CheckoutSuccessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only coarse location is requested. PermissionUtils checks this array both when deciding
     * whether to ask and when deciding whether a rationale may be shown.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION};
    private ActivityOrderSuccessNewBinding binding;
    public static Location userLocation;

    /**
     * Holds the running delivery-status load so that a refresh or onDestroy can unsubscribe it
     * before it completes.
     */
    Subscription subscription;
    /**
     * Holds the confirmed star count. setRating writes it in onRatingConfirmed before submitRating
     * reads it for the survey, and showAppReviewDialog acts only when it equals 5.
     */
    int rating;

    RecentOrder recentOrder;
    NomNomTextView rateUsButton;
    Handler handler;
    NomNomTextView cancelButton;
    ImageView appLogo;
    RatingBar ratingBar;
    ImageView starOne, starTwo, starThree, starFour, starFive;
    NomNomTextView ratingBarText;
    /**
     * Set to true once a rating is confirmed. Each star image's click listener checks it, so the
     * accessible star row stops reacting even while its listeners are still attached.
     */
    boolean ratingLocked = false;
    /**
     * Cached from the bundle by the layout methods and onCreate. The phone, directions and ride
     * click cases read this field rather than unwrapping the bundle again.
     */
    Store store = null;
    String emptyText = "";
    /**
     * Customer name, vehicle and phone fields start empty. loadCustomerInfo and collectVehicleInfo
     * fill them, and the FlyBuy customer and order are then built from them, so unmatched vehicle
     * fields are sent as empty strings.
     */
    String customerName = "";
    String carType = "";
    String carColor = "";
    String customerPhone = "";

    int counter = 0;
    double amount = 0;
    String dateTimeText = "";
    String orderTimingText = "";
    /**
     * Horizontal padding, in pixels, applied to the favorite button when the order is pickup or
     * curbside.
     */
    int padding = 75;
    User user = null;
    Basket basket = null;

    /**
     * Stays -1 when the basket has no applied rewards. trackOrderCompletedAnalytics sends it as a
     * string, so "no reward" is reported as "-1".
     */
    int rewardId = -1;

    private RoktViewModel roktViewModel;

    /**
     * True when no user is logged in and onCreate falls back to the guest user from the bundle.
     */
    boolean isGuest = false;

    /**
     * SHA-256 hex of the trimmed email, or null when the user has no email. It is the Other
     * identity in syncIdentity and the emailsha256 attribute in sendRoktConfirmation.
     */
    String emailHash = "";
    /**
     * Passed to selectPlacements. Every callback only writes the placement's lifecycle stage to
     * the error log and does not change the screen.
     */
    MpRoktEventCallback roktEventCallback = new MpRoktEventCallback() {
        @Override
        public void onLoad() {
            ErrorLogger.logError("Rokt placement loads");
        }

        @Override
        public void onUnload(UnloadReasons unloadReasons) {
            ErrorLogger.logError("Rokt placement unloads " + unloadReasons.toString());
        }

        @Override
        public void onShouldShowLoadingIndicator() {
            ErrorLogger.logError("Rokt loading indicator ");
        }

        @Override
        public void onShouldHideLoadingIndicator() {
            ErrorLogger.logError("Rokt hide a loading indicator ");
        }

    };


    /**
     * Runs after the system location dialog closes, whatever the user chose. It tells the FlyBuy
     * pickup manager the permission may have changed, then moves on to the notification prompt so
     * that both prompts come one after the other.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PickupManager.Companion.getInstance(null).onPermissionChanged();
        showNotificationPrompt();
    }

    /**
     * Positive button of the notification prompt: it opens the app's notification settings and
     * then closes the dialog.
     */
    private void openNotificationSettingsAndDismiss(final DialogInterface dialog, int id) {
        goToNotificationSettings();
        dialog.cancel();
    }

    /**
     * Any failure of the delivery-status load still reveals the delivery layout, so the screen
     * never stays without order details.
     */
    private void onDeliveryStatusError(final Exception error) {
        showDeliveryLayout();
    }

    /**
     * Runs inside AsyncLoader's background block. An exception from getDeliveryStatus reaches the
     * completion block in refreshDeliveryStatus, and a normal return queues the delivery layout on
     * the UI thread through the same handler used for failures.
     */
    private void fetchDeliveryStatus(final RecentOrder recentOrder) throws Exception {
        OrderService.sharedInstance().getDeliveryStatus(recentOrder);
        AsyncLoader.loadOnUIThread(error -> onDeliveryStatusError(error));
    }

    /**
     * Completion for the FlyBuy site lookup. It returns a null Unit to satisfy the Kotlin callback
     * type. On success it starts the chain collectVehicleInfo, then customerCreate, then
     * createFlyBuyOrder; on failure it only logs, so no FlyBuy order is made.
     */
    private Unit onSiteFetched(final Site site, final SdkError error) {
        if (error == null) {
            collectVehicleInfo();
        } else
            ErrorLogger.logDebug("Site not found");
        return null;
    }

    /**
     * The float rating is truncated to an int and stored before submitRating reads it. The touch
     * listener, the indicator mode and the cleared star listeners together lock both rating
     * controls, so a second rating cannot be sent.
     */
    private void onRatingConfirmed(float rated, final DialogInterface dialog, int id) {
        dialog.dismiss();
        setRating((int) rated);
        ratingBar.setOnTouchListener(null);
        ratingLocked = true;
        ratingBar.setIsIndicator(true);
        clearRatingClickListeners();
        submitRating();
    }

    /**
     * Resets the bar to 0 and deselects all five star images while leaving ratingLocked false, so
     * the user can pick again.
     */
    private void onRatingCancelled(final DialogInterface dialog, int id) {
        dialog.dismiss();
        ratingBar.setRating(0);
        starOne.setSelected(false);
        starTwo.setSelected(false);
        starThree.setSelected(false);
        starFour.setSelected(false);
        starFive.setSelected(false);
    }

    /**
     * Opens the store listing as a new task. The review dialog is dismissed first so it is not
     * left over the screen when the user returns.
     */
    private void openPlayStoreListing(final AlertDialog dialog, View view) {
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW);
        gotoPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        gotoPlayStore.setData(Uri.parse("market://details?id=" + "com.example.ordering"));
        dialog.dismiss();
        TransitionManager.startActivity(this, gotoPlayStore);
    }

    /**
     * Runs off the UI thread and stores the result in the one-element array, because the lambda
     * cannot assign a local and the completion block reads the same array.
     */
    private void loadUserLocation(final Location[] location) throws Exception {
        location[0] = UserLocation.fetchCurrentLocation(this);
    }

    /**
     * If the location lookup failed, the hint text is shown instead. Otherwise the distance is
     * measured to the basket's own store object; zero or negative distances are shown as 0.0. Both
     * values go through FormatterMap with a minimum fraction-digit argument of 2.
     */
    private void updateDistanceText(final Location[] location, final Exception error) {
        if (error != null) {
            binding.dateTimeDistance.setText(getString(R.string.distance_hint));
        } else {
            double milesFromUserLocation = getBasket().store.milesToLocation(location[0]);
            binding.dateTimeDistance.setVisibility(View.VISIBLE);
            if (milesFromUserLocation > 0) {
                binding.dateTimeDistance.setText(getString(R.string.orderStoreDistance_placeholder, FormatterMap.getStringWithMinFractionDigits(milesFromUserLocation, 2)));

            } else{
                binding.dateTimeDistance.setText(getString(R.string.orderStoreDistance_placeholder, FormatterMap.getStringWithMinFractionDigits(0.0, 2)));
            }
        }
    }

    /**
     * Entry point for opening this screen. Each argument is wrapped with Parceler under a fixed
     * key, and the getters at the end of the class unwrap those same keys, so any key renamed here
     * must be renamed there too.
     */
    public static void show(Activity activity, Store store, RecentOrder recentOrder, User guestUser, Basket basket, DeliveryAddress deliveryAddress, Boolean isDualBrand, CreditCard creditCard, String paymentType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("store", Parcels.wrap(store));
        bundle.putParcelable("orderSuccess", Parcels.wrap(recentOrder));
        bundle.putParcelable("guestUser", Parcels.wrap(guestUser));
        bundle.putParcelable("basket", Parcels.wrap(basket));
        bundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));
        bundle.putParcelable("isDualBrand", Parcels.wrap(isDualBrand));
        bundle.putParcelable("creditCard", Parcels.wrap(creditCard));
        bundle.putParcelable("paymentType", Parcels.wrap(paymentType));
        TransitionManager.startActivity(activity, CheckoutSuccessActivity.class, bundle);
    }

    /**
     * The observer is tied to this activity's lifecycle. Only a non-null true value starts the
     * identity sync; null or false is ignored.
     */
    private void observeRoktEvents() {
        roktViewModel.getLoadRoktEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoaded) {
                if (isLoaded != null && isLoaded) {
                    syncIdentity();
                }
            }
        });
    }

    /**
     * Cancels any earlier load first, so a swipe refresh cannot leave two delivery-status requests
     * racing to update the layout.
     */
    private void refreshDeliveryStatus() {
        final RecentOrder recentOrder = getRecentOrder();
        unsubscribeDeliveryStatus();
        // A success shows the delivery layout from fetchDeliveryStatus; a failure shows it here.
        subscription = AsyncLoader.load(() -> fetchDeliveryStatus(recentOrder), error -> {
            if (error != null) {
                onDeliveryStatusError(error);
            }
        });
    }

    /**
     * Called after a rating is confirmed, so taps on the accessible star images no longer reach
     * their listeners.
     */
    private void clearRatingClickListeners() {
        starOne.setOnClickListener(null);
        starTwo.setOnClickListener(null);
        starThree.setOnClickListener(null);
        starFour.setOnClickListener(null);
        starFive.setOnClickListener(null);
    }

    /**
     * Checks the same coarse permission as LOCATION_PERMISSIONS. Its result is passed to the
     * settings helper as the flag saying whether permission can still be asked.
     */
    private static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown when the system dialog would no longer appear. Both buttons close the alert and then
     * continue to the notification prompt, so the prompt chain goes on whichever the user picks.
     */
    private void showLocationSettingsAlert(final Activity context,
                                             boolean canAskLocationPermff) {


        androidx.appcompat.app.AlertDialog.Builder mAlertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);

        mAlertDialogBuilder.setMessage(getResources().getString(R.string.location_setting_alert_msg));

        mAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                NomNomLocationServices.openSettingScreen(context, canAskLocationPermff);
                dialogInterface.cancel();
                showNotificationPrompt();

            }
        });

        mAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                showNotificationPrompt();
            }
        });
        mAlertDialogBuilder.show();
    }

    /**
     * Each branch ends at the notification prompt. With the permission already granted it shows at
     * once. The system request, made the first time and whenever a rationale may be shown, reaches
     * it through onRequestPermissionsResult. The settings alert, once the request was made and no
     * rationale may be shown, reaches it from either button.
     */
    private void requestLocationPermission() {

        if (PermissionUtils.hasSelfPermissions(this, LOCATION_PERMISSIONS)) {
            showNotificationPrompt();
        } else if (!NomNomSharedPreferenceHandler.getBoolean("isLocationPermissionAsked", false)
                || PermissionUtils.shouldShowRequestPermissionRationale(this, LOCATION_PERMISSIONS)) {
            // The flag is saved before the request. The next time, if the system offers no
            // rationale, the settings alert is used instead of a request the system would ignore.
            NomNomSharedPreferenceHandler.put("isLocationPermissionAsked", true);
            LocationPermissionRequester.requestLocationPermission(this);
        } else {
            showLocationSettingsAlert(CheckoutSuccessActivity.this, hasLocationPermission(this));
        }

    }

    /**
     * Sets up two rating inputs that both end in ratingDialog. The RatingBar is shown normally,
     * and the five separate star images are shown instead when accessibility with explore-by-touch
     * is on. The handler created here is only cleared in onDestroy.
     */
    private void initRatingViews() {

        handler = new Handler();
        ratingBar = findViewById(R.id.ratingBar);
        binding.ratingDailog.clRatingBar.setVisibility(View.VISIBLE);
        ratingBarText = findViewById(R.id.ratingBarText);

        starOne = findViewById(R.id.image_rating_one);
        starTwo = findViewById(R.id.image_rating_two);
        starThree = findViewById(R.id.image_rating_three);
        starFour = findViewById(R.id.image_rating_four);
        starFive = findViewById(R.id.image_rating_five);

        AccessibilityManager am = (AccessibilityManager) this.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        boolean isExploreByTouchEnabled = am.isTouchExplorationEnabled();
        if (isAccessibilityEnabled && isExploreByTouchEnabled) {
            ratingBar.setVisibility(View.GONE);
            binding.ratingBarADA.clAdaRatingBar.setVisibility(View.VISIBLE);

        } else {
            ratingBar.setVisibility(View.VISIBLE);
            binding.ratingBarADA.clAdaRatingBar.setVisibility(View.GONE);

        }

        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The rating comes from where the finger lifted across the bar's width, plus
                    // one. For example, a width of 500 with x at 230 gives 0.46 × 5 = 2.3, which
                    // truncates to 2, so the rating is 3.
                    int rating = (int) ((event.getX() / ratingBar.getWidth()) * 5) + 1;
                    ratingBar.setRating(rating);
                    if (rating != 0) {
                        ratingDialog(rating);
                    }
                    v.setPressed(false);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setPressed(false);
                }
                // Returning true consumes every event, so the RatingBar's own drag handling never
                // changes the value; only the computed rating set above is shown.
                return true;
            }
        });
        // Each star selects itself and every lower star, clears the higher ones, and opens the
        // confirmation dialog with its own number. The four listeners below follow the same
        // pattern for 2 to 5.
        starOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ratingLocked) {

                    starOne.setSelected(true);
                    starTwo.setSelected(false);
                    starThree.setSelected(false);
                    starFour.setSelected(false);
                    starFive.setSelected(false);
                    ratingDialog(1);

                }
            }
        });

        starTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ratingLocked) {
                    starOne.setSelected(true);
                    starTwo.setSelected(true);
                    starThree.setSelected(false);
                    starFour.setSelected(false);
                    starFive.setSelected(false);
                    ratingDialog(2);
                }
            }
        });
        starThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ratingLocked) {
                    starOne.setSelected(true);
                    starTwo.setSelected(true);
                    starThree.setSelected(true);
                    starFour.setSelected(false);
                    starFive.setSelected(false);
                    ratingDialog(3);
                }
            }
        });
        starFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ratingLocked) {
                    starOne.setSelected(true);
                    starTwo.setSelected(true);
                    starThree.setSelected(true);
                    starFour.setSelected(true);
                    starFive.setSelected(false);
                    ratingDialog(4);
                }
            }
        });
        starFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ratingLocked) {
                    starOne.setSelected(true);
                    starTwo.setSelected(true);
                    starThree.setSelected(true);
                    starFour.setSelected(true);
                    starFive.setSelected(true);
                    ratingDialog(5);
                }
            }
        });
    }

    /**
     * The mode comes from the order's deliveryMode string and picks one of three branches: pickup,
     * curbside, or delivery and dispatch. A mode that matches none skips straight to the timing
     * text. The timing block then builds the summary from the basket's wanted time or, when none
     * is set, its earliest ready time.
     */
    private void populateOrderDetails() {

        RecentOrder recent = getRecentOrder();
        recentOrder = recent;
        DeliveryMode deliveryMode = DeliveryMode.fromString(recent.deliveryMode);

        if (deliveryMode == DeliveryMode.Pickup) {
            showPickupLayout(user);
            binding.deliveryModeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.in_store_pickup_graphic));

            binding.dateTimeLocationText.setText(getResources().getString(R.string.checkoutOrderTypeInStorePickup));

            // If the store name already contains the city, ignoring case, only the name is shown.
            // For example, "Springfield Mall" with city "Springfield" stays as is, while "Elm
            // Plaza" with city "Springfield" is shown through store_address. A missing address or
            // city also shows the name alone.
            if (getStore().getName() != null && getStore().getAddress() != null && getStore().getAddress().getCity() != null && getStore().getName().toLowerCase().contains(getStore().getAddress().getCity().toLowerCase())) {
                binding.dateTimeStoreName.setText(getStore().getName());
            } else {
                if(getStore().getName() != null){
                    if(getStore().getAddress()==null || getStore().getAddress().getCity()==null){
                        binding.dateTimeStoreName.setText(getStore().getName());
                    } else {
                        binding.dateTimeStoreName.setText(getString(R.string.store_address, getStore().getName(), getStore().getAddress().getCity()));
                    }
                }
            }

            // The storeAddress resource receives street, city, state and zip in that order,
            // matching its placeholders.
            binding.dateTimeAddress.setText(getResources().getString(R.string.storeAddress, getStore().getAddress().getStreet(), getStore().getAddress().getCity(), getStore().getAddress().getState(), getStore().getAddress().getZip()));

            // make the store phone number a clickable, underlined link
            binding.dateTimePhone.setText(PhoneNumberUtils.formatNumber(getStore().getPhone(), Locale.US.getCountry()));
            Linkify.addLinks(binding.dateTimePhone, Linkify.PHONE_NUMBERS);
            binding.dateTimePhone.setPaintFlags(binding.dateTimePhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.dateTimePhone.setLinksClickable(true);
            // Pickup orders never get the track button, and the favorite button shrinks to wrap
            // its text with side padding.
            binding.trackOrderBtn.setVisibility(View.GONE);
            binding.btnFavoriteOrder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.btnFavoriteOrder.setPadding(padding, 0, padding, 0);
            binding.dateTimeDistance.setVisibility(View.VISIBLE);
            // The distance text is filled in later by the async location lookup, so it can appear
            // after the rest of the layout.
            loadDistanceToStore();

        } else if (deliveryMode == DeliveryMode.Curbside) {
            showPickupLayout(user);
            binding.deliveryModeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.curb_side_pickup_graphic));

            binding.dateTimeLocationText.setText(getResources().getString(R.string.checkoutOrderTypeCurbsidePickup));

            // Same naming rule as pickup, with the condition inverted: name plus city only when
            // both exist and the name lacks the city.
            if (getStore().getName() != null) {
                if(getStore().getAddress()!=null && getStore().getAddress().getCity() != null && !getStore().getName().toLowerCase().contains(getStore().getAddress().getCity().toLowerCase())){
                    binding.dateTimeStoreName.setText(getString(R.string.store_address, getStore().getName(), getStore().getAddress().getCity()));
                }else{
                    binding.dateTimeStoreName.setText(getStore().getName());
                }
            }

            binding.dateTimeAddress.setText(getResources().getString(R.string.storeAddress, getStore().getAddress().getStreet(), getStore().getAddress().getCity(), getStore().getAddress().getState(), getStore().getAddress().getZip()));

            // make the store phone number a clickable, underlined link
            binding.dateTimePhone.setText(PhoneNumberUtils.formatNumber(getStore().getPhone(), Locale.US.getCountry()));
            binding.dateTimePhone.setPaintFlags(binding.dateTimePhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            Linkify.addLinks(binding.dateTimePhone, Linkify.PHONE_NUMBERS);
            binding.dateTimePhone.setLinksClickable(true);
            binding.trackOrderBtn.setVisibility(View.GONE);
            binding.btnFavoriteOrder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.btnFavoriteOrder.setPadding(padding, 0, padding, 0);
            binding.dateTimeDistance.setVisibility(View.VISIBLE);
            loadDistanceToStore();

        } else if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
            binding.deliveryModeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.delivery_car_icon));
            binding.dateTimeLocationText.setText(getResources().getString(R.string.checkoutOrderTypeDelivery));
            binding.dateTimeDistance.setVisibility(View.GONE);
            binding.dateTimePhone.setVisibility(View.GONE);

            // For delivery the top line is the delivered-to street address from the bundle, not
            // the store.
            binding.dateTimeStoreName.setText(getDeliveryAddress().getStreetAddress());
            NomNomSharedPreferenceHandler.getString("addressPhone", "");
            // A building stored in preferences takes priority over the one in the delivery
            // address. For example, "Suite 4", "Austin" and "78701" become "Suite 4,\nAustin
            // 78701".
            String building = NomNomSharedPreferenceHandler.getString("addressBuilding", "");
            String deliveryInstruction = NomNomSharedPreferenceHandler.getString("addressInstructions", "");
            StringBuffer addressBuffer = new StringBuffer();
            if (building != null && building.length() > 0) {
                addressBuffer.append(building + ",\n");
            } else if (getDeliveryAddress().getBuilding() != null && getDeliveryAddress().getBuilding().length() > 0) {
                addressBuffer.append(getDeliveryAddress().getBuilding() + ",\n");
            }
            if (getDeliveryAddress().getCity() != null && getDeliveryAddress().getCity().length() > 0) {
                addressBuffer.append(getDeliveryAddress().getCity() + " ");
            }
            if (getDeliveryAddress().getZipCode() != null && getDeliveryAddress().getZipCode().length() > 0) {
                addressBuffer.append(getDeliveryAddress().getZipCode());
            }
            binding.dateTimeAddress.setText(addressBuffer.toString());
            // The instruction line is hidden when preferences hold no instruction, so a previous
            // order's text cannot linger.
            if (deliveryInstruction != null && deliveryInstruction.length() > 0) {
                binding.deliveryInstruction.setVisibility(View.VISIBLE);
                binding.deliveryInstruction.setText(getResources().getString(R.string.delivery_instruction_text_details, deliveryInstruction));
            } else {
                binding.deliveryInstruction.setVisibility(View.GONE);
            }

            // Signed-in users get a delivery-status load, which reveals the delivery layout when
            // it finishes. Guests get the layout at once.
            if (UserService.sharedInstance().isUserAuthenticated()) {
                refreshDeliveryStatus();
            } else {
                showDeliveryLayout();
            }
        }

        // A wanted time that is null or the literal string "null" means the order is as soon as
        // possible, so the else branch uses earliestReadyTime instead.
        if (getBasket().timeWanted != null && !getBasket().timeWanted.equals("null")) {
            DateTime dateTime = DateTimeFormat.forPattern(getString(R.string.formatOrderInputTime)).parseDateTime(getBasket().timeWanted);

            Calendar calendar = Calendar.getInstance();
            Calendar currentDay = Calendar.getInstance();

            calendar.setTime(dateTime.toDate());

            // Only the day-of-month values are compared. For example, a wanted time on the 14th,
            // seen on the 14th, gives "Today, 05:30 PM", and on the 15th it gives "Tomorrow". The
            // track button is shown only for same-day delivery or dispatch.
            if (calendar.get(Calendar.DAY_OF_MONTH) - currentDay.get(Calendar.DAY_OF_MONTH) == 0) {
                dateTimeText = getString(R.string.orderTimeSelectorToday) + ", " + DateTimeFormat.forPattern("hh:mm a").print(dateTime);
                if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                    binding.trackOrderBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.trackOrderBtn.setVisibility(View.GONE);
                }
            } else if (calendar.get(Calendar.DAY_OF_MONTH) - currentDay.get(Calendar.DAY_OF_MONTH) == 1) {
                dateTimeText = getString(R.string.orderTimeSelectorTomorrow) + ", " + DateTimeFormat.forPattern("hh:mm a").print(dateTime);
                if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                    binding.trackOrderBtn.setVisibility(View.GONE);
                }
            } else {
                dateTimeText = DateTimeFormat.forPattern(getString(R.string.myOrderOutputTime)).print(dateTime);
                if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                    binding.trackOrderBtn.setVisibility(View.GONE);
                }
            }
            // time_text_details combines the mode label set earlier in this method with the date
            // text, so the label must be filled in before this line runs.
            orderTimingText = String.format(getResources().getString(R.string.time_text_details), binding.dateTimeLocationText.getText().toString(), dateTimeText);
            binding.orderTiming.setText(orderTimingText);
        } else {
            DateTime dateTime = DateTimeFormat.forPattern(getString(R.string.formatOrderInputTime)).parseDateTime(getBasket().earliestReadyTime);
            String readyTime = DateTimeFormat.forPattern(getString(R.string.formatReadyTime)).print(dateTime);
            // Upper-cases the meridiem, so "5:30 pm" becomes "5:30 PM".
            readyTime = readyTime.replace("am", "AM").replace("pm", "PM");
            orderTimingText = String.format(getResources().getString(R.string.time_text_details), binding.dateTimeLocationText.getText().toString(), readyTime);
            binding.orderTiming.setText(orderTimingText);
            if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                binding.trackOrderBtn.setVisibility(View.VISIBLE);
            } else {
                binding.trackOrderBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reveals the delivery card and fills it with the order's ready time and the store's name and
     * address. It also caches the store in the field the click handlers use.
     */
    private void showDeliveryLayout() {
        findViewById(R.id.deliveryOrderLayout).setVisibility(View.VISIBLE);
        binding.deliveryOrderLayout.orderDeliveryTime.setText(formatOrderTime(getRecentOrder().readyTime));
        store = getStore();
        binding.deliveryOrderLayout.deliveryStoreName.setText(store.getName());
        binding.deliveryOrderLayout.deliveryStoreAddress.setText(store.getAddress().getDescription());
    }

    /**
     * Reveals the pickup card with store details, ready time and the store's pickup-instructions
     * label. The ride button is always hidden here, though it keeps a click case in onClick.
     */
    private void showPickupLayout(User user) {
        findViewById(R.id.pickUpOrderLayout).setVisibility(View.VISIBLE);
        store = getStore();
        binding.pickUpOrderLayout.storeName.setText(store.getName());
        binding.pickUpOrderLayout.storeAddress.setText(store.getAddress().getDescription());
        binding.pickUpOrderLayout.uberBtn.setVisibility(View.GONE);
        binding.pickUpOrderLayout.orderReadyTime.setText(formatOrderTime(getRecentOrder().readyTime));
        binding.pickUpOrderLayout.counterText.setText(store.getLabel("thanks_pickupinstructions"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOrderSuccessNewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The observer is attached before checkAndLoadRokt so a load event fired during that call
        // is not missed.
        roktViewModel = new ViewModelProvider(this).get(RoktViewModel.class);

        observeRoktEvents();

        // Initialize and check rokt
        roktViewModel.checkAndLoadRokt();

        // Rating views are set up before populateOrderDetails and before any callback can use
        // ratingBar or the star fields.
        initRatingViews();

        setToolbarVisibility(View.GONE);
        user = UserService.sharedInstance().getLoggedInUser();
        // With no logged-in user, the guest user from the bundle is used, and it must hold an
        // email field for the hash below.
        if (user == null) {
            user = getGuestUser();
            isGuest = true;
        }

        String email = user.getEmailAddress();
        if (email != null) {
            emailHash = NomNomUtils.emailSha256Hex(email.trim());
        } else {
            emailHash = null;
        }

        // Dual-brand orders hide the earned-coins row; all other orders show it.
        if (isDualBrand()) {
            binding.linEarnedPancoins.setVisibility(View.GONE);
        } else {
            binding.linEarnedPancoins.setVisibility(View.VISIBLE);
        }

        if (getBasket().getDeliveryMode() == DeliveryMode.Curbside || getBasket().getDeliveryMode() == DeliveryMode.Pickup) {
            requestLocationPermission();
        }
        try {
            if (getBasket().getDeliveryMode() == DeliveryMode.Curbside || getBasket().getDeliveryMode() == DeliveryMode.Pickup) {
                // The site is looked up by store number with the "live" argument. The try only
                // catches exceptions thrown while starting the call; failures reported later
                // arrive in onSiteFetched.
                FlyBuyCore.sites.fetchByPartnerIdentifier(getStore().getStoreNumber(), "live", this::onSiteFetched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        populateOrderDetails();

        // The basket, order and store are cached in fields here because the analytics call and
        // sendRoktConfirmation read the fields rather than the bundle.
        basket = getBasket();
        if (basket != null) {
            recentOrder = getRecentOrder();
            store = getStore();

            List<LoyaltyReward> rewards = basket.appliedRewards;
            // Only the first applied reward's id is reported, even when several are applied.
            if (rewards.size() > 0)
                rewardId = rewards.get(0).getRewardId();
            trackOrderCompletedAnalytics();
        }

        // All of these buttons share onClick, which switches on the view id.
        binding.trackOrderBtn.setOnClickListener(this::onClick);
        binding.closeButton.setOnClickListener(this::onClick);
        binding.btnFavoriteOrder.setOnClickListener(this::onClick);
        binding.dateTimePhone.setOnClickListener(this::onClick);
        binding.pickUpOrderLayout.directionBtn.setOnClickListener(this::onClick);
        binding.pickUpOrderLayout.callRestaurantBtn.setOnClickListener(this::onClick);
        binding.pickUpOrderLayout.uberBtn.setOnClickListener(this::onClick);
        binding.deliveryOrderLayout.deliveryCallRestaurantBtn.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        // Stops the delivery-status load and drops any pending handler messages before the
        // activity is torn down, so no late callback updates destroyed views.
        unsubscribeDeliveryStatus();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * A swipe refresh reloads the delivery status.
     */
    @Override
    public void onRefresh() {
        refreshDeliveryStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("order_success_screen");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void setToolbarVisibility(int visibility) {
        super.setToolbarVisibility(visibility);
    }

    /**
     * Fills the name and phone, then builds the FlyBuy customer with both consents set to true.
     * When the SDK has no current customer, one is created and the order follows in
     * onCustomerCreated; otherwise the order is created directly.
     */
    public void customerCreate() {
        loadCustomerInfo();
        CustomerInfo info = new CustomerInfo();
        info.setName(customerName);
        info.setCarType(carType);
        info.setCarColor(carColor);
        info.setPhone(customerPhone);

        CustomerConsent consent = new CustomerConsent();
        consent.setAgeVerification(true);
        consent.setTermsOfService(true);
        if (FlyBuyCore.customer.getCurrent() == null) {
            FlyBuyCore.customer.create(info, consent.getTermsOfService(), consent.getAgeVerification(), "", "", (createdCustomer, error) -> onCustomerCreated(createdCustomer, error));
        } else {
            createFlyBuyOrder();
        }
    }

    /**
     * The order's id becomes the FlyBuy partner identifier, and the pickup type is the lower-cased
     * delivery mode, so Curbside becomes "curbside". The pickup window starts now. The result is
     * only logged and does not change the screen.
     */
    private void createFlyBuyOrder() {
        String placeholderPartnerId = getRecentOrder().oloId;
        String type = getBasket().getDeliveryMode().toString().toLowerCase();
        PickupWindow pickupWindow = new PickupWindow(Instant.now());
        OrderOptions options = new OrderOptions
                .Builder(this.customerName)
                .setCustomerPhone(customerPhone)
                .setCustomerCarColor(carColor)
                .setCustomerCarType(carType)
                .setPartnerIdentifier(placeholderPartnerId)
                .setPickupWindow(pickupWindow)
                .setPickupType("created")
                .setPickupType(type)
                .build();

        FlyBuyCore.orders.create(getStore().getStoreNumber(), options, (order, error) -> {
            if (error == null) {
                ErrorLogger.logDebug("Create Order %s", "Complete");
            } else
                ErrorLogger.logDebug("Create Creation failed");
            return null;
        });
    }


    /**
     * The FlyBuy order is created only after the customer exists. On error nothing further happens
     * beyond the log line.
     */
    private Unit onCustomerCreated(Customer customer, SdkError error) {
        if (error == null) {
            createFlyBuyOrder();
            ErrorLogger.logDebug("Success %s", "Customer Created");
        } else
            ErrorLogger.logDebug("Error");
        return null;
    }

    /**
     * Prefers the logged-in user and falls back to the bundle's guest user. The name is first and
     * last joined by one space.
     */
    private void loadCustomerInfo() {
        User userInfo = UserService.sharedInstance().getLoggedInUser();
        if (userInfo != null) {
            customerName = userInfo.getFirstName() + " " + userInfo.getLastName();
            customerPhone = userInfo.getContactNumber();
        } else {
            User guestUser = getGuestUser();
            customerName = guestUser.getFirstName() + " " + guestUser.getLastName();
            customerPhone = guestUser.getContactNumber();
        }
    }


    /**
     * Logs in an empty user carrying only the email hash as an Other identity. Only success
     * requests the Rokt placement; failure just logs the response.
     */
    private void syncIdentity() {
        IdentityApiRequest request = IdentityApiRequest.withEmptyUser()
                .userIdentity(MParticle.IdentityType.Other, emailHash)
                .build();

        MParticle.getInstance().Identity().login(request)
                .addFailureListener(new TaskFailureListener() {
                    @Override
                    public void onFailure(IdentityHttpResponse result) {
                        if (result.getHttpCode() != IdentityApi.UNKNOWN_ERROR) {
                            result.getHttpCode();
                        }
                        ErrorLogger.logInfo("IDSync Error:" + result.toString());
                    }
                })
                .addSuccessListener(new TaskSuccessListener() {
                    @Override
                    public void onSuccess(IdentityApiResult result) {
                        ErrorLogger.logInfo("IDSync Success");
                        sendRoktConfirmation();
                    }
                });
    }

    /**
     * Builds the attribute map for the confirmation placement. emailsha256, confirmationref,
     * amount and paymenttype are always put; the other keys go through the helper below, so blank
     * values are left out.
     */
    private void sendRoktConfirmation() {

        Map<String, String> attributes = new HashMap<>();

        // Helper to only add if value is non-null and non-blank
        BiConsumer<String, String> add = (k, v) -> {
            if (v != null && !v.trim().isEmpty()) attributes.put(k, v);
        };

        // 1) Email
        attributes.put("emailsha256", emailHash);

        // 2) First Name
        add.accept("firstname", user.getFirstName());

        // 3) Last Name
        add.accept("lastname", user.getLastName());

        // 4) Confirmation Reference
        attributes.put("confirmationref", recentOrder.oloId);

        // 5) Mobile
        add.accept("mobile", user.getContactNumber());

        // 6) Amount
        attributes.put("amount", String.valueOf(basket.total));

        // 7) Payment type + uppercase
        CreditCard card = getCreditCard();

        // A card with a non-blank type is preferred over the passed payment type. Either way the
        // label is upper-cased, so "visa" becomes "VISA", and a null label becomes an empty
        // string.
        String cardLabel;
// if we have a CreditCard object with a non-empty cardType, use that
        if (card != null && card.getCardType() != null && !card.getCardType().trim().isEmpty()) {
            cardLabel = card.getCardType();
        }
// otherwise fall back to the payment type passed in
        else {
            cardLabel = getPaymentType();
        }
// add uppercase payment type
        attributes.put("paymenttype", cardLabel != null ? cardLabel.toUpperCase() : "");

        // 8) Billing Zip Code (only if Credit Card)
        if ("CREDIT_CARD".equalsIgnoreCase(getPaymentType())
                && getCreditCard() != null) {
            add.accept("billingzipcode", getCreditCard().getZip());
        }

        // 9) Find our embedded view widget
        RoktEmbeddedView embeddedView = findViewById(R.id.roktEmbeddedView);
        // The embedded view is keyed by the placement slot name and held through a WeakReference,
        // which does not keep the view alive on its own.
        Map<String, WeakReference<RoktEmbeddedView>> viewMap = new HashMap<>();
        viewMap.put("RoktEmbedded1", new WeakReference<>(embeddedView));

        // 10) Set up the custom fonts
        Typeface fontBold
                = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.ttf");
        Typeface fontRegular
                = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");
        // The keys "heading" and "body" map the bold and regular font assets for the placement's
        // text.
        Map<String, WeakReference<Typeface>> fontRefs = new HashMap<>();
        fontRefs.put("heading", new WeakReference<>(fontBold));
        fontRefs.put("body",    new WeakReference<>(fontRegular));

        // 11) Configure Rokt config
        RoktConfig config = new RoktConfig.Builder()
                .colorMode(RoktConfig.ColorMode.LIGHT)
                .build();

        // 12) Fire the selectPlacements call
        if (MParticle.getInstance() != null
                && MParticle.getInstance().Rokt() != null) {

            Log.d("ROKT", "Is Rokt Kit Active? " + MParticle.getInstance().isKitActive(181));

            // Requests the "RoktConfirmation" placement with the attributes, the logging callback,
            // the embedded-view slot, the fonts and light color mode. Nothing is requested when
            // the SDK or its Rokt accessor is null.
            MParticle.getInstance()
                    .Rokt()
                    .selectPlacements(
                            "RoktConfirmation",
                            attributes,
                            roktEventCallback,
                            viewMap,
                            fontRefs,
                            config
                    );
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it ends only through Yes, which
     * locks and submits, or No, which resets the stars.
     */
    public void ratingDialog(float rated) {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.rating_message));
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.confirmationYES),
                (dialog, which) -> onRatingConfirmed(rated, dialog, which)
        );

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.confirmationNO),
                (dialog, which) -> onRatingCancelled(dialog, which)
        );

        alertDialog.show();
    }


    /**
     * Reports the completed order with basket totals, the first reward id and an encoded user id
     * from the email. Any exception is caught and printed, so an analytics failure cannot stop
     * onCreate.
     */
    private void trackOrderCompletedAnalytics() {
        try {
            Analytics.getInstance().trackOrderCompleted(
                    basket.basketId,
                    recentOrder.oloId,
                    basket.products,
                    store.getName(),
                    store.getStoreId(),
                    String.valueOf(rewardId),
                    basket.subtotal,
                    basket.tip,
                    basket.salesTax,
                    basket.discount,
                    basket.deliveryFee,
                    basket.total,
                    NomNomUtils.encodedUserID(user.getEmailAddress()),isGuest);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Only curbside orders scan the basket's custom fields, matching labels against localized
     * resource strings. If a label appears more than once, the last match wins. Pickup orders go
     * on to customerCreate with empty vehicle fields.
     */
    void collectVehicleInfo() {
        if (getBasket().getDeliveryMode() == DeliveryMode.Curbside) {
            for (int i = 0; i < getBasket().customFields.size(); i++) {
                if (getBasket().customFields.get(i).getLabel().equals(getResources().getString(R.string.vehicle_make_model))) {
                    carType = getBasket().customFields.get(i).getValue();
                }
                if (getBasket().customFields.get(i).getLabel().equals(getResources().getString(R.string.vehicle_color))) {
                    carColor = getBasket().customFields.get(i).getValue();
                }
            }
        }
        customerCreate();
    }

    /**
     * Unsubscribes only a subscription that is still active, so calling this again or with no load
     * started does nothing.
     */
    private void unsubscribeDeliveryStatus() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Broadcasts "NewBasketUpdate" and then opens the basket screen only when the current basket
     * has at least one product.
     */
    public void onfavOrRecentOrder() {
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "NewBasketUpdate");
        Basket _basket = CheckoutService.sharedInstance().getBasket();
        if (_basket != null && _basket.getTotalProductsCount() > 0) {
            BasketActivity.show(this, _basket);
        }
    }

    /**
     * The one-element array is shared between the background lookup and the completion block that
     * updates the distance text.
     */
    private void loadDistanceToStore() {
        final Location[] location = new Location[]{null};
        AsyncLoader.load(() -> loadUserLocation(location), error -> updateDistanceText(location, error));
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in rather than calling. An
     * empty or missing phone shows an alert instead.
     */
    private void dialStoreNumber() {
        if (store.getPhone() != null && !store.getPhone().isEmpty()) {
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            intent1.setData(Uri.parse("tel:" + store.getPhone()));
            startActivity(intent1);
        } else {
            NomNomAlertViewUtils.showAlert(this, "There is some problem while connecting to restaurant");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, stored ids are cleared and the user is sent to the
        // dashboard rather than back into checkout.
        finishActivity();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite_order:
                showFavoriteOrderDialog();
                break;
            case R.id.closeButton:
                finishActivity();
                break;
            case R.id.trackOrderBtn:
                Bundle bundle = new Bundle();
                bundle.putParcelable("basket", Parcels.wrap(getBasket()));
                bundle.putParcelable("orderSuccess", Parcels.wrap(getRecentOrder()));
                OrderTrackerFragment tr = OrderTrackerFragment.newInstance(bundle);
                // The tracker fragment replaces the container and is added to the back stack, so
                // back returns here. commitAllowingStateLoss lets the commit happen even after
                // state was saved, at the cost of that transaction's state.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, tr).addToBackStack("orderTrackerFragment").commitAllowingStateLoss();
                break;
            case R.id.dateTimePhone:
                // Tapping the phone line dials only for pickup and curbside, the modes in which
                // that line shows a store number.
                DeliveryMode deliveryMode = DeliveryMode.fromString(recentOrder.deliveryMode);
                if (deliveryMode == DeliveryMode.Pickup || deliveryMode == DeliveryMode.Curbside) {
                    dialStoreNumber();
                }
                break;
            case R.id.directionBtn:
                MapsLauncher.openGoogleMapApplication(CheckoutSuccessActivity.this, store.getLatitude(), store.getLongitude(), store.getName());
                break;
            case R.id.callRestaurantBtn:
                dialStoreNumber();
                break;
            case R.id.deliveryCallRestaurantBtn:
                dialStoreNumber();
                break;
            case R.id.uberBtn:
                NomNomUtils.openUberApp(store,this);
                break;
            default:
                break;
        }
    }

    /**
     * Appears only when areNotificationsEnabled is false. It cannot be cancelled by an outside
     * tap, so the user must pick Allow, which opens settings, or Deny.
     */
    private void showNotificationPrompt() {
        if (!areNotificationsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(Html.fromHtml("<b>" + getResources().getString(R.string.notifiaction_alert_title) + "</b>", Html.FROM_HTML_MODE_LEGACY));
            builder.setMessage(getResources().getString(R.string.notifiaction_alert_msg)).setCancelable(false).setPositiveButton(getResources().getString(R.string.allow),
                    (dialog, id) -> openNotificationSettingsAndDismiss(dialog, id)).
                    setNegativeButton(getResources().getString(R.string.deny), (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * The order's id, product count, store id, login state, total and rating are read on the UI
     * thread before the background survey call, which then uses only these copies.
     */
    private void submitRating() {
        final String oloId = recentOrder.oloId;
        final int productCount = recentOrder.orderProducts.size();
        final int storeNumber = recentOrder.store.getStoreId();
        boolean isLoggedIn = UserService.sharedInstance().getLoggedInUser() != null;
        final double total = recentOrder.total;
        final int lastRating = getRating();
        AsyncLoader.load(() -> sendSurvey(oloId, isLoggedIn, storeNumber, lastRating, total, productCount), error -> onSurveyCompleted(error));
    }

    /**
     * The survey site, language and channel come from string resources; the remaining arguments
     * are blank strings and a fixed version string.
     */
    private void sendSurvey(String oloId, boolean isLoggedIn, int storeNumber, int lastRating, double total, int productCount) throws NomNomException, IOException, JSONException {
        SurveyService.sendSurveyDetails(oloId, "", getString(R.string.surveySite), getString(R.string.surveyLanguage), isLoggedIn, storeNumber, lastRating, "", getString(R.string.surveyChannel), total, productCount, "4.8.40", "");
    }

    /**
     * Runs whether or not the survey failed: the thank-you text is shown and a five-star rating
     * can open the review dialog.
     */
    private void onSurveyCompleted(Exception error) {
        ratingBarText.setText(R.string.afterSurveyThankYouText);
        showAppReviewDialog(this);
    }

    /**
     * Asks for a name for the favorite. Done accepts only non-blank text and passes it trimmed to
     * onClickFab; empty input turns on the error icon, the error container and the layout error.
     * Focus loss on an empty field shows the same icon and container, and typing hides them again.
     */
    private void showFavoriteOrderDialog() {
        androidx.appcompat.app.AlertDialog.Builder favDialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.FavoriteDialogTheme);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_favorite, null);
        favDialog.setView(dialogLayout);

        final ImageView imgClose = dialogLayout.findViewById(R.id.img_close);
        final TextInputLayout entryFieldLayout = dialogLayout.findViewById(R.id.entryFieldLayout);
        final TextInputEditText entryField = dialogLayout.findViewById(R.id.entryField);
        final View errorContainer = dialogLayout.findViewById(R.id.errorContainer);
        final TextView errorText = dialogLayout.findViewById(R.id.errorText);
        final NomNomButton btnDone = dialogLayout.findViewById(R.id.btn_done);

        final androidx.appcompat.app.AlertDialog alertDialog = favDialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        // Both hints load the same resource, so the hint text never actually changes between
        // states.
        final String hintOut = getResources().getString(R.string.make_it_fun);
        final String oldEntryFieldHint = getResources().getString(R.string.make_it_fun);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });

        entryFieldLayout.setHint(oldEntryFieldHint);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!entryField.getText().toString().trim().isEmpty()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    onClickFab(entryField.getText().toString().trim());
                    alertDialog.dismiss();
                } else {
                    Drawable errorDrawable = ContextCompat.getDrawable(CheckoutSuccessActivity.this.getApplicationContext(), R.drawable.error_icon);
                    errorContainer.setVisibility(View.VISIBLE);
                    entryField.setCompoundDrawablesWithIntrinsicBounds(null, null, errorDrawable, null);
                    entryFieldLayout.setHint(hintOut);
                    entryField.setHint("");
                    errorText.setText(getResources().getString(R.string.error_message_make_it_fun));
                    entryFieldLayout.setErrorTextAppearance(R.style.NomNomMaterialEditTextErrorAppearanceFab);
                    entryFieldLayout.setErrorEnabled(true);
                    entryFieldLayout.setError(getResources().getString(R.string.error_message_make_it_fun));
                }
            }
        });

        entryField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    entryFieldLayout.setHint(hintOut);
                    entryFieldLayout.setContentDescription(getResources().getString(R.string.error_message_make_it_fun));
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    if (entryField.getText().toString().isEmpty()) {
                        entryFieldLayout.setError("");
                        Drawable errorDrawable = ContextCompat.getDrawable(CheckoutSuccessActivity.this.getApplicationContext(), R.drawable.error_icon);
                        errorContainer.setVisibility(View.VISIBLE);
                        entryField.setCompoundDrawablesWithIntrinsicBounds(null, null, errorDrawable, null);
                        errorText.setText(getResources().getString(R.string.error_message_make_it_fun));
                    }
                }
            }
        });

        entryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = entryField.getText().toString();
                // Any non-empty text clears the error, including whitespace only, though Done
                // still rejects that after trimming.
                if (!newText.isEmpty()) {
                    entryFieldLayout.setErrorEnabled(false);
                    entryField.setCompoundDrawables(null, null, null, null);
                    errorContainer.setVisibility(View.GONE);
                    entryFieldLayout.setBoxStrokeColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });


    }

    /**
     * Re-shows the notification prompt, which again appears only while notifications are disabled.
     */
    void retryNotificationPrompt() {
        showNotificationPrompt();
    }

    /**
     * Only a rating of 5 on an activity that is not finishing opens the review card. The app's own
     * icon is used, with a bundled drawable as a fallback. The window background is made
     * transparent and its width set to 300 dp in pixels, for example 600 px at a density of 2.0,
     * after show, once the dialog window exists.
     */
    void showAppReviewDialog(Activity activity) {
        if (getRating() == 5 && !activity.isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CheckoutSuccessActivity.this);
            final android.view.View sheetView = getLayoutInflater().inflate(R.layout.solicit_app_review, null);

            appLogo = sheetView.findViewById(R.id.appLogo);
            rateUsButton = sheetView.findViewById(R.id.rateUsButton);
            cancelButton = sheetView.findViewById(R.id.cancelButton);
            try {
                Drawable icon = getPackageManager().getApplicationIcon(getApplicationContext().getPackageName());
                appLogo.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                appLogo.setImageDrawable(getDrawable(R.drawable.nomnom_launcher));
            }
            alertDialogBuilder.setView(sheetView);
            alertDialogBuilder.setCancelable(false);

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            int pixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics()));
            alertDialog.getWindow().setLayout(pixels, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            rateUsButton.setOnClickListener(v -> openPlayStoreListing(alertDialog, v));
            cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        }
    }

    public boolean areNotificationsEnabled() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // App-level notifications being off returns false at once. With them on and no channels,
        // the loop is skipped and the result is true.
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        // a single blocked channel counts as notifications being disabled
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * The action and extra strings are the platform's app notification settings action and package
     * extra, so the settings page opens for this app.
     */
    public void goToNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivity(intent);
    }

    /**
     * The parameter carries the favorite's name. A loading dialog covers the background save.
     * Success disables the favorite button and fades it to half opacity so the order cannot be
     * saved twice; failure shows an error alert.
     */
    public void onClickFab(String btnDone) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().addToFavoriteOrders(getBasket(), btnDone);

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                if (ex == null) {
                    binding.btnFavoriteOrder.setEnabled(false);
                    binding.btnFavoriteOrder.setAlpha(0.5f);
                } else
                    NomNomUtils.showErrorAlert(CheckoutSuccessActivity.this, ex);
            }
        });
    }

    /**
     * These five getters read from TransitionManager's bundle, while the order, basket and store
     * getters read the intent extras. Both rely on the keys written in show.
     */
    protected DeliveryAddress getDeliveryAddress() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("deliveryAddress"));
    }

    protected CreditCard getCreditCard() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("creditCard"));
    }

    protected String getPaymentType() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("paymentType"));
    }

    protected User getGuestUser() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("guestUser"));
    }

    protected Boolean isDualBrand() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("isDualBrand"));
    }

    /**
     * Each call unwraps the extra again, which is why onCreate keeps the order, basket and store
     * in fields for later use.
     */
    private RecentOrder getRecentOrder() {
        return Parcels.unwrap(getIntent().getExtras().getParcelable("orderSuccess"));
    }

    private Basket getBasket() {
        return Parcels.unwrap(getIntent().getExtras().getParcelable("basket"));
    }

    private Store getStore() {
        return Parcels.unwrap(getIntent().getExtras().getParcelable("store"));
    }

    /**
     * Returns the confirmed rating, or 0 until onRatingConfirmed has run.
     */
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * NEW_TASK with CLEAR_TOP brings up the dashboard and clears activities above it; finish then
     * removes this screen.
     */
    private void goToDashboard() {
        Intent dashboard = new Intent(this, DashboardActivity.class);
        dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
        finish();
    }

    /**
     * Parses with the formatOrderTime pattern. If parsing fails, the exception is logged and the
     * current time is used, so the label always shows some time rather than failing.
     */
    private String formatOrderTime(String orderTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(getString(R.string.formatOrderTime));
        Date parsedTime = new Date();
        try {
            parsedTime = inputFormat.parse(orderTime);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return FormatterMap.getFormattedDate(parsedTime, FormatterMap.FormattingType.TimeWithSingleDigitHour);
    }

    /**
     * Clears the stored location, check and restaurant ids and re-enables ordering before leaving,
     * so the next order starts fresh.
     */
    protected void finishActivity() {
        NomNomSharedPreferenceHandler.delete("locationId");
        NomNomSharedPreferenceHandler.delete("checkId");
        NomNomSharedPreferenceHandler.delete("restaurantId");
        NomNomSharedPreferenceHandler.put("isOrderingEnabled", true);
        goToDashboard();
    }

    /**
     * Joins three strings and gives the first and third one typeface and the middle another. For
     * example, "Earn ", "50" and " coins" give the spans [0,5), [5,7) and [7,13).
     * Exclusive-inclusive spans grow with text inserted at their end.
     */
    public void setTextWithMultipleFonts(TextView textView, String string1, Typeface typeface1, String string2, Typeface typeface2, String string3) {
        int index = string1.length();
        String concatenatedString = string1 + string2 + string3;
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(concatenatedString);
        spannableBuilder.setSpan(new NomNomTypefaceSpan("", typeface1), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new NomNomTypefaceSpan("", typeface2), index, index + string2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new NomNomTypefaceSpan("", typeface1), index + string2.length(), index + string2.length() + string3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableBuilder);
    }
}
