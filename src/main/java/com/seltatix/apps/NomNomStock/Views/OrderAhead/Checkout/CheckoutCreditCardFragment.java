/*
 * Collects a payment card during checkout in one of two modes chosen by fullAddress: a full form
 * with its own card number, expiry, CVV and billing-address fields, or the Stripe card input
 * widget plus a zip field. onCreateView restores saved state, inflates the binding, sets up the
 * mode (setupViews), fills in any card being edited (populateFields), then attaches the formatting
 * watchers and on-blur validators. On save, the visible fields are validated and a new CreditCard
 * is built from them. The full-address form passes it to the host through onSomeEventListener,
 * while widget mode sets it as the activity result and goes back. The host activity must implement
 * that listener, and the static show methods launch the screen for a result.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.NomNomNotificationTypes;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment.CardDetectionHandler;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.databinding.FragmentCheckoutCreditCardBinding;

import org.parceler.Parcels;
import com.stripe.android.CardUtils;
import com.stripe.android.model.Card;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Serves as the single click listener for the save, delete, keep, remove and scan buttons, and as
 * a focus listener that puts the cursor at the end of a MaterialEditText.
 */
public class CheckoutCreditCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Assigned in onCreateView, so every method that reaches a view may run only after inflation.
     */
    private FragmentCheckoutCreditCardBinding binding;
    /**
     * Two-digit month and year, written by the expiry watcher only when the field text matches
     * expiryPattern, so they keep the last complete entry (or 0) while the text is partial;
     * validateExpiryDate and the save path read these rather than the field.
     */
    private int expiryMonth, expiryYear;
    /**
     * Selects the full-address form when true and the card widget otherwise; comes from the
     * constructor or the saved state.
     */
    boolean fullAddress;
    /**
     * Card being edited, or null when adding a new one; populateFields copies it into the views.
     */
    CreditCard creditCard;
    /**
     * Sent back with a saved card from the full-address form and with a delete request; widget
     * mode reads its index from getCardIndex instead.
     */
    int cardIndex;
    /**
     * The host activity, cast in onAttach; used for the full-address save and for delete.
     */
    onSomeEventListener listener;
    /**
     * Request code passed by show, so the caller can recognise this screen's result.
     */
    public static final int RequestCodeCheckoutCreditCard = 7071;

    public CheckoutCreditCardFragment() {
    }

    /**
     * Stores mode, card and index; onSaveInstanceState also writes them out, because a recreated
     * fragment is built with the no-argument constructor and gets them back from the saved Bundle.
     */
    public CheckoutCreditCardFragment(Activity activity, CreditCard creditCard, int cardIndex, boolean show) {
        this.fullAddress= show;
        this.creditCard = creditCard;
        this.cardIndex = cardIndex;
    }

    /**
     * Filled in onCreateView after populateFields; checkstate needs statesAbbreviation, so it must
     * not run before that point.
     */
    ArrayAdapter stateAdapter;
    String[] states;
    String[] statesAbbreviation;
    /**
     * The card number text as of the previous watcher call; comparing lengths tells typing apart
     * from deleting.
     */
    private String cardNumberText = "";
    /**
     * Taken once when the fragment is created, and used as "now" by validateExpiryDate.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Accepts a month 01 to 12, a slash and two digits: "07/27" matches, while "7/27" and "13/27"
     * do not.
     */
    Pattern expiryPattern = Pattern.compile("((1[0-2])|(0[1-9]))/[0-9]{2}");
    CardDetectionHandler.CardType cardType;
    CardDetectionHandler cardDetectionHandler = new CardDetectionHandler();
    /**
     * Last detected type, starting at DEFAULT; it sets the CVV length, the card number limit and
     * the spacing rules.
     */
    CardDetectionHandler.CardType lastCardType = CardDetectionHandler.CardType.DEFAULT;
    /**
     * Formats the card number as the user types: detects the card type from the digits, resizes
     * the CVV and number limits, and inserts group spaces.
     */
    private final TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        @Override
        public void afterTextChanged(Editable editable) {
            // Appending to "" turns the Editable into a String; spaces are removed so the detector
            // sees digits only.
            String cardNumberString = "" + editable;
            cardNumberString = cardNumberString.replace(" ", "");
            cardType = cardDetectionHandler.getCardType(cardNumberString);

            // The CVV is cleared whenever the detected type changes to a known type, for example
            // from DEFAULT to a brand, or from one brand to another, since the old CVV may have
            // the wrong length; falling back to DEFAULT keeps it.
            if (cardType != lastCardType && cardType != CardDetectionHandler.CardType.DEFAULT) {
                clearCvvField();
            }
            // Updated even when the type is DEFAULT, so the limits below then follow DEFAULT's
            // lengths.
            lastCardType = cardType;
            setInputLength(binding.edCvc, lastCardType.cvvLength);
            setCardNumberLength(binding.edCardname);
            // The CVV limit is set through the CustomField and again directly on its inner edit
            // text.
            binding.edCvc.getIdEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(lastCardType.cvvLength)});


            // Spaces are added only when the text grew, so deleting a space is not undone by
            // putting it back.
            if (cardNumberText.length() < editable.length()) {

                // Lengths count the spaces already inserted. Other cards get 4-4-4-4 groups, with
                // spaces at indexes 4, 9 and 14, for example "1234 5678 9" appears when the tenth
                // character is typed. American Express gets 4-6-5 groups, with spaces at 4 and 11.
                // Each insert runs this watcher again with one more character, a length that has
                // no case here, so only one space is added.
                switch (editable.length()) {
                    case 5:
                        editable.insert(4, " ");
                        break;

                    case 10:
                        // The type is compared through its string form against the constant name.
                        if (!String.valueOf(lastCardType).equals("AMERICAN_EXPRESS"))
                            editable.insert(9, " ");
                        break;

                    case 12:
                        if (String.valueOf(lastCardType).equals("AMERICAN_EXPRESS"))
                            editable.insert(11, " ");
                        break;

                    case 15:
                        if (!String.valueOf(lastCardType).equals("AMERICAN_EXPRESS"))
                            editable.insert(14, " ");
                        break;
                }
            }
            // Saved after any insert, so the next call compares against the spaced text.
            cardNumberText = editable.toString();
        }
    };

    /**
     * Expiry text after the last auto-edit, updated only on parse failures; the second branch
     * below uses it to see that the user just deleted a slash.
     */
    String lastExpiryText = "";

     /**
      * Adds the expiry field watcher; setupViews calls it only in full-address mode, and each call
      * adds another watcher.
      */
     public void setListeners () {
         binding.edExpiryDate.getIdEdit().addTextChangedListener(new TextWatcher() {

             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

             @Override
             public void afterTextChanged(Editable editable) {
                 String date = editable.toString();
                 // The parse is used to tell partial text such as "0", "07" or "07/" (which
                 // throws) from fuller text. The default lenient parser can still accept things
                 // like a month of 13, so only a match of expiryPattern sets the month and year.
                 DateFormat df = new SimpleDateFormat("MM/yy", Locale.GERMANY);
                 Calendar c = Calendar.getInstance();

                 try {
                     c.setTime(df.parse(date));

                     if (expiryPattern.matcher(date).matches()) {
                         // valid expiry date
                         expiryMonth = Integer.parseInt(date.split("/")[0]);
                         expiryYear = Integer.parseInt(date.split("/")[1]);
                     }
                 } catch (ParseException e) {
                     // incomplete date: auto-insert or remove the "/" separator
                     if (editable.length() == 2 && !lastExpiryText.endsWith("/")) {
                         if (!date.contains("/")) {
                             if (Integer.parseInt(date) <= 12) {
                                 // Setting the text runs this watcher again; the three-character
                                 // result only refreshes lastExpiryText.
                                 binding.edExpiryDate.setEntryString(binding.edExpiryDate.getEntryString() + "/");
                                 binding.edExpiryDate.getIdEdit().setSelection(binding.edExpiryDate.getEntryString().length());
                             }
                         }
                     } else if (editable.length() == 2 && lastExpiryText.endsWith("/")) {
                         if (!date.contains("/")) {
                             if (Integer.parseInt(date) <= 12) {
                                 binding.edExpiryDate.setEntryString(binding.edExpiryDate.getEntryString().substring(0, 1));
                                 binding.edExpiryDate.getIdEdit().setSelection(binding.edExpiryDate.getEntryString().length());
                             } else {
                                 binding.edExpiryDate.setEntryString("");
                                 binding.edExpiryDate.getIdEdit().setSelection(binding.edExpiryDate.getEntryString().length());
                             }
                         }
                     } else if (editable.length() == 1 && !date.contains("/")) {
                         if (Integer.parseInt(date) > 1) {
                             binding.edExpiryDate.setEntryString("0" + binding.edExpiryDate.getEntryString() + "/");
                             binding.edExpiryDate.getIdEdit().setSelection(binding.edExpiryDate.getEntryString().length());
                         }
                     }
                     lastExpiryText = binding.edExpiryDate.getEntryString();
                 }
             }
         });
     }

     /**
      * Replaces all of the field's input filters with one maximum-length filter.
      */
     public void setInputLength (CustomField field, int maxLength) {
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * MaterialEditText version of the same single length filter.
     */
    public void setInputLength (MaterialEditText text, int maxLength) {
        text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Adds room for the inserted spaces through num % 13: a length of 16 gives 16 + 3 = 19, enough
     * for 4-4-4-4 with three spaces, and 15 gives 17, enough for 4-6-5 with two spaces.
     */
    public void setCardNumberLength (CustomField field) {
         int num = lastCardType.cardNumberLength;
         setInputLength(field, num + ((num) % 13));
    }

    public void clearCvvField () {
         binding.edCvc.setEntryString("");
    }

    /**
     * The window token comes from the focused view, so with nothing focused there is nothing to
     * hide and it returns.
     */
    public static void hideSoftKeyboard (Activity activity) {
        if (activity.getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Contract the host activity must implement: someEvent receives the result Intent from a
     * full-address save, and deletecard receives the index of the card to remove.
     */
    public interface onSomeEventListener {
        void someEvent (Intent s);
        void deletecard (int cardIndex);
    }

    /**
     * Returns at most the first two characters, so "abc" gives "ab" and "a" stays "a"; used to cut
     * a picked state entry.
     */
    public String firstTwo(String str) {
        return str.length() < 2 ? str : str.substring(0, 2);
    }

    /**
     * An empty field gets an error; otherwise the field text, which may include the watcher's
     * spaces, is checked by the Stripe CardUtils number check. Only the invalid case is also
     * announced for accessibility, and no error is cleared on success.
     */
    public boolean validateCardNumber () {
        String CardNumber = binding.edCardname.getEntryString();
        if (CardNumber== null ||CardNumber.isEmpty()) {
               binding.edCardname.setErrorString(getString(R.string.CardNumberNeed));
            return false;
        }
        if (!CardUtils.isValidCardNumber(CardNumber)) {
             binding.edCardname.setErrorString(getString(R.string.validateNeedCardNumber));
                NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedCardNumber));
            return false;
        }
        return true;
    }

    /**
     * The CVV must be exactly lastCardType.cvvLength long; an empty and a wrong-length CVV show
     * the same message, and only the second is announced.
     */
    public boolean validateCVV () {
            String cvvText = binding.edCvc.getEntryString();
            if (cvvText == null || cvvText.isEmpty()) {
                binding.edCvc.setErrorString(getString(R.string.CVVrequired));
                return false;
            }
        if (cvvText.length() != lastCardType.cvvLength) {
            binding.edCvc.setErrorString(getString(R.string.CVVrequired));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.CVVrequired));
            return false;
        }
        return true;
    }

    /**
     * Compares against two-digit values from calendar (MONTH is zero-based, hence the + 1). For
     * March 2025, y = 25 and m = 3: "02/25" fails, "03/25" passes for the whole month, and "01/26"
     * passes. The field text is checked against the pattern, but the year and month compared come
     * from the watcher's fields.
     */
    public boolean validateExpiryDate () {

        int y = (calendar.get(Calendar.YEAR)) % 100;
        int m = calendar.get(Calendar.MONTH) + 1;

        if (binding.edExpiryDate.getEntryString() == null || binding.edExpiryDate.getEntryString().isEmpty()) {
            binding.edExpiryDate.setErrorString(getString(R.string.ExpirationRequired));
            return false;
        }


        if (!expiryPattern.matcher(binding.edExpiryDate.getEntryString()).matches()) {
            binding.edExpiryDate.setErrorString(getString(R.string.validateNeedExpiration));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedExpiration));
            return false;
        }
        if (expiryYear > y) {
            return true;
        }
        else if (expiryYear < y) {
            binding.edExpiryDate.setErrorString(getString(R.string.validateNeedExpiration));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedExpiration));
            return false;
        } else {
            if (expiryMonth < m) {
                binding.edExpiryDate.setErrorString(getString(R.string.validateNeedExpiration));
                NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedExpiration));
                return false;
            } else {
                return true;
            }
        }
    }

    public boolean validateFirstName () {
        // Any non-empty text passes, whitespace included.
        String firstText = binding.fistName.getText()+ "";
        if (firstText.length()> 0) {
            return true;
        }
        else {
            binding.fistName.setError(getString(R.string.validateNeedFirstName));
            return false;
        }
    }

    public boolean validateLastName () {
        String lastName = binding.lastName.getText()+ "";
        if (lastName.length()> 0) {
            return true;
        }
        else {
            binding.lastName.setError(getString(R.string.validateNeedLastName));
            return false;
        }
    }

    public boolean validateCardHolderName () {
        // The non-short-circuit & runs both checks, so both name fields can show their errors
        // together.
        return validateLastName()& validateFirstName();
    }

    private boolean validateAddressLine1 () {
        String mAdd = binding.edAddress1.getEntryString();
        if (mAdd.length()>0) {
            return true;
        }
        else {
            binding.edAddress1.setErrorString(getString(R.string.validateNeedAddressLine1));
            return false;
        }
    }

    private boolean validateAddress() {
        return validateAddressLine1();
    }

    private boolean validateCity () {
        String mCity = binding.edCity.getEntryString();
        if (mCity.length()>0) {
            return true;
        }
        else {
            binding.edCity.setErrorString(getString(R.string.validateNeedcity));
            return false;
        }
    }

    /**
     * Passes only when the state field text equals one of the abbreviations exactly. On failure it
     * sets the field's error to a single space, shows the separate error container and puts an
     * error icon at the end of the text; on success it clears all three.
     */
    public boolean checkstate () {
        List<String> states = Arrays.asList(statesAbbreviation);
        if (states.contains(binding.statespinne.getText().toString())) {
            binding.entryFieldState.setError(null);
            binding.stateErrorContainer.setVisibility(View.GONE);
            binding.statespinne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return true;
        } else {
            binding.entryFieldState.setError(" ");
            binding.stateErrorContainer.setVisibility(View.VISIBLE);
            Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.error_icon);
            binding.statespinne.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            return false;
        }
    }

    private boolean validateZipFull () {
        String zCode = binding.edZip.getEntryString();
        // Requires exactly five characters; on failure it also announces the error and moves focus
        // to the zip field.
        if (zCode.length()== 5) {
            return true;
        }
        else {
            binding.edZip.setErrorString(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedZip));
            binding.edZip.requestFocus();
            return false;
        }
    }

    public boolean validateFullAddressFields () {
        // Uses & instead of &&, so every check runs and each invalid field shows its error in one
        // pass, in the order address, city, state, zip, number, expiry, CVV.
        boolean valid = validateAddress()& validateCity()& checkstate()& validateZipFull()
                & validateCardNumber()
                & validateExpiryDate()
                & validateCVV()
        ;
        return valid;
    }

