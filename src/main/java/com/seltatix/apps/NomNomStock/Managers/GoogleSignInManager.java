/*
 * Signs a user in with a Google account and exchanges it for a server session. The constructor
 * sets up a Google API client tied to the given activity, connect launches the Google sign-in
 * screen, and the host activity must pass its results to onActivityResult. A successful result is
 * turned into an OAuth token in a background block. signInWithToken then creates or fetches the
 * server user, records the login and calls loadUserData, which broadcasts session creation, routes
 * a logged-in user onward and finishes the launching activity. The please-wait dialog appears when
 * the result arrives and is dismissed on success, failure or cancellation.
 */
package com.seltatix.apps.NomNomStock.Managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import logging.ErrorLogger;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.SignUp.SignUpActivity;
import com.seltatix.apps.NomNomStock.Utils.Errors.OloException;

public class GoogleSignInManager implements GoogleApiClient.OnConnectionFailedListener {

    public static final String ProviderName = "google";
    /**
     * Request code that tags the sign-in intent; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int RC_SIGN_IN = 1984;
    /**
     * Static, and reused only by managers for the same activity. A manager for another activity
     * builds a new client, auto-managed by that activity.
     */
    static GoogleApiClient googleApiClient;
    /**
     * Held weakly so the static field does not keep a finished activity alive. Once the activity
     * is collected, get() returns null, and the next constructor builds a new client.
     */
    private static WeakReference<FragmentManagerActivity> clientActivity;
    private final SignUpActivity signUpActivity = new SignUpActivity();
    FragmentManagerActivity activity;

    public GoogleSignInManager(FragmentManagerActivity activity) {
        this.activity = activity;
        // Rebuilds when there is no client or when the client belongs to another activity. For
        // example, two managers for the same activity share one client, while a manager for a new
        // activity replaces the client and becomes its owner.
        FragmentManagerActivity owner = clientActivity != null ? clientActivity.get() : null;
        if (googleApiClient == null || owner != activity) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .build();
            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle and sends connection failures to onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage(activity, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            clientActivity = new WeakReference<>(activity);
        }
    }

    /**
     * On success, a block posted with loadOnUIThread from inside the background work dismisses the
     * dialog and loads user data. The completion handler deals only with errors, so it has nothing
     * to do after a successful run.
     */
    private void signInWithToken(String token) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                             @Override
                             public void run() throws Exception {
                                 UserService.sharedInstance().getOrCreate(ProviderName, token);
                                 com.seltatix.apps.NomNomStock.Model.User user = UserService.sharedInstance().getLoggedInUser();
                                 if (user != null) {
                                     signUpActivity.callSalesforceAPI(user, ProviderName);
                                     Analytics.getInstance().trackLogin(NomNomUtils.encodedUserID(user.getEmailAddress()), "google");
                                 }
                                 AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                     @Override
                                     public void run(Exception error) {
                                         LoadingDialog.dismiss();
                                         GoogleSignInManager.loadUserData(activity, true);
                                     }
                                 });
                             }
                         }, error -> handleError(error)
        );
    }

    /**
     * The dialog shown here stays up through both background steps, first the token fetch and then
     * the server sign-in, and is dismissed by whichever step ends the flow.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // getToken blocks on the network, which is why it runs in the sync block. Its
                    // result is then passed to signInWithToken in a block posted to the UI thread.
                    String token = GoogleAuthUtil.getToken(activity, result.getSignInAccount().getAccount(), "oauth2:email profile", new Bundle());
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception error) {
                            signInWithToken(token);
                        }
                    });
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(final Exception error) {
                    if (error != null) {
                        ErrorLogger.logException(error);
                        NomNomUtils.showErrorAlert(activity, error);
                        LoadingDialog.dismiss();
                    }
                }
            });
        } else {
            // A cancelled sign-in is silent, and any other failing status is alerted, logged and
            // tracked. A null result or null status gets only the dialog dismissal.
            if (result != null && result.getStatus() != null) {
                if (result.getStatus().getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    NomNomUtils.showErrorAlert(activity, activity.getString(R.string.googleError));
                    ErrorLogger.log(result.getStatus().toString());
                    Analytics.getInstance().trackLoginFailure(result.getStatus().toString(), "google");
                }
            }
            LoadingDialog.dismiss();
        }
    }

    private void handleError(final Exception error) {
        // Only OloException instances are logged, but every non-null error dismisses the dialog
        // and shows an alert. A null error means success and is ignored.
        if (error != null && error instanceof OloException) {
            ErrorLogger.logException(error);
        }
        if (error != null) {
            LoadingDialog.dismiss();
            NomNomUtils.showErrorAlert(activity, error);
        }
    }

    /**
     * Routes the same way as the Facebook manager: broadcast when the flag is set, go to the start
     * screen when a user is logged in, and finish any activity other than the dashboard.
     */
    public static void loadUserData(Activity activity, boolean fromActivityLauched) {
        //Session Data is created here
        if (fromActivityLauched) {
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

    /**
     * Uses the static client, so a constructor must have run first. The result comes back through
     * the activity's onActivityResult under RC_SIGN_IN.
     */
    public void connect() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * getSignInResultFromIntent parses the returned intent, and handleSignInResult treats a null
     * result as a failure without showing an alert.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called by the auto-managed client when it cannot connect; the user sees the generic
        // Google error alert.
        ErrorLogger.log("onConnectionFailed:%s", connectionResult);
        NomNomUtils.showErrorAlert(activity, activity.getString(R.string.googleError));
    }
}
