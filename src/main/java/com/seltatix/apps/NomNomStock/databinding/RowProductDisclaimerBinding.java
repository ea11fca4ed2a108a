/*
 * Binds the row_product_disclaimer layout, rooted at a LinearLayout, to its disclaimer text view,
 * and also exposes the root itself under the name disclaimer. bind needs only one lookup, so it
 * throws directly without a labeled block. inflate builds the tree and forwards it to bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowProductDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disclaimer;

  @NonNull
  public final NomNomTextView disclaimerText;

  private RowProductDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disclaimer, @NonNull NomNomTextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDisclaimerBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, so disclaimer and getRoot return the same object; a root
    // that is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout disclaimer = (LinearLayout) rootView;

    int id = R.id.disclaimerText;
    NomNomTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerText == null) {
      // The message names the resource through getResourceName's package:type/entry form, for
      // example ending in id/disclaimerText.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowProductDisclaimerBinding((LinearLayout) rootView, disclaimer, disclaimerText);
  }
}
