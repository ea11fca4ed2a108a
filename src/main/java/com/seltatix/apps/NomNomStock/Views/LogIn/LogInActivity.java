/*
 * Drives the email sign-in screen and hands off to the Facebook, Google, password-reset and
 * account-migration flows. Taps reach this class through the binding class. onClick validates the
 * form, then starts a background job that looks up a migration record for the email and either
 * opens the migration screen or authenticates. The job's completion callback then either finishes
 * the screen or shows an error. The loginTask subscription is shared by onClick, cancelLogin and
 * onDestroy so that only one login job runs at a time. The social managers are kept in fields
 * because their results come back later through onActivityResult.
 */
package com.seltatix.apps.NomNomStock.Views.LogIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import app.common.ui.utils.KeyboardUtils;
import app.common.ui.utils.Navigator;
import app.common.ui.utils.Validator;

import rx.Subscription;

import com.seltatix.apps.NomNomStock.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Model.MigrationUser;
import com.seltatix.apps.NomNomStock.Managers.FacebookManager;
import com.seltatix.apps.NomNomStock.Managers.GoogleSignInManager;
import com.seltatix.apps.NomNomStock.Utils.AlertHelper;
import com.seltatix.apps.NomNomStock.Views.SignUp.CompleteMigrationActivity;
import com.seltatix.apps.NomNomStock.ui.base.BaseActivity;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.session.SessionManager;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import logging.ErrorLogger;

import siftscience.android.Sift;

public class LogInActivity extends BaseActivity implements TextWatcher {

    /**
     * Held so onActivityResult can pass the result to the same manager that started the flow; null
     * until the matching button is tapped.
     */
    private FacebookManager facebookLogin;
    private GoogleSignInManager googleLogin;

    MaterialEditText emailAddress;
    MaterialEditText password;

    Button logInButton;

    TextView fbLoginText;

    TextView googleLoginText;

    /**
     * The current login job; it is replaced on each attempt and unsubscribed on destroy so its
     * callbacks do not reach a finished activity.
     */
    Subscription loginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.logInTitle));
        setupTextWatchers();
        fbLoginText.setText(R.string.facebookLogInButton);
        googleLoginText.setText(R.string.googleLogInButton);

        Analytics.getInstance().trackScreen("login_screen");
    }

    @Override
    protected void onPause() {
        // Clears both fields whenever the screen leaves the foreground so credentials are not left
        // on it; a login already started is unaffected because onClick copied the text into locals
        // first.
        emailAddress.setText("");
        password.setText("");
        super.onPause();
        Sift.pause();
    }

    @Override
    protected void onDestroy() {
        cancelLogin();
        super.onDestroy();
    }

    @Override
    protected boolean isBackNavigationEnabled() {
        return true;
    }

    private void setupTextWatchers() {
        emailAddress.clearFocus();
        emailAddress.addTextChangedListener(this);
        password.addTextChangedListener(this);
    }

    private void cancelLogin() {
        if (loginTask != null) {
            loginTask.unsubscribe();
        }
    }

    public void onClick() {
        // Nothing happens unless validation passes, and validation shows its own messages.
        if (validateForm()) {
            KeyboardUtils.hideKeyboard(this);
            LoadingDialog.show(this, getString(R.string.pleaseWait));

            final String email = emailAddress.getText().toString();
            final String pass = password.getText().toString();

            // Unsubscribing any earlier attempt keeps one job at a time, so a second tap drops the
            // first job's callbacks.
            cancelLogin();

            loginTask = AsyncLoader.load(() -> {

        /**
         * Migration starts from here
         */
                MigrationUser migrationUser = null;
                // A failed migration lookup is only logged and treated as having no migration
                // record, so normal authentication still runs.
                try {
                    migrationUser = UserService.sharedInstance().getMigrationUser(email);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                if (migrationUser != null) {
                    migrateUser(migrationUser);
                } else {
                    UserService.sharedInstance().authenticate(email, pass);
                    // Only a hash of the email goes to analytics, and only after authenticate
                    // returned without throwing.
                    Analytics.getInstance().trackLogin(AlertHelper.hash(email), "email");
                    SessionManager.getInstance().onLoggedIn();
                }

            }, error -> {
                // Runs when the job ends. It decides success from UserService's authenticated
                // state rather than from the error alone, so a completed login loads user data and
                // closes the screen.
                LoadingDialog.dismiss();
                password.setText("");

                if (UserService.sharedInstance().isUserAuthenticated()) {
                    FacebookManager.loadUserData(this, true);
                    finish();
                } else {
                    // Any partial session is cleared before the error is shown, so a failed
                    // attempt leaves no signed-in state behind.
                    UserService.sharedInstance().clearUserSession();
                    if (error.toString().equals("Value Error of Type javalang. string cannot be converted to jsonobject")) {
                        AlertHelper.showError(this, new Exception("Seems some problem occurs, Please try again later"));
                    } else {
                        AlertHelper.showError(this, error);
                    }
                }
            });
        }
    }

    /**
     * Both field checks run before their results are combined, so every invalid field gets its
     * marker and message. Email is checked last, so focus ends on the email field when both fail:
     * an empty email with a 5-character password gives two messages and focus on email.
     */
    private boolean validateForm() {
        boolean isValid;
        boolean isPasswordValid = validatePasswordField();
        boolean isEmailValid = validateEmailField();
        isValid = hasCredentials() && isEmailValid && isPasswordValid;
        return isValid;
    }

    private boolean validateEmailField() {
        boolean valid = isEmailValid();
        if (!valid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            AlertHelper.showMessage(this, getString(R.string.validateNeedEmail));
            emailAddress.requestFocus();
        }
        return valid;
    }

    private boolean validatePasswordField() {
        boolean valid = isPasswordValid();
        if (!valid) {
            password.setError(getString(R.string.validateNeedPassword));
            AlertHelper.showMessage(this, getString(R.string.validateNeedPassword));
            password.requestFocus();
        }
        return valid;
    }

    private boolean isEmailValid() {
        return Validator.isValidEmail(emailAddress.getText().toString());
    }

    private boolean isPasswordValid() {
        // Uses the length bounds 8 and 20 given to Validator.isValidLength.
        return Validator.isValidLength(password.getText().toString(), 8, 20);
    }

    private boolean hasCredentials() {
        return !emailAddress.getText().toString().isEmpty() &&
                !password.getText().toString().isEmpty();
    }


    public void connectWithFb() {
        facebookLogin = new FacebookManager();
        facebookLogin.connect(this);
    }

    public void connectWithGoogle() {
        googleLogin = new GoogleSignInManager(this);
        googleLogin.connect();
    }

    public void forgotPassword() {
        Navigator.open(this, ForgotPasswordActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlertHelper.hideKeyboard(this);
        // Google results are matched by request code. Every other result goes to the Facebook
        // manager if one was created; otherwise it is ignored.
        if (requestCode == GoogleSignInManager.RC_SIGN_IN) {
            // After a recreation the manager is gone, so a new one takes the result.
            if (googleLogin == null) {
                googleLogin = new GoogleSignInManager(this);
            }
            googleLogin.onActivityResult(requestCode, resultCode, data);
        } else if (facebookLogin != null) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }


    //Text watcher Callbacks

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Called from inside the background job, so navigation is posted to the UI thread; finish
     * closes the login screen once the migration screen is opened.
     */
    private void migrateUser(MigrationUser user) {
        AsyncLoader.loadOnUIThread(result -> {
            CompleteMigrationActivity.show(this, user);
            finish();
        });
    }

}
