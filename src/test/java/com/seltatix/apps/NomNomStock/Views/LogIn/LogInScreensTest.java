package com.seltatix.apps.NomNomStock.Views.LogIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.CompoundButton;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.seltatix.apps.NomNomStock.Model.OloModels.OloDeliveryAddress;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloBasketService;
import com.seltatix.apps.NomNomStock.Utils.PunchhConstants;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Views.Profile.ManageAddressesActivity;
import com.seltatix.apps.NomNomStock.Views.Profile.NotificationPreferencesActivity;
import com.seltatix.apps.NomNomStock.Views.Profile.TransactionHistoryActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import androidx.appcompat.app.AlertDialog;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.ViewModel.SalesForceViewModel;
import com.seltatix.apps.NomNomStock.Views.HomePage.HomePageFragment;
import com.seltatix.apps.NomNomStock.Views.Profile.UpdatePasswordActivity;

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
import com.seltatix.apps.NomNomStock.Views.CheckIn.GuestCheckinFragment;
import com.seltatix.apps.NomNomStock.Views.Dashboard.MoreFragment;
import com.seltatix.apps.NomNomStock.Views.Profile.AccountSettingsFragment;
import com.seltatix.apps.NomNomStock.Views.Profile.DeleteAccount;
import com.seltatix.apps.NomNomStock.Views.SignUp.CompleteMigrationActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpActivity;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLog;

/** The log-in screen the dashboard opens on without a session, and the sign-up form behind it. */
@RunWith(RobolectricTestRunner.class)
public class LogInScreensTest extends AccountScreenTest {

    private DashboardActivity dashboard;

    /** The app started from its launcher, signed out: the dashboard opens on the log-in screen. */
    @Before
    public void openTheDashboardSignedOut() throws Exception {
        if (UserService.sharedInstance() != null) {
            UserService.sharedInstance().clearUserSession();
        }
        dashboard = (DashboardActivity) AppJobs.startApp();
        waitFor(() -> current() instanceof LogInFragment);
    }

