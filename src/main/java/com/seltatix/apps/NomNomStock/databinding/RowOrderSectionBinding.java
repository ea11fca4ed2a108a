/*
 * Binds the row_order_section layout, whose root is a single NomNomTextView. bind does no child
 * lookups and simply stores the root in both fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowOrderSectionBinding implements ViewBinding {
  @NonNull
  private final NomNomTextView rootView;

  @NonNull
  public final NomNomTextView orderHeaderText;

  private RowOrderSectionBinding(@NonNull NomNomTextView rootView,
      @NonNull NomNomTextView orderHeaderText) {
    this.rootView = rootView;
    this.orderHeaderText = orderHeaderText;
  }

  @Override
  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderSectionBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path the other bindings use, since there are no
    // child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // orderHeaderText and rootView refer to the same view, and a root of any other type throws
    // ClassCastException here.
    NomNomTextView orderHeaderText = (NomNomTextView) rootView;

    return new RowOrderSectionBinding((NomNomTextView) rootView, orderHeaderText);
  }
}
