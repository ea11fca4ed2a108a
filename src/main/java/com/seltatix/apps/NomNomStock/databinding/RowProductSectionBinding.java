/*
 * Binds the row_product_section layout, a RelativeLayout root with four text views, to typed
 * fields. The inflate overloads inflate the layout and pass it to bind, which looks up
 * crossSellSectionHeaderText, required, sectionHeaderText and selectOne in that order. bind throws
 * on the first one absent and otherwise builds the instance, so no field is ever null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowProductSectionBinding {
  private final RelativeLayout rootView;

  public final NomNomTextView crossSellSectionHeaderText;

  public final NomNomTextView required;

  public final NomNomTextView sectionHeaderText;

  public final NomNomTextView selectOne;

  /**
   * The constructor is private, so only bind creates instances, after all four views are
   * confirmed.
   */
  private RowProductSectionBinding(RelativeLayout rootView,
      NomNomTextView crossSellSectionHeaderText, NomNomTextView required,
      NomNomTextView sectionHeaderText, NomNomTextView selectOne) {
    this.rootView = rootView;
    this.crossSellSectionHeaderText = crossSellSectionHeaderText;
    this.required = required;
    this.sectionHeaderText = sectionHeaderText;
    this.selectOne = selectOne;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout_ attributes are not applied.
   */
  public static RowProductSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowProductSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false so the row root, not the parent, is handed to bind. The explicit addView
    // below fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowProductSectionBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // A break skips the return and lands on the exception code.
    missingId: {
      id = R.id.crossSellSectionHeaderText;
      NomNomTextView crossSellSectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (crossSellSectionHeaderText == null) {
        break missingId;
      }

      // required is a text view looked up like the others, and its absence aborts the bind just as
      // any other view's would.
      id = R.id.required;
      NomNomTextView required = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.selectOne;
      NomNomTextView selectOne = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectOne == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new RowProductSectionBinding((RelativeLayout) rootView, crossSellSectionHeaderText,
          required, sectionHeaderText, selectOne);
    }
    // id names the first of the four views not found. For example, if sectionHeaderText is absent,
    // the message names it and selectOne is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
