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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.auth0.android.provider.WebAuthProvider;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The log-in screen the dashboard opens on without a session, and the sign-up form behind it. */
@RunWith(RobolectricTestRunner.class)
public class LogInScreensTest extends AccountScreenTest {

    private DashboardActivity dashboard;

    @Before
    public void openTheDashboardSignedOut() throws Exception {
        UserService.configure(UserService.UserProvider.Olo, null, false);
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
        Uri page = null;
        for (String key : started.getExtras().keySet()) {
            Object value = started.getExtras().get(key);
            if (value instanceof Uri) {
                page = (Uri) value;
            }
        }
        assertNotNull(page);
        assertEquals("127.0.0.1:18073", page.getEncodedAuthority());
        assertEquals("/authorize", page.getPath());
        assertEquals("local-client", page.getQueryParameter("client_id"));
        assertEquals("login", page.getQueryParameter("prompt"));

        WebAuthProvider.resume(new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.string_error_login_exception), message.getText().toString());
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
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

    private Fragment current() {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
