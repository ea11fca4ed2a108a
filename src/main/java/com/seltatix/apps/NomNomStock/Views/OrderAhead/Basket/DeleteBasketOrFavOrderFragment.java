/*
 * Offers a bottom sheet for deleting the current basket, either alone or together with the
 * basket's favorite order, plus a cancel choice. Button clicks go through onClick. Plain basket
 * deletion runs at once on the calling thread, while the favorite-order path runs its service
 * calls in the background behind a loading dialog. Both paths announce success with a
 * BasketDeleted broadcast, and every click, cancel included, ends by dismissing the sheet.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.DeleteBasketFavOrderOptionBottomSheetBinding;

public class DeleteBasketOrFavOrderFragment extends BottomSheetDialogFragment {

    BottomSheetBehavior behavior;
    private DeleteBasketFavOrderOptionBottomSheetBinding binding;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Swiping the sheet fully down dismisses the fragment; allowing state loss keeps this
            // from throwing if it happens after state has been saved.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The activity is captured up front so the completion block can still show errors after the
     * sheet has been dismissed, which happens right after this call returns.
     */
    private void deleteFavoriteOrderAndBasket() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {

            @Override
            public void run() throws Exception {
                // The basket's favoriteOrder is read and removed before deleteBasket runs, so it
                // is taken from the basket that is still in place.
                Basket basket = CheckoutService.sharedInstance().getBasket();
                OrderService.sharedInstance().removeFromFavoriteOrders(basket.favoriteOrder);
                CheckoutService.sharedInstance().deleteBasket();
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                // If either service call throws, no BasketDeleted broadcast goes out and the alert
                // is the only signal.
                if (ex != null) {
                    NomNomUtils.showErrorAlert(activity, ex);
                } else {
                    NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                }
            }
        });

    }

    public void onClick(View v) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        // cancel has no case of its own and reaches the dismissal below.
        switch (v.getId()) {
            case R.id.delBasket:
                CheckoutService.sharedInstance().deleteBasket();
                NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                break;

            case R.id.delFavOrder:
                deleteFavoriteOrderAndBasket();
                break;
        }
        // Runs for every button, even while the favorite-order deletion is still going on in the
        // background.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = DeleteBasketFavOrderOptionBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // The binding root's parent is the sheet container inside the dialog's CoordinatorLayout.
        // Its behavior is kept only if it is a BottomSheetBehavior; otherwise no callback is
        // attached and swipe-to-hide does not dismiss through it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            this.behavior = (BottomSheetBehavior) behavior;
            this.behavior.addBottomSheetCallback(bottomSheetCallback);
        }
        binding.delFavOrder.setOnClickListener(this::onClick);
        binding.cancel.setOnClickListener(this::onClick);
        binding.delBasket.setOnClickListener(this::onClick);
    }

}
