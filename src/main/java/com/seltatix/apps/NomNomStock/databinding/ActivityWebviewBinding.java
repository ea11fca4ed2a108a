/*
 * Binds the web view screen: a RelativeLayout root that also serves as the container, a progress
 * bar and a WebView. bind checks the two children in order and throws for the first one absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebviewBinding {
  private final RelativeLayout rootLayout;

  public final RelativeLayout container;

  public final ProgressBar progessbar;

  public final WebView webview;

  private ActivityWebviewBinding(RelativeLayout rootLayout, RelativeLayout container,
      ProgressBar progessbar, WebView webview) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.progessbar = progessbar;
    this.webview = webview;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any lookup, so it holds the same object as
      // rootLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progessbar;
      ProgressBar progessbar = ViewBindings.findChildViewById(rootView, id);
      if (progessbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, container, progessbar, webview);
    }
    // The message names the progress bar's ID if that view is missing, otherwise the web view's
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
