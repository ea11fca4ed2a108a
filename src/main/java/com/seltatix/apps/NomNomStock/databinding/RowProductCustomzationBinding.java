/*
 * Binds the row_product_customzation layout, rooted at a RelativeLayout, to a label, an options
 * text view and a button. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves the three views by id once, then either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowProductCustomzationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView customOptionLabel;

  @NonNull
  public final NomNomTextView customOptions;

  @NonNull
  public final NomNomButton customizeButton;

  private RowProductCustomzationBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView customOptionLabel, @NonNull NomNomTextView customOptions,
      @NonNull NomNomButton customizeButton) {
    this.rootView = rootView;
    this.customOptionLabel = customOptionLabel;
    this.customOptions = customOptions;
    this.customizeButton = customizeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCustomzationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCustomzationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.row_product_customzation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCustomzationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.customOptionLabel;
      // Lookup order decides which id is reported: if both the label and the button are missing,
      // customOptionLabel is named.
      NomNomTextView customOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (customOptionLabel == null) {
        break missingId;
      }

      id = R.id.customOptions;
      NomNomTextView customOptions = ViewBindings.findChildViewById(rootView, id);
      if (customOptions == null) {
        break missingId;
      }

      id = R.id.customizeButton;
      NomNomButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type.
      return new RowProductCustomzationBinding((RelativeLayout) rootView, customOptionLabel,
          customOptions, customizeButton);
    }
    // This is reached only through break, and id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
