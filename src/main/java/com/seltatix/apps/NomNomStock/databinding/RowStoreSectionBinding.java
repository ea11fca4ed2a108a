/*
 * Wraps the row_store_section layout, whose root is itself a NomNomTextView, so there are no
 * children to look up. inflate creates the view and bind only casts it, exposing the same object
 * as getRoot and sectionHeaderText.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowStoreSectionBinding {
  @NonNull
  private final NomNomTextView rootView;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  private RowStoreSectionBinding(@NonNull NomNomTextView rootView,
      @NonNull NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.sectionHeaderText = sectionHeaderText;
  }

  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the text view itself rather than the parent; adding
    // to the parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_store_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreSectionBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a named NullPointerException, since the casts below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a NomNomTextView; no id lookup is made, the
    // header text is the root.
    NomNomTextView sectionHeaderText = (NomNomTextView) rootView;

    return new RowStoreSectionBinding((NomNomTextView) rootView, sectionHeaderText);
  }
}
