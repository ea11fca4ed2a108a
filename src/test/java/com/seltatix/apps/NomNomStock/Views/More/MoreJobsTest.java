package com.seltatix.apps.NomNomStock.Views.More;

import static com.seltatix.apps.NomNomStock.AppJobs.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Dashboard.MoreFragment;
import com.seltatix.apps.NomNomStock.Views.Feedback.HelpAndFeedbackActivity;
import com.seltatix.apps.NomNomStock.Views.WebView.WebViewActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The More screen after the app's start: a row that opens a web page loads the page its setting
 * names in the app's web view, and the local static host serves that page.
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
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(page.getString(R.string.urlAboutUs), url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>About Us</h1>"));
        }
    }

    /** The help screen, opened as the manifest allows, shows its title in the toolbar. */
    @Test
    public void theHelpScreenShowsItsTitle() throws Exception {
        AppJobs.startApp();
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        TextView title = help.findViewById(R.id.title);
        assertEquals(help.getString(R.string.helpAndFAQTitle), title.getText().toString());
    }

    /** A survey screen opened without a question closes quietly instead of showing an empty survey. */
    @Test
    public void aSurveyWithoutAQuestionClosesQuietly() throws Exception {
        AppJobs.startApp();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SurveyQuestionActivity.show(host, null, false);
        assertTrue(follow(SurveyQuestionActivity.class).isFinishing());
    }
}
