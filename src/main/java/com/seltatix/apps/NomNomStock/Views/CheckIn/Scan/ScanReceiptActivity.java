/*
 * Reads receipt codes continuously with the barcode view and posts the first code read as a
 * loyalty check-in. checkInWithCode is static so the manual-entry screen can share it. The
 * checkingIn flag ties the pieces together: onScanned sets it and pauses the scanner, a failed
 * check-in clears it and resumes scanning, and onResume restarts the camera only while no check-in
 * is pending. On success the flag stays set, and the activity finishes when the congratulations
 * alert's button is pressed.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn.Scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityScanReceiptBinding;

import org.json.JSONObject;

/**
 * Scans the code printed on a receipt and checks it in to earn points. A code that cannot be
 * scanned can be typed on EnterCodeManuallyActivity, which checks in the same way.
 */
public class ScanReceiptActivity extends BaseActivity {

    private ActivityScanReceiptBinding binding;

    /**
     * Set while a check-in runs, so the scanner's repeated results start only one.
     */
    private boolean checkingIn;

    /**
     * Posts the receipt code as a check-in on the loyalty server. On success the rewards screens
     * are told to refresh and the activity closes once the user confirms.
     */
    static void checkInWithCode(final Activity activity, final String code, final Runnable onFailure) {
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        // The post runs off the UI thread and switches back with loadOnUIThread for the success
        // alert. An exception from sendPost reaches the second block with e set.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                JSONObject parameters = new JSONObject();
                parameters.put("barcode", code);
                PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins, parameters, UserService.sharedInstance().getPunchhAuthToken());
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.RewardsUpdated);
                        NomNomAlertViewUtils.showAlert(activity, activity.getString(R.string.resultCongrats), null, (dialog, which) -> activity.finish(), false);
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(activity, e);
                    // onFailure lets the caller undo its own state: the scanner uses it to accept
                    // scans again, and the manual screen passes null.
                    if (onFailure != null) onFailure.run();
                }
            }
        });
    }

    private void onScanned(BarcodeResult result) {
        // The scanner keeps reporting while the post runs, often the same receipt again and again,
        // so the flag drops every result after the first; null results are skipped.
        if (checkingIn || result == null || result.getText() == null) return;
        checkingIn = true;
        // Pausing keeps the camera from decoding again until the failure callback resumes it; on
        // success it is never resumed because the activity finishes.
        binding.barcodeScanner.pause();
        checkInWithCode(this, result.getText(), () -> {
            checkingIn = false;
            binding.barcodeScanner.resume();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                break;
            case R.id.enterManually:
                TransitionManager.startActivity(this, EnterCodeManuallyActivity.class);
                // Finishing here makes the manual screen replace the scanner instead of stacking
                // on top of it.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.barcodeScanner.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onScanned(result);
            }
        });
        binding.closeBtn.setOnClickListener(this::onViewClicked);
        binding.enterManually.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a check-in is pending the camera stays paused after returning to the foreground,
        // and only the failure callback restarts it.
        if (!checkingIn) {
            binding.barcodeScanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground, whether or not a
        // check-in is pending.
        binding.barcodeScanner.pause();
    }
}
