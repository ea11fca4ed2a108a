/*
 * Keeps the first character of an EditText upper-case by rewriting the text in afterTextChanged
 * and putting the cursor back where the edit left it; onTextChanged records that position, and
 * ignoreChange skips the callbacks caused by the rewrite.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CapitalizeTextWatcher implements TextWatcher
{
    EditText editText;
    int cursorPosition = 0;
    int previousLength = 0;
    boolean ignoreChange = false;
    int changeStart = 0;


    public CapitalizeTextWatcher(EditText editText)
    {
        this.editText = editText;
    }

    private String capitalizeFirst(String input)
    {
        if (input != null && input.length() > 0)
        {
            String first = input.substring(0, 1).toUpperCase();
            if (input.length() > 1)
            {
                return first + input.substring(1, input.length());
            }
            else
            {
                return first;
            }
        }
        else
        {
            return input;
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Example: typing a into an empty field gives start 0 and count 1, so cursorPosition is 1;
        // the text becomes A with the cursor after it. setText reenters the watcher, but the text
        // then already matches, so the recursion ends.
        String capitalizedString = capitalizeFirst(editText.getText().toString());
        if (!capitalizedString.equals(editText.getText().toString()))
        {
            ignoreChange = true;
            editText.setText(capitalizedString);
            editText.setSelection(cursorPosition);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        this.changeStart = start;
        this.previousLength = editText.getText().length();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (ignoreChange)
        {
            ignoreChange = false;
            return;
        }

        if (changeStart== 1 && start == 0)
            cursorPosition = start;
        else
            cursorPosition = start + count;
    }
}
