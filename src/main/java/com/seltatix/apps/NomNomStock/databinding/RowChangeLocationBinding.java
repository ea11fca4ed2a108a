/*
 * Wraps a row_change_location layout whose whole tree is a single NomNomTextView, so there are no
 * children to look up and the binding holds only its root.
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

public final class RowChangeLocationBinding implements ViewBinding {
  @NonNull
  private final NomNomTextView rootView;

  private RowChangeLocationBinding(@NonNull NomNomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the text view itself; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.row_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChangeLocationBinding bind(@NonNull View rootView) {
    // With no children to check, this null check is the only validation; a non-null root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowChangeLocationBinding((NomNomTextView) rootView);
  }
}
