/*
 * Builds the update-password screen for a freshly signed-up member, fills its three password
 * fields through submit, taps update, and then checks the field errors and whether the old
 * password still signs in.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PasswordField;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password on the update-password screen, against the local ordering server. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest extends AccountScreenTest {

    /** A wrong current password is refused by the identity service: the field is flagged with its message and the password stays. */
    @Test
    public void aWrongCurrentPasswordIsFlaggedWithTheServiceMessage() throws Exception {
        signUp("pat@example.com", "Secret!123");
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        // The current password is wrong, while the new one and its confirmation match.
        submit(screen, "Wrong!1234", "Better!456", "Better!456");
        waitFor(() -> AppJobs.dialogShows("The current password is not correct."));
        // errorOf reads the flag on the current-password field that the refusal set.
        assertNotNull(errorOf(screen.findViewById(R.id.oldPassword)));
        // Logging in with the old password still succeeds, so no change reached the server.
        assertNotNull(StartRunner.servers().loyaltyMobile.logIn("pat@example.com", "Secret!123"));
    }

    /**
     * The correct current password, a too-weak new one and a different confirmation are rejected
     * locally and nothing is sent.
     */
    @Test
    public void aWeakOrUnconfirmedNewPasswordIsFlaggedAndNotSent() throws Exception {
        signUp("sam@example.com", "Secret!123");
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        submit(screen, "Secret!123", "weak", "other");
        // The right current password is the only field left unflagged.
        assertNull(errorOf(screen.findViewById(R.id.oldPassword)));
        assertNotNull(errorOf(screen.findViewById(R.id.newPassword)));
        assertNotNull(errorOf(screen.findViewById(R.id.confirmPassword)));
        // The screen stays open after the local checks fail.
        assertTrue(!screen.isFinishing());
        // The old password still authenticates, which shows no update was sent.
        assertEquals("sam@example.com", UserService.sharedInstance().authenticate("sam@example.com", "Secret!123").getEmailAddress());
    }

    /**
     * Fills the current, new and confirm fields in that order and then taps update, so every check
     * runs on the three values given.
     */
    private static void submit(UpdatePasswordActivity screen, String old, String replacement, String confirmation) {
        ((PasswordField) screen.findViewById(R.id.oldPassword)).setPassword(old);
        ((PasswordField) screen.findViewById(R.id.newPassword)).setPassword(replacement);
        ((PasswordField) screen.findViewById(R.id.confirmPassword)).setPassword(confirmation);
        screen.findViewById(R.id.updateButton).performClick();
    }
}
