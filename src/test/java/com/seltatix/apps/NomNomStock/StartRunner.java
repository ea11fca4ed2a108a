package com.seltatix.apps.NomNomStock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.radiusnetworks.flybuy.server.LocalPickupServer;
import com.salesforce.marketingcloud.local.LocalMessagingServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;

import localservers.HostedSignInServer;
import localservers.LocalServers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the app's start (README's start command): starts the local servers on the
 * ports the settings strings name, installs the content providers the manifest declares (as
 * Android does when it starts the app's process), launches the app from its launcher intent,
 * follows the activities it starts until one stays, prints which activity shows and saves its
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = NomNomApplication.class)
public class StartRunner {
    private static LocalServers servers;
    private static LocalMessagingServer messaging;
    private static LocalPickupServer pickup;

    /**
     * Runs before the application is created, so that its set-up finds the servers up. The ports
     * are those the settings name, shared by every run on this machine: waits while another holds
     * them.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        // The sign-in library reaches the hosted sign-in server over HTTPS: trust its certificate.
        System.setProperty("javax.net.ssl.trustStore", HostedSignInServer.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", HostedSignInServer.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                servers = LocalServers.startOnDefaultPorts();
                // The token and port of the marketing_access_token and marketing_server_url settings.
                messaging = new LocalMessagingServer("local-access-token", 18085).start();
                // The port of the settings_pickup_base_url setting: the application configures the
                // pickup SDK, which fetches its configuration at once; a site for each seeded store.
                pickup = LocalPickupServer.withSitesOf(18086, servers.seed).start();
                return;
            } catch (BindException e) {
                stopServers();
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(1_000);
            }
        }
    }

    /** The servers that startServers started (null before or after). */
    public static LocalServers servers() {
        return servers;
    }

    @AfterClass
    public static void stopServers() {
        if (servers != null) {
            servers.stop();
        }
        if (messaging != null) {
            messaging.close();
        }
        if (pickup != null) {
            pickup.stop();
        }
        servers = null;
        messaging = null;
        pickup = null;
    }

    @Test
    public void start() throws Exception {
        Activity shown = launch(30_000);
        System.out.println("START shows " + shown.getClass().getName());
        File file = new File("target/start-screen.png");
        saveScreenshot(shown, file);
        System.out.println("START screenshot " + file.getAbsolutePath());
    }

    /**
     * Installs the content providers that the manifest declares, as Android does when it starts
     * the app's process (Robolectric creates one only when its authority is first asked for): the
     * image loader takes its context from its provider. One already installed stays as it is.
     */
    static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Robolectric's resolver creates a declared provider, onCreate included, when asked for it.
            try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0])) {
                if (client == null) {
                    throw new IllegalStateException("provider not installed: " + provider.name);
                }
            }
        }
    }

    /**
     * Installs the manifest's providers, then starts the launcher activity and each activity the
     * app starts (as Android would), until the last one has stayed on screen for two seconds;
     * returns that one.
     */
    static Activity launch(long timeoutMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        long end = System.currentTimeMillis() + timeoutMillis;
        long shownSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            if (next != null) {
                ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
                // Intents for other apps (the store, a browser) have nothing here to start.
                if (target != null && app.getPackageName().equals(target.activityInfo.packageName)) {
                    Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(type, next).setup().get();
                    shownSince = System.currentTimeMillis();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null && !current.isFinishing()
                    && System.currentTimeMillis() - shownSince > 2_000) {
                return current;
            }
        }
        throw new AssertionError("no screen stayed within " + timeoutMillis + " ms; last: " + current);
    }

    /** Draws the activity's window into a PNG file. */
    static void saveScreenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
