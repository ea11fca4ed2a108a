/*
 * Lets the user choose between adding a credit card and adding a gift card, hiding either option
 * when the flags passed in through TransitionManager disallow it. Each choice starts its own
 * screen. Whatever result that screen returns is handed back to this screen's caller, and then
 * this screen closes.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityAddPaymentBinding;

public class AddPaymentActivity extends BaseActivity {

    private ActivityAddPaymentBinding binding;

    /**
     * Each flag is read from the bundle on every call; a missing key reads as false, which hides
     * that option.
     */
    private boolean isCreditCardAllowed() {
        return TransitionManager.getBundle(this).getBoolean("isCreditCardAllowed");
    }
    private boolean isGiftCardAllowed() {
        return TransitionManager.getBundle(this).getBoolean("isGiftCardAllowed");
    }

    private boolean isFullAddressVerificationRequired() {
        return TransitionManager.getBundle(this).getBoolean("key_is_full_address_verification");
    }

    /**
     * Any result from a child screen is passed up with the child's own result code, whatever the
     * request code, and this screen then closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode, data);
        super.onBackPressed();
    }

    public void openAddGiftCardScreen() {
        CheckoutGiftCardActivity.show(this);
    }
    public void openAddCreditCardScreen() {
        // Only the credit-card screen receives the full-address-verification flag.
        CheckoutCreditCardActivity.show(this, isFullAddressVerificationRequired());
    }
    private void setupViews() {
        setTitle(getString(R.string.addPaymentTitle));
        binding.addCreditCard.addCardText.setText(R.string.creditCardAddANewCard);
        // With both flags false, both rows are hidden and no option remains on the screen.
        if (!isGiftCardAllowed())
            binding.addGiftCard.setVisibility(View.GONE);
        if (!isCreditCardAllowed())
            binding.addCreditCard.rlMain.setVisibility(View.GONE);
        binding.addGiftCard.setOnClickListener(v -> onAddGiftCardClicked(v));
        binding.addCreditCard.rlMain.setOnClickListener(v -> onAddCreditCardClicked(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("add_payment_screen");
    }

    private void onAddGiftCardClicked(View view) {
        openAddGiftCardScreen();
    }

    private void onAddCreditCardClicked(View view) {
        openAddCreditCardScreen();
    }
}
