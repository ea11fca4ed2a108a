/*
 * Binds the toolbar_product layout, whose ConstraintLayout root holds a back image, into a holder
 * of typed fields; inflate creates and optionally attaches the layout before handing it to bind,
 * and bind fails with NullPointerException when img_back is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarProductBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout clToolbar;

  public final AppCompatImageView imgBack;

  private ToolbarProductBinding(ConstraintLayout rootLayout,
      ConstraintLayout clToolbar, AppCompatImageView imgBack) {
    this.rootLayout = rootLayout;
    this.clToolbar = clToolbar;
    this.imgBack = imgBack;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ToolbarProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarProductBinding bind(View rootView) {
    int id;
    missingId: {
      // clToolbar is the root cast, not a child lookup, so it shares its object with rootLayout
      // and can never trigger the missing-view path.
      ConstraintLayout clToolbar = (ConstraintLayout) rootView;

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      return new ToolbarProductBinding((ConstraintLayout) rootView, clToolbar, imgBack);
    }
    // Reached only by the break above, so id is R.id.img_back here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
