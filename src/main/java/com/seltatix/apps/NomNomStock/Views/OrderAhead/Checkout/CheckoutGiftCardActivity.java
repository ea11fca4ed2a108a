/*
 * Collects a gift card number and PIN, looks the card up through the checkout service and returns
 * it to the caller. show starts the screen for a result with RequestCodeCheckoutGiftCard, passing
 * an existing card and its index when editing, and the fields are prefilled from that card. Saving
 * validates the input, shows a loading dialog and fetches card info in the background. On success
 * it broadcasts CardInfoAdded and returns the fetched card and index before closing. On failure an
 * alert appears and the screen stays open.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckoutGiftCardBinding;

import org.parceler.Parcels;

public class CheckoutGiftCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code the caller matches in its activity result to pick up the returned card.
     */
    public static final int RequestCodeCheckoutGiftCard = 7073;

    private ActivityCheckoutGiftCardBinding binding;

    private void fillCardFields() {
        StoreValueCard card = getInitialCard();

        if (card != null) {
            binding.cardNumber.setText(card.getCardNumber());
            binding.cardPin.setText(card.getCardPin());
        }
    }

    private String getCardNumberInput() {
        if (binding.cardNumber.getText() != null) {
            return binding.cardNumber.getText().toString();
        } else {
            return "";
        }
    }

    private String getCardPinInput() {
        if (binding.cardPin.getText() != null) {
            return binding.cardPin.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Reads the card passed by show. A non-null value puts the screen in edit mode.
     */
    protected StoreValueCard getInitialCard() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("giftCard"));
    }

    /**
     * Returns -1 when no index was passed, as when show is called without a card.
     */
    protected int getCardIndex() {
        return TransitionManager.getBundle(this).getInt("cardIndex", -1);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * Runs on the UI thread after the lookup returned and closes the screen with the fetched card.
     */
    private void onCardFetched(StoreValueCard card, Exception ex) {
        finishWithCard(card, null);
    }

    /**
     * Runs in the background. The service result is handed back through loadOnUIThread to
     * onCardFetched.
     */
    private void fetchGiftCardInfo(StoreValueCard card) throws Exception {
        StoreValueCard resultCard = CheckoutService.sharedInstance().getGiftCardInfo(card);
        AsyncLoader.loadOnUIThread(
                ex->onCardFetched(resultCard, ex));
    }

    /**
     * Only failures are handled here, because success goes on through onCardFetched.
     */
    private void onFetchError(StoreValueCard card, Exception ex) {
        if (ex != null) {
            finishWithCard(card, ex);
        }
    }

    private void saveCard(StoreValueCard card) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(()->fetchGiftCardInfo(card), ex->onFetchError(card, ex));
    }

    private void setupViews() {
        binding.saveButton.setOnClickListener(this);
        if (getInitialCard() != null) {
            setTitle(getString(R.string.checkoutSheetEditGiftCard));
            binding.saveButton.setText(R.string.giftCardCheckoutEdit);
        } else {
            setTitle(getString(R.string.checkoutSheetImportGiftCard));
        }

        fillCardFields();
    }

    /**
     * Dismisses the dialog in both cases. On error only an alert is shown. On success the result
     * carries the card under "giftcard", in lower case unlike the "giftCard" input key, plus the
     * original index. super.onBackPressed then closes the activity with RESULT_OK.
     */
    private void finishWithCard(StoreValueCard card, Exception ex) {
        LoadingDialog.dismiss();

        if (ex != null) {

            NomNomAlertViewUtils.showAlert(this, ex.getMessage());
            return;
        }

        NomNomNotificationManager.sendBroadcast(this, NomNomNotificationTypes.CardInfoAdded);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("giftcard", Parcels.wrap(card));
        bundle.putInt("cardIndex", getCardIndex());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private boolean validateCardNumber() {
        // Card number must be exactly 19 characters. A failure sets a field error, announces it
        // for accessibility and moves focus to the field.
        boolean valid = getCardNumberInput().length() == 19;
        if (!valid) {
            binding.cardNumber.setError(getString(R.string.validateNeedCardNumber));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCardNumber));
            binding.cardNumber.requestFocus();
        }

        return valid;
    }

    private boolean isPinValid() {
        // PIN must be exactly 4 characters.
        boolean valid = getCardPinInput().length() == 4;
        if (!valid) {
            binding.cardPin.setError(getString(R.string.validateNeedPin));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPin));
            binding.cardPin.requestFocus();
        }

        return valid;
    }

    /**
     * The && short-circuits, so the PIN is checked only after the card number passes. Only one
     * field gets an error and focus at a time.
     */
    private boolean validateInputs() {
        boolean valid = validateCardNumber();
        valid = valid && isPinValid();
        return valid;
    }

    public static void show(Activity activity) {
        CheckoutGiftCardActivity.show(activity, null, -1);
    }

    /**
     * Does nothing when the activity is missing or finishing. A null card sends no payload, so the
     * screen opens in add mode.
     */
    public static void show(Activity activity, StoreValueCard card, int index) {

        if (activity == null || activity.isFinishing())
            return;

        Bundle payload = null;

        if (card != null) {
            payload = new Bundle();
            payload.putParcelable("giftCard", Parcels.wrap(card));
            payload.putInt("cardIndex", index);
        }

        TransitionManager.startActivityForResult(activity, CheckoutGiftCardActivity.class, payload, RequestCodeCheckoutGiftCard);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.saveButton)) {

            if (!validateInputs())
                return;

            // Only number and PIN are set here. The card returned to the caller comes from the
            // service lookup, not from this object.
            StoreValueCard card = new StoreValueCard();
            card.setCardNumber(getCardNumberInput());
            card.setCardPin(getCardPinInput());
            saveCard(card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
