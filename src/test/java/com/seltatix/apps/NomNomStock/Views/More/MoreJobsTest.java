package com.seltatix.apps.NomNomStock.Views.More;

import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.MoreFragment;
import com.seltatix.apps.NomNomStock.Views.WebView.WebViewActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The More screen after the app's start: a row that opens a web page loads the page its setting
 * names in the app's web view.
 */
public class MoreJobsTest extends AppJobs {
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
