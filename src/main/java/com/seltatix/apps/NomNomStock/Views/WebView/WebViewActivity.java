/*
 * Shows a web page inside the app. show packs a title and URL into a Bundle and starts this
 * activity through TransitionManager. onCreate inflates the layout binding, then setupWebView
 * reads the title and URL from the bundle that TransitionManager.getBundle returns. setupWebView
 * configures the WebView, installs a client that hides the progress bar once a page finishes, and
 * loads the URL. The binding must be assigned before setupWebView runs, because every WebView step
 * goes through it.
 */
package com.seltatix.apps.NomNomStock.Views.WebView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    /**
     * Assigned in onCreate. setupWebView and the client callbacks read it, so they work only after
     * inflation.
     */
    private ActivityWebviewBinding binding;

    private void setupWebView() {
        BaseBundle bundle = TransitionManager.getBundle(this);
        // With no bundle, nothing is set up: the toolbar, title and page load are all skipped, and
        // the WebView stays empty.
        if (bundle != null) {
            super.setupToolbar();
            String title = bundle.getString("title");
            // These keys must match the ones written in show.
            String url = bundle.getString("url");
            setTitle(title);

            WebSettings webSettings = binding.webview.getSettings();
            // Wide viewport together with overview mode scales pages laid out for a wider screen
            // to fit the view width, and single-column layout reflows the text.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            binding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // This code never makes the progress bar visible again, so it stays hidden
                    // from the first finished page on.
                    binding.progessbar.setVisibility(View.GONE);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Returning null lets the WebView fetch every resource itself.
                    return null;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in this same view and returning true keeps navigation
                    // inside the activity instead of handing the URL to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    // Returning true tells the WebView that the app handles every key event, so no
                    // key reaches the page.
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request,
                                            WebResourceError error) {
                    // Load errors are only logged, tagged with the activity title.
                    Log.d("loadError", "Unable to load" + getTitle());

                }
            });
            binding.webview.loadUrl(url);
        }
    }

    public static void show(Activity activity, String title, String url) {
        // Stores the extras under the keys that setupWebView reads back. A null title or url is
        // stored unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        com.seltatix.apps.NomNomStock.Utils.TransitionManager.startActivity(activity, WebViewActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setContentView must come before setupWebView, which dereferences binding.
        this.binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWebView();
    }
}
