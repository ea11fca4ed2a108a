/*
 * Feeds a date one digit at a time, so the watcher on the field runs after every keystroke. It
 * then checks that the slashes the watcher adds give text that FormValidator.isValidDate accepts.
 */
package com.seltatix.apps.NomNomStock.Views.TextWatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.seltatix.apps.NomNomStock.Utils.FormValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The birthday field: typed digits become the MM/dd/yyyy date the sign-up check accepts. */
@RunWith(RobolectricTestRunner.class)
public class MyDateTextWatcherTest {

    @Test
    public void typedDigitsBecomeAValidDate() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new MyDateTextWatcher(field));
        // Nine digits are typed but the expected text holds eight, so the trailing 9 must not land
        // once 03/15/2001 is complete.
        for (char digit : "031520019".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("03/15/2001", field.getText().toString());
        assertTrue(FormValidator.isValidDate(field.getText().toString()));
    }
}
