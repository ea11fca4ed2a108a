package com.seltatix.apps.NomNomStock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.salesforce.marketingcloud.local.LocalMessagingServer;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import java.net.BindException;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import localservers.LocalServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests of the app's jobs share: running the main looper while the app's background
 * calls to the local servers finish, following the activities it starts, and reading its dialogs.
 * A test class that extends it runs the Application with the local servers up for the class and
 * the process state cleared after each case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public abstract class AppJobs {
    protected static LocalServers servers;

    @BeforeClass
    public static void startLocalServers() throws Exception {
        servers = startServers();
    }

    @AfterClass
    public static void stopLocalServers() {
        servers.stop();
    }

    @After
    public void endTestProcess() {
        endProcess();
    }

    /** Forgets the marketing SDK's start, so that the next test's Application starts it anew. */
    public static void endProcess() {
        SFMCSdk.tearDown();
    }

    /**
     * Starts the local servers on the ports the app's settings name; while another run on this
     * machine holds those ports, waits (up to five minutes) for them.
     */
    public static LocalServers startServers() throws Exception {
        return whenPortsFree(LocalServers::startOnDefaultPorts);
    }

    /** Starts the local messaging server on the port and token of the app's marketing settings, as startServers does. */
    public static LocalMessagingServer startMessaging() throws Exception {
        return whenPortsFree(() -> new LocalMessagingServer("local-access-token", 18085).start());
    }

    /** Runs start, which binds ports the app's settings name; while another run on this machine holds them, waits (up to five minutes). */
    public static <T> T whenPortsFree(Callable<T> start) throws Exception {
        long end = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                return start.call();
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(1_000);
            }
        }
    }

    /** Starts the app from its launcher as StartRunner does and returns the screen it settles on. */
    public static Activity startApp() throws Exception {
        return StartRunner.launch(30_000);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the app starts an activity of this type and sets that activity up as Android would. */
    public static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Fails unless each view shows with a size that a user can see and tap (neither 0 wide nor 0 high). */
    public static void assertShownWithSize(View... views) {
        for (View view : views) {
            if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
                throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " shows at "
                        + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : ", hidden"));
            }
        }
    }

    /** Whether the latest dialog shows text containing this part. */
    public static boolean dialogShows(String part) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), part);
    }

    private static boolean contains(View view, String part) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
