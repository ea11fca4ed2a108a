/*
 * Shows a two-tab screen for choosing pickup or delivery for the shared checkout basket. The
 * screen closes itself when the basket is missing or becomes empty. show starts it for a result
 * under RequestCodeCheckoutType, and finishActivity returns RESULT_OK. onCreate registers a
 * receiver for basket and store change notifications, and onDestroy removes it. refreshToolbar
 * runs on create and on every resume and calls updateView, so each of these checks for the basket.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckoutTypeBinding;

public class CheckoutTypeActivity extends FragmentManagerActivity {

    /**
     * Request code passed to startActivityForResult, for callers to match in their result
     * handling.
     */
    public static final int RequestCodeCheckoutType = 7072;
    /**
     * Filled by the first getBasket call that finds a basket, and reused from then on. The
     * receiver, by contrast, reads the service directly.
     */
    Basket cachedBasket;

    private ActivityCheckoutTypeBinding binding;
    /**
     * On each basket or store change notification, finishes the screen if the basket is gone or
     * holds no products.
     */
    BroadcastReceiver basketChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();
            }
        }
    };

    private void registerBasketReceiver() {
        // Register receiver
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketChangeReceiver, NomNomNotificationTypes.BasketStoreChanged);
    }

    private void setupOrderTypeTabs() {
        final Basket basket = CheckoutService.sharedInstance().getBasket();
        // The tabs are made visible only when a basket exists.
        if (basket != null) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            final CheckoutTypeViewerPager checkoutTypeViewerPager = new CheckoutTypeViewerPager(getSupportFragmentManager(), this, basket);
            binding.viewpager.setAdapter(checkoutTypeViewerPager);
            binding.tabLayout.setupWithViewPager(binding.viewpager);

            DeliveryMode deliveryMode = DeliveryMode.fromString(basket.deliveryMode);
            // Delivery and Dispatch modes open on the second tab (index 1, the delivery page). Any
            // other mode stays on pickup.
            if (deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch) {
                binding.viewpager.setCurrentItem(1);
            }
        }
    }

    public static void show(Activity inActivity) {
        // Does nothing for a missing activity or one that is already finishing.
        if (inActivity == null || inActivity.isFinishing()) {
            return;
        }

        TransitionManager.startActivityForResult(inActivity, CheckoutTypeActivity.class, null, RequestCodeCheckoutType);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void refreshToolbar() {
        super.refreshToolbar();
        setTitle(getString(R.string.orderTypeHeader));
        updateView();
    }

    /**
     * Sets RESULT_OK with an empty intent before going back, so the caller receives a success
     * result.
     */
    protected void finishActivity() {
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    public Basket getBasket() {
        if (cachedBasket == null) {
            cachedBasket = CheckoutService.sharedInstance().getBasket();
        }
        return cachedBasket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshToolbar();
        registerBasketReceiver();
        setupOrderTypeTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshToolbar();
    }

    public void updateView() {
        // Closes the screen when no basket can be found.
        if (getBasket() == null) {
            finish();
        }
    }
}
