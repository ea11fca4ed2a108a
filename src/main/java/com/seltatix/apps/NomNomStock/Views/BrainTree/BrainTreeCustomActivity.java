/*
 * Extends the Braintree drop-in activity for picking a payment method so that its action bar shows
 * an up arrow drawn with the app's own back-button drawable. The arrow is set up after creation
 * and again after a back press.
 */
package com.seltatix.apps.NomNomStock.Views.BrainTree;

import android.app.ActionBar;
import android.os.Bundle;

import com.braintreepayments.api.DropInActivity;
import com.seltatix.apps.NomNomStock.R;

/**
 * This is a custom drop version of braintree UI for selecting a payment method.
 */
public class BrainTreeCustomActivity extends DropInActivity {
    /**
     * Does nothing when getActionBar returns null, as it does under a theme without a framework
     * action bar. One flag drives both the up arrow and the home display.
     */
    private void setActionBarUpEnabled(boolean isDisplayHomeAsUpEnabled) {
        android.app.ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back_button);
            actionBar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled);
            actionBar.setDisplayShowHomeEnabled(isDisplayHomeAsUpEnabled);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reapplies the up indicator after the parent class has handled the back press.
        setActionBarUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarUpEnabled(true);
    }
}
