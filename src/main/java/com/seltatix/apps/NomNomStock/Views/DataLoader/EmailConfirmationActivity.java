/*
 * Shows a logged-in user the address their verification email went to and lets them request it
 * again. Every onResume runs a background fetch of fresh user data. Once the email is verified, it
 * broadcasts that a session exists, routes the user onward and closes. An error in that check, a
 * back press, or having no authenticated user sends them to DashboardActivity instead. The loading
 * dialog shown before each AsyncLoader call is dismissed in that call's completion block.
 */
package com.seltatix.apps.NomNomStock.Views.DataLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

public class EmailConfirmationActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the stored session after the default back handling, so leaving this screen
        // unverified means signing in again.
        logOutToDashboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resendButton:
                // Shown before the request starts; showResendResult dismisses it whether the
                // resend succeeded or failed.
                LoadingDialog.show(this, getString(R.string.pleaseWait));
                AsyncLoader.load(() -> UserService.sharedInstance().resendVerificationEmail(), this::showResendResult);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation);
        setTitle(getString(R.string.emailVerificationTitle));
        showEmailConfirmation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only on creation, so coming back from a mail app picks up a
        // verification made in the meantime.
        checkEmailVerifiedInBackground();
        Analytics.getInstance().trackScreen("email_confirmation_screen");
    }

    private void showResendResult(Exception e) {
        LoadingDialog.dismiss();
        if (e != null) {
            NomNomUtils.showErrorAlert(this, e);
        } else {
            NomNomAlertViewUtils.showAlert(this,
                    getString(R.string.pleaseCheckEmail),
                    getString(R.string.emailConfirmationSent));
        }
    }

    private void checkEmailVerifiedInBackground() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(
                this::checkEmailVerified,
                this::handleVerifyError);
    }

    /**
     * Runs as AsyncLoader's operation, so any exception it throws reaches handleVerifyError. With
     * no logged-in user it does nothing and the screen stays as it is.
     */
    private void checkEmailVerified() throws Exception {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null) {
            // Requests the user with DataOrigin.OriginalData; the verified flag is read from this
            // returned user, not from the stored logged-in one.
            User updatedUser = UserService.sharedInstance().getUserInformation(loggedInUser, DataOrigin.OriginalData);
            if (updatedUser.hasEmailVerified()) {
                NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), getString(R.string.BRSessionCreated));
                NomNomUtils.proceedUserToCorrectStartScreen(this);
                finish();
            }
        }
    }

    private void handleVerifyError(Exception e) {
        LoadingDialog.dismiss();
        // Only a failed check logs out; a null exception means the check finished, verified or
        // not, and only the dialog is closed.
        if (e != null) {
            logOutToDashboard();
        }
    }

    private void showEmailConfirmation() {
        if (UserService.sharedInstance().isUserAuthenticated()) {
            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
            TextView emailTextView = findViewById(R.id.emailTextView);
            TextViewUtils.setHtml(emailTextView,
                    String.format(getString(R.string.emailConfirmation),
                            loggedInUser.communicationEmail()));
            Button resendButton = findViewById(R.id.resendButton);
            resendButton.setOnClickListener(this);
            TextViewUtils.underlineTextView(resendButton);
        } else {
            // Without an authenticated user there is no email to show; unlike logOutToDashboard,
            // this path does not clear the session.
            TransitionManager.startActivity(this, DashboardActivity.class);
            finish();
        }
    }

    private void logOutToDashboard() {
        UserService.sharedInstance().clearUserSession();
        TransitionManager.startActivity(this, DashboardActivity.class);
        // Zero resources switch off the enter and exit animations for this transition.
        overridePendingTransition(0, 0);
        finish();
    }

}
