package com.seltatix.apps.NomNomStock.Views.LogIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.navigation.fragment.NavHostFragment;

import com.auth0.android.provider.WebAuthProvider;
import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhUser;
import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloFaveLocationService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhUserService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.OrderScreens;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PasswordField;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Dashboard.MoreFragment;
import com.seltatix.apps.NomNomStock.Views.HomePage.HomePageFragment;
import com.seltatix.apps.NomNomStock.Views.Profile.AccountSettingsFragment;
import com.seltatix.apps.NomNomStock.Views.Profile.DeleteAccount;
import com.seltatix.apps.NomNomStock.Views.SignUp.CompleteMigrationActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The log-in screen the dashboard opens on without a session, and the sign-up form behind it. */
@RunWith(RobolectricTestRunner.class)
public class LogInScreensTest extends AccountScreenTest {

    private DashboardActivity dashboard;

    /** The flavour whose sign-in and sign-up go through the identity service (the form's view model, the hosted page). */
    @Before
    public void openTheDashboardSignedOut() throws Exception {
        NomNomApplication.isIDMService = true;
        UserService.configure(UserService.UserProvider.Olo, null, NomNomApplication.isIDMService);
        UserService.sharedInstance().clearUserSession();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> current() instanceof LogInFragment);
    }

    /**
     * The log-in button opens the hosted sign-in page in a browser, at the domain and client of
     * the settings; closing the browser leaves the user signed out with the log-in error shown.
     */
    @Test
    public void logInOpensTheHostedPageAndAClosedPageShowsTheError() throws Exception {
        Uri page = openHostedPage();
        assertEquals("127.0.0.1:18089", page.getEncodedAuthority());
        assertEquals("/authorize", page.getPath());
        assertEquals("local-client", page.getQueryParameter("client_id"));
        assertEquals("login", page.getQueryParameter("prompt"));

        WebAuthProvider.resume(new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.string_error_login_exception), message.getText().toString());
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    /**
     * A member who signs in on the hosted page comes back to the app signed in: the code is traded
     * for tokens over HTTPS, the id token checked, the client token fetched and the profile read.
     */
    @Test
    public void aMemberSignsInOnTheHostedPage() throws Exception {
        signInOnHostedPage("lin@example.com", "Lin");
        assertEquals("lin@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
        assertEquals("Lin", UserService.sharedInstance().getLoggedInUser().getFirstName());
    }

    /**
     * After a hosted sign-in the app looks the member's marketing contact up; a member the
     * contacts service doesn't know is shown its error.
     */
    @Test
    public void aMemberWithoutAMarketingContactIsShownTheContactError() throws Exception {
        signInOnHostedPage("pat@example.com", "Pat");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.string_error_internet_connection), message.getText().toString());
    }

    /** A signed-in member opens account settings from the More tab and saves a new name at the identity service. */
    @Test
    public void accountSettingsSavesTheProfile() throws Exception {
        signInOnHostedPage("max@example.com", "Max");
        View form = openAccountSettings();
        assertEquals("Max", ((CustomField) form.findViewById(R.id.firstTextInputLayout)).getEntryString());
        ((CustomField) form.findViewById(R.id.firstTextInputLayout)).setEntryString("Maxine");
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("91203");
        form.findViewById(R.id.saveButton).performClick();

        JSONObject profile = StartRunner.servers().loyaltyMobile.accountByEmail("max@example.com").getJSONObject("profile");
        waitFor(() -> "Maxine".equals(profile.optString("first_name")));
        assertEquals("91203", profile.optString("zip_code"));
    }

    /** Deleting the account from account settings opens the deletion page and signs the member out. */
    @Test
    public void deleteAccountOpensTheDeletionPageAndSignsOut() throws Exception {
        signInOnHostedPage("ola@example.com", "Ola");
        openAccountSettings().findViewById(R.id.deleteButton).performClick();
        waitFor(() -> current() instanceof DeleteAccount);
        current().requireView().findViewById(R.id.deleteButton).performClick();

        waitFor(() -> !UserService.sharedInstance().isUserAuthenticated());
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals(dashboard.getString(R.string.urlDeleteAccount), started.getDataString());
    }

    /**
     * A filled-in sign-up form creates the account at the identity service and signs the new
     * member in; the store picker lists the stores near the typed ZIP, and the store picked is
     * saved as the member's favourite at the ordering service.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowAddressGeocoder.class)
    public void aFilledInSignUpFormCreatesTheAccount() throws Exception {
        // The provider names the app reads the identity answer's tokens under.
        StartRunner.servers().identity.setProviderNames(UserService.UserProvider.Olo.toString().toUpperCase(Locale.ROOT),
                UserService.UserProvider.Punchh.toString());
        NavHostFragment.findNavController(current()).navigate(R.id.action_logInFragment_to_signInFragment);
        waitFor(() -> current() instanceof SignUpFragment);
        View form = current().requireView();
        ((CustomField) form.findViewById(R.id.emailTextInputLayout)).setEntryString("kim@example.com");
        ((PasswordField) form.findViewById(R.id.passwordTextInputLayout)).setPassword("Secret!123");
        ((CustomField) form.findViewById(R.id.firstTextInputLayout)).setEntryString("Kim");
        ((CustomField) form.findViewById(R.id.lastTextInputLayout)).setEntryString("Lee");
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("62701");
        // The store list the ZIP brings up, once typing has paused; the member picks the nearest store.
        AutoCompleteTextView store = form.findViewById(R.id.preferredIHOP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> store.getAdapter().getCount() > 0);
        assertEquals(101, ((Store) store.getAdapter().getItem(0)).getStoreId());
        store.getOnItemClickListener().onItemClick(null, store, 0, 0);
        ((CheckBox) form.findViewById(R.id.checkPolicy)).setChecked(true);
        form.findViewById(R.id.signupButton).performClick();

        waitFor(() -> UserService.sharedInstance().isUserAuthenticated());
        assertEquals("kim@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
        assertEquals(101, OloFaveLocationService.getFaveLocationsForUser(UserService.sharedInstance().getLoggedInUser().getOloAuthToken())[0].vendorId);
    }

    /** Signing up with nothing filled in flags every required field at once, the store and the terms too. */
    @Test
    public void anEmptySignUpFormFlagsEveryRequiredField() throws Exception {
        NavHostFragment.findNavController(current()).navigate(R.id.action_logInFragment_to_signInFragment);
        waitFor(() -> current() instanceof SignUpFragment);
        View form = current().requireView();
        form.findViewById(R.id.signupButton).performClick();

        for (int field : new int[] {R.id.emailTextInputLayout, R.id.firstTextInputLayout, R.id.lastTextInputLayout, R.id.zipCodeTextInputLayout}) {
            assertTrue(dashboard.getResources().getResourceEntryName(field), ((CustomField) form.findViewById(field)).isError());
        }
        assertNotNull(errorOf(form.findViewById(R.id.passwordTextInputLayout)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.preferredErrorContainer).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }

    /**
     * In this flavour the identity service holds the account: completing a migration signs the
     * migrated member in with the typed phone and asks the ordering service for nothing.
     */
    @Test
    public void completeMigrationSignsTheMigratedMemberIn() throws Exception {
        CompleteMigrationActivity screen = LogInActivityJobsTest.openCompleteMigration(
                Robolectric.buildActivity(LogInActivity.class).setup().get(), "leo@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("Secret!123");
        screen.findViewById(R.id.createAccount).performClick();

        waitFor(screen::isFinishing);
        assertEquals("leo@example.com", UserService.sharedInstance().getLoggedInUser().getEmailAddress());
        assertEquals("2175550123", UserService.sharedInstance().getLoggedInUser().getContactNumber());
    }

    /**
     * Makes a loyalty member with this email (password Secret!123) and signs it in as a user
     * does: the log-in button opens the hosted page, the member posts the page's form, and the
     * browser hands the redirect back to the app.
     */
    private void signInOnHostedPage(String email, String firstName) throws Exception {
        PunchhUser member = new PunchhUser();
        member.setEmailId(email);
        member.setPassword("Secret!123");
        member.setFirstName(firstName);
        member.setLastName("Lee");
        PunchhUserService.signUpUser(member);
        Uri page = openHostedPage();

        StringBuilder form = new StringBuilder("email=" + URLEncoder.encode(email, "UTF-8") + "&password=Secret%21123");
        for (String name : page.getQueryParameterNames()) {
            form.append('&').append(name).append('=').append(URLEncoder.encode(page.getQueryParameter(name), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL("https://" + page.getEncodedAuthority() + "/authorize").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location"))));
        waitFor(() -> UserService.sharedInstance().isUserAuthenticated());
        // The new session takes the dashboard to the home page.
        waitFor(() -> current() instanceof HomePageFragment);
    }

    /** The More tab's profile row, once its form shows the loaded profile; returns the form. */
    private View openAccountSettings() throws Exception {
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        waitFor(() -> current() instanceof MoreFragment);
        current().requireView().findViewById(R.id.profileContainer).performClick();
        waitFor(() -> current() instanceof AccountSettingsFragment
                && !((CustomField) current().requireView().findViewById(R.id.emailTextInputLayout)).getEntryString().isEmpty());
        return current().requireView();
    }

    /** Clicks the log-in button with a browser installed; returns the page it opens. */
    private Uri openHostedPage() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(browser, web);

        current().requireView().findViewById(R.id.OKTA_loginButton).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (String key : started.getExtras().keySet()) {
            if (started.getExtras().get(key) instanceof Uri) {
                return (Uri) started.getExtras().get(key);
            }
        }
        throw new AssertionError("no page opened");
    }

    private Fragment current() {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
