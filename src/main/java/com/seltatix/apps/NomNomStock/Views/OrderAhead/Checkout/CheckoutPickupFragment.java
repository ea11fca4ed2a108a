/*
 * Shows the current basket's store and a pickup time selector, and saves the chosen time with
 * pickup as the delivery mode. The layout is inflated, the basket receivers are registered and the
 * basket is bound only once per fragment instance, the first time onCreateView runs. A
 * BasketUpdated broadcast clears the host activity's child fragments and binds the basket again.
 * Save captures the selector state on the main thread, sends it to CheckoutService in an
 * AsyncLoader block, then either shows the error or finishes the hosting CheckoutTypeActivity.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.BasketTimeWanted;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderWelcomeFragment;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckoutPickupBinding;

public class CheckoutPickupFragment extends BaseFragment implements View.OnClickListener {
    StoreView storeView;
    CheckoutTimeSelectorView timeSelector;

    private FragmentCheckoutPickupBinding binding;

    public static CheckoutPickupFragment getInstance() {
        return new CheckoutPickupFragment();
    }

    /**
     * Registered for both CardsUpdated and BasketUpdated, but only a BasketUpdated intent acts.
     * The host activity must be a FragmentManagerActivity, because it is cast before its child
     * fragments are cleared.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val)) {
                ((FragmentManagerActivity) getActivity()).clearAllChildren();
                bindBasket();
            }
        }
    };

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.CardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
    }

    /**
     * With no basket the method returns and leaves views and listeners as they were, so the save
     * button and store view stay unwired until a basket exists.
     */
    private void bindBasket() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null)
            return;

        // The location comes from the static userLocation field on OrderWelcomeFragment, not from
        // this fragment.
        storeView.update(basket.store, OrderWelcomeFragment.userLocation);

        storeView.setOnClickListener(this);

        binding.saveButton.setOnClickListener(this);
        binding.saveButton.setActivated(true);
        timeSelector.update(basket);
    }

    private void unbindViews() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.saveButton)) {
            if (CheckoutService.sharedInstance().getBasket() == null)
                return;
            if (!view.equals(binding.saveButton))
                return;

            // Both values are read from the selector here, on the main thread, so the background
            // block uses final copies and never touches views.
            final boolean asap = timeSelector.isASAP();
            final BasketTimeWanted timeWanted = timeSelector.getBasketTimeWanted();
            LoadingDialog.show(getActivity(), "Updating your order...");
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    if (asap) {
                        // The ASAP path sends no time value, so a date or time picked earlier is
                        // ignored when ASAP is checked.
                        CheckoutService.sharedInstance().setTimeWantedToASAP();
                    } else {
                        CheckoutService.sharedInstance().setTimeWanted(timeWanted);
                    }
                    // The delivery mode is set only after the time call returns. An exception from
                    // either call ends the block and is passed to the completion as e.
                    CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Pickup);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    // The fragment can be detached before the work ends. A null activity skips
                    // both the alert and the finish, but the loading dialog is already dismissed
                    // above.
                    if (getActivity() == null)
                        return;
                    // On error the alert is shown and the screen stays open. On success the host
                    // is cast to CheckoutTypeActivity and finished.
                    if (e != null) {
                        NomNomUtils.showErrorAlert(getActivity(), e);
                        return;
                    }
                    ((CheckoutTypeActivity) getActivity()).finishActivity();
                }
            });
        } else if (view.equals(storeView)) {
            openStoreHome();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across view recreation, so inflation, receiver registration and the
        // first bind run once per instance. This pairs with the single unregister in onDestroy
        // rather than onDestroyView.
        if (contentView == null) {
            binding = FragmentCheckoutPickupBinding.inflate(inflater, container, false);
            contentView = binding.getRoot();
            storeView = binding.checkoutStoreView.storeDetail;
            timeSelector = binding.checkoutTimeSelectorView.timeSelectorView;

            registerReceivers();
            bindBasket();
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
    }

    /**
     * Pushes the current store's fragment onto the host FragmentManagerActivity under the tag
     * storeHomeFragmentFromOrder.
     */
    void openStoreHome() {
        ((FragmentManagerActivity) getActivity()).addFragment(NomNomUtils.getCurrentStoreFragment(), "storeHomeFragmentFromOrder");
    }

    @Override
    public void updateFragmentView() {

    }
}
