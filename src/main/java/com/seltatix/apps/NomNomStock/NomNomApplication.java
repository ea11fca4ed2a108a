package com.seltatix.apps.NomNomStock;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.mparticle.MParticle;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.radiusnetworks.flybuy.sdk.exceptions.FlyBuyRuntimeException;
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Managers.SFMCManager;
import com.seltatix.apps.NomNomStock.Network.Services.AnalyticsService;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentService;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.MerchantService;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.Network.Services.FeedbackService;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.NewsService;
import com.seltatix.apps.NomNomStock.Network.Services.NomNomService;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloService;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Network.Services.ProductMenuService;
import com.seltatix.apps.NomNomStock.Network.Services.Punch.PunchhService;
import com.seltatix.apps.NomNomStock.Network.Services.RewardService;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SiteCoreIsDineEnable;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreNewHostService;
import com.seltatix.apps.NomNomStock.Network.Services.Sitecore.SitecoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreService;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Security.Cryptor;
import com.seltatix.apps.NomNomStock.Utils.ApplicationStateHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomCore;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.Resources.DNResource;
import com.seltatix.apps.NomNomStock.Utils.UniqueDeviceId;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import logging.ErrorLogger;

/**
 * The application: sets up local storage, the backend services, the activity tracker, analytics
 * and the outside SDKs before the first screen, and hands out the application context and the
 * stored tokens. Every address comes from a settings string.
 */
public class NomNomApplication extends Application implements Configuration.Provider {

    /**
     * Set in onCreate; Kotlin callers read it as a Context.
     */
    public static NomNomApplication appContext;

    /**
     * True for the identity-service flavour (hosted sign-in and the account REST service), false
     * for signing in with the ordering and loyalty services directly.
     */
    public static boolean isIDMService = true;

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
        try {
            initializeServices();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        ApplicationStateHandler.init(this);
        Analytics.initialize();
        FlyBuyCore.configure(this, getString(R.string.settings_pickup_app_token), getString(R.string.settings_pickup_base_url));
        try {
            NotifyManager.Companion.getInstance(null).configure(this);
        } catch (FlyBuyRuntimeException e) {
            // It takes one configure a process; a test host creates the application anew for
            // each test in the same process.
            ErrorLogger.logException(e);
        }
        SFMCManager.configure(this, getString(R.string.marketing_app_id), getString(R.string.marketing_access_token),
                getString(R.string.marketing_tenant_id), getString(R.string.marketing_server_url));
        MParticle.start();
    }

    /**
     * WorkManager starts on first use with this configuration. (An explicit initialize in onCreate
     * would fail the second time: a test host creates the application anew for each test in the
     * same process.)
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /**
     * Points each backend service at its base URL and picks the providers the screens use:
     * ordering for stores, menus, baskets and orders; loyalty for cards, news, rewards, metadata
     * and feedback. UserService is configured by the splash screen.
     */
    private void initializeServices() throws Exception {
        String cms = getString(R.string.settings_cms_base_url);
        String key = getString(R.string.settings_api_key);
        OloService.initialize(this, getString(R.string.settings_ordering_base_url), key, false);
        PunchhService.initialize(this, "4.8.40", 2460, getString(R.string.settings_loyalty_mobile_base_url), key, key,
                getString(R.string.app_name), UniqueDeviceId.getId(this), false);
        SitecoreService.initialize(this, cms, key);
        SitecoreNewHostService.initialize(this, cms, key, null, null, null, false);
        SiteCoreIsDineEnable.initialize(this, cms, key, null, null, null, false);
        NomNomService.initialize(this, getString(R.string.settings_cross_sell_base_url), false);
        DNResource.initialize(this, getString(R.string.settings_dine_in_pos_base_url), key, false);
        BYODPaymentService.initialize(this, getString(R.string.settings_dine_in_payment_base_url), key, key, false);
        MerchantService.initialize(this, getString(R.string.settings_dine_in_payment_base_url), false);

        StoreService.configure(StoreService.StoreLocationProviderType.Olo);
        ProductMenuService.configure(ProductMenuService.ProductMenuProviderType.Olo);
        CheckoutService.configure(CheckoutService.CheckoutProvider.Olo);
        OrderService.configure(OrderService.OrderServiceProvider.Olo);
        StoreValueCardService.configure(StoreValueCardService.StoreValueCardProvider.Punchh);
        NewsService.configure(NewsService.NewsProviderType.Punchh);
        RewardService.configure(RewardService.RewardProviderType.Punchh);
        MetaDataService.configure(MetaDataService.MetaDataProvider.Punchh);
        FeedbackService.configure(FeedbackService.FeedbackType.Punchh);
        AnalyticsService.configure(AnalyticsService.AnalyticsProvider.GoogleAnalytics);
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
