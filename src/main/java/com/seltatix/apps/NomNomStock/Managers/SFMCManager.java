package com.seltatix.apps.NomNomStock.Managers;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig;
import com.salesforce.marketingcloud.pushfeature.PushFeature;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

/**
 * Starts the marketing SDK (push, inbox and in-app messaging, with analytics) for the app, and
 * tells it when the user lets the app show notifications.
 */
public class SFMCManager {

    private SFMCManager() {
    }

    /**
     * Configures the SDK once, from the Application. The server URL ends with "/"; every module
     * uses the same app id and access token.
     */
    public static void configure(Context context, String applicationId, String accessToken, String tenantId, String serverUrl) {
        MarketingCloudConfig pushConfig = MarketingCloudConfig.builder()
                .setApplicationId(applicationId)
                .setAccessToken(accessToken)
                .setMarketingCloudServerUrl(serverUrl)
                .setInboxEnabled(true)
                .build();
        MobileAppMessagingConfig messagingConfig = MobileAppMessagingConfig.builder()
                .moduleApplicationId(applicationId)
                .tenantId(tenantId)
                .accessToken(accessToken)
                .endpointUrl(serverUrl)
                .analyticsEnabled(true)
                .build();
        SFMCSdkModuleConfig.Builder modules = new SFMCSdkModuleConfig.Builder();
        modules.setPushModuleConfig(pushConfig);
        modules.setMamModuleConfig(messagingConfig);
        SFMCSdk.configure(context, modules.build());
    }

    /**
     * The push module publishes that push is on and allowed, so the device registers again with
     * push enabled.
     */
    public static void onNotificationPermissionGranted() {
        PushFeature.requestSdk(pushFeature -> pushFeature.getPushMessageManager().publishPushCapability());
    }
}
