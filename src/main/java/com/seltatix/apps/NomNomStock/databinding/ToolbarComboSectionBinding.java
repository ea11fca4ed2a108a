/*
 * Holds typed references to the toolbar_combo_section layout, a ConstraintLayout root with a back
 * image, inflating it via inflate or wrapping an existing root via bind, which throws naming the
 * back image id if it is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarComboSectionBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout clToolbar;

  public final AppCompatImageView imgBack;

  private ToolbarComboSectionBinding(ConstraintLayout rootLayout,
      ConstraintLayout clToolbar, AppCompatImageView imgBack) {
    this.rootLayout = rootLayout;
    this.clToolbar = clToolbar;
    this.imgBack = imgBack;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ToolbarComboSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarComboSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, is returned; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_combo_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarComboSectionBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself is exposed as clToolbar, so rootLayout and clToolbar refer to the same
      // view and no lookup is needed.
      ConstraintLayout clToolbar = (ConstraintLayout) rootView;

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      return new ToolbarComboSectionBinding((ConstraintLayout) rootView, clToolbar, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
