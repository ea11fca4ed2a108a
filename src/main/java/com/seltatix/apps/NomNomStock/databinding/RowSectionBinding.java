/*
 * Binds row_section, a RelativeLayout root with two NomNomTextView children, editText and
 * sectionHeaderText. inflate builds the tree and binds it in one step; bind on its own wraps a
 * tree that already exists. Both children must be present, or bind throws naming the first missing
 * one.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowSectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView editText;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  private RowSectionBinding(@NonNull RelativeLayout rootView, @NonNull NomNomTextView editText,
      @NonNull NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.editText = editText;
    this.sectionHeaderText = sectionHeaderText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. If attachToParent is true, addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // editText is searched first. If both children are absent, only editText appears in the
    // exception.
    missingId: {
      id = R.id.editText;
      NomNomTextView editText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; any other root type raises ClassCastException.
      return new RowSectionBinding((RelativeLayout) rootView, editText, sectionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