//    /**
//     * This method returns the zip text if available else returns empty string.
//     *
//     * @return {@link String}}: zipcode value or empty string if not filed.
//     */
    private String getZipText() {
        if (binding.zipCode.getText() != null) {
            return binding.zipCode.getText().toString();
        }
        return "";
    }

//    /**
//     * On Focus change this method is called. Shows the cursor at the end of text.
//     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only MaterialEditText views have the cursor moved; any other view passed here is
        // ignored.
        if (hasFocus && v instanceof MaterialEditText) {
            MaterialEditText edit = (MaterialEditText) v;
            edit.setSelection(edit.getText().length());
        }
    }

//    /**
//     * Returns the card brand, display name, from the current {@link Card}
//     *
//     * @return {@link String}: brand of card.
//     */
    private String getCardBrand() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            // American Express is shown with a localized string; every other brand name is
            // returned as the widget reports it.
            if (card.getBrand().equals("American Express")) {
                return getString(R.string.creditCardAmex);
            }
            return card.getBrand();
        }
        return "";
    }

//    /**
//     * Returns the card CVV previously filled or empty.
//     *
//     * @return {@link String}: CVV of card.
//     */
    private String getCardCvv() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getCvc();
        }
        return "";
    }

//    /**
//     * Returns the card number previously filled or empty.
//     *
//     * @return {@link String}: Number of card.
//     */
    private String getCardNumber() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getNumber();
        }
        return "";
    }

