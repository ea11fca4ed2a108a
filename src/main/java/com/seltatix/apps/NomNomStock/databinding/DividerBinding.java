/*
 * Wraps a layout whose root is its only bound view: inflate builds the tree and passes it to bind,
 * which stores that one View object as both rootView and divider, so getRoot() and divider always
 * refer to the same instance.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class DividerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private DividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View root;
    // The inflater is told not to attach because with attach true it would return the parent
    // instead of the new root; addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerBinding(view, view);
  }
}
