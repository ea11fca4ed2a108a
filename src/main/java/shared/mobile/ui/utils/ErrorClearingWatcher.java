/*
 * Any text change reported to this watcher, including a setText call, removes the error from the
 * field given to the constructor. The other two callbacks do nothing.
 */
package shared.mobile.ui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears the error shown on a field as soon as its text changes.
 */
public class ErrorClearingWatcher implements TextWatcher {

    private final TextView field;

    public ErrorClearingWatcher(TextView field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When there is no error, setError is not called at all.
        if (field.getError() != null) {
            field.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