//    /**
//     * Returns the card expiry month previously filled or -1.
//     *
//     * @return {@link int}: expiry month of card.
//     */
    private int getCardExpiryMonth() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getExpiryMonth();
        }
        return -1;
    }

//    /**
//     * Returns the card expiry year previously filled or -1.
//     *
//     * @return {@link int}: expiry year of card.
//     */
    private int getCardExpiryYear() {
        Card card = binding.cardInputWidget.getCard();
        if (card != null) {
            return card.getExpiryYear();
        }
        return -1;
    }

//    /**
//     * Validate Card, this method performs validations on Card.
//     *
//     * @return {@link boolean}: true if valid otherwise false.
//     */
    private boolean validateCard() {
        // A null card from the widget is taken as incomplete or invalid input, reported with an
        // alert dialog rather than a field error.
        if (binding.cardInputWidget.getCard() == null) {
            NomNomUtils.showErrorAlert(getActivity(), getString(R.string.creditCardInvalid));
            return false;
        }
        return true;
    }

//    /**
//     * Validate Zipcode, this method performs validations on Zip.
//     *
//     * @return {@link boolean}: true if valid otherwise false.
//     */
    private boolean validateZipCode() {
        boolean valid = getZipText().length() == 5;
        if (!valid) {
            binding.zipCode.setError(getString(R.string.validateNeedZip));
            NomNomUtils.announceAccessibilityEvent(getContext(), getString(R.string.validateNeedZip));
            binding.zipCode.requestFocus();
        }
        return valid;
    }

