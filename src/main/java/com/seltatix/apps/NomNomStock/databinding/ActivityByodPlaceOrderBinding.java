/*
 * Gives typed access to the activity_byod_place_order layout, whose LinearLayout root holds a
 * credit-card WebView and a nested toolbar binding. Inflation goes through bind, which checks the
 * WebView first and the toolbar second, and builds the instance only when both exist.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodPlaceOrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView creditCardWebview;

  @NonNull
  public final ToolbarBinding toolbarByod;

  private ActivityByodPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull WebView creditCardWebview, @NonNull ToolbarBinding toolbarByod) {
    this.rootView = rootView;
    this.creditCardWebview = creditCardWebview;
    this.toolbarByod = toolbarByod;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, and when true
    // it calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_byod_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodPlaceOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.creditCardWebview;
      WebView creditCardWebview = ViewBindings.findChildViewById(rootView, R.id.creditCardWebview);
      if (creditCardWebview == null) {
        break missingId;
      }

      id = R.id.toolbar_byod;
      View toolbarByod = ViewBindings.findChildViewById(rootView, R.id.toolbar_byod);
      if (toolbarByod == null) {
        break missingId;
      }
      // The included toolbar's root is handed to ToolbarBinding.bind and only the resulting
      // binding is kept, not the raw view.
      ToolbarBinding binding_toolbarByod = ToolbarBinding.bind(toolbarByod);

      return new ActivityByodPlaceOrderBinding((LinearLayout) rootView, creditCardWebview,
          binding_toolbarByod);
    }
    // If the WebView is missing the message names creditCardWebview, since that check runs first,
    // even when the toolbar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
