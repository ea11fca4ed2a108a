package com.seltatix.apps.NomNomStock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.LogIn.ForgotPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs a member opens from the account menu, against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountScreenTest {

    /** Turning the email offers on and leaving the screen saves the choice at the ordering service. */
    @Test
    public void notificationPreferencesSaveTheEmailChoiceOnLeaving() throws Exception {
        signUp("noa@example.com", "Secret!123");
        assertFalse(UserService.sharedInstance().getContactOptions().optin);
        NotificationPreferencesActivity screen = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        CompoundButton email = screen.findViewById(R.id.emailSubscription);
        // The options load behind the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        email.performClick();
        screen.onBackPressed();

        waitFor(screen::isFinishing);
        assertTrue(UserService.sharedInstance().getContactOptions().optin);
    }

    /** A known email gets the reset mail from the identity service; the screen says so. */
    @Test
    public void forgotPasswordAsksTheIdentityServiceForTheResetMail() throws Exception {
        NomNomApplication.isIDMService = true;
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.emailAddress)).setText("ann@example.com");
        screen.findViewById(R.id.submitButton).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.forgotPasswordWillEmail), message.getText().toString());
    }

    /** A malformed email is flagged on the field and no request goes out. */
    @Test
    public void forgotPasswordFlagsAMalformedEmail() throws Exception {
        NomNomApplication.isIDMService = true;
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.emailAddress);
        field.setText("ann@");
        screen.findViewById(R.id.submitButton).performClick();

        assertEquals(screen.getString(R.string.validateNeedEmail), String.valueOf(field.getError()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
