package com.seltatix.apps.NomNomStock.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the first character of the EditText uppercase while keeping the cursor where the user
 * typed.
 */
public class CapitalizeTextWatcher implements TextWatcher {
    EditText editText;
    int selectionIndex = 0;
    int previousLength = 0;
    /**
     * Set before setText, so the nested onTextChanged from that call skips recomputing the cursor.
     */
    boolean selfChanging = false;
    int editStart = 0;

    public CapitalizeTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Null or empty input comes back unchanged; "a" becomes "A".
     */
    private String capitalizeFirst(String string) {
        if (string == null || string.length() <= 0) {
            return string;
        }

        String firstChar = string.substring(0, 1).toUpperCase();
        String endResult;

        if (string.length() > 1) {
            endResult = firstChar + string.substring(1);
        } else {
            endResult = firstChar;
        }

        return endResult;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        editStart = start;
        previousLength = editText.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfChanging) {
            // if you make changes to myEditText in this method it will fire itself;
            // just return instead
            selfChanging = false;
            return;
        }

        // set selection index based on where the edit occurred.
        if (editStart == 1 && start == 0) {
            selectionIndex = start;
        } else {
            // Cursor goes just after the inserted text, e.g. one character typed at index 3 puts
            // it at 4.
            selectionIndex = start + count;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String originalString = editText.getText().toString();
        String capitalString = capitalizeFirst(originalString);

        // Text is set only when capitalizing changes it. The re-entrant call then sees equal
        // strings and stops.
        if (!capitalString.equals(editText.getText().toString())) {
            selfChanging = true;
            // set the EditText from here!
            editText.setText(capitalString);

            // we dealt with the cursor in onTextChanged, keep it the same
            editText.setSelection(selectionIndex);
            // once the edittext has been set, the afterTextChanged method will fire  again
        }
    }
}
