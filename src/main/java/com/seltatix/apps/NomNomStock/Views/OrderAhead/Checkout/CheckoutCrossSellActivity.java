/*
 * Shows a vertical menu list built from the category paths and products a caller passes in, and
 * closes itself when the basket is submitted or when a store change leaves the basket missing or
 * empty. show packs both collections into a Bundle with Parceler, and onCreate unwraps them into
 * the fields before initViews builds the MenuAdapter from them. One receiver, registered on the
 * application context in onCreate and unregistered in onDestroy, listens for both basket
 * notifications.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Product;
import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuAdapter;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckoutCrossSellBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;
import rx.Subscription;

/**
 * Silences unchecked warnings from the raw-typed categories and products fields.
 */
@SuppressWarnings("unchecked")
public class CheckoutCrossSellActivity extends BaseActivity implements View.OnClickListener {
    protected ActivityCheckoutCrossSellBinding binding;
    MenuAdapter menuAdapter;
    Subscription subscription;

    /**
     * Both start empty and are replaced in onCreate by the unwrapped extras before initViews reads
     * them.
     */
    LinkedHashMap categories = new LinkedHashMap();
    List products = new ArrayList();

    /**
     * Does nothing for a null or finishing caller; otherwise wraps both collections under the
     * "categories" and "products" keys that onCreate reads back.
     */
    public static void show(Activity caller, LinkedHashMap<String, List<ProductCategory>> categoryPaths, List<Product> products) {
        if (caller == null || caller.isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories", Parcels.wrap(categoryPaths));
        bundle.putParcelable("products", Parcels.wrap(products));
        TransitionManager.startActivity(caller, CheckoutCrossSellActivity.class, bundle);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return false;
    }

    /**
     * One receiver instance serves both notification types on the application context, so the
     * single unregister call in onDestroy removes it for both.
     */
    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.BasketSubmitted);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A store change closes the screen only if the shared basket is gone or holds no
            // products, while a submitted basket always closes it.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                Basket basket = CheckoutService.sharedInstance().getBasket();
                if (basket == null || basket.getTotalProductsCount() == 0) {
                    finish();//close activity
                    return;
                }
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val)) {
                finish();//close activity
            }
        }
    };

    /**
     * Must run after categories and products are unwrapped, because the adapter is built from
     * those fields.
     */
    private void initViews() {
        binding.continueButton.setOnClickListener(this);
        setTitle(getString(R.string.checkoutCrossSellTitle));
        menuAdapter = new MenuAdapter(this, categories, products, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(menuAdapter);
        binding. recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(10)));
    }

    /**
     * Does nothing when no subscription exists or it has already ended.
     */
    protected void unsubscribeCheckout() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.continueButton)) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutCrossSellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bundle is read back through TransitionManager, the same way show passed it in, and
        // the unwrap must come before initViews so the adapter receives the caller's data.
        Bundle bundle = TransitionManager.getBundle(this);
        products = Parcels.unwrap(bundle.getParcelable("products"));
        categories = Parcels.unwrap(bundle.getParcelable("categories"));
        initViews();
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        unsubscribeCheckout();
        super.onDestroy();
        // Unregisters with the same application context that registerReceivers used.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("cross_sell_screen");
    }
}
