/*
 * Formats a phone number while the user types. When the text reaches set lengths it inserts "(",
 * ")", a space and "-", each placed before the last typed character, then moves the cursor to the
 * end. Each setText fires this watcher again, so one keystroke can add two characters.
 */
package com.seltatix.apps.NomNomStock.Views.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MyPhoneTextWatcher implements TextWatcher {

    EditText editText;
    private int textLength = 0;
    public MyPhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        String s = editText.getText().toString();
        textLength = editText.getText().length();
        // Stops formatting while the text ends in a space, for example after deleting back to
        // "(555) ".
        if (s.endsWith(" "))
            return;

        // A first digit such as "5" becomes "(5".
        if (textLength == 1)
        {
            if (!s.contains("("))
            {
                editText.setText(new StringBuilder(s).insert(s.length() - 1, "(").toString());
                editText.setSelection(editText.getText().length());
            }
        }
        else if (textLength == 5)
        {
            // Typing the fifth character, as in "(5551", gives "(555)1"; that setText re-enters at
            // length 6 and gives "(555) 1".
            if (!s.contains(")"))
            {
                editText.setText(new StringBuilder(s).insert(s.length() - 1, ")").toString());
                editText.setSelection(editText.getText().length());
            }
        }
        else if (textLength == 6)
        {
            editText.setText(new StringBuilder(s).insert(s.length() - 1, " ").toString());
            editText.setSelection(editText.getText().length());
        }
        else if (textLength == 10)
        {
            // At length 10, "(555) 1234" becomes "(555) 123-4"; this contains check stops a second
            // dash when setText re-enters.
            if (!s.contains("-"))
            {
                editText.setText(new StringBuilder(s).insert(s.length() - 1, "-").toString());
                editText.setSelection(editText.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }

}
