package com.seltatix.apps.NomNomStock.Views.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a date as MM/dd/yyyy while typing, inserting the slashes after the month and the day,
 * e.g. 03152001 becomes "03/15/2001". Deleting is left alone.
 */
public class MyDateTextWatcher implements TextWatcher {

    EditText editText;
    private int lengthBefore = 0;

    public MyDateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        lengthBefore = charSequence.length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Only a growing text is formatted, so backspacing over a slash works.
        if (editable.length() <= lengthBefore) {
            return;
        }
        String digits = editable.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 8) {
            digits = digits.substring(0, 8);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            formatted.append(digits.charAt(i));
            // "03" becomes "03/", "03/15" becomes "03/15/".
            if (i == 1 || i == 3) {
                formatted.append('/');
            }
        }
        String text = formatted.toString();
        if (!text.equals(editable.toString())) {
            // setText re-enters this watcher with an equal text, which returns above.
            editText.removeTextChangedListener(this);
            editText.setText(text);
            editText.setSelection(text.length());
            editText.addTextChangedListener(this);
        }
    }
}
