/*
 * Drives the app's two messaging services directly, as the platform would, and reads what they
 * post from Robolectric's shadow notification manager. Firebase pushes are built by push() from
 * key/value pairs into a RemoteMessage. Legacy pushes pass a Bundle with a "payload" key to
 * PushNotificationService. The local servers run once for the class, and the marketing SDK is torn
 * down after each case so every case's Application starts it again. The tap case replays the
 * notification's saved intent through the splash screen and follows the app to the dashboard.
 */
package com.seltatix.apps.NomNomStock.FirebaseService;

import static com.seltatix.apps.NomNomStock.AppJobs.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.GCM.PushNotificationService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Pushes as the messaging service receives them: marketing pushes go to the marketing SDK, which
 * shows them on its own channel; other pushes with a notification part are shown by the app on its
 * channel, with or without a title; data-only pushes, and notification parts with neither title
 * nor text, show nothing. A legacy push, tapped by a signed-in member, opens the rewards tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushJobsTest {

    /**
     * The class does not extend AppJobs, so it starts the local servers itself, once for all of
     * its cases.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StartRunner.startServers();
    }

    @AfterClass
    public static void stopServers() {
        StartRunner.stopServers();
    }

    /**
     * Tears down the marketing SDK so the next case's Application starts it from scratch.
     */
    @After
    public void endProcess() throws Exception {
        AppJobs.endProcess();
    }

    @Test
    public void pushes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String channel = app.getString(R.string.default_notification_channel_id);

        // The marketing SDK posts this one off the calling thread, so the main looper is idled
        // until exactly one notification exists.
        service.onMessageReceived(push("origin", "marketing", "messageId", "m-1", "alert", "Half off today", "title", "Deals"));
        idleUntil("the marketing push shown", () -> notifications.size() == 1);
        Notification marketing = notifications.getAllNotifications().get(0);
        assertEquals("Deals", marketing.extras.getString(Notification.EXTRA_TITLE));
        // 8775 is the id the app-shown pushes below are read under, and the marketing notification
        // must not occupy it.
        assertNull(notifications.getNotification(8775));

        // The gcm.n keys give the message a notification part with a title and body; this case
        // reads it back without idling, so it expects it posted during onMessageReceived.
        service.onMessageReceived(push("gcm.n.e", "1", "gcm.n.title", "Order ready", "gcm.n.body", "At the counter"));
        Notification shown = notifications.getNotification(8775);
        assertEquals(channel, shown.getChannelId());
        assertEquals("Order ready", shown.extras.getString(Notification.EXTRA_TITLE));

        // Posted under the same id 8775, so it replaces the previous notification; with no title
        // key it must carry no title.
        service.onMessageReceived(push("gcm.n.e", "1", "gcm.n.body", "Your table is ready"));
        shown = notifications.getNotification(8775);
        assertNull(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Your table is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A data-only push, then a notification part with neither title nor body; neither may post
        // or replace anything.
        service.onMessageReceived(push("order_id", "42"));
        service.onMessageReceived(push("gcm.n.e", "1"));
        // 2 means the marketing notification plus the single 8775 one, which still holds the
        // earlier text.
        assertEquals(2, notifications.size());
        assertEquals("Your table is ready", notifications.getNotification(8775).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aLegacyPushTappedOpensTheRewardsTab() throws Exception {
        // Creates Picasso's provider, from which Picasso takes its context, before the dashboard's
        // screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // nanoTime makes the email unique, so the sign-up doesn't collide with an account already
        // on the local servers.
        AccountScreenTest.signUp("push" + System.nanoTime() + "@example.com", "Secret!123");
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("payload", "Double points today");
        Robolectric.setupService(PushNotificationService.class).onMessageReceived("sender", data);

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The PendingIntent's saved intent is what a tap would send; starting the splash screen
        // with it plays the tap.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        DashboardActivity dashboard = AppJobs.follow(DashboardActivity.class);
        BottomNavigationView tabs = dashboard.findViewById(R.id.material_bottom_navigation);
        NavController nav = ((NavHostFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container)).getNavController();
        // The tab switch happens after the dashboard starts, so the looper is idled until the nav
        // graph reaches the rewards destination.
        idleUntil("the rewards tab", () -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == R.id.reward_option);
        assertEquals(R.id.reward_option, tabs.getSelectedItemId());
    }

    @Test
    public void aLegacyPushIsShownOnTheAppsChannel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("payload", "Double points today");
        Robolectric.setupService(PushNotificationService.class).onMessageReceived("sender", data);

        // Android 8 and later drop a notification whose channel does not exist.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.getChannelId());
        // getNotificationChannel returns null for a channel never created, so this checks the
        // channel was registered, not only named.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    /**
     * Pairs alternate key then value; push("order_id", "42") yields a bundle holding order_id=42.
     * An odd count reads past the array's end.
     */
    private static RemoteMessage push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }
}
