package com.seltatix.apps.NomNomStock.Views.LogIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Managers.GoogleSignInManager;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.DataLoader.EmailConfirmationActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.CompleteMigrationActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.CompleteRegistrationActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older sign-in screen and the screens it leads to, in the flavour that signs in with the
 * ordering service directly. Nothing in the app opens them any more: each test opens its screen
 * as the manifest allows, with the user service configured as the splash screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityJobsTest extends AccountScreenTest {

    @Before
    public void configureUsersSignedOut() throws Exception {
        NomNomApplication.isIDMService = false;
        UserService.configure(UserService.UserProvider.Olo, null, NomNomApplication.isIDMService);
        UserService.sharedInstance().clearUserSession();
    }

    /** A member types email and password; the ordering service signs them in and the screen closes. */
    @Test
    public void aMemberSignsInWithEmailAndPassword() throws Exception {
        signUp("eve@example.com", "Secret!123");
        UserService.sharedInstance().clearUserSession();
        LogInActivity screen = logIn("eve@example.com", "Secret!123");

        waitFor(screen::isFinishing);
        assertEquals("eve@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
    }

    /**
     * A member signed in to Facebook taps its button: the app trades the Facebook token for an
     * ordering account and the screen closes signed in.
     */
    @Test
    public void aMemberSignsInWithFacebook() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-ann"));
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        AppJobs.assertShownWithSize(screen.findViewById(R.id.facebook_button), screen.findViewById(R.id.google_button), screen.findViewById(R.id.forgotPassword));
        screen.findViewById(R.id.facebook_button).performClick();

        waitFor(screen::isFinishing);
        assertEquals("fb-ann@users.local", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
    }

    /** Without a Facebook account the login is refused: its error shows and nobody is signed in. */
    @Test
    public void aRefusedFacebookLoginShowsItsError() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        screen.findViewById(R.id.facebook_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No account to log in with.", message.getText().toString());
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        assertFalse(screen.isFinishing());
    }

    /**
     * A member picks a Google account on the sign-in page the Google button opens: the app gets
     * the account's token, trades it for an ordering account and the screen closes signed in.
     */
    @Test
    @Config(shadows = GoogleTokenStandIn.class, instrumentedPackages = "com.google.android.gms.auth")
    public void aMemberSignsInWithGoogle() throws Exception {
        GoogleTokenStandIn.tokens.put("gus@example.com", "google-gus");
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        screen.findViewById(R.id.google_button).performClick();

        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("gus@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(screen).receiveResult(page, android.app.Activity.RESULT_OK, picked);

        waitFor(screen::isFinishing);
        assertEquals("google-gus@users.local", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
    }

    /** A wrong password shows the service's error and leaves nobody signed in. */
    @Test
    public void aWrongPasswordShowsTheServiceError() throws Exception {
        signUp("sam@example.com", "Secret!123");
        UserService.sharedInstance().clearUserSession();
        LogInActivity screen = logIn("sam@example.com", "Wrong!1234");

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Invalid email or password.", message.getText().toString());
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        assertFalse(screen.isFinishing());
    }

    /** A password shorter than eight characters is flagged on its field and nothing is sent. */
    @Test
    public void aShortPasswordIsFlagged() throws Exception {
        LogInActivity screen = logIn("ned@example.com", "Ab!1");

        EditText password = screen.findViewById(R.id.password);
        assertEquals(screen.getString(R.string.validateNeedPassword), String.valueOf(password.getError()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /**
     * A member whose email isn't verified sees it on the confirmation screen and stays there once
     * the ordering service has answered; leaving by back signs them out to the dashboard.
     */
    @Test
    public void anUnverifiedMemberWaitsOnTheConfirmationScreenAndBackSignsOut() throws Exception {
        signUp("ivy@example.com", "Secret!123");
        EmailConfirmationActivity screen = Robolectric.buildActivity(EmailConfirmationActivity.class).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.emailTextView)).getText().toString().contains("ivy@example.com"));

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A member without a birthday completes the registration with a phone, saved at the ordering service. */
    @Test
    public void completeRegistrationSavesThePhone() throws Exception {
        signUp("uma@example.com", "Secret!123");
        CompleteRegistrationActivity screen = Robolectric.buildActivity(CompleteRegistrationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("2175550199");
        screen.findViewById(R.id.createAccount).performClick();

        waitFor(screen::isFinishing);
        assertEquals("2175550199", UserService.sharedInstance().getContactNumber());
    }

    /**
     * A migrated member, handed over as the sign-in screen does, sets a password and creates the
     * ordering account with the migrated email and phone.
     */
    @Test
    public void completeMigrationCreatesTheAccount() throws Exception {
        CompleteMigrationActivity screen = openCompleteMigration(Robolectric.buildActivity(LogInActivity.class).setup().get(), "mia@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("Secret!123");
        screen.findViewById(R.id.createAccount).performClick();

        waitFor(screen::isFinishing);
        assertEquals("mia@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
        assertEquals("2175550123", UserService.sharedInstance().getContactNumber());
    }

    /**
     * A new member fills in the sign-up screen, leaves the marketing box unticked and creates the
     * account: the ordering service makes it, the spinner goes and the screen closes signed in.
     */
    @Test
    public void aNewMemberSignsUpOnTheSignUpScreen() throws Exception {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.firstName)).setText("Zoe");
        ((EditText) screen.findViewById(R.id.lastName)).setText("Park");
        ((EditText) screen.findViewById(R.id.emailAddress)).setText("zoe@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("Secret!123");
        screen.findViewById(R.id.createAccount).performClick();

        waitFor(screen::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("zoe@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
    }

    /**
     * The sign-up screen is recreated while the Google page its button opened is up: the account
     * picked there still signs the member in and closes the screen.
     */
    @Test
    @Config(shadows = GoogleTokenStandIn.class, instrumentedPackages = "com.google.android.gms.auth")
    public void aGoogleSignUpOutlivesTheScreensRecreation() throws Exception {
        GoogleTokenStandIn.tokens.put("gia@example.com", "google-gia");
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).setup();
        controller.get().findViewById(R.id.google_button).performClick();
        assertEquals(GoogleSignInManager.RC_SIGN_IN, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
        SignUpActivity screen = controller.recreate().get();
        Intent picked = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("gia@example.com", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(screen).callOnActivityResult(GoogleSignInManager.RC_SIGN_IN, android.app.Activity.RESULT_OK, picked);

        waitFor(screen::isFinishing);
        assertEquals("google-gia@users.local", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
    }

    /** Opens the completion screen for a migrated member (phone 2175550123) from the given screen. */
    public static CompleteMigrationActivity openCompleteMigration(android.app.Activity from, String email) {
        MigrationUser member = new MigrationUser();
        member.email = email;
        member.firstName = "Mia";
        member.lastName = "Ray";
        member.phone = "2175550123";
        CompleteMigrationActivity.show(from, member);
        Intent started;
        do {
            started = shadowOf(from.getApplication()).getNextStartedActivity();
        } while (!CompleteMigrationActivity.class.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(CompleteMigrationActivity.class, started).setup().get();
    }

    /** Opens the sign-in screen, types the email and password and taps the log-in button. */
    private static LogInActivity logIn(String email, String password) {
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.emailAddress)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.loginButton).performClick();
        // Runs what the click posted: the button's debouncer takes clicks again only after it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
