/*
 * Keeps one module instance in a static field guarded by LOCK: init builds the inbox manager, push
 * feature and contact registration, then on the disk executor refreshes the inbox if enabled,
 * starts registration, publishes the instance, posts it to each queued requestSdk listener on that
 * listener's looper, and runs onReady. tearDown stops registration and clears the instance and the
 * queue.
 */
package com.salesforce.marketingcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManagerImpl;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.pushfeature.PushFeature;
import com.salesforce.marketingcloud.registration.ContactRegistration;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents;
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push-and-inbox module's entry point. It is ready once its first inbox fetch and
 * device registration have been tried; requestSdk callers then get it on their looper.
 */
public class MarketingCloudSdk {

    /** Receives the module once it is ready. */
    public interface WhenReadyListener {
        void ready(@NonNull MarketingCloudSdk sdk);
    }

    private static final Object LOCK = new Object();
    private static MarketingCloudSdk instance;
    private static final List<Pair<Handler, WhenReadyListener>> waiting = new ArrayList<>();

    private final InboxMessageManagerImpl inboxMessageManager;
    private final PushFeature pushFeature;
    private final ContactRegistration registration;

    private MarketingCloudSdk(InboxMessageManagerImpl inboxMessageManager, PushFeature pushFeature, ContactRegistration registration) {
        this.inboxMessageManager = inboxMessageManager;
        this.pushFeature = pushFeature;
        this.registration = registration;
    }

    /** Starts the module in the background and runs onReady when it is ready. */
    public static void init(Context context, MarketingCloudConfig config, SFMCSdkComponents components, Runnable onReady) {
        NetworkManager network = components.createNetworkManager();
        MarketingCloudSdk sdk = new MarketingCloudSdk(
                new InboxMessageManagerImpl(config, components, network),
                new PushFeature(new PushMessageManager(context, components)),
                new ContactRegistration(config, components, network));
        components.getExecutors().getDiskIO().execute(() -> {
            if (config.getInboxEnabled()) {
                sdk.inboxMessageManager.refreshInbox();
            }
            sdk.registration.start();
            synchronized (LOCK) {
                instance = sdk;
                for (Pair<Handler, WhenReadyListener> request : waiting) {
                    request.first.post(() -> request.second.ready(sdk));
                }
                waiting.clear();
            }
            onReady.run();
        });
    }

    public static void requestSdk(@NonNull WhenReadyListener listener) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (LOCK) {
            MarketingCloudSdk sdk = instance;
            if (sdk != null) {
                handler.post(() -> listener.ready(sdk));
            } else {
                waiting.add(new Pair<>(handler, listener));
            }
        }
    }

    /** Forgets the running module and its waiting requests. */
    public static void tearDown() {
        synchronized (LOCK) {
            if (instance != null) {
                instance.registration.stop();
            }
            instance = null;
            waiting.clear();
        }
    }

    @NonNull
    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    @NonNull
    public PushMessageManager getPushMessageManager() {
        return pushFeature.getPushMessageManager();
    }

    @NonNull
    public PushFeature getPushFeature() {
        return pushFeature;
    }
}
