/*
 * Runs the dine-in entry flow: a version check that passes once and is then skipped, then either a
 * QR scan or an incoming view link naming a store, ending with a check loaded and handed to a BYOD
 * experience. A scan returns through onActivityResult and, if the validation task answers "true",
 * goes straight to prepareCheck. A link goes through startLocationFetch, fetchLocation and
 * isDineInAvailable, and reaches prepareCheck only when the user is inside the store's geofence.
 * Store and location ids pass between steps via shared preferences and fields, and the check lives
 * in the CheckService and BYODPaymentController singletons.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.CheckService;
import com.seltatix.apps.NomNomStock.Prerequisites.AppKillService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODUserExperience.BYODUser;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.NomNomStock.databinding.ActivityScanNfcQrBinding;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ScanQrOrNFCActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityScanNfcQrBinding binding;
    PendingIntent pendingIntent;
    /**
     * Result string of the scan validation task; only the exact text "true" counts as a valid tag.
     */
    String dineInTagValid;
    String scannedCode;
    String launchAction;
    Check check;
    boolean orderingEnabled;
    /**
     * Set from the link query in handleDeepLink and reloaded from preferences in loadStoreCheck;
     * isDineInAvailable reads it for the geofence lookup.
     */
    String storeId;
    String locationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityScanNfcQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.qrScanButton.setOnClickListener(this);
        binding.nfcScanButton.setOnClickListener(this);
        binding.crossIcon.setOnClickListener(this);
        binding.crossIcon.setBackgroundDrawable(null);

        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        if (getIntent() != null) {
            // Kept so that handleLaunchIntent, which may run only after the asynchronous version
            // check, can still tell a view link from a plain launch.
            launchAction = getIntent().getAction();
        }

        // The flag is stored only after a passing version check, so later launches skip the
        // network call. On that first pass a passing check also goes through
        // handleLaunchIntent.
        boolean killswitchChecked = NomNomSharedPreferenceHandler.getBoolean("AppKillSwitchChecked", false);
        if (!killswitchChecked) {
            checkAppKillSwitch();
        } else {
            handleLaunchIntent();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchAction = intent.getAction();
        // Only view intents are acted on, and the new intent is passed in directly because
        // getIntent still returns the one that launched the activity.
        if (Intent.ACTION_VIEW.equals(launchAction)) {
            handleDeepLink(intent);
        }
    }

    /**
     * Just have QR and NFC buttons and handle their click listener.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(binding.qrScanButton)) {
            // Same scanner setup as startQRActivity: QR only, custom capture screen, camera 0, no
            // beep; the result comes back in onActivityResult.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setPrompt("");
            integrator.setCaptureActivity(CustomScannerActivity.class);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(false);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        }
        if (view.equals(binding.nfcScanButton)) {
            // NFC needs no screen here; the user is only told to tap the tag.
            NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, getString(R.string.tapNfcMsg));
        }
        if (view.equals(binding.crossIcon)) {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cancelLocationFetch();
        super.onDestroy();
    }

    /**
     * Obtains the scanned QR code, validates it and reacts to the result accordingly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for results that did not come from the scanner, and such results take the
        // else branch below as well.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // Scan returned content
        if (result != null && result.getContents() != null) {
            try {
                scannedCode = result.getContents();
                // The task is given the raw scanned text, and its string result alone decides
                // which branch runs.
                AsyncTask<String, Void, String> asyncLoad = new AsyncLoadTask().execute(scannedCode);
                // get() waits for the task, so the result is known before branching. A null result
                // throws on equals, and that, like any task failure, falls into the catch, which
                // shows the tag error message.
                dineInTagValid = asyncLoad.get();
                if (dineInTagValid.equals("true")) {
                    prepareCheck();
                } else {
                    // Any answer other than "true", such as "false", shows the same error as a
                    // failed task.
                    NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, "", getString(R.string.dineinTagErrorMsg), null, false);
                }

            } catch (Exception e) {
                NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, "", getString(R.string.dineinTagErrorMsg), null, false);
            }
        }
        // Nothing was scanned
        else {
            // Reached when the scan was cancelled or produced no content; the user is told to
            // retry and the screen is left.
            Toast.makeText(this, getString(R.string.retryMsg), Toast.LENGTH_LONG).show();
            super.onActivityResult(requestCode, resultCode, intent);
            onBackPressed();
        }
    }

    // Checks the app version against the kill switch before scanning.
    private void checkAppKillSwitch() {
        // Dismissed in the completion block whatever the outcome of the request.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // One-slot array so the background block can hand the response to the completion block; it
        // stays null if the request threw.
        final org.json.JSONObject[] appVersionHolder = new org.json.JSONObject[1];

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                org.json.JSONObject appVersion = AppKillService.getAppVersion();
                appVersionHolder[0] = appVersion;
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // Defaults hold when there is no response: the stock message and an empty version
                // string. A response with versionmessage "" also keeps the stock message.
                String message = getResources().getString(R.string.appKillMessage);
                String iosVersion = "";

                try {
                    if (appVersionHolder[0] != null) {
                        if (appVersionHolder[0].has("versionmessage") && !appVersionHolder[0].get("versionmessage").toString().equals("")) {
                            message = appVersionHolder[0].get("versionmessage").toString();
                        }
                        if (appVersionHolder[0].has("androidversion")) {
                            iosVersion = appVersionHolder[0].get("androidversion").toString();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LoadingDialog.dismiss();

                // A true result blocks the app: an overlay fills the window and the alert's only
                // button leads to the update.
                if (NomNomUtils.checkAppVersion(iosVersion, "4.8.40")) {
                    LayoutInflater inflater = LayoutInflater.from(ScanQrOrNFCActivity.this);
                    getWindow().addContentView(inflater.inflate(R.layout.fragment_app_kill_overlay, null),
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, message, "", "Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Redirect to app on playstore
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // NEW_TASK opens the store listing in its own task, and finish then
                            // closes this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse("market://details?id=com.olo.ihop"));
                            TransitionManager.startActivity(ScanQrOrNFCActivity.this,intent);
                            finish();
                        }
                    }, false);
                } else {
                    // The flag is saved only on this passing branch, so a blocked version is
                    // checked again on every launch.
                    NomNomSharedPreferenceHandler.put("AppKillSwitchChecked", true);
                    handleLaunchIntent();
                }

            }
        });
    }

    /**
     * Launches the scanner directly; used when the activity starts without a view link.
     */
    public void startQRActivity() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("");
        integrator.setCaptureActivity(CustomScannerActivity.class);
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    private void handleLaunchIntent() {
        // launchAction is null for an intent with no action, and such a launch falls through to
        // the scanner.
        if (launchAction != null && launchAction.equals(Intent.ACTION_VIEW)) {
            handleDeepLink(getIntent());
        } else {
            startQRActivity();
        }
    }

    private void handleDeepLink(Intent intent) {
        // The geofence check that this fetch ends in reads the storeId field set below.
        startLocationFetch();

        String action = intent.getAction();
        Uri data = intent.getData();
        // The whole URI string is searched, so "storeId" anywhere in it passes; for example a
        // query of ?storeId=42 stores "42" as the restaurant id, and the location parameter's name
        // comes from a string resource.
        if (Intent.ACTION_VIEW.equals(action) && data != null && data.toString().contains("storeId")) {
            storeId = data.getQueryParameter("storeId");
            locationId = data.getQueryParameter(getString(R.string.locationId));
            // Saved because loadStoreCheck reads the ids back from preferences, not from these
            // fields.
            NomNomSharedPreferenceHandler.put(getString(R.string.restaurantId), storeId);
            NomNomSharedPreferenceHandler.put(getString(R.string.locationId), locationId);
        } else {
            NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, "", getString(R.string.dineinTagErrorMsg), null, false);
        }
    }

    private void prepareCheck() {
        // Dismissed in onCheckLoaded; loadStoreCheck runs as the background block, and
        // onCheckLoaded receives whatever it threw.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(this::loadStoreCheck, this::onCheckLoaded);
    }

    private void loadStoreCheck() throws Exception {
        // Ids come from preferences, so the scan path and the link path both use whatever was
        // stored last.
        storeId = NomNomSharedPreferenceHandler.getString(getString(R.string.restaurantId), null);
        locationId = NomNomSharedPreferenceHandler.getString(getString(R.string.locationId), null);
        // CheckService is configured with this store and location ahead of the calls below that
        // act on it.
        CheckService.sharedInstance().configure(storeId, locationId);

        JSONObject settings = CheckService.sharedInstance().checkOrderEnabled();
        // JSONObject.getBoolean throws when the key is missing or not a boolean, which aborts the
        // load and reaches onCheckLoaded as an error.
        orderingEnabled = settings.getBoolean(getString(R.string.sharedPreferenceOrderingEnabled));

        NomNomSharedPreferenceHandler.put(getString(R.string.sharedPreferenceOrderingEnabled), orderingEnabled);

        // A check already held by the service is reused, so scanning again does not create a
        // second one.
        if (!CheckService.sharedInstance().isCheckCreated()) {
            check = CheckService.sharedInstance().createCheck();
        } else {
            check = CheckService.sharedInstance().check;
        }
        // The check id is persisted, and the payment controller gets the same ids and check while
        // keeping its current tableCode.
        NomNomSharedPreferenceHandler.put("checkId",check.getId());
        BYODPaymentController.sharedInstance().configure(storeId, locationId, BYODPaymentController.sharedInstance().tableCode, check);
    }

    /**
     * Has the shape of a dialog click listener so it can be passed as the Okay handler in
     * onCheckLoaded.
     */
    private void finishActivity(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * An exception shows its message with an Okay button that closes the activity; success hands
     * off to the experience that BYODUser picks.
     */
    private void onCheckLoaded(Exception exception) {
        LoadingDialog.dismiss();

        if (exception != null) {
            NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this,exception.getMessage(), "", "Okay", this::finishActivity, null, null, false);
        } else {
            // sharedInstance picks the experience again from preferences and binds it to this
            // activity before proceed opens the next screen.
            BYODUser user = BYODUser.sharedInstance(this);
            user.userExperience.proceed();
        }
    }

    /**
     * Holds the running location fetch so that a new fetch or onDestroy can cancel it.
     */
    Subscription subscription;

    private void fetchLocation() throws Exception {
        // Stored on StoreHomeFragment's static field, which isDineInAvailable then reads.
        StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(this);

        isDineInAvailable();
    }

    /**
     * Written by isDineInAvailable inside the fetch job and read in onGeoFenceChecked.
     */
    boolean withinGeoFence;
    /**
     * Takes an Exception only so it fits loadOnUIThread; reached when the lookup returned no
     * location.
     */
    private void onLocationError(Exception exception) {
        LoadingDialog.dismiss();
        NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this, getString(R.string.locationGPSError));
    }

    private void onGeoFenceDismissed(DialogInterface dialogInterface, int i) {
        super.onBackPressed();
    }

    private void onGeoFenceChecked(Exception ex) {
        // Outside the fence the dialog is closed and an alert is shown whose button leaves the
        // screen; inside, the dialog stays up and prepareCheck shows its own before loading the
        // check.
        if (!withinGeoFence) {
            LoadingDialog.dismiss();

            NomNomAlertViewUtils.showAlert(ScanQrOrNFCActivity.this,
                    getString(R.string.notWithinGeoFenceMsgText),
                    getString(R.string.notWithinGeoFenceMsgTitle),
                    getString(R.string.notWithinGeoFenceButtonText),
                    this::onGeoFenceDismissed,
                    (String) "", null, false);
            return;
        }
        prepareCheck();
    }

    void startLocationFetch() {
        // With location services off, no fetch starts and the settings screen is offered instead.
        if (UserLocation.isLocationServiceEnabled(this)) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // Cancelling first keeps at most one fetch alive.
            cancelLocationFetch();
            subscription = AsyncLoader.load(this::fetchLocation);
        } else {
            NomNomLocationServices.openSettingsScreenWithMessage(this);
        }
    }

    private void cancelLocationFetch() {
        // Does nothing when no fetch was started or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    /**
     * Runs inside the fetch job after the location lookup; each outcome is posted to the UI thread
     * through loadOnUIThread.
     */
    public void isDineInAvailable() throws Exception {

        if (StoreHomeFragment.userLocation == null) {
            AsyncLoader.loadOnUIThread(this::onLocationError);
            return;
        }
        // location found, check if the user is within geo fence
        withinGeoFence = BYODPaymentController.sharedInstance().restaurantExists(StoreHomeFragment.userLocation.getLatitude(),
                StoreHomeFragment.userLocation.getLongitude(), storeId).isWithinGeoFence;
        AsyncLoader.loadOnUIThread(this::onGeoFenceChecked);
    }
}
