/*
 * Collects a gift card number and a four-digit PIN, looks the card up through CheckoutService, and
 * hands a card with a non-zero balance back to the host activity. The host must implement
 * GiftcardInterface, which onAttach checks. The result reaches the host through giftcard_set as an
 * Intent holding the wrapped card and cardIndex. A save click runs validateForm, then loadCardInfo
 * shows a loading dialog and runs fetchCardInfo through AsyncLoader. finishWithCard then dismisses
 * the dialog and either shows an alert or delivers the result. When show passes an existing card,
 * its launch bundle pre-fills both fields and relabels the button for editing.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckoutGiftCardBinding;

import org.parceler.Parcels;

public class CheckoutGiftCardFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach; finishWithCard hands the finished card to the host through it.
     */
    GiftcardInterface listener;
    StoreValueCard card;
    /**
     * Sent back with the result so the host can tell which card slot it fills. onSaveInstanceState
     * and onCreateView keep it across recreation, because the no-argument constructor leaves it at
     * 0.
     */
    int cardIndex;
    private FragmentCheckoutGiftCardBinding binding;

    /**
     * Text from the previous watcher call. Comparing its length with the new length tells typing
     * from deleting, so spaces are added only while the text grows.
     */
    private String cardNumber = "";
    // Inserts a space after every group of four digits while the user types
    private final TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing a fifth digit after 1234 gives length 5, so a space goes before that digit:
            // the text becomes 1234 5 with length 6, and the loop stops. Deletions skip this
            // block, and empty text never enters it.
            if (cardNumber.length() < editable.length()) {
                while (editable.length() % 5 == 0) {
                    editable.insert(editable.length() - 1, " ");
                }
            }
            cardNumber = editable.toString();
        }
    };

    /**
     * Request code passed to startActivityForResult in show, so the caller can match the result
     * this screen returns.
     */
    public static final int RequestCodeCheckoutGiftCard = 7073;

    public CheckoutGiftCardFragment() {
    }

    public CheckoutGiftCardFragment(Activity activity, StoreValueCard card, int cardIndex) {
        this.card = card;
        this.cardIndex = cardIndex;
    }

    /**
     * Success path, posted to the UI thread by fetchCardInfo. Its error argument is ignored, and
     * the card the service returned is finished with no error.
     */
    private void onCardInfoLoaded(StoreValueCard card, Exception error) {
        finishWithCard(card, null);
    }

    /**
     * Runs as the AsyncLoader work item. The service looks up the entered card, and the returned
     * card is then handed to the UI thread.
     */
    private void fetchCardInfo(StoreValueCard card) throws Exception {
        final StoreValueCard cardInfo = CheckoutService.sharedInstance().getGiftCardInfo(card);
        AsyncLoader.loadOnUIThread(error -> onCardInfoLoaded(cardInfo, error));
    }

    /**
     * Completion callback of the load call. Only a non-null error is handled here, so a successful
     * lookup finishes once, through onCardInfoLoaded. The error is reported with the card built
     * from the form.
     */
    private void onCardInfoError(StoreValueCard card, Exception error) {
        if (error != null) {
            finishWithCard(card, error);
        }
    }

    private void loadCardInfo(StoreValueCard card) {
        // The dialog stays up until finishWithCard dismisses it, on both the success and the error
        // path.
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        AsyncLoader.load(() -> fetchCardInfo(card), error -> onCardInfoError(card, error));
    }

    private void setupViews() {
        binding.edGiftcardNo.getIdEdit().addTextChangedListener(cardNumberWatcher);
        binding.saveButton.setOnClickListener(this);
        setupPasteRestrictions();
        // A card in the launch bundle means an existing card is being edited, so the button gets
        // the edit label and populateFromCard fills both fields.
        if (getCardFromBundle() != null) {
            binding.saveButton.setText(R.string.giftCardCheckoutEdit);
        }
        populateFromCard();
    }

    /**
     * A lookup error is checked first, then a zero balance; either one shows an alert and leaves
     * the screen open. For example, a card whose balance is 0 stops at the second check. Only a
     * card with a non-zero balance is broadcast as CardInfoAdded and passed to the host.
     */
    private void finishWithCard(StoreValueCard card, Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            NomNomAlertViewUtils.showAlert(getActivity(), error.getMessage());
        } else if (card.getBalance() == 0) {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.card_balance_zero));
        } else {
            NomNomNotificationManager.sendBroadcast(getContext(), NomNomNotificationTypes.CardInfoAdded);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result key is the lowercase giftcard, unlike the giftCard key that
            // getCardFromBundle reads.
            bundle.putParcelable("giftcard", Parcels.wrap(card));
            bundle.putInt("cardIndex", cardIndex);
            intent.putExtras(bundle);
            hideSoftKeyboard(getActivity());
            listener.giftcard_set(intent);
        }
    }

    /**
     * The PIN must be exactly 4 characters; a null field reads as empty and fails.
     */
    private boolean validatePin() {
        boolean validPin = getPinEntry().length() == 4;
        if (!validPin) {
            binding.edGiftcardPin.setErrorString(getString(R.string.validateNeedPin));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedPin));
            binding.edGiftcardPin.requestFocus();
        }
        return validPin;
    }

    private boolean validateForm() {
        // The && short-circuits, so the PIN is checked only after the card number passes, and at
        // most one field shows an error.
        return validateCardNumber() && validatePin();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view, so with nothing focused the method returns
        // without hiding anything.
        if (activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void show(Activity activity)
    {
        // -1 marks that no existing card is passed; with a null card, show sends no bundle at all.
        show(activity, null, -1);
    }



    private void setupPasteRestrictions() {
        NomNomUIUtils.allowOnlyPaste(binding.edGiftcardNo.getIdEdit(), binding.edGiftcardPin.getIdEdit());
    }



    private boolean validateCardNumber() {
        // Spaces are stripped, and exactly 19 characters are needed, so 1234 5678 9012 3456 789
        // passes once its four spaces are removed.
        boolean validCard = getCardNumberEntry().replace(" ", "").length() == 19;
        if (!validCard) {
            binding.edGiftcardNo.setErrorString(getString(R.string.validateNeedCardNumber));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedCardNumber));
            binding.edGiftcardNo.requestFocus();
        }
        return validCard;
    }

    private void populateFromCard()
    {
        StoreValueCard card = getCardFromBundle();
        if (card != null)
        {
            binding.edGiftcardNo.setEntryString(card.getCardNumber());
            binding.edGiftcardPin.setEntryString(card.getCardPin());
        }
    }

    private String getCardNumberEntry() {
        // Null text becomes an empty string, so the validators can take its length without a null
        // check.
        return binding.edGiftcardNo.getEntryString() != null ?
                binding.edGiftcardNo.getEntryString().replace(" ", "")
                : "";
    }

    private String getPinEntry() {
        return binding.edGiftcardPin.getEntryString() != null ?
                binding.edGiftcardPin.getEntryString()
                : "";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a ClassCastException if the host does not implement
            // GiftcardInterface, rather than later when a result is delivered.
            listener = (GiftcardInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.saveButton)) {
            if (validateForm()) {
                // The new card holds only the entered number, without spaces, and the PIN.
                // finishWithCard then checks the balance of the card the service returns.
                StoreValueCard giftCard = new StoreValueCard();
                giftCard.setCardNumber(getCardNumberEntry());
                giftCard.setCardPin(getPinEntry());
                loadCardInfo(giftCard);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        super.onCreate(savedInstanceState);
        // Restores the index that onSaveInstanceState saved when the system recreates the
        // fragment.
        if (savedInstanceState != null) {
            cardIndex = savedInstanceState.getInt("cardIndex");
        }

        binding = FragmentCheckoutGiftCardBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        setupViews();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("cardIndex", cardIndex);
    }

    public interface GiftcardInterface {
        void giftcard_set(Intent intent);
    }

    protected StoreValueCard getCardFromBundle() {
        Bundle bundle = TransitionManager.getBundle(getActivity());
        return Parcels.unwrap(bundle.getParcelable("giftCard"));
    }

    public static void show(Activity activity, StoreValueCard card, int cardIndex) {
        // Nothing is started for a null or finishing activity. The bundle, with the wrapped card
        // under giftCard and its index, is built only when a card is given.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = null;
        if (card != null) {
            bundle = new Bundle();
            bundle.putParcelable("giftCard", Parcels.wrap(card));
            bundle.putInt("cardIndex", cardIndex);
        }
        TransitionManager.startActivityForResult(activity, CheckoutGiftCardActivity.class, bundle, RequestCodeCheckoutGiftCard);
    }
}
