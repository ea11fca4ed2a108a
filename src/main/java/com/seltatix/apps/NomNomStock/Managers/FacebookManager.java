/*
 * Signs a user in with Facebook and hands the resulting token to the app's user service. connect
 * either reuses the SDK's current access token or registers this object as the login callback and
 * opens the Facebook login screen, after which onSuccess feeds the new token into the same
 * signInWithToken path. The hosting activity must forward its activity results through
 * onActivityResult so the callback manager can deliver the login outcome. signInWithToken creates
 * or fetches the server user in a background block, then loadUserData broadcasts session creation,
 * routes a logged-in user to the start screen and finishes the launching activity.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpActivity;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;

import java.util.Arrays;

import logging.ErrorLogger;

public class FacebookManager implements FacebookCallback<LoginResult> {
    private final String providerName = "facebook";
    CallbackManager callbackManager;
    /**
     * Set by connect and read by the sign-in, error and retry paths, so connect must run before
     * any of them.
     */
    Activity activity;
    SignUpActivity signUpActivity = new SignUpActivity();

    /**
     * Keeps the please-wait dialog up while the background block creates or fetches the user for
     * this token, records the login and loads user data; the completion block dismisses the dialog
     * and handles any failure.
     */
    private void signInWithToken(String token) {
        LoadingDialog.show(this.activity, this.activity.getApplicationContext().getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().getOrCreate(providerName, token);
                com.seltatix.apps.NomNomStock.Model.User user = UserService.sharedInstance().getLoggedInUser();
                if (user != null) {
                    signUpActivity.callSalesforceAPI(user,providerName);
                    Analytics.getInstance().trackLogin(NomNomUtils.encodedUserID(user.getEmailAddress()), "facebook");
                }
                FacebookManager.loadUserData(activity, true);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(final Exception error) {
                LoadingDialog.dismiss();
                // An OloException with code 200 ends the Facebook session when the SDK is
                // initialised. A missing-email message is then shown as it stands, and any other
                // such failure calls connect again, which opens the login screen once the token is
                // gone. Other errors get the generic alert, and a null error needs no handling.
                if (error != null && error instanceof OloException && ((OloException) error).oloErrorCode == 200) {
                    if (FacebookSdk.isInitialized()) {
                        LoginManager.getInstance().logOut();
                    }
                    if (error.getMessage().contains("Unable to log you in. Email is required")){
                        NomNomAlertViewUtils.showAlert(activity, error.getMessage());
                    }else {
                        connect(activity);
                    }
                } else if (error != null) {
                    NomNomUtils.showErrorAlert(activity, error);
                }
            }
        });
    }
    /**
     * Sends the session-created broadcast only when the flag is true and routes to the start
     * screen only when a user is logged in. It finishes the activity unless it is the dashboard,
     * so a login screen closes even when no user was found.
     */
    public static void loadUserData(final Activity activity, boolean fromActivityLauched) {
        //Session Data is created here
        if (fromActivityLauched){
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), "BRSessionCreated");
        }
        com.seltatix.apps.NomNomStock.Model.User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (activity != null && loggedInUser != null) {
            NomNomUtils.proceedUserToCorrectStartScreen(activity);
        }
        if (activity != null && !(activity instanceof DashboardActivity)) {
            activity.finish();
        }
    }

    public void connect(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            this.activity = activity;
            // A non-null, non-empty current token skips the login screen. Otherwise a fresh
            // callback manager is created and this object is registered on it, so onSuccess,
            // onCancel or onError receive the login result.
            if (accessToken != null && accessToken.getToken() != null && !accessToken.getToken().isEmpty()) {
                signInWithToken(accessToken.getToken());
            } else {
                callbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(callbackManager, this);
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(activity.getString(R.string.facebookProfile), activity.getString(R.string.facebookEmail)));
            }
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        signInWithToken(loginResult.getAccessToken().getToken());
    }

    /**
     * Must be called from the host activity's result handler, because this is the only route by
     * which the login screen's result reaches the callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A cancelled login is ignored, with no alert and no sign-in attempt.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        ErrorLogger.logException(error);
        NomNomAlertViewUtils.showAlert(this.activity, error.getLocalizedMessage());
        // Logging out after the alert keeps the next connect from reusing a token from the failed
        // attempt.
        LoginManager.getInstance().logOut();
    }
}