//    /**
//     * Validate a credit card and Zipcode, this method performs validations on both.
//     *
//     * @return {@link boolean}: true if valid otherwise false.
//     */
    private boolean validateCardAndZip() {
        // Short-circuits, so the zip is checked only once the card passes, and at most one error
        // shows at a time.
        return validateCard() && validateZipCode();
    }

    /**
     * Returns true if function called if user is going to do full address verification
     * else returns false
     *
     * @return {@link boolean}: true if user is going to do full address verification
     * else returns false
     */
    private boolean isFullAddress() {
        return fullAddress;
    }

    private void setupViews() {
        binding.saveButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.keep.setOnClickListener(this);
        binding.remove.setOnClickListener(this);
        binding.scanCardButton.setOnClickListener(this);


        if (isFullAddress()) {
            binding.stripeCardParent.setVisibility(View.GONE);
            binding.fullAddressParent.setVisibility(View.VISIBLE);
            if (UserService.sharedInstance().getLoggedInUser() == null) {
                binding.saveCardLay.setVisibility(View.GONE);
            }
            setListeners();
            binding.edAddress1.requestFocus();
        } else {
            binding.stripeCardParent.setVisibility(View.VISIBLE);
            binding.fullAddressParent.setVisibility(View.GONE);
            if (UserService.sharedInstance().getLoggedInUser() == null) {
                binding.saveOnFileCheck.setVisibility(View.GONE);
            }
        }

        // Swaps the switch thumb drawable to match its checked state.
        binding.switchSaveCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    binding.switchSaveCard.setThumbResource(R.drawable.check_out_thumb_selector);
                } else {
                    binding.switchSaveCard.setThumbResource(R.drawable.check_out_thumb_selector_off);
                }

            }
        });
    }


