/*
 * Shows a pickup order confirmation that is opened from a link. The intent's data URI carries a
 * redemption code in its "r" query parameter, which is passed to FlyBuyCore.orders.fetch. The
 * site, customer and pickup details of the fetched order then fill the included pickUpOrderLayout
 * on the main looper, while a progress dialog covers the fetch. After the fetch has started,
 * location permission is requested. The settings alert on that path leads into a notification
 * prompt, whose answer is stored in shared preferences, and the cancel button finishes the
 * activity.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityFlyBuyOrderConfimationBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import logging.ErrorLogger;
import permissions.dispatcher.PermissionUtils;

public class FlyBuyOrderConfimationActivity extends BaseActivity {

    /**
     * Only coarse location is involved, and this one array serves both the grant check and the
     * rationale check in requestLocationPermission.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Inflated in onCreate before anything else uses it; the fetch callback writes the order
     * fields through it as well.
     */
    private ActivityFlyBuyOrderConfimationBinding binding;
    /**
     * Created in every onCreate but shown only when a redemption code is present; the fetch
     * callback dismisses it on both success and error.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFlyBuyOrderConfimationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The toolbar is hidden and the pickup layout forced visible before any order data
        // arrives, so its fields show their layout text until the fetch fills them.
        setToolbarVisibility(View.GONE);
        View v = findViewById(R.id.pickUpOrderLayout);
        v.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait.");
        Intent intent = getIntent();
        // The fetch runs only for a launch that carries a data URI; without one the screen keeps
        // its layout text, but the permission request and cancel handling below still run.
        if (intent != null && intent.getData() != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            // For a URI ending in ?r=X the code is X; getQueryParameter returns null when "r" is
            // absent, and that skips the fetch and the progress dialog entirely.
            String redemptionCode = data.getQueryParameter("r");
            ErrorLogger.log("FlyBuy_redemptionCode %s", redemptionCode);
            if (redemptionCode != null) {
                progressDialog.show();
                FlyBuyCore.orders.fetch(redemptionCode, (order, error) -> {
                    if (error == null) {
                        ErrorLogger.log("FlyBuy_CustomerName %s", order.getCustomer().getName());
                        // View updates are posted to a Handler on the main looper, so they run on
                        // the UI thread whichever thread delivers the callback.
                        new Handler(getMainLooper())
                                .post(() -> {
                                    binding.pickUpOrderLayout.storeName.setText(order.getSite().getName());
                                    binding.pickUpOrderLayout.storeAddress.setText(order.getSite().getFullAddress());
                                    // The ready time is set only when an arrival time exists;
                                    // otherwise it keeps its layout text.
                                    if (order.getArrivedAt() != null) {
                                        binding.pickUpOrderLayout.orderReadyTime.setText(formatOrderTime(String.valueOf(order.getArrivedAt())));
                                    }
                                    binding.pickUpOrderLayout.customerName.setText(order.getCustomer().getName());
                                    // The phone row is made visible only when a phone number
                                    // exists; otherwise it keeps its layout visibility.
                                    if (order.getCustomer().getPhone() != null) {
                                        binding.pickUpOrderLayout.phoneNumber.setVisibility(View.VISIBLE);
                                        binding.pickUpOrderLayout.phoneNumber.setText(order.getCustomer().getPhone());
                                    }

                                    String pickupType = order.getPickupType();
                                    binding.pickUpOrderLayout.orderType.setText(pickupType);
                                    // Only the exact, case-sensitive string "curbside" reveals the
                                    // car color and type; any other pickup type leaves those views
                                    // as the layout defines them.
                                    if (pickupType.equals("curbside")) {
                                        binding.pickUpOrderLayout.carColor.setVisibility(View.VISIBLE);
                                        binding.pickUpOrderLayout.carType.setVisibility(View.VISIBLE);
                                        binding.pickUpOrderLayout.carColor.setText(order.getCustomer().getCarColor());
                                        binding.pickUpOrderLayout.carType.setText(order.getCustomer().getCarType());
                                    }

                                });
                    } else {
                        ErrorLogger.log("FlyBuy_fetchError %s", error);
                        new Handler(getMainLooper())
                                .post(() -> Toast.makeText(FlyBuyOrderConfimationActivity.this, "Unable to load the order.", Toast.LENGTH_LONG).show());
                    }
                    // Reached after either branch has posted its UI work, so the dialog closes
                    // whether the fetch succeeded or failed.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return null;
                });
            }
        }

        // Runs on every creation, whether or not an order was fetched.
        requestLocationPermission();
        // Routes to onClick below, which acts only on the cancel button's id.
        binding.cancelBtn.setOnClickListener(this::onClick );
    }
    /**
     * Parses the arrival time with the pattern held in the formatOrderTime string resource, then
     * reformats it as a time with a single-digit hour. If parsing throws, the exception is logged
     * and date keeps its initial value of the current time, so the current time is shown instead
     * of the arrival time.
     */
    private String formatOrderTime(String inputDateTime) {
        DateFormat inputFormatter = new SimpleDateFormat(getString(R.string.formatOrderTime));
        Date date = new Date();
        try {
            date = inputFormatter.parse(inputDateTime);
        } catch (Exception ex) {
            ErrorLogger.error(ex);
        }
        return FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.TimeWithSingleDigitHour);
    }

    /**
     * The positive button opens the settings screen through NomNomLocationServices, passing
     * isPermissionGranted, and then shows the notification prompt; the negative button only closes
     * the alert, so no notification prompt follows.
     */
    private void showLocationSettingsAlert(final Activity activity, boolean isPermissionGranted) {
        androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        alertBuilder.setMessage(getResources().getString(R.string.location_setting_alert_msg));
        alertBuilder.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                NomNomLocationServices.openSettingScreen(activity, isPermissionGranted);
                dialog.cancel();
                showNotificationPrompt();
            }
        });
        alertBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertBuilder.show();
    }
    /**
     * Does nothing when already granted. When the request was made before and no rationale should
     * be shown, the settings alert replaces the system request; otherwise, the first time included,
     * the request goes through LocationPermissionHelper.
     */
    private void requestLocationPermission() {

        if (!PermissionUtils.hasSelfPermissions(this, locationPermissions)) {
            if (NomNomSharedPreferenceHandler.getBoolean("isLocationPermissionAsked", false)
                    && !PermissionUtils.shouldShowRequestPermissionRationale(this, locationPermissions)) {
                showLocationSettingsAlert(FlyBuyOrderConfimationActivity.this, UserLocation.isLocationPermissionGranted(this));
                return;
            }
            // The flag is written to shared preferences before delegating, so it persists across
            // launches; from then on, a denial with no rationale takes the settings-alert path.
            NomNomSharedPreferenceHandler.put("isLocationPermissionAsked", true);
            LocationPermissionHelper.requestLocationPermission(this);
        }
    }

    /**
     * A package-private entry that only forwards to showNotificationPrompt.
     */
    void promptNotificationPermission() {
        showNotificationPrompt();
    }

    void showNotificationPrompt() {
        // The prompt appears only while isNotificationAllow is false, and that value defaults to
        // false when nothing is stored. Tapping Allow stops future prompts, while tapping Deny
        // lets the prompt appear again on later calls.
        boolean isNotificationEnabled = NomNomSharedPreferenceHandler.getBoolean("isNotificationAllow", false);
        if (!isNotificationEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The title is wrapped in a bold tag and parsed with Html.fromHtml using flags 0, so
            // it renders bold.
            builder.setTitle(Html.fromHtml("<b>" + getResources().getString(R.string.notifiaction_alert_title) + "</b>", 0));
            // Because the dialog is not cancelable, it cannot be dismissed with back; the user
            // must tap Allow or Deny, and either button stores an answer.
            builder.setMessage(getResources().getString(R.string.notifiaction_alert_msg))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.allow), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            NomNomSharedPreferenceHandler.put("isNotificationAllow", true);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.deny), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            NomNomSharedPreferenceHandler.put("isNotificationAllow", false);
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Only the cancel button id is handled; any other view id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancelBtn:
                this.finish();
                break;

        }
    }
    /**
     * Only forwards to the superclass, so the outcome of the permission request is not inspected
     * in this class.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on each resume, so returning from the settings screen logs the screen again.
        Analytics.getInstance().trackScreen("Flybuy_order_confirmation_screen");
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        super.setToolbarVisibility(visibility);
    }


}
