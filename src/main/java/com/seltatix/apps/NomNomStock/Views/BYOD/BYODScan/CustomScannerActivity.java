/*
 * Hosts the barcode scanner, which CaptureManager drives from the launching intent and saved
 * state. The activity forwards its lifecycle events and key presses to the scanner. A button opens
 * CodeCheckInActivity for manual table-code entry. A hint appears if no scan finishes the screen
 * within seven seconds. Because setContentView is overridden, inflating the layout also sets up a
 * centred-title toolbar with a cancel icon.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

public class CustomScannerActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    DineButton enterTableNumberButton;
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;
    TextView statusView;
    /**
     * Holds the delayed hint, so onDestroy can cancel it.
     */
    private final Handler statusHandler = new Handler();

    protected Toolbar scannerToolbar;

    private void onEnterTableNumberClick(View view) {
        TransitionManager.startActivity(this, CodeCheckInActivity.class);
    }

    @Override
    protected void setupToolbar() {
        // setupToolbar runs from setContentView, so a layout without this toolbar skips the whole
        // setup.
        scannerToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (scannerToolbar != null) {
            setSupportActionBar(scannerToolbar);
            enableBackButton(true);
            // The cancel icon is set after the home-as-up calls, so it is the navigation icon left
            // on the toolbar.
            setCrossButtonIfRequired();
            setToolbarVisibility(View.VISIBLE);
            TextView title = (TextView) scannerToolbar.findViewById(R.id.title);
            title.setGravity(Gravity.CENTER);
            title.setText(getString(R.string.scanQRTitle));
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        // Always true, so setCrossButtonIfRequired always applies the cancel icon.
        return true;
    }

    @Override
    public void enableBackButton(boolean indicator) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(indicator);
            actionBar.setDisplayShowHomeEnabled(indicator);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The override of setContentView also runs setupToolbar, so scannerToolbar is ready after
        // this line.
        setContentView(R.layout.custom_captue_layout);
        setTitle(getString(R.string.scanQRTitle));
        statusView        = (TextView) findViewById(R.id.zxing_status_view);
        // Hidden at first; the delayed runnable below reveals it.
        statusView.setVisibility(View.GONE);
        barcodeView       = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        enterTableNumberButton = (DineButton) findViewById(R.id.enterTableNumberButton);
        enterTableNumberButton.setOnClickListener(this::onEnterTableNumberClick);
        barcodeView.setTorchListener(this);
        capture = new CaptureManager(this, barcodeView);
        // The scan settings are read from the intent and any saved state before decode() starts
        // scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        // If the screen is still open after 7000 ms, the status view shows the QR scan error hint.
        statusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(getString(R.string.QRScanError));
            }
        }, 7000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending hint so it cannot run against a destroyed activity.
        statusHandler.removeCallbacksAndMessages(null);
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that the barcode view consumes do not reach the default activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The capture manager follows the activity's pause and resume so the camera stops and
        // restarts with the screen.
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the capture manager add its own state to the same bundle that initializeFromIntent
        // reads on recreation.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set on this activity gets the toolbar setup straight after inflation.
        setupToolbar();
    }

    @Override
    public void setCrossButtonIfRequired() {
        if (isCrossButtonRequired()) {
            setNavigationIcon(R.drawable.cancel_button_grey);
        }
    }

    @Override
    public void setNavigationIcon(int resId) {
        if (scannerToolbar != null) {
            scannerToolbar.setNavigationIcon(resId);
        }
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        // The visibility is applied to the toolbar's container view, and only when the layout has
        // one.
        View toolbarContainer = findViewById(R.id.toolbarContainer);
        if (toolbarContainer != null)
            toolbarContainer.setVisibility(visibility);
    }
}
