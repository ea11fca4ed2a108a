/*
 * Wraps a layout whose only exposed view is its ConstraintLayout root. No children are looked up,
 * so bind cannot fail for a missing child view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

public final class ActivityOrderChangeTypeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityOrderChangeTypeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderChangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderChangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below with addView.
    View root = inflater.inflate(R.layout.activity_order_change_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderChangeTypeBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked. It is reported by the name
    // rootView, not by a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assumes the layout's root is a ConstraintLayout; any other type throws ClassCastException.
    return new ActivityOrderChangeTypeBinding((ConstraintLayout) rootView);
  }
}
