/*
 * Screen for entering or editing a payment card at checkout, which hands the result back to the
 * caller as a parceled CreditCard. show puts a mode flag into the launch bundle and, when editing,
 * also the existing card and its index. onCreate then runs setupViews, which picks one of two
 * input panels from that flag, and populateFields, which fills that panel from the passed card.
 * One panel is a card input widget plus a zip field. The other is a full address form whose
 * card-number and expiry text watchers reformat input as it is typed and keep cardType,
 * expiryMonth and expiryYear current for validation. Saving validates the visible panel, builds a
 * CreditCard, broadcasts CardInfoAdded, sets RESULT_OK and closes.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.stripe.android.CardUtils;
import com.stripe.android.model.Card;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.CreditCardUtil;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.CardDetectionHandler;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityCheckoutCreditCardBinding;

import org.parceler.Parcels;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public class CheckoutCreditCardActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Request code that show passes when it starts this screen, so callers can match the result in
     * their own onActivityResult.
     */
    public static final int RequestCodeCheckoutCreditCard = 7071;
    ArrayAdapter stateAdapter;
    /**
     * Captured once when the activity is built, so validateExpiryDate compares against the time
     * the screen opened, not the time of saving.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Accepts a month 01 to 12, a slash and exactly two year digits. For example "07/27" matches,
     * while "7/27" and "13/27" do not.
     */
    Pattern expiryPattern = Pattern.compile("((1[0-2])|(0[1-9]))/[0-9]{2}");
    private ActivityCheckoutCreditCardBinding binding;
    /**
     * Card number text with spaces removed, rewritten by the card-number watcher on every change.
     */
    private String rawCardNumber;
    /**
     * Month and two-digit year from the expiry field, set only when the text matches
     * expiryPattern. onClick later widens expiryYear to four digits.
     */
    private int expiryMonth;
    private int expiryYear;

    CardDetectionHandler cardDetectionHandler = new CardDetectionHandler();
    /**
     * Card type currently shown. It starts as DEFAULT and is replaced on each card-number change.
     * Its cvvLength and cardNumberLength set the input limits and the CVV check.
     */
    CardDetectionHandler.CardType cardType = CardDetectionHandler.CardType.DEFAULT;
    CardDetectionHandler.CardType detectedCardType;
    /**
     * Expiry text as it stood after the last auto-format pass. It lets the watcher tell typing a
     * second digit apart from deleting the slash.
     */
    String previousExpiryText = "";

    /**
     * Static accessor so StateSpinnerListener, which lives in the same package, can move focus
     * between the bound views.
     */
    static ActivityCheckoutCreditCardBinding getBinding(CheckoutCreditCardActivity activity) {
        return activity.binding;
    }

    /**
     * In edit mode, fills the visible panel from the passed card and switches the title and button
     * text. With no card, it only sets the add title. Its setText calls go through the watchers
     * that setListeners installed earlier, so the card number and expiry get reformatted as they
     * are filled in.
     */
    private void populateFields() {
        CreditCard creditCard = getCreditCard();
        if (creditCard != null) {
            if (isFullAddressVerification()) {
                binding.addressLine1.setText(creditCard.getAddress1());
                binding.addressLine2.setText(creditCard.getAddress2());
                binding.city.setText(creditCard.getCity());
                // Depends on stateAdapter, which setupViews creates in full-address mode. This is
                // why onCreate calls setupViews first.
                binding.stateSpinner.setSelection(stateAdapter.getPosition(creditCard.getState()));
                binding.zip.setText(creditCard.getZip());
                binding.country.setText(creditCard.getCountry());
                binding.cardNumber.setText(creditCard.getCardnumber());

                // Zero-pads a one-digit month, so 5 becomes "05".
                String month = creditCard.getExpirymonth() + "";
                if (month.length() == 1)
                    month = "0" + month;
                // Shortens a stored four-digit year to the two digits the expiry field expects, so
                // 2027 becomes "27".
                String year = creditCard.getExpiryyear() + "";
                if (year.length() > 2)
                    year = year.replace("20", "");
                binding.expiryDate.setText(month + "/" + year);
                binding.cvv.setText(creditCard.getCvv());

                binding.SwitchSaveOnFile.setChecked(creditCard.getSaveOnFile());
                // Puts the cursor after any existing text. The focus listeners added below do the
                // same whenever a field gains focus later.
                binding.addressLine1.setSelection(Objects.requireNonNull(binding.addressLine1.getText()).length());
                binding.addressLine1.setOnFocusChangeListener(this);
                binding.addressLine2.setOnFocusChangeListener(this);
                binding.city.setOnFocusChangeListener(this);
                binding.zip.setOnFocusChangeListener(this);
                binding.country.setOnFocusChangeListener(this);
                binding.cardNumber.setOnFocusChangeListener(this);
                binding.expiryDate.setOnFocusChangeListener(this);
                binding.cvv.setOnFocusChangeListener(this);
            } else {
                binding.cardInputWidget.setCardNumber(creditCard.getCardnumber());
                binding.cardInputWidget.setCvcCode(creditCard.getCvv());
                binding.cardInputWidget.setExpiryDate(creditCard.getExpirymonth(), creditCard.getExpiryyear());
                binding.zipCode.setText(creditCard.getZip());
                binding.saveOnFileCheck.setChecked(creditCard.getSaveOnFile());
            }
            setTitle(getString(R.string.checkoutSheetEditCreditCard));
            binding.saveButton.setText(getString(R.string.creditCardCheckoutSave));
        } else {
            setTitle(getString(R.string.checkoutSheetAddCreditCard));

        }
    }

    /**
     * Brand from the card widget. "American Express" is swapped for a localized string and any
     * other brand is returned unchanged. With no complete card it returns an empty string.
     */
    private String getCardBrand() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            if (card.getBrand().equals("American Express")) {
                return getString(R.string.creditCardAmex);
            }
            return card.getBrand();
        }
        return "";
    }

    private String getCardCvv() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getCvc();
        }
        return "";
    }

    private String getCardNumber() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getNumber();
        }
        return "";
    }

    /**
     * The two expiry getters return -1 when the widget holds no complete card. onClick only calls
     * them after validateCardInput has confirmed a card exists.
     */
    private int getCardExpiryMonth() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getExpiryMonth();
        }
        return -1;
    }

    private int getCardExpiryYear() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getExpiryYear();
        }
        return -1;
    }

    private String getZipCode() {
        if (binding.zipCode.getText() != null)
            return binding.zipCode.getText().toString();
        else
            return "";
    }

    /**
     * Reads the mode flag that show writes under the same key. Every save, setup and fill path
     * branches on this value.
     */
    private boolean isFullAddressVerification() {
        Bundle bundle = TransitionManager.getBundle(this);
        return bundle.getBoolean("key_is_full_address_verification");
    }


    /**
     * On the Next action from the city field, hides the keyboard, opens the state dropdown and
     * installs a listener that moves focus on to zip once a state is chosen. It returns true for
     * every action, so the editor event is always consumed.
     */
    private boolean onCityEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                binding.city.clearFocus();
                NomNomUtils.hideKeyboardForcefully(this);
                binding.stateSpinner.requestFocus();
                binding.stateSpinner.performClick();
                binding.stateSpinner.setOnItemSelectedListener(new StateSpinnerListener(this));
                return true;
        }
        return true;
    }

    /**
     * Shows exactly one of the two panels. The save-on-file options are hidden when nobody is
     * logged in. Only the full-address path builds the state adapter and attaches the formatting
     * watchers.
     */
    private void setupViews() {
        Objects.requireNonNull(getSupportActionBar()).setHomeActionContentDescription("Close");
        binding.saveButton.setOnClickListener(this);
        binding.scanCardButton.setOnClickListener(this);


        if (isFullAddressVerification()) {
            binding.stripeCardParent.setVisibility(View.GONE);
            binding.fullAddressParent.setVisibility(View.VISIBLE);
            if (UserService.sharedInstance().getLoggedInUser() == null)
                binding.optionsParent.setVisibility(View.GONE);
            // The state list comes from a string-array resource. populateFields looks up a saved
            // state's position in this same adapter.
            stateAdapter = new ArrayAdapter(this, R.layout.nomnom_spinner_item, Arrays.asList(getResources().getStringArray(R.array.states)));
            stateAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
            binding.stateSpinner.setAdapter(stateAdapter);
            setListeners();
            binding.addressLine1.requestFocus();
            binding.city.setOnEditorActionListener((v, actionId, event) -> onCityEditorAction(v, actionId, event));
        } else {
            binding.stripeCardParent.setVisibility(View.VISIBLE);
            binding.fullAddressParent.setVisibility(View.GONE);
            if (UserService.sharedInstance().getLoggedInUser() == null)
                binding.saveOnFileCheck.setVisibility(View.GONE);
        }
    }

    private boolean validateAddressLine1() {
        return checkAddressLine1();
    }


    private boolean checkAddressLine1() {
        String addressLine1 = binding.addressLine1.getText() + "";
        if (addressLine1.length() > 0) {
            return true;
        }
        binding.addressLine1.setError(getString(R.string.validateNeedAddressLine1));
        return false;
    }

    private boolean validateCity() {
        String city = binding.city.getText() + "";
        if (city.length() > 0) {
            return true;
        }
        binding.city.setError(getString(R.string.validateNeedCity));
        return false;
    }

    /**
     * Shows an alert when the widget cannot produce a Card, meaning its input is incomplete or
     * invalid.
     */
    private boolean validateCardInput() {
        boolean isCardValid = true;
        Card card = binding.cardInputWidget.getCard();
        if (card == null) {
            isCardValid = false;
            NomNomUtils.showErrorAlert(this, getString(R.string.creditCardInvalid));
        }
        return isCardValid;
    }

    private boolean validateStripeCard() {
        // Short-circuits, so the zip is only checked and flagged once the card itself is valid.
        return validateCardInput() && validateZipCode();
    }

    /**
     * A zip counts as valid only at exactly five characters, so "1234" or "123456" fails. On
     * failure it sets the field error, announces it for accessibility and moves focus there.
     */
    private boolean validateZip() {
        boolean isZipValid = ((binding.zip.getText() + "").length() == 5) ? true : false;
        if (!isZipValid) {
            binding.zip.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedZip));
            binding.zip.requestFocus();
        }
        return isZipValid;
    }

    private boolean validateZipCode() {
        boolean isZipValid = getZipCode().length() == 5 ? true : false;
        if (!isZipValid) {
            binding.zipCode.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedZip));
            binding.zipCode.requestFocus();
        }
        return isZipValid;
    }

    /**
     * Add-mode entry point: it passes no card and index -1.
     */
    public static void show(Activity activity, boolean isFullAddressVerification) {
        show(activity, null, -1, isFullAddressVerification);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    /**
     * Unwraps the card that show stored under "creditCard". It is null in add mode, which
     * populateFields treats as the add case.
     */
    protected CreditCard getCreditCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("creditCard"));
    }

    protected int getCardIndex() {
        Bundle bundle = TransitionManager.getBundle(this);
        // Defaults to -1, because show stores the index only when it also stores a card.
        return bundle.getInt("cardIndex", -1);
    }

    public void clearCvvField() {
        binding.cvv.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The save button validates and saves. The scan button currently does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(binding.saveButton)) {
            if (isFullAddressVerification()) {
                // Returns early so that nothing is built or sent back while any field is invalid.
                if (!validateFullAddressFields())
                    return;
                CreditCard creditCard = new CreditCard();
                String cardNumber = binding.cardNumber.getText().toString();
                // Strips the grouping spaces that the card-number watcher inserts before storing
                // the number and detecting its type.
                cardNumber = cardNumber.replace(" ", "");
                creditCard.setCardnumber(cardNumber);
                creditCard.setCardType(CreditCard.getCardType(cardNumber));
                creditCard.setCvv(binding.cvv.getText().toString());
                creditCard.setZip(binding.zip.getText().toString());
                creditCard.setAddress1(binding.addressLine1.getText().toString());
                creditCard.setAddress2(binding.addressLine2.getText().toString());
                creditCard.setCity(binding.city.getText().toString());
                creditCard.setState(binding.stateSpinner.getSelectedItem().toString());
                creditCard.setCountry(binding.country.getText().toString());
                creditCard.setSaveOnFile(binding.SwitchSaveOnFile.isChecked());
                // Takes the last four characters of the number. The earlier card-number validation
                // is what ensures the string is at least four long.
                creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4));
                creditCard.setExpirymonth(expiryMonth);
                // Prefixes "20" to the two-digit year and also writes it back into the field, so
                // 27 becomes 2027.
                creditCard.setExpiryyear(expiryYear = Integer.parseInt("20" + expiryYear));
                creditCard.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), creditCard.getCardType(), creditCard.getCardSuffix()));
                NomNomNotificationManager.sendBroadcast(this, NomNomNotificationTypes.CardInfoAdded);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result uses the key "creditcard" with a lower-case c, which differs from the
                // "creditCard" launch key. The index is echoed back so the caller can tell which
                // card was edited, or get -1 for a new one.
                bundle.putParcelable("creditcard", Parcels.wrap(creditCard));
                bundle.putInt("cardIndex", getCardIndex());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // setResult must run before the activity finishes, or the caller would not receive
                // the card.
                super.onBackPressed();
            } else {
                if (!validateStripeCard())
                    return;
                CreditCard creditCard = new CreditCard();
                // All card fields here come from the widget's Card. validateStripeCard has already
                // rejected the case where that Card is null.
                creditCard.setCardnumber(getCardNumber());
                creditCard.setCardType(getCardBrand());
                creditCard.setCvv(getCardCvv());
                creditCard.setZip(getZipCode());
                creditCard.setSaveOnFile(binding.saveOnFileCheck.isChecked());
                creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4));
                creditCard.setExpirymonth(getCardExpiryMonth());
                creditCard.setExpiryyear(getCardExpiryYear());
                creditCard.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), creditCard.getCardType(), creditCard.getCardSuffix()));
                NomNomNotificationManager.sendBroadcast(this, NomNomNotificationTypes.CardInfoAdded);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("creditcard", Parcels.wrap(creditCard));
                bundle.putInt("cardIndex", getCardIndex());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                super.onBackPressed();
            }
        } else if (v.equals(binding.scanCardButton)) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutCreditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        populateFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Moves the cursor to the end of any MaterialEditText that gains focus. It only runs on
        // fields registered in populateFields.
        if (hasFocus && v instanceof MaterialEditText) {
            MaterialEditText text = (MaterialEditText) v;
            text.setSelection(text.getText().length());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Allows the type's number length plus that length mod 13. For example, a length of 16 gives
     * 16 + 3 = 19.
     */
    public void setCardNumberLength(MaterialEditText materialEditText) {
        int cardNumberLength = cardType.cardNumberLength;
        int allowedLength = cardNumberLength + cardNumberLength % 13;
        setInputLength(materialEditText, allowedLength);
    }

    public void setInputLength(MaterialEditText materialEditText, int allowedLength) {
        // Replaces every existing filter on the field with a single length limit.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(allowedLength);
        materialEditText.setFilters(FilterArray);
    }

    public void setListeners() {
        binding.cardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence inputNumber, int start, int before, int count) {
                // Detects the type from the digits without spaces, then redraws the field with
                // type-specific grouping.
                rawCardNumber = inputNumber + "";
                rawCardNumber = rawCardNumber.replace(" ", "");
                detectedCardType = cardDetectionHandler.getCardType(rawCardNumber);
                // Clears the CVV only when a new, non-DEFAULT type appears, since a CVV typed for
                // the old type may have the wrong length.
                if (detectedCardType != cardType && detectedCardType != CardDetectionHandler.CardType.DEFAULT) {
                    clearCvvField();
                }
                cardType = detectedCardType;
                // Detaches this watcher while the formatted text is written back, because setText
                // would otherwise call onTextChanged again without end.
                binding.cardNumber.removeTextChangedListener(this);
                binding.cardNumber.setText(CreditCardUtil.formatCard(cardType.name(), rawCardNumber, " "));
                setInputLength(binding.cvv, cardType.cvvLength);
                setCardNumberLength(binding.cardNumber);
                // Puts the cursor at the end, since setText would otherwise leave it at the start
                // of the reformatted text.
                binding.cardNumber.setSelection(binding.cardNumber.getText().length());
                binding.cardNumber.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.expiryDate.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Text that parses as MM/yy updates expiryMonth and expiryYear, but only when it also
            // matches the stricter expiryPattern. Text that cannot be parsed falls into the catch
            // block, which auto-formats partial input. The setText calls there fire this watcher
            // again, since it stays attached.
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                DateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.GERMANY);
                Calendar inputCal = Calendar.getInstance();
                try {
                    inputCal.setTime(dateFormat.parse(text));
                    if (expiryPattern.matcher(text).matches()) {
                        expiryMonth = Integer.parseInt(text.split("/")[0]);
                        expiryYear = Integer.parseInt(text.split("/")[1]);
                    }
                } catch (ParseException p) {
                    // Typing a second digit of 12 or less appends the slash, so "05" becomes
                    // "05/".
                    if (s.length() == 2 && !previousExpiryText.endsWith("/")) {
                        if (!text.contains("/") && Integer.parseInt(text) <= 12) {
                            binding.expiryDate.setText(binding.expiryDate.getText().toString() + "/");
                            binding.expiryDate.setSelection(binding.expiryDate.getText().toString().length());
                        }
                    } else if (s.length() == 2 && previousExpiryText.endsWith("/")) {
                        if (!text.contains("/")) {
                            if (Integer.parseInt(text) <= 12) {
                                binding.expiryDate.setText(binding.expiryDate.getText().toString().substring(0, 1));
                                binding.expiryDate.setSelection(binding.expiryDate.getText().toString().length());
                            } else {
                                binding.expiryDate.setText("");
                                binding.expiryDate.setSelection(binding.expiryDate.getText().toString().length());
                            }
                        }
                    } else if (s.length() == 1) {
                        // A first digit above 1 cannot start a two-digit month, so "4" becomes
                        // "04/". A first digit of "0" or "1" waits for a second digit.
                        if (!text.contains("/") && Integer.parseInt(text) > 1) {
                            binding.expiryDate.setText("0" + binding.expiryDate.getText().toString() + "/");
                            binding.expiryDate.setSelection(binding.expiryDate.getText().toString().length());
                        }
                    }
                    // Recorded only after unparsable text, because that is the only path where
                    // auto-formatting decisions need it.
                    previousExpiryText = binding.expiryDate.getText().toString();
                }
            }
        });
    }

    /**
     * Valid only when the CVV length equals the detected type's cvvLength.
     */
    public boolean validateCVV() {
        int cvvLength = (binding.cvv.getText() + "").length();
        boolean isCVVValid = cvvLength == cardType.cvvLength ? true : false;
        if (!isCVVValid) {
            binding.cvv.setError(getString(R.string.validateNeedCVV));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCVV));
        }
        return isCVVValid;
    }

    public boolean validateCardHolderName() {
        boolean isLastNameValid = validateLastName();
        boolean isFirstNameValid = validateFirstName();
        // The non-short-circuit & runs both checks, so each empty name field shows its own error.
        return isLastNameValid & isFirstNameValid;
    }

    /**
     * Validates the field text as displayed, including its grouping spaces, using the Stripe card
     * utility.
     */
    public boolean validateCardNumber() {
        boolean isCardNumberValid = CardUtils.isValidCardNumber(binding.cardNumber.getText() + "") ? true : false;
        if (!isCardNumberValid) {
            binding.cardNumber.setError(getString(R.string.validateNeedCardNumber));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCardNumber));
        }
        return isCardNumberValid;
    }

    /**
     * Compares the two-digit expiryYear with the current year mod 100. When the years are equal,
     * the month decides. For example, with current month 5, an expiry month of 5 passes and 4
     * fails.
     */
    public boolean validateExpiryDate() {
        int currentYear = calendar.get(Calendar.YEAR) % 100;
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        boolean isExpiryValid = false;
        // Checks the text itself first, because expiryMonth and expiryYear can still hold values
        // from an earlier valid entry.
        if (!expiryPattern.matcher(binding.expiryDate.getText()).matches()) {
            binding.expiryDate.setError(getString(R.string.validateNeedExpiration));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedExpiration));
            return isExpiryValid;
        }

        if (expiryYear > currentYear) {
            return true;
        } else if (expiryYear < currentYear) {
            binding.expiryDate.setError(getString(R.string.validateNeedExpiration));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedExpiration));
            return false;
        } else if (expiryMonth >= currentMonth) {
            return true;
        } else {
            binding.expiryDate.setError(getString(R.string.validateNeedExpiration));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedExpiration));
            return false;
        }

    }

    public boolean validateFirstName() {
        String firstname = binding.fistName.getText() + "";
        if (firstname.length() > 0) {
            return true;
        }
        binding.fistName.setError(getString(R.string.validateNeedFirstName));
        return false;
    }

    /**
     * Every validator runs and the results are joined with the non-short-circuit &. This marks all
     * invalid fields in one pass instead of stopping at the first.
     */
    public boolean validateFullAddressFields() {
        boolean isAddressLine1Valid = validateAddressLine1();
        boolean isCityValid = validateCity();
        boolean isZipValid = validateZip();
        boolean isCardNumberValid = validateCardNumber();
        boolean isExpiryDateValid = validateExpiryDate();
        boolean isCVVValid = validateCVV();
        return isAddressLine1Valid & isCityValid & isZipValid & isCardNumberValid & isExpiryDateValid & isCVVValid;
    }


    public boolean validateLastName() {
        String lastName = binding.lastName.getText() + "";
        if (lastName.length() > 0) {
            return true;
        }
        binding.lastName.setError(getString(R.string.validateNeedLastName));
        return false;
    }

    /**
     * Does nothing if the calling activity is null or finishing. The keys written here are the
     * same ones read back by isFullAddressVerification, getCreditCard and getCardIndex.
     */
    public static void show(Activity activity, CreditCard creditCard, int cardIndex, boolean isFullAddressVerification) {
        if (activity == null || activity.isFinishing())
            return;
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_full_address_verification", isFullAddressVerification);
        if (creditCard != null) {
            bundle.putParcelable("creditCard", Parcels.wrap(creditCard));
            bundle.putInt("cardIndex", cardIndex);
        }
        TransitionManager.startActivityForResult(activity, CheckoutCreditCardActivity.class, bundle, RequestCodeCheckoutCreditCard);
    }


}
