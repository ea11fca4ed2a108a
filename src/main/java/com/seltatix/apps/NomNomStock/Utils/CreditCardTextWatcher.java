/*
 * Keeps an edited field as up to sixteen digits in dash-separated groups of four. After each edit
 * the text is checked against that layout; if it differs, the digits are pulled out, regrouped and
 * written over the whole text. That write fires the watcher again, and the regrouped text then
 * passes the check.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.text.Editable;
import android.text.TextWatcher;

public class CreditCardTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text passes this check, and so does a partial layout such as "1234-56".
        if (!isFormattedCardNumber(s, 19, 5, '-')) {
            s.replace(0, s.length(), groupWithSeparator(extractDigits(s, 16), 4, '-'));
        }
    }

    /**
     * Slots past the last digit found stay '\0', which groupWithSeparator skips.
     */
    private char[] extractDigits(Editable s, int maxDigits) {
        char[] digits = new char[maxDigits];
        int i = 0;
        int j = 0;
        while (i < s.length() && j < maxDigits) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits[j++] = c;
            }
            i++;
        }
        return digits;
    }

    private String groupWithSeparator(char[] digits, int groupSize, char sep) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            char c = digits[i];
            if (c != 0) {
                builder.append(c);
                // Adds a dash after indexes 3, 7 and 11 only, so four digits give "1234-".
                if (i > 0 && i < digits.length - 1 && ((i + 1) % groupSize) == 0)
                    builder.append(sep);
            }
        }
        return builder.toString();
    }

    private boolean isFormattedCardNumber(Editable text, int length, int groupSize, char sep) {
        boolean formatted = text.length() <= length;
        for (int i = 0; i < text.length(); i++) {
            formatted &= (i > 0) && ((i + 1) % groupSize) == 0 ? sep == text.charAt(i)
                    : Character.isDigit(text.charAt(i));
        }
        return formatted;
    }
}