    /**
     * A new member's session from the app's start: the hosted sign-up lands on the home page with
     * the loyalty balance and both services' tokens; after signing out a wrong password is refused
     * and the right one signs in; a relaunch keeps the session; a password changed on the update
     * screen is the one the next sign-in takes.
     */
    @Test
    public void aNewMemberSignsUpSignsOutSignsBackInAndStaysSignedIn() throws Exception {
        String email = "nia" + System.nanoTime() + "@example.com";
        Uri signUp = openHostedPage(R.id.createFreeAccountButton);
        assertEquals("signup", signUp.getQueryParameter("screen_hint"));
        resumeWith(postHostedForm(signUp, email, "Secret!123", "&first_name=Nia&last_name=Ray&phone=2175550142"));
        JSONObject member = StartRunner.servers().loyaltyMobile.accountByEmail(email);
        waitFor(() -> current() instanceof HomePageFragment
                && String.valueOf(member.optInt("points")).equals(((TextView) current().requireView().findViewById(R.id.pancoins)).getText().toString()));
        User user = UserService.sharedInstance().getLoggedInUser();
        assertEquals("Nia", user.getFirstName());
        assertEquals(member.getString("token"), user.getPunchhAuthToken());
        assertEquals(member.getString("token"), NomNomApplication.getAppContext().getPunchAccessToken());
        assertEquals(OloUserService.getUserIntormation(user.getOloAuthToken()).emailAddress, email);
        // The marketing contact that sign-up creates has its DineID, which the look-up after it finds.
        waitFor(() -> !"null".equals(NomNomSharedPreferenceHandler.getString(SalesForceViewModel.DINE_ID, "null")));
        assertEquals(StartRunner.servers().contacts.contact(email, "ihop").getJSONObject("memberships").getString("DineID"),
                NomNomSharedPreferenceHandler.getString(SalesForceViewModel.DINE_ID, ""));
        assertFalse(AppJobs.dialogShows(dashboard.getString(R.string.string_error_internet_connection)));

        signOut();
        Uri logIn = openHostedPage(R.id.OKTA_loginButton);
        assertEquals(401, postHostedForm(logIn, email, "Wrong!123", "").getResponseCode());
        resumeWith(postHostedForm(logIn, email, "Secret!123", ""));
        waitFor(() -> current() instanceof HomePageFragment && UserService.sharedInstance().getLoggedInUser().getPunchhAuthToken() != null);

        // A relaunch: the process's session is read back from storage, the dashboard renews the tokens.
        UserService.sharedInstance().setLoggedInUser(null);
        dashboard = (DashboardActivity) AppJobs.startApp();
        waitFor(() -> current() instanceof HomePageFragment);
        assertTrue(UserService.sharedInstance().isUserAuthenticated());
        assertEquals(member.getString("token"), UserService.sharedInstance().getLoggedInUser().getPunchhAuthToken());

        openAccountSettings();
        ClickableSpan link = ((Spanned) ((TextView) current().requireView().findViewById(R.id.txt_info_change_password)).getText())
                .getSpans(0, 40, ClickableSpan.class)[0];
        link.onClick(current().requireView());
        UpdatePasswordActivity update = AppJobs.follow(UpdatePasswordActivity.class);
        AppJobs.assertShownWithSize(update.findViewById(R.id.backBtn), update.findViewById(R.id.passwordToggle));
        assertMaskedUntilToggled(update.findViewById(R.id.oldPassword));
        ((PasswordField) update.findViewById(R.id.oldPassword)).setPassword("Secret!123");
        ((PasswordField) update.findViewById(R.id.newPassword)).setPassword("Better!456");
        ((PasswordField) update.findViewById(R.id.confirmPassword)).setPassword("Better!456");
        update.findViewById(R.id.updateButton).performClick();
        waitFor(() -> AppJobs.dialogShows(update.getString(R.string.changePasswordResetMessage)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(update::isFinishing);
        dashboard.onBackPressed();

        signOut();
        logIn = openHostedPage(R.id.OKTA_loginButton);
        assertEquals(401, postHostedForm(logIn, email, "Secret!123", "").getResponseCode());
        resumeWith(postHostedForm(logIn, email, "Better!456", ""));
        waitFor(() -> current() instanceof HomePageFragment);
    }

    /**
     * The log-in button opens the hosted sign-in page in a browser, at the domain and client of
     * the settings; closing the browser leaves the user signed out with the log-in error shown.
     */
    @Test
    public void logInOpensTheHostedPageAndAClosedPageShowsTheError() throws Exception {
        Uri page = openHostedPage(R.id.OKTA_loginButton);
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
     * A signed-in member opens account settings from the More tab and saves a new name at the
     * identity service; the session keeps the member's tokens, so the account screens then load
     * for that member: a visit in the transaction history, the
     * notification preferences and an address delivered to in the saved addresses.
     */
    @Test
    public void accountSettingsSavesTheProfile() throws Exception {
        signInOnHostedPage("max@example.com", "Max");
        View form = openAccountSettings();
        AppJobs.assertShownWithSize(form.findViewById(R.id.updateInfoBackBtn), form.findViewById(R.id.updateInfoCloseButton), form.findViewById(R.id.checkOffers));
        assertEquals("Max", ((CustomField) form.findViewById(R.id.firstTextInputLayout)).getEntryString());
        ((CustomField) form.findViewById(R.id.firstTextInputLayout)).setEntryString("Maxine");
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("91203");
        form.findViewById(R.id.saveButton).performClick();

        JSONObject member = StartRunner.servers().loyaltyMobile.accountByEmail("max@example.com");
        waitFor(() -> "Maxine".equals(member.optJSONObject("profile").optString("first_name")));
        assertEquals("91203", member.getJSONObject("profile").optString("zip_code"));
        waitFor(() -> "Maxine".equals(UserService.sharedInstance().getLoggedInUser().getFirstName()));
        assertFalse(AppJobs.dialogShows(dashboard.getString(R.string.something_went_wrong)));
        User user = UserService.sharedInstance().getLoggedInUser();
        assertEquals(member.getString("token"), user.getPunchhAuthToken());

        PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.checkins,
                new JSONObject().put("barcode", "1101000001001"), user.getPunchhAuthToken());
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        NotificationPreferencesActivity preferences = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(UserService.sharedInstance().getContactOptions().optin,
                ((CompoundButton) preferences.findViewById(R.id.emailSubscription)).isChecked());

        String basketId = OloBasketService.createBasket(101, user.getOloAuthToken()).basketId;
        OloBasketService.setDeliveryAddress(basketId, new OloDeliveryAddress(0, "", "1 Elm St", "Springfield", "62701", "2175550100", ""));
        ManageAddressesActivity addresses = Robolectric.buildActivity(ManageAddressesActivity.class).setup().get();
        ListView list = addresses.findViewById(R.id.address_list_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 1);
    }

    /**
     * A member on the marketing emails saves account settings: the member's marketing contact is
     * updated, and the contact service's answer reaches the screen's contact observers.
     */
    @Test
    public void accountSettingsUpdatesASubscribedMembersMarketingContact() throws Exception {
        String email = "uma" + System.nanoTime() + "@example.com";
        resumeWith(postHostedForm(openHostedPage(R.id.createFreeAccountButton), email, "Secret!123", "&first_name=Uma&last_name=Ray"));
        waitFor(() -> current() instanceof HomePageFragment && StartRunner.servers().contacts.contact(email, "ihop") != null);
        StartRunner.servers().loyaltyMobile.accountByEmail(email).getJSONObject("profile").put("marketing_email_subscription", true);
        View form = openAccountSettings();
        SalesForceViewModel contacts = SalesForceViewModel.Companion.get(current());
        ((CustomField) form.findViewById(R.id.firstTextInputLayout)).setEntryString("Umaya");
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("62701");
        form.findViewById(R.id.saveButton).performClick();

        waitFor(() -> contacts.getUpdateContactsResponseLiveData().getValue() != null);
        assertEquals("Umaya", StartRunner.servers().contacts.contact(email, "ihop").getString("firstName"));
    }

    /** Deleting the account from account settings opens the deletion page and signs the member out. */
    @Test
    public void deleteAccountOpensTheDeletionPageAndSignsOut() throws Exception {
        signInOnHostedPage("ola@example.com", "Ola");
        openAccountSettings().findViewById(R.id.deleteButton).performClick();
        waitFor(() -> current() instanceof DeleteAccount);
        AppJobs.assertShownWithSize(current().requireView().findViewById(R.id.backBtn), current().requireView().findViewById(R.id.cross_btn));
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

    /**
     * A store picked for one ZIP goes when the ZIP is changed: signing up without picking again
     * flags the store and sends nothing.
     */
    @Test
    @Config(shadows = OrderScreens.ShadowAddressGeocoder.class)
    public void changingTheZipDropsThePickedStore() throws Exception {
        NavHostFragment.findNavController(current()).navigate(R.id.action_logInFragment_to_signInFragment);
        waitFor(() -> current() instanceof SignUpFragment);
        View form = current().requireView();
        ((CustomField) form.findViewById(R.id.emailTextInputLayout)).setEntryString("zed@example.com");
        ((PasswordField) form.findViewById(R.id.passwordTextInputLayout)).setPassword("Secret!123");
        ((CustomField) form.findViewById(R.id.firstTextInputLayout)).setEntryString("Zed");
        ((CustomField) form.findViewById(R.id.lastTextInputLayout)).setEntryString("Lee");
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("62701");
        AutoCompleteTextView store = form.findViewById(R.id.preferredIHOP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> store.getAdapter().getCount() > 0);
        store.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        assertFalse(store.getText().toString().isEmpty());
        ((CheckBox) form.findViewById(R.id.checkPolicy)).setChecked(true);
        ((CustomField) form.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("62702");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> store.getAdapter().getCount() > 0);
        form.findViewById(R.id.signupButton).performClick();

        assertEquals("", store.getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.preferredErrorContainer).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }

    /** Signing up with nothing filled in flags every required field at once, the store and the terms too. */
    @Test
    public void anEmptySignUpFormFlagsEveryRequiredField() throws Exception {
        NavHostFragment.findNavController(current()).navigate(R.id.action_logInFragment_to_signInFragment);
        waitFor(() -> current() instanceof SignUpFragment);
        View form = current().requireView();
        AppJobs.assertShownWithSize(form.findViewById(R.id.backButtonSignUp), form.findViewById(R.id.passwordToggle));
        assertMaskedUntilToggled(form.findViewById(R.id.passwordTextInputLayout));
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
     * Leaving the sign-up form right after typing a valid ZIP takes the form down cleanly: the
     * store search the ZIP would start half a second later goes with it.
     */
    @Test
    public void leavingTheSignUpFormRightAfterTypingAZipReturnsToLogIn() throws Exception {
        NavHostFragment.findNavController(current()).navigate(R.id.action_logInFragment_to_signInFragment);
        waitFor(() -> current() instanceof SignUpFragment);
        Fragment signUp = current();
        ((CustomField) signUp.requireView().findViewById(R.id.zipCodeTextInputLayout)).setEntryString("62701");
        signUp.requireView().findViewById(R.id.backButtonSignUp).performClick();
        waitFor(() -> current() instanceof LogInFragment && signUp.getView() == null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(current() instanceof LogInFragment);
    }

    /**
     * A guest on the More tab taps the create-account button of the guest dashboard page: the
     * dashboard goes to its log-in screen, where the account is created.
     */
    @Test
    public void theGuestPagesCreateAccountButtonOpensTheLogInScreen() throws Exception {
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        waitFor(() -> current() instanceof MoreFragment);
        GuestCheckinFragment guest = new GuestCheckinFragment();
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guest).commitNow();
        guest.requireView().findViewById(R.id.createAccount).performClick();

        waitFor(() -> current() instanceof LogInFragment);
    }

    /**
     * In this flavour the older sign-up screen creates the account at the identity service: a
     * filled-in form, marketing box unticked, signs the new member in and closes the screen.
     */
    @Test
    public void theOlderSignUpScreenCreatesTheAccountAtTheIdentityService() throws Exception {
        String email = "ola" + System.nanoTime() + "@example.com";
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.firstName)).setText("Ola");
        ((EditText) screen.findViewById(R.id.lastName)).setText("Berg");
        ((EditText) screen.findViewById(R.id.emailAddress)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText("Secret!123");
        screen.findViewById(R.id.createAccount).performClick();

        waitFor(screen::isFinishing);
        assertEquals(email, UserService.sharedInstance().getLoggedInUser().getEmailAddress());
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
        resumeWith(postHostedForm(openHostedPage(R.id.OKTA_loginButton), email, "Secret!123", ""));
        waitFor(() -> UserService.sharedInstance().isUserAuthenticated() && current() instanceof HomePageFragment);
    }

    /** A password field starts masked (a password input type); one tap on its toggle shows the text as typed. */
    private static void assertMaskedUntilToggled(View field) {
        EditText password = field.findViewById(R.id.password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        field.findViewById(R.id.passwordToggle).performClick();
        assertNull(password.getTransformationMethod());
    }

    /** Posts the hosted page's form with the page's parameters, the email, the password and any more fields. */
    private static HttpURLConnection postHostedForm(Uri page, String email, String password, String more) throws Exception {
        StringBuilder form = new StringBuilder("email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + more);
        for (String name : page.getQueryParameterNames()) {
            form.append('&').append(name).append('=').append(URLEncoder.encode(page.getQueryParameter(name), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL("https://" + page.getEncodedAuthority() + "/authorize").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        return post;
    }

    /** The browser hands the hosted page's redirect back to the app. */
    private static void resumeWith(HttpURLConnection post) throws Exception {
        assertEquals(302, post.getResponseCode());
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(post.getHeaderField("Location"))));
    }

    /**
     * The More tab's log-out, confirmed: the ordering service's answer to it reads as the user (no
     * JSONException logged); the browser's logout page redirects back to the app, which shows the
     * log-in screen, and the member stays signed out there.
     */
    private void signOut() throws Exception {
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        waitFor(() -> current() instanceof MoreFragment);
        ShadowLog.clear();
        current().requireView().findViewById(R.id.logoutButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !UserService.sharedInstance().isUserAuthenticated());
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.type == Log.ERROR && line.msg.contains("JSONException"));
        }
        HttpURLConnection page = (HttpURLConnection) new URL(startedPage().toString()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));
        waitFor(() -> current() instanceof LogInFragment);
        // the log-in screen takes up no earlier sign-in
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(current() instanceof LogInFragment);
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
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

    /** Clicks the log-in or create-account button with a browser installed; returns the page it opens. */
    private Uri openHostedPage(int button) {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(browser, web);

        current().requireView().findViewById(button).performClick();
        return startedPage();
    }

    /** The page the app opened in the browser. */
    private static Uri startedPage() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            for (String key : started.getExtras() == null ? java.util.Collections.<String>emptySet() : started.getExtras().keySet()) {
                if (started.getExtras().get(key) instanceof Uri) {
                    return (Uri) started.getExtras().get(key);
                }
            }
        }
        throw new AssertionError("no page opened");
    }

    private Fragment current() {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
