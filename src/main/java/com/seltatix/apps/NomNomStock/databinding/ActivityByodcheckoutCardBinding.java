/*
 * Gives typed access to the activity_byodcheckout_card layout: a LinearLayout root with a nested
 * toolbar binding and a credit-card WebView. It holds the same kinds of views as the place-order
 * binding but checks the toolbar before the WebView, so the two report a different first missing
 * view when both are absent.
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

public final class ActivityByodcheckoutCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding byodToolbar;

  @NonNull
  public final WebView creditCardWebview;

  private ActivityByodcheckoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding byodToolbar, @NonNull WebView creditCardWebview) {
    this.rootView = rootView;
    this.byodToolbar = byodToolbar;
    this.creditCardWebview = creditCardWebview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodcheckoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodcheckoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_byodcheckout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodcheckoutCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.byod_toolbar;
      View byodToolbar = ViewBindings.findChildViewById(rootView, R.id.byod_toolbar);
      if (byodToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here means any exception from ToolbarBinding.bind surfaces before the
      // WebView is even looked up.
      ToolbarBinding binding_byodToolbar = ToolbarBinding.bind(byodToolbar);

      id = R.id.creditCardWebview;
      WebView creditCardWebview = ViewBindings.findChildViewById(rootView, R.id.creditCardWebview);
      if (creditCardWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; otherwise ClassCastException is
      // thrown after both lookups passed.
      return new ActivityByodcheckoutCardBinding((LinearLayout) rootView, binding_byodToolbar,
          creditCardWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
