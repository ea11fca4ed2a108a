/*
 * Wraps the row_transaction_section layout, whose root is a single NomNomTextView. bind casts that
 * root and stores it both as the root and as sectionHeaderText, so the two are the same view and
 * no child lookup happens.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowTransactionSectionBinding {
  @NonNull
  private final NomNomTextView rootView;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  private RowTransactionSectionBinding(@NonNull NomNomTextView rootView,
      @NonNull NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.sectionHeaderText = sectionHeaderText;
  }

  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the text view itself rather than the parent, which bind then
    // casts; addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionSectionBinding bind(@NonNull View rootView) {
    // Explicit check because the casts below would accept null and yield a binding holding null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    NomNomTextView sectionHeaderText = (NomNomTextView) rootView;

    return new RowTransactionSectionBinding((NomNomTextView) rootView, sectionHeaderText);
  }
}
