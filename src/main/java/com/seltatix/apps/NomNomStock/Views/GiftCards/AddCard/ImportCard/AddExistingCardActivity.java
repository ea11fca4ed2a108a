/*
 * Collects a gift card's number and security code and sends them to the card design screen. Typing
 * in either field re-activates the add button through the activity's own TextWatcher. The card
 * number also gets a nested watcher that rewrites it into spaced groups and moves the cursor. On
 * tap, both fields are checked, stripped of whitespace, and put into the screen's bundle. Both
 * screens use request code 211, and onActivityResult passes a successful result from the design
 * screen back to whoever called show.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.CreditCardUtil;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityAddExistingCardBinding;

/**
 * Registered as a TextWatcher on both input fields; only afterTextChanged does work.
 */
public class AddExistingCardActivity extends BaseActivity implements TextWatcher {
    private ActivityAddExistingCardBinding binding;

    // Groups the card number in blocks of four and keeps the cursor where the user was typing.
    private static class CardNumberFormatter implements TextWatcher {
        /**
         * Cursor and text length from the latest beforeTextChanged, read later in
         * afterTextChanged.
         */
        int selectionEnd = 0, previousLength = 0;
        boolean deleting = false;
        EditText editText;

        public CardNumberFormatter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            selectionEnd = editText.getSelectionEnd();
            previousLength = editText.getText().length();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editText.getText().toString();
            text = CreditCardUtil.formatCreditCard(FormValidator.removeWhiteSpaces(text), " ", 4);
            // Worked out before setText below, because setText calls the watcher again and changes
            // previousLength.
            deleting = previousLength > text.length();
            // The equality check ends the recursion: when the nested pass formats text that is
            // already formatted and gets it back unchanged, it returns without calling setText.
            if (!text.equals(editText.getText().toString())) {
                // setText fires beforeTextChanged again, so selectionEnd now holds the cursor in
                // the unformatted text just typed, and the branches below compare it with the
                // formatted length.
                editText.setText(text);
                // Typing a fifth digit at the end: the cursor is 5 in "12345" and the formatted
                // "1234 5" has length 6, so 5 == 6 - 1 and the cursor jumps to the end.
                if (selectionEnd == text.length() - 1) {
                    editText.setSelection(editText.getText().length());
                } else if (selectionEnd < text.length()) {
                    // Multiples of 5 are the spots just after a space. Inserting "9" before the
                    // space of "1234 5678" leaves the cursor at 5 in the result "1234 9567 8", so
                    // it moves to 6, after the 9. When deleting, it stays put.
                    if (selectionEnd % 5 == 0 && !deleting) {
                        editText.setSelection(selectionEnd + 1);
                    } else {
                        editText.setSelection(selectionEnd);
                    }
                } else {
                    // A cursor at or past the formatted length moves back one.
                    editText.setSelection(selectionEnd - 1);
                }
            }
        }
    }

    /**
     * Both checks always run, so both fields can show their error and announcement at once.
     */
    private boolean validateInputs() {
        boolean valid = true;
        if (!hasCardNumber()) {
            binding.cardNumber.setError(getString(R.string.validateNeedCardNumber));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCardNumber));
            valid = false;
        }
        if (!hasSecurityCode()) {
            binding.securityCode.setError(getString(R.string.validateNeedPin));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPin));
            valid = false;
        }
        return valid;
    }

    /**
     * Strips the separators added by CardNumberFormatter, so only the bare digits leave this
     * screen.
     */
    private String getCardNumber() {
        String cardNumber = binding.cardNumber.getText().toString();
        cardNumber = FormValidator.removeWhiteSpaces(cardNumber);
        return cardNumber;
    }

    private String getSecurityCode() {
        String securityCode = binding.securityCode.getText().toString();
        securityCode = FormValidator.removeWhiteSpaces(securityCode);
        return securityCode;
    }

    private boolean hasCardNumber() {
        String cardNumber = getCardNumber();
        return !cardNumber.isEmpty();
    }

    private boolean hasSecurityCode() {
        String securityCode = binding.securityCode.getText().toString();
        securityCode = FormValidator.removeWhiteSpaces(securityCode);
        return !securityCode.isEmpty();
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    private void onAddCardClick(View v) {
        onClick();
    }

    private void activateAddButton() {
        binding.addCard.setActivated(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit to either field sets the add button as activated.
        activateAddButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the design screen, started with the same code 211, closes
        // this screen and passes its data back.
        if (211 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    public static void show(Activity activity, Bundle bundle) {
        TransitionManager.startActivityForResult(activity, AddExistingCardActivity.class, bundle, 211);
    }

    public void onClick() {
        boolean isValid = validateInputs();
        if (isValid) {
            Bundle bundle = TransitionManager.getBundle(this);
            // Starts a fresh bundle when TransitionManager returns none, so the card extras can
            // still be added.
            bundle = bundle != null ? bundle : new Bundle();
            bundle.putString("CARD_NUM", getCardNumber());
            bundle.putString("SECURITY_CODE", getSecurityCode());
            TransitionManager.startActivityForResult(this, ImportSelectCardDesignActivity.class, bundle, 211);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddExistingCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardAddExistingTitle));
        setupTextWatchers();
        activateAddButton();
        binding.addCard.setOnClickListener(this::onAddCardClick);
    }

    /**
     * The card number field gets both watchers; the security code field only activates the button.
     */
    private void setupTextWatchers() {
        binding.cardNumber.addTextChangedListener(this);
        binding.cardNumber.addTextChangedListener(new CardNumberFormatter(binding.cardNumber));
        binding.securityCode.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
