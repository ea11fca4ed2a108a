package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.CardUtils;
import com.stripe.android.model.Card;

import java.util.Calendar;

/**
 * Stand-in for the card SDK's CardInputWidget (not served by Maven Central): three plain fields for
 * number, expiry (MM/YY) and CVC. Only the members the app calls.
 */
public class CardInputWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        numberField = field(context, 2f);
        expiryField = field(context, 1f);
        cvcField = field(context, 1f);
    }

    /**
     * Each field here is a plain number EditText, unlike the card SDK's widget, whose own fields
     * split the card number into spaced groups and insert the slash in the expiry as the user
     * types.
     */
    private EditText field(Context context, float weight) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /** The card entered, or null when the number, expiry or CVC is not valid. */
    public Card getCard() {
        String number = numberField.getText().toString().replace(" ", "");
        String cvc = cvcField.getText().toString().trim();
        String[] expiry = expiryField.getText().toString().split("/");
        if (!CardUtils.isValidCardNumber(number) || expiry.length != 2) {
            return null;
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(expiry[0].trim());
            year = Integer.parseInt(expiry[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        String brand = CardUtils.getPossibleCardType(number);
        int cvcLength = brand.equals("American Express") ? 4 : 3;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)
                || cvc.length() != cvcLength || !cvc.matches("[0-9]+")) {
            return null;
        }
        return new Card(number, month, year, cvc, brand);
    }

    public void setCardNumber(String cardNumber) {
        numberField.setText(cardNumber);
    }

    public void setCvcCode(String cvcCode) {
        cvcField.setText(cvcCode);
    }

    public void setExpiryDate(int month, int year) {
        expiryField.setText(String.format("%02d/%02d", month, year % 100));
    }
}
