package com.seltatix.apps.NomNomStock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltatix.apps.NomNomStock.R;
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

    @Test
    public void aMemberChangesThePasswordAndSignsInWithTheNewOne() throws Exception {
        signUp("pat@example.com", "Secret!123");
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        submit(screen, "Secret!123", "Better!456", "Better!456");
        waitFor(screen::isFinishing);
        assertNotNull(UserService.sharedInstance().authenticate("pat@example.com", "Better!456"));
    }

    @Test
    public void aWeakOrUnconfirmedNewPasswordIsFlaggedAndNotSent() throws Exception {
        signUp("sam@example.com", "Secret!123");
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        submit(screen, "Secret!123", "weak", "other");
        assertNull(errorOf(screen.findViewById(R.id.oldPassword)));
        assertNotNull(errorOf(screen.findViewById(R.id.newPassword)));
        assertNotNull(errorOf(screen.findViewById(R.id.confirmPassword)));
        assertTrue(!screen.isFinishing());
        assertEquals("sam@example.com", UserService.sharedInstance().authenticate("sam@example.com", "Secret!123").getEmailAddress());
    }

    private static void submit(UpdatePasswordActivity screen, String old, String replacement, String confirmation) {
        ((PasswordField) screen.findViewById(R.id.oldPassword)).setPassword(old);
        ((PasswordField) screen.findViewById(R.id.newPassword)).setPassword(replacement);
        ((PasswordField) screen.findViewById(R.id.confirmPassword)).setPassword(confirmation);
        screen.findViewById(R.id.updateButton).performClick();
    }
}
