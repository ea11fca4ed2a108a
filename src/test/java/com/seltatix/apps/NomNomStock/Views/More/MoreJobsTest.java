package com.seltatix.apps.NomNomStock.Views.More;

import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.MoreFragment;
import com.seltatix.apps.NomNomStock.Views.WebView.WebViewActivity;

import localservers.LocalServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The More screen after the app's start: a row that opens a web page loads the page its setting
 * names in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NomNomApplication.class)
public class MoreJobsTest {
    private static LocalServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = AppJobs.startServers();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppJobs.endProcess();
    }

    @Test
    public void webPage() throws Exception {
        AppJobs.startApp();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();

        host.findViewById(R.id.aboutUsContainer).performClick();
        WebViewActivity page = follow(WebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(page.getString(R.string.urlAboutUs), shadowOf(web).getLastLoadedUrl());
    }
}
