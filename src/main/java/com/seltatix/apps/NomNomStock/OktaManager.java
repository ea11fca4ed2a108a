package com.seltatix.apps.NomNomStock;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.ViewModel.OktaViewModel;

import java.util.Map;

import logging.ErrorLogger;

/**
 * The hosted sign-in: the account (domain and client id from the settings strings auth0_domain
 * and auth0_client_id), the browser login, and the client token that the account service calls
 * carry. Results go to the caller's OktaViewModel.
 */
public class OktaManager {

    /**
     * Kotlin callers read it as OktaManager.instance, Java callers through getInstance().
     */
    public static final OktaManager instance = new OktaManager();

    /**
     * Asked of the hosted sign-in at login: the id token, the profile and email, and a refresh
     * token (offline_access) for the renewals.
     */
    private static final String LOGIN_SCOPE = "openid profile email offline_access";

    private Auth0 auth0;
    private AuthenticationAPIClient authClient;

    private OktaManager() {
    }

    public static OktaManager getInstance() {
        return instance;
    }

    /**
     * Built on first use from the settings strings.
     */
    public synchronized Auth0 getOktaAuth0Instance() {
        if (auth0 == null) {
            Context context = NomNomApplication.getAppContext();
            auth0 = new Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain));
        }
        return auth0;
    }

    public synchronized AuthenticationAPIClient getOktaAuthClient() {
        if (authClient == null) {
            authClient = new AuthenticationAPIClient(getOktaAuth0Instance());
        }
        return authClient;
    }

    /**
     * Opens the hosted login page in the browser; queryParameters go with the request (e.g.
     * prompt=login, screen_hint=signup). Success hands the credentials to the model, which stores
     * them and asks for the client token; a failure or a cancel reports a failed login.
     */
    public void performLoginWithOKTA(Activity activity, Map<String, String> queryParameters, OktaViewModel oktaViewModel) {
        WebAuthProvider.login(getOktaAuth0Instance())
                .withScheme(activity.getPackageName())
                .withScope(LOGIN_SCOPE)
                .withParameters(queryParameters)
                .start(activity, new Callback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        oktaViewModel.saveCredentials(credentials);
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        ErrorLogger.logException(error);
                        oktaViewModel.onLoginFailed();
                    }
                });
    }

    /**
     * Trades the new login's refresh token for the client token the account service calls carry
     * (stored as "client auth0 access token"), then signs the user in with the login's access
     * token. Without a refresh token, or when the trade fails, the login fails. The request runs in
     * the background and its answer comes back on the main thread.
     */
    public void getClientAccessToken(Activity activity, OktaViewModel oktaViewModel, Credentials credentials) {
        String refreshToken = credentials.getRefreshToken();
        if (refreshToken == null || refreshToken.isEmpty()) {
            oktaViewModel.onLoginFailed();
            return;
        }
        getOktaAuthClient().renewAuth(refreshToken).start(new Callback<Credentials, AuthenticationException>() {
            @Override
            public void onSuccess(Credentials clientCredentials) {
                NomNomSharedPreferenceHandler.put("client auth0 access token", clientCredentials.getAccessToken());
                oktaViewModel.signInUser(credentials.getAccessToken());
            }

            @Override
            public void onFailure(AuthenticationException error) {
                ErrorLogger.logException(error);
                oktaViewModel.onLoginFailed();
            }
        });
    }

    /**
     * Forgets what the sign-in pages left in the app's web storage (cookies, local storage), so a
     * failed login starts again from a clean page.
     */
    public void clearOktaBrowserCache(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }
}
