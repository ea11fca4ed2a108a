package com.seltatix.apps.NomNomStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Splash.SplashActivity;

import java.time.Instant;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start from its launcher intent against the local servers, and the two gates of the
 * splash screen that the remote config drives: the downtime window and the minimum app version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class StartTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StartRunner.startServers();
    }

    @AfterClass
    public static void stopServers() {
        StartRunner.stopServers();
    }

    /** Undoes what outlives the application in this process: server config values, the marketing SDK. */
    @After
    public void reset() {
        FirebaseRemoteConfig.setServerValues(Collections.emptyMap());
        SFMCSdk.tearDown();
    }

    @Test
    public void launcherIntentReachesDashboard() throws Exception {
        assertEquals(DashboardActivity.class, StartRunner.launch(30_000).getClass());
    }

    /** The manifest's image-loader provider is in place from the start: the Locations tab's search opens. */
    @Test
    public void locationsSearchOpensFromTheStart() throws Exception {
        Activity dashboard = StartRunner.launch(30_000);
        ((BottomNavigationView) dashboard.findViewById(R.id.material_bottom_navigation)).setSelectedItemId(R.id.locations_option);
        AppJobs.idleUntil("the locations tab", () -> dashboard.findViewById(R.id.storeTabLayout) != null);
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        AppJobs.idleUntil("the search field", () -> dashboard.findViewById(R.id.searchView) != null);
    }

    @Test
    public void insideDowntimeWindowStopsAtDowntimeMessage() throws Exception {
        Instant now = Instant.now();
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("maintenancesProd", "[{\"start\":\""
                + now.minusSeconds(60) + "\",\"end\":\"" + now.plusSeconds(3600) + "\",\"message\":\"Back soon\"}]"));

        Activity shown = StartRunner.launch(30_000);

        assertEquals(SplashActivity.class, shown.getClass());
        TextView message = shown.findViewById(R.id.tv_downtime);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Back soon", message.getText().toString());
    }

    /** An empty downtime list in the remote config means no downtime: the start goes on to the dashboard. */
    @Test
    public void emptyDowntimeListReachesDashboard() throws Exception {
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("maintenancesProd", "[]"));

        assertEquals(DashboardActivity.class, StartRunner.launch(30_000).getClass());
    }

    /** The app is 4.8.40: a minimum above it in the last part, or in a middle part of more digits, forces the update. */
    @Test
    public void minimumVersionAboveTheAppsShowsUpdateDialog() throws Exception {
        for (String minimum : new String[]{"4.8.41", "4.10.2"}) {
            FirebaseRemoteConfig.setServerValues(Collections.singletonMap("AppVersion",
                    "{\"minimumVersion\":\"" + minimum + "\",\"minimumVersionMessage\":\"Please update\"}"));

            Activity shown = StartRunner.launch(30_000);

            assertEquals(minimum, SplashActivity.class, shown.getClass());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(minimum, dialog);
            assertTrue(minimum, dialog.isShowing());
            assertEquals("Please update", ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
            dialog.dismiss();
        }
    }
}
