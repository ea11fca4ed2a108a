/*
 * Presents a bottom sheet for adding a credit card or a gift card, or for cancelling. The static
 * show method puts the full-address-verification flag in the fragment arguments, and onClick reads
 * it back to pass on to the credit-card screen. Every choice hides the sheet through its
 * BottomSheetBehavior, and the registered callback then dismisses the fragment once the hidden
 * state is reached.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.databinding.AddGiftCreditCardBottomSheetBinding;

public class CheckoutAddCardBottomSheetFragment extends BottomSheetDialogFragment {

    BottomSheetBehavior behavior;
    private AddGiftCreditCardBottomSheetBinding binding;

    /**
     * A null activity is ignored. The tag comes from getTag on a fragment that has not been added
     * yet, which is null, so the sheet is shown without a tag.
     */
    public static void show(@Nullable FragmentActivity activity, boolean isFullAddressVerification) {
        if (activity == null)
            return;
        CheckoutAddCardBottomSheetFragment checkoutAddCardBottomSheetFragment = new CheckoutAddCardBottomSheetFragment();
        Bundle args = new Bundle();
        args.putBoolean("key_is_full_address_verification", isFullAddressVerification);
        checkoutAddCardBottomSheetFragment.setArguments(args);
        checkoutAddCardBottomSheetFragment.show(activity.getSupportFragmentManager(), checkoutAddCardBottomSheetFragment.getTag());
    }

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Hiding animates the sheet away, and the callback dismisses it on STATE_HIDDEN; if
     * setupDialog found no BottomSheetBehavior, this does nothing and the sheet stays open.
     */
    private void dismissView() {
        if (behavior != null)
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void onClick(View v) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        switch (v.getId()) {
            case R.id.addCreditCard:
                CheckoutCreditCardActivity.show(activity, getArguments().getBoolean("key_is_full_address_verification"));
                // The new screen is started first, and then the sheet hides itself behind it.
                dismissView();
                break;
            case R.id.addGiftCard:
                CheckoutGiftCardActivity.show(activity);
                dismissView();
                break;
            case R.id.cancel:
                dismissView();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = AddGiftCreditCardBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            this.behavior = (BottomSheetBehavior) behavior;
            this.behavior.addBottomSheetCallback(bottomSheetCallback);
        }
        binding.addCreditCard.setOnClickListener(this::onClick);
        binding.addGiftCard.setOnClickListener(this::onClick);
        binding.cancel.setOnClickListener(this::onClick);
    }

}
