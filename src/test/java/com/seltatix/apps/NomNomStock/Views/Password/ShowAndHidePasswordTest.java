/*
 * Inflates the sign-up form into a bare AppCompatActivity, gives its password field a real size,
 * then taps near the field's right end twice and checks the input type and the showing flag after
 * each tap.
 */
package com.seltatix.apps.NomNomStock.Views.Password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.apps.NomNomStock.databinding.SignUpFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-up form's password field: a tap on its eye icon shows the password, a second hides it. */
@RunWith(RobolectricTestRunner.class)
public class ShowAndHidePasswordTest {

    @Test
    public void tapOnTheIconTogglesThePassword() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignUpFormBinding form = SignUpFormBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(form.getRoot());
        ShowAndHidePassword password = form.password;
        // An exact 600-pixel width with an unspecified height lets the field pick its own height;
        // unmeasured and unlaid out, the field has zero width and x=595 would lie outside it.
        password.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        password.layout(0, 0, 600, password.getMeasuredHeight());
        password.setText("secret12");
        // Class text with the password variation is the type the field has before any tap.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, password.getInputType());

        // x=595 lies in the last 5 pixels of the 600-pixel field.
        tapUp(password, 595);
        assertTrue(password.isShowingPassword());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                password.getInputType());
        // Showing the password changes only the input type; the typed text stays as it was.
        assertEquals("secret12", password.getText().toString());

        tapUp(password, 595);
        assertFalse(password.isShowingPassword());
        assertEquals(hidden, password.getInputType());
    }

    /**
     * Sends a lone ACTION_UP straight to onTouchEvent, with no ACTION_DOWN before it, at y=10 with
     * down time and event time both now.
     */
    private static void tapUp(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
