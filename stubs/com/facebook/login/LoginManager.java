package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login manager. A local run has no sign-in service to show, so a
 * login hands back the current token a test set and refuses otherwise; log-out clears the token.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (callback == null) {
            return;
        }
        if (token != null) {
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("No account to log in with."));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
