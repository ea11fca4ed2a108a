package com.seltatix.apps.NomNomStock;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.SFMCManager;
import com.seltatix.apps.NomNomStock.Security.Cryptor;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import logging.ErrorLogger;

/**
 * The application: sets up local storage, the backend services, the activity tracker, analytics
 * and the outside SDKs before the first screen, and hands out the application context and the
 * stored tokens. Every address comes from a settings string.
 */
public class NomNomApplication extends Application {

    /**
     * Set in onCreate; Kotlin callers read it as a Context.
     */
    public static NomNomApplication appContext;

    /**
     * True for the identity-service flavour (hosted sign-in and the account REST service), false
     * for signing in with the ordering and loyalty services directly.
     */
    public static boolean isIDMService = false;

    public static NomNomApplication getAppContext() {
        return appContext;
    }

    /**
     * Sets up the app's storage and preferences (Realm and the "UserDefaults" file) for the given
     * context, the core SDK's copy first so that the app's Realm configuration is the default.
     * Background services call it before they touch storage.
     */
    public static void initializeNomNomCore(Context context) throws Exception {
        com.seltatix.NomNomCoreSDK.Core.NomNomCore.initialize(context);
        NomNomCore.initialize(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        try {
            initializeNomNomCore(this);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        FirebaseApp.initializeApp(this);
        ApplicationStateHandler.init(this);
        Analytics.initialize();
        WorkManager.initialize(this, new Configuration.Builder().build());
        FlyBuyCore.configure(this, getString(R.string.settings_pickup_app_token), getString(R.string.settings_pickup_base_url));
        NotifyManager.Companion.getInstance(null).configure(this);
        SFMCManager.configure(this, getString(R.string.marketing_app_id), getString(R.string.marketing_access_token),
                getString(R.string.marketing_tenant_id), getString(R.string.marketing_server_url));
    }

    /**
     * The loyalty access token, stored encrypted under "PunchAuthToken" at sign-in.
     */
    public String getPunchAccessToken() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cryptor.getInstance().decryptValue("PunchAuthToken");
    }

    /**
     * Forgets the hosted sign-in's tokens.
     */
    public void clearOktaToken() {
        NomNomSharedPreferenceHandler.delete("auth0 access token");
        NomNomSharedPreferenceHandler.delete("auth0 refresh token");
        NomNomSharedPreferenceHandler.delete("auth0 expires at");
    }
}
