/*
 * Asks an already signed-in user for missing details. Name and password are always hidden. The
 * email field stays visible only when hasPunchhEmail holds, and a birthday is sent only when
 * needsBirthday holds. Both checks read the logged-in user from UserService each time they are
 * called. createAccount builds a partial User and submits it with updateUser through AsyncLoader.
 * onBackPressed either moves on or clears the session, depending on needsCompletion.
 */
package com.seltatix.apps.NomNomStock.Views.SignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

public class CompleteRegistrationActivity extends SignUpActivity {

    @BindView(R.id.reqText) TextView reqText;

    /**
     * The email stays visible only when a replacement secondary email is needed.
     */
    private void hideFieldsForExistingUser() {
        firstName.setVisibility(View.GONE);
        lastName.setVisibility(View.GONE);
        password.setVisibility(View.GONE);
        if (!hasPunchhEmail()) {
            emailAddress.setVisibility(View.GONE);
        }
    }

    /**
     * False when no user is authenticated; otherwise true for a null or empty birthday.
     */
    private boolean needsBirthday(){
        boolean rc = false;
        if (UserService.sharedInstance().isUserAuthenticated()) {
            final String birthday = UserService.sharedInstance().getLoggedInUser().getBirthday();
            if(birthday == null || birthday.isEmpty()) {
                rc = true;
            }
        }
        return rc;
    }

    /**
     * True only when the primary email contains the signUpEmailRequirePunchh text and the
     * secondary email is null or also contains it. A secondary email without that text means a
     * usable address already exists, so the result is false.
     */
    private boolean hasPunchhEmail(){
        boolean rc = false;
        if (UserService.sharedInstance().isUserAuthenticated()) {
            final User user = UserService.sharedInstance().getLoggedInUser();
            final String emailAddress = user.getEmailAddress();
            final String secondaryEmailAddress = user.getSecondaryEmailAddress();
            if (emailAddress != null && emailAddress.contains(getString(R.string.signUpEmailRequirePunchh))
                && (secondaryEmailAddress == null || secondaryEmailAddress.contains(getString(R.string.signUpEmailRequirePunchh)))) {
                rc = true;
            }
        }
        return rc;
    }

    /**
     * True while either an email or a birthday is still missing.
     */
    private boolean needsCompletion() {
        return hasPunchhEmail() || needsBirthday();
    }

    /**
     * The message is set only when a logged-in user exists; otherwise reqText keeps its layout
     * text.
     */
    private void showMoreInfoRequired() {
        final User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            final String requiredTextField = getString(R.string.signUpNeedMoreInfo);
            reqText.setText(requiredTextField);
        }
    }

    @Override
    protected boolean validateForm() {
        // Email is validated only when it is shown and needed.
        final boolean validEmail = hasPunchhEmail() ? validateEmail() : true;
        final boolean validPhone = this.validatePhoneField();
        return validEmail && validPhone;
    }

    @OnClick
    @Override
    public void createAccount() {
        if (validateForm()) {
            validationAlert.setVisibility(View.GONE);
            // Only fields that need updating are set on this new User, which updateUser then
            // sends.
            final User newUser = new User();

            if (validatePhoneField()) {
                newUser.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
            }

            // The entered address becomes the secondary email and leaves the primary one
            // unchanged.
            if (hasPunchhEmail()) {
                newUser.setSecondaryEmailAddress(emailAddress.getText().toString());
            }

            if (needsBirthday()) {
                newUser.setBirthday(formatBirthday());
            }

            // subscribe to push and email notifications
            newUser.setEmailSubscription(true);
            newUser.setPushNotificationSubscription(true);

            LoadingDialog.show(this, getString(R.string.pleaseWait));

            // updateUser, analytics, navigation and finish all run inside this block, so an
            // exception from updateUser skips navigation and goes to the completion block.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    UserService.sharedInstance().updateUser(newUser);
                    if (newUser.isFacebookUser()) {
                        //track the signup event only if it is a Facebook user
                        Analytics.getInstance().trackSignUp(NomNomUtils.encodedUserID(newUser.getEmailAddress()), "facebook");
                    }
                    NomNomUtils.proceedUserToCorrectStartScreen(CompleteRegistrationActivity.this);
                    finish();
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception error) {

                    // The dialog is dismissed whether or not an error occurred.
                    LoadingDialog.dismiss();

                    if (error != null) {
                        NomNomUtils.showErrorAlert(CompleteRegistrationActivity.this, error);
                    }
                }
            });
        } else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A complete profile moves on normally. Otherwise the session is cleared and the dashboard
        // opens, so a half-finished account is not left signed in.
        if (!needsCompletion()) {
            NomNomUtils.proceedUserToCorrectStartScreen(this);
        } else {
            // Leaving an incomplete registration clears the session.
            UserService.sharedInstance().clearUserSession();
            TransitionManager.startActivity(this, DashboardActivity.class);
        }
        finish();
    }

    @Override
    protected void setUpView() {
        setContentView(R.layout.activity_complete_registration);
        ButterKnife.bind(this);
        enableBackButton(true);
        setTitle(getString(R.string.signUpCompleteTitle));
        initBirthdayDefaults();
        setupPhoneWatcher();
        // Runs after binding because reqText is a bound view.
        showMoreInfoRequired();
        hideFieldsForExistingUser();
    }


}
