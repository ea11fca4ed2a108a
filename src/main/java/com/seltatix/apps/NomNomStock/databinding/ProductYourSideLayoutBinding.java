/*
 * Wraps the product_your_side_layout view tree in a holder with typed references to its
 * ConstraintLayout root and its sectionHeaderText and view_line children. Either inflate overload
 * ends in bind. bind resolves each child by id in a fixed order and builds the holder only when
 * every child is present. If a child is absent, bind throws with the name of the first id it could
 * not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ProductYourSideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  @NonNull
  public final View viewLine;

  private ProductYourSideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView sectionHeaderText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.sectionHeaderText = sectionHeaderText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductYourSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductYourSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the root from that parent without adding it. Adding is left to the next step.
    View root = inflater.inflate(R.layout.product_your_side_layout, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductYourSideLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new ProductYourSideLayoutBinding((ConstraintLayout) rootView, sectionHeaderText,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