//    /**
//     * This method populates the fields if some stored credit card exist else it will be blank.
//     */
    private void populateFields() {
        // Does nothing when adding a card. In full-address mode lastCardType is set here from the
        // stored number, because the number watcher is attached only later, so the CVV check uses
        // the stored card's type. Setting the expiry text runs the watcher added in setupViews,
        // which fills expiryMonth and expiryYear.
        if (creditCard != null) {
            if (isFullAddress()) {
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.edAddress1.setEntryString(creditCard.getAddress1());
                binding.edAddress2.setEntryString(creditCard.getAddress2());
                binding.edCity.setEntryString(creditCard.getCity());
                // The false argument keeps the auto-complete view from filtering and opening its
                // dropdown for this text.
                binding.statespinne.setText(creditCard.getState(), false);
                binding.edZip.setEntryString(creditCard.getZip());
                binding.edCardname.setEntryString(creditCard.getCardnumber());
                lastCardType = cardDetectionHandler.getCardType(creditCard.getCardnumber());

                String mMonth = creditCard.getExpirymonth() + "";
                // A single-digit month is zero-padded, so 7 becomes "07".
                if (mMonth.length() == 1) {
                    mMonth = "0" + mMonth;
                }

                String mYear = creditCard.getExpiryyear() + "";
                // Removes each "20" from a longer year, so 2027 becomes "27".
                if (mYear.length() > 2) { mYear = mYear.replace("20", ""); }
                binding.edExpiryDate.setEntryString(mMonth + "/" + mYear);

                binding.edCvc.setEntryString(creditCard.getCvv());
                binding.switchSaveCard.setChecked(creditCard.getSaveOnFile());


                binding.edAddress1.setOnFocusChangeListener(this);
                binding.edAddress2.setOnFocusChangeListener(this);
                binding.edCity.setOnFocusChangeListener(this);

                binding.edZip.setOnFocusChangeListener(this);


                binding.edCardname.setOnFocusChangeListener(this);
                binding.edExpiryDate.setOnFocusChangeListener(this);
                binding.edCvc.setOnFocusChangeListener(this);

            } else {
                // Widget mode: the stored number, CVV, expiry, zip and save flag go straight into
                // the widget and its companion views.
                binding.cardInputWidget.setCardNumber(creditCard.getCardnumber());
                binding.cardInputWidget.setCvcCode(creditCard.getCvv());
                binding.cardInputWidget.setExpiryDate(creditCard.getExpirymonth(), creditCard.getExpiryyear());
                binding.zipCode.setText(creditCard.getZip());
                binding.saveOnFileCheck.setChecked(creditCard.getSaveOnFile());
            }
            // editing an existing card: the button saves changes
            binding.saveButton.setText(getString(R.string.creditCardCheckoutSave_changes));
        }
    }

    /**
     * If user is in  add card state that is card == null then index will be -1 else the actual index
     * of list from which card info is going to be edit.
      */
    protected int getCardIndex() {
        // Reads the index from the launching Bundle, defaulting to -1; show puts "cardIndex" there
        // only when a card is passed, so adding yields -1.
        return TransitionManager.getBundle(getActivity()).getInt("cardIndex", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the saved values replace the defaults left by the no-argument
        // constructor.
        if (savedInstanceState != null) {
            fullAddress = savedInstanceState.getBoolean("fullAddress");
            creditCard = Parcels.unwrap(savedInstanceState.getParcelable("creditCard"));
            cardIndex = savedInstanceState.getInt("cardIndex");
        }
        binding = FragmentCheckoutCreditCardBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // setupViews must run before populateFields so the expiry watcher sees the restored date.
        hideSoftKeyboard(getActivity());
        setupViews();
        populateFields();

        states = getResources().getStringArray(R.array.states);
        statesAbbreviation = getResources().getStringArray(R.array.states_abbreviation);


        // The dropdown lists the full state names, while checkstate compares against the
        // abbreviation array.
        stateAdapter = new ArrayAdapter(getContext(), R.layout.nomnom_spinner_item, Arrays.asList(getResources().getStringArray(R.array.states)));
        stateAdapter.setDropDownViewResource(R.layout.nomnom_spinner_item);
        binding.statespinne.setAdapter(stateAdapter);

        binding.statespinne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry is cut to its first two characters; focus then moves to the zip
                // field and the keyboard is requested for it.
                binding.statespinne.setText(firstTwo(binding.statespinne.getText().toString()));
                binding.edZip.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.edZip, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Shows the label hint while focused; on losing focus it runs checkstate and sets or
        // clears the error marker.
        binding.statespinne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.entryFieldState.setHint(getString(R.string.lableState));
                } else {
                    binding.entryFieldState.setHint(getString(R.string.hintState));
                    if (checkstate()) {
                        binding.entryFieldState.setError(null);
                        binding.stateErrorContainer.setVisibility(View.GONE);
                        binding.statespinne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        binding.entryFieldState.setError(" ");
                        binding.stateErrorContainer.setVisibility(View.VISIBLE);
                        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.error_icon);
                        binding.statespinne.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                    }
                }
            }
        });

        // Attached after populateFields, so a stored card number is not re-spaced until the user
        // edits the field.
        binding.edCardname.getIdEdit().addTextChangedListener(cardNumberWatcher);
        // Each card field is checked as soon as it loses focus, so errors show before the save
        // button is pressed.
        binding.edCardname.getIdEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) { validateCardNumber(); }

            }
        });
        binding.edExpiryDate.getIdEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) { validateExpiryDate(); }

            }
        });
        binding.edCvc.getIdEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {validateCVV();}

            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mode, card and index under the keys read back in onCreateView; the card is
        // wrapped with Parceler.
        outState.putBoolean("fullAddress", fullAddress);
        outState.putParcelable("creditCard", Parcels.wrap(creditCard));
        outState.putInt("cardIndex", cardIndex);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (onSomeEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString());
        }
    }

    /**
     * Opens the screen to add a new card: no card and index -1.
     */
    public static void show(Activity activity, boolean isFullAddress) {
        show(activity, null, -1, isFullAddress);
    }

    /**
     * Does nothing if the activity is null or finishing. The card and its index are put in the
     * Bundle only when editing. CheckoutActivity is started for a result under
     * RequestCodeCheckoutCreditCard.
     */
    public static void show(Activity activity, CreditCard creditCard, int index, boolean fullAddress) {
        if (activity != null && !activity.isFinishing()) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_full_address_verification", fullAddress);
            if (creditCard != null) {
                bundle.putParcelable("creditCard", Parcels.wrap(creditCard));
                bundle.putInt("cardIndex", index);
            }

            TransitionManager.startActivityForResult(activity, CheckoutActivity.class, bundle, RequestCodeCheckoutCreditCard);
        }
    }

    @Override
    public void onClick(View view) {
        // Save validates the visible form only; a failed validation leaves the screen open with
        // the field errors showing.
        if (view.equals(binding.saveButton)) {
            if (isFullAddress()) {
                if (validateFullAddressFields()) {

                    // A new CreditCard is built; the local name hides the field, so the stored
                    // card object is not changed.
                    CreditCard creditCard = new CreditCard();

                    // Group spaces are removed before storing, so "1234 5678 9012 3456" is saved
                    // as sixteen digits.
                    String mCreditCardNum = binding.edCardname.getEntryString().replace(" ", "");
                    creditCard.setCardnumber(mCreditCardNum);
                    creditCard.setCardType(CreditCard.getCardType(mCreditCardNum));
                    creditCard.setCvv(binding.edCvc.getEntryString());
                    creditCard.setZip(binding.edZip.getEntryString());
                    creditCard.setAddress1(binding.edAddress1.getEntryString());
                    creditCard.setAddress2(binding.edAddress2.getEntryString());
                    creditCard.setCity(binding.edCity.getEntryString());
                    creditCard.setState(binding.statespinne.getText().toString());
                    creditCard.setSaveOnFile(binding.switchSaveCard.isChecked());

                    // The suffix is the last four characters of the number, which passed
                    // validation just before.
                    creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4));
                    creditCard.setExpirymonth(expiryMonth);
                    // Turns the two-digit entry into four digits, e.g. 27 becomes 2027. The field
                    // keeps the two-digit value.
                    creditCard.setExpiryyear(Integer.parseInt("20" + expiryYear));

                    // The description is filled from the localized pattern using the card type and
                    // suffix.
                    creditCard.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), creditCard.getCardType(), creditCard.getCardSuffix()));
                    NomNomNotificationManager.sendBroadcast(getContext(), NomNomNotificationTypes.CardInfoAdded);

                    // The full-address form returns the card under "creditcard" with the field
                    // cardIndex through the listener; the host decides what follows, since this
                    // branch does not finish the activity.
                    Intent returnIntent = new Intent();
                    Bundle b = new Bundle();
                    b.putParcelable("creditcard", Parcels.wrap(creditCard));
                    b.putInt("cardIndex", cardIndex);
                    returnIntent.putExtras(b);
                    hideSoftKeyboard(getActivity());
                    listener.someEvent(returnIntent);

                }
            } else {
                // Widget mode takes every value from the widget's Card, uses the index from the
                // launching Bundle, sets RESULT_OK and goes back to close the screen.
                if (validateCardAndZip()) {
                    CreditCard creditCard = new CreditCard();
                    creditCard.setCardnumber(getCardNumber());
                    creditCard.setCardType(getCardBrand());
                    creditCard.setCvv(getCardCvv());
                    creditCard.setZip(getZipText());
                    creditCard.setSaveOnFile(binding.saveOnFileCheck.isChecked());

                    creditCard.setCardSuffix(creditCard.getCardnumber().substring(creditCard.getCardnumber().length() - 4));
                    creditCard.setExpirymonth(getCardExpiryMonth());
                    creditCard.setExpiryyear(getCardExpiryYear());

                    creditCard.setDescription(String.format(getString(R.string.creditCardDescriptionPattern), creditCard.getCardType(), creditCard.getCardSuffix()));

                    NomNomNotificationManager.sendBroadcast(getContext(), NomNomNotificationTypes.CardInfoAdded);

                    Intent returnIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("creditcard", Parcels.wrap(creditCard));
                    bundle.putInt("cardIndex", getCardIndex());
                    returnIntent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().onBackPressed();
                }
            }
        } else if (view.equals(binding.scanCardButton)) {
            // the scan button has no action here
        } else if (view.equals(binding.deleteButton)) {
            // Delete only shows the confirmation panel and hides its own button; keep reverses
            // this.
            binding.deleteDialog.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.GONE);
        } else if (view.equals(binding.keep)) {
            binding.deleteDialog.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.VISIBLE);
        } else if (view.equals(binding.remove)) {
            // Remove confirms the delete: the keyboard is hidden, then the host is asked to delete
            // the card at cardIndex.
            hideSoftKeyboard(getActivity());
            listener.deletecard(cardIndex);
        }
    }
}
