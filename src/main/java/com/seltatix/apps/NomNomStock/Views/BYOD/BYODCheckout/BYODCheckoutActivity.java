/*
 * Shows checkout for the check held by BYODPaymentController and leads from it to card payment.
 * onCreate registers a broadcast receiver and calls isCheckCreated, which shows a loading dialog
 * and reads the shared check through AsyncLoader. On success, the result callback inflates the
 * layout and runs setupCheckout. Each CheckChanged broadcast repeats this whole load and rebuild.
 * setupCheckout picks one of three screens from the ordering-enabled preference and the check's
 * receipt: receipt with totals and tip, an ordering empty cart, or a pay-only empty basket. Place
 * order validates the chosen receipt contact, then opens a payment bottom sheet whose card option
 * passes that contact on.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODMenu.BYODMenu;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.BYODCheckoutCard;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityByodCheckoutBinding;

import java.util.Locale;

public class BYODCheckoutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reference to the controller's shared check, set by loadCheck and again by updateView; the
     * display methods read its fields directly.
     */
    private Check check;

    /**
     * Null until the first successful load; it is replaced by a fresh inflation on every
     * successful reload.
     */
    private ActivityByodCheckoutBinding binding;

    /**
     * Set in setupCheckout from preferences; until the first setup it stays false, which sends
     * onBackPressed down the pay-only path.
     */
    boolean orderingEnabled;
    /**
     * Exceptions from the reload are caught and printed so none escapes onReceive.
     */
    BroadcastReceiver checkChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only CheckChanged intents trigger a reload; any other action is ignored.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.CheckChanged.val)) {
                try {
                    isCheckCreated(BYODCheckoutActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load, so a change broadcast during that load starts another
        // load.
        registerCheckReceiver();
        try {
            isCheckCreated(BYODCheckoutActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set by loadCheck; setupCheckout tests it before reading any check field, so a null check
     * always ends in an empty-basket screen.
     */
    boolean hasCheck;
    private void loadCheck() {
        check = BYODPaymentController.sharedInstance().check;

        hasCheck = (check != null);
    }

    CoordinatorLayout coordinatorLayout;

    BYODCheckoutTipView tipView;

    /**
     * Called by AsyncLoader with the error from loadCheck, or null when it finished.
     */
    private void onCheckCreatedResult(BYODCheckoutActivity context, Exception error) {
        if (error == null) {
            LoadingDialog.dismiss();
            // main check loading request has load
            binding= ActivityByodCheckoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tipView = binding.tipSelection.getRoot();
            coordinatorLayout = binding.getRootView();
            emailField = binding.emailTextInputLayout;
            phoneField = binding.mobileTextInputLayout;
            setupCheckout();
        } else {
                LoadingDialog.dismiss();
                // On failure, the error message is shown and Okay closes the activity through
                // onAlertOkay.
                NomNomAlertViewUtils.showAlert(context, error.getMessage(), "", "Okay", (dialog, which) -> onAlertOkay(dialog, which), null, null, false);
        }
    }

    private void onAlertOkay(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Shows the loading dialog first; onCheckCreatedResult dismisses it in both outcomes. Callers
     * catch the declared exception.
     */
    public void isCheckCreated(BYODCheckoutActivity context) throws Exception {

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // loadCheck runs first; the second lambda receives its error, or null on success.
        AsyncLoader.load(() -> loadCheck(), e -> onCheckCreatedResult(context, e));
    }


    private void registerCheckReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), checkChangedReceiver, NomNomNotificationTypes.CheckChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same application context used in registerCheckReceiver.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), checkChangedReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // region SetupView

    @Override
    public void onBackPressed() {
        // With ordering enabled, broadcasts BasketDeleted and closes; in pay-only mode, opens the
        // dashboard and closes.
        if(orderingEnabled) {
            // ordering enabled: notify that the basket was deleted
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
        }else{
            // pay-only: navigate back to the dashboard
            TransitionManager.startActivity(this,DashboardActivity.class);
            finish();
        }
        finish();
    }

    CustomField emailField;
    CustomField phoneField;

    protected void setupCheckout() {

        setTitle(getString(R.string.checkoutTitle));

        // Prefill happens only for a logged-in user; the phone field is filled only when a contact
        // number exists, formatted with the country code "US".
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            emailField.setEntryString(user.getEmailAddress());
            if(user.getContactNumber()!=null){
                String number = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
                phoneField.setEntryString(number);
            }
        }

        //SET PRIVACY POLICY TEXT
        setupPolicyText();

        setupContactToggles();

        // An unset preference counts as false, which selects the pay-only branch.
        orderingEnabled = NomNomSharedPreferenceHandler.getBoolean(getString(R.string.sharedPreferenceOrderingEnabled), false);
        if (orderingEnabled){

            // With ordering on, only a check with a non-empty receipt shows content; a missing
            // check, null receipt or empty receipt all show the empty cart.
            if (hasCheck && check.posReceipt != null && !check.posReceipt.isEmpty()) {
                //// this case has basket data
                if (hasCheck)
                    showCheckoutContent();
            } else {
                showEmptyCart();
                return;
            }
        }else{
            // In pay-only mode, a null receipt, an empty receipt or no check at all shows the
            // pay-only empty basket. For example, a check whose receipt is "" skips this test and
            // matches the next one.
            if (hasCheck && check.posReceipt == null){
                showPayOnlyEmptyBasket();
                return;
            }
            else if(hasCheck && check.posReceipt != null && check.posReceipt.isEmpty()){
                showPayOnlyEmptyBasket();
                return;
            }

            if (hasCheck) {
                showCheckoutContent();
            } else {
                showPayOnlyEmptyBasket();
                return;
            }
        }
    }

    /**
     * Unlike showEmptyCart, this also hides the toolbar and the start-ordering button and gives
     * that button no click listener.
     */
    private void showPayOnlyEmptyBasket(){
        binding.checkoutToolbar.setVisibility(View.GONE);
        binding.payOnlyNoItems.setVisibility(View.VISIBLE);
        binding.payOnlyNoItems.setText(getString(R.string.emptyBasketPayOnlyStoresText));


        binding.tvEmptyCart.setText(Html.fromHtml("<center>YOUR CART IS<br><font color='#EE252B'>HUNGRY</font> RIGHT<br>NOW.</center>"));
        binding.toalLayout.setVisibility(View.GONE);
        binding.tipSelectionContainer.setVisibility(View.GONE);
        binding.placeOrderButton.setVisibility(View.GONE);
        binding.emptyBasket.setVisibility(View.VISIBLE);

        binding.posReceiptLayout.setVisibility(View.GONE);
        binding.startOrderingButton.setVisibility(View.GONE);
        binding.startOrderingButton.setActivated(false);
    }
    /**
     * The email and SMS receipt options are mutually exclusive and both start unselected. The
     * policy text is visible only while SMS is selected, and each tap clears the errors on both
     * fields.
     */
    private void setupContactToggles() {

        binding.checkNumber.setSelected(false);
        binding.checkEmail.setSelected(false);
        binding.policyText.setVisibility(View.GONE);

        binding.checkEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phoneField.removeError();
                emailField.removeError();
                if (binding.checkEmail.isSelected()) {
                    binding.checkEmail.setSelected(false);
                } else {
                    binding.checkEmail.setSelected(true);
                    // Selecting email drops an SMS selection and hides its policy text with it.
                    if (binding.checkNumber.isSelected()) {
                        binding.checkNumber.setSelected(false);
                        binding.policyText.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.checkNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phoneField.removeError();
                emailField.removeError();

                if (binding.checkNumber.isSelected()) {
                    binding.checkNumber.setSelected(false);
                    binding.policyText.setVisibility(View.GONE);
                } else {
                    binding.checkNumber.setSelected(true);
                    binding.policyText.setVisibility(View.VISIBLE);
                    if (binding.checkEmail.isSelected()) {
                        binding.checkEmail.setSelected(false);
                    }
                }

            }
        });
    }


    /**
     * Makes the terms phrase and the policy phrase inside the SMS policy string into blue
     * clickable spans. Both phrases must occur in that string; otherwise indexOf gives -1 and
     * setSpan rejects the negative start.
     */
    private void setupPolicyText(){
        //SET PRIVACY POLICY TEXT
        String policyText = getString(R.string.smsPolicy);
        String smsPolicyTerm = getString(R.string.signUpTermsClick);
        String smsPolicyPolicy = getString(R.string.signUpPolicyClick);

        // terms and condition url text click
        int termStartIndex = policyText.indexOf(smsPolicyTerm);
        // The end is exclusive. For example, "Terms" found at index 5 gives the span 5 to 10.
        int termEndIndex = termStartIndex + smsPolicyTerm.length();
        // privacy policy url text click
        int policyStartIndex = policyText.indexOf(smsPolicyPolicy);

        int policyEndIndex = policyStartIndex + smsPolicyPolicy.length();

        ClickableSpan t_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ShowWebView.paynGotermsAndConditionsPage(BYODCheckoutActivity.this);
            }
        };

        ClickableSpan p_clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ShowWebView.paynGoPrivacyPolicy(BYODCheckoutActivity.this);
            }
        };

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(policyText);
        spanBuilder.setSpan(t_clickableSpan, termStartIndex, termEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), termStartIndex, termEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.setSpan(p_clickableSpan, policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.policyText.setText(spanBuilder);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Ordering empty state: the start-ordering button is active and routed to onClick, which opens
     * BYODMenu.
     */
    private void showEmptyCart() {

        binding.tvEmptyCart.setText( Html.fromHtml("<center>YOUR CART IS<br><font color='#EE252B'>HUNGRY</font> RIGHT<br>NOW.</center>"));
        binding.toalLayout.setVisibility(View.GONE);
        binding.tipSelectionContainer.setVisibility(View.GONE);
        binding.placeOrderButton.setVisibility(View.GONE);

        binding.posReceiptLayout.setVisibility(View.GONE);
        binding.emptyBasket.setVisibility(View.VISIBLE);
        binding.startOrderingButton.setVisibility(View.VISIBLE);
        binding.startOrderingButton.setActivated(true);
        binding.startOrderingButton.setOnClickListener(this);
    }



    /**
     * Requires a non-null check. Stores the check's restaurant in preferences, fills the receipt
     * and totals, wires every checkout button to onClick, and ends with updateView, which re-reads
     * the check and rewrites the total and tip.
     */
    private void showCheckoutContent() {

        NomNomSharedPreferenceHandler.put(getString(R.string.restaurantNo), check.getRestaurant());

        binding.emptyBasket.setVisibility(View.GONE);
        binding.startOrderingButton.setVisibility(View.GONE);
        binding.checkoutLinearLayout.setVisibility(View.VISIBLE);
        binding.toalLayout.setVisibility(View.VISIBLE);

        //show receipt
        binding.posReceipt.setText(check.posReceipt);

        //show totals
        double totalWithTip = getCheckTotalWithTipAmount();
        // The shown total includes the tip; for example, a total of 20.50 and a tip of 3.00 give
        // 23.50 before formatting.
        binding.byodCheckTotal.byodTotalAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(totalWithTip, 2));

        binding.byodCheckTotal.byodSubTotalAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(check.subtotal, 2));

        binding.byodCheckTotal.byodTaxAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(check.tax, 2));

        updateTipVisibility(check.tip != 0);

        // The discount row shows only for a positive discount; zero or a negative value hides it.
        if (check.getDiscount() > 0) {
            binding.byodCheckTotal.llDiscount.setVisibility(View.VISIBLE);
            binding.byodCheckTotal.byodDiscountAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(check.getDiscount(), 2));
        } else
            binding.byodCheckTotal.llDiscount.setVisibility(View.GONE);

        //show pos receipt layout
        binding.posReceiptLayout.setVisibility(View.VISIBLE);

        tipView.defaultTip(4, this);
        binding.placeOrderButton.setVisibility(View.VISIBLE);

        //ENABLE PLACE ORDER BUTTON
        binding.placeOrderButton.setActivated(check.getTotal() != 0);
        binding.placeOrderButton.setOnClickListener(this);
        binding.pullUpPanelPaymentMethod.crossIconPaymentPanel.setOnClickListener(this);
        binding.imgCheckOutBack.setOnClickListener(this);
        binding.imgCheckoutClose.setOnClickListener(this);
        binding.pullUpPanelPaymentMethod.cardPay.setOnClickListener(this);
        updateView();
    }

    /**
     * Handles every checkout button by view id; the ids are distinct, so at most one branch runs
     * per click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.startOrderingButton) {
            TransitionManager.startActivity(this, BYODMenu.class);
        } else if (view.getId() == R.id.placeOrderButton) {

            // The payment panel opens only if the selected receipt contact validates; with no
            // option selected, it opens without asking for a contact.
            if (binding.checkEmail.isSelected()) {
                if (emailField.validateEntry(emailField.getEntryString())) {
                    initPaymentPanel();
                } else {
                    emailField.setErrorString(getString(R.string.validateNeedEmailSignUp));
                }
            } else if (binding.checkNumber.isSelected()) {
                // Phone needs a non-empty entry in addition to passing validateEntry.
                if (phoneField.validateEntry(phoneField.getEntryString()) && phoneField.getEntryString().length() > 0) {
                    initPaymentPanel();
                } else {
                    phoneField.setErrorString(getString(R.string.validateNeedPhone));
                }
            } else {
                emailField.removeError();
                phoneField.removeError();
                initPaymentPanel();
            }
        }

        // digital_receipt tells the card screen whether a receipt was requested; only the selected
        // contact is filled, and the other key holds an empty string.
        if (view.getId() == R.id.cardPay) {

            Bundle bundle = new Bundle();
            if (binding.checkEmail.isSelected()) {

                bundle.putBoolean("digital_receipt", true);
                bundle.putString("email", emailField.getEntryString());
                bundle.putString("number", "");
            } else if (binding.checkNumber.isSelected()) {
                bundle.putBoolean("digital_receipt", true);
                bundle.putString("email", "");
                bundle.putString("number", phoneField.getEntryString());
            } else {
                bundle.putBoolean("digital_receipt", false);
                bundle.putString("email", "");
                bundle.putString("number", "");
            }

            TransitionManager.startActivity(this, BYODCheckoutCard.class, bundle);
        }
        // Dismissing the sheet brings back the place-order button and announces the change for
        // accessibility.
        if (view.getId() == R.id.crossIconPaymentPanel) {
            binding.pullUpPanelPaymentMethod.bottomsheet.setVisibility(View.GONE);
            binding.dimBackground.setVisibility(View.GONE);

            binding.placeOrderButton.setVisibility(View.VISIBLE);
            binding.placeOrderButton.announceForAccessibility("Payment Panel Dismissed");
        }

        // The close and back icons both go through onBackPressed, so they take the same exit as
        // the system back.
        if (view.getId() == R.id.img_checkout_close) {
            onBackPressed();
        }

        if (view.getId() == R.id.imgCheckOutBack) {
            onBackPressed();
        }
    }

    /**
     * Requires a non-null check; the tip is added to the check total, not to the subtotal.
     */
    public double getCheckTotalWithTipAmount(){
        return check.total+check.tip;
    }

    /**
     * Toggles the payment sheet: a visible sheet is collapsed and hidden; otherwise the
     * place-order button is hidden, and the sheet is shown, expanded and given accessibility focus
     * on its header. A callback is added on every call.
     */
    public void initPaymentPanel() {

        binding.pullUpPanelPaymentMethod.crossIconPaymentPanel.setNextFocusRightId(R.id.subheaderContainer);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(binding.pullUpPanelPaymentMethod.bottomsheet);
        // The peek height is reset to the coordinator's current height on each call, so the
        // collapsed sheet peeks that full height.
        sheetBehavior.setPeekHeight(coordinatorLayout.getHeight());

        if (binding.pullUpPanelPaymentMethod.bottomsheet.getVisibility()==View.VISIBLE) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.pullUpPanelPaymentMethod.bottomsheet.setVisibility(View.GONE);
            binding.dimBackground.setVisibility(View.GONE);

        }
        else
        {
            binding.placeOrderButton.setVisibility(View.GONE);
            binding.pullUpPanelPaymentMethod.bottomsheet.setVisibility(View.VISIBLE);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.dimBackground.setVisibility(View.VISIBLE);
            binding.pullUpPanelPaymentMethod.headerContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // In touch mode, requestFocus fails on a view that is not focusable in touch mode, so
            // this must come before the request.
            binding.pullUpPanelPaymentMethod.headerContainer.setFocusableInTouchMode(true); // set true programatically
            binding.pullUpPanelPaymentMethod.headerContainer.requestFocus();
        }

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // restore the place order button once the sheet is hidden
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the hidden state restores the button and hides the sheet and dim layer;
                // other states are left alone.
                if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                    return;
                }
                binding.placeOrderButton.setVisibility(View.VISIBLE);
                binding.pullUpPanelPaymentMethod.bottomsheet.setVisibility(View.GONE);
                binding.dimBackground.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Re-reads the shared check before drawing, so the tip and total reflect the controller's
     * latest check.
     */
    public void updateView() {
        check = BYODPaymentController.sharedInstance().check;
        binding.placeOrderButton.setText(getString(R.string.continue_to_pay));
        updateTipVisibility(check.tip != 0);
        double totalWithTip = getCheckTotalWithTipAmount();
        binding.byodCheckTotal.byodTotalAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(totalWithTip, 2));

        showTipSelection();
    }

    /**
     * A zero tip hides both the tip line and its container; the amount text is written only when
     * the tip is shown.
     */
    private void updateTipVisibility(boolean hasTip) {
        if (hasTip) {
            binding.byodCheckTotal.tipLine.setVisibility(View.VISIBLE);
            binding.byodCheckTotal.tipContainer.setVisibility(View.VISIBLE);
            binding.byodCheckTotal.byodTipAmount.setText(" $" + FormatterMap.getStringWithMinFractionDigits(check.tip, 2));

        } else {
            binding.byodCheckTotal.tipLine.setVisibility(View.GONE);
            binding.byodCheckTotal.tipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The tip container becomes visible before the tip view updates and sets its percentages.
     */
    private void showTipSelection() {

        binding.tipSelectionContainer.setVisibility(View.VISIBLE);
        tipView.update(this);
        tipView.setPercentages();
    }
    // endregion
}
