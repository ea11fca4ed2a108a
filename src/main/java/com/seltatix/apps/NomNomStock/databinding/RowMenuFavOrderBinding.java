/*
 * Binds the row_menu_fav_order layout, whose root is a ConstraintLayout, to a holder for its
 * reorder button, favourite icon, image stack, main container and two texts. inflate produces the
 * view tree and bind resolves each child by id, in the order the fields are declared, before
 * creating the holder. The root is not looked up but reused as relativeLayout5, so that field and
 * getRoot() return the same object. A missing child makes bind throw a NullPointerException naming
 * the first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowMenuFavOrderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NomNomButton buttonReorder;

  public final NomNomImageView ivFav;

  public final LinearLayout llImageStack;

  /**
   * Same object as rootView; set from the root in bind rather than found by id.
   */
  public final ConstraintLayout relativeLayout5;

  public final RelativeLayout rlMain;

  public final NomNomTextView title;

  public final NomNomTextView tvDescription;

  private RowMenuFavOrderBinding(ConstraintLayout rootView,
      NomNomButton buttonReorder, NomNomImageView ivFav,
      LinearLayout llImageStack, ConstraintLayout relativeLayout5,
      RelativeLayout rlMain, NomNomTextView title,
      NomNomTextView tvDescription) {
    this.rootView = rootView;
    this.buttonReorder = buttonReorder;
    this.ivFav = ivFav;
    this.llImageStack = llImageStack;
    this.relativeLayout5 = relativeLayout5;
    this.rlMain = rlMain;
    this.title = title;
    this.tvDescription = tvDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowMenuFavOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMenuFavOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; when attachToParent is true addView
    // attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.row_menu_fav_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMenuFavOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_reorder;
      NomNomButton buttonReorder = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReorder == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      NomNomImageView ivFav = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ll_image_stack;
      LinearLayout llImageStack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImageStack == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps R.id.ll_image_stack until the next step
      // assigns R.id.rl_main.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_description;
      NomNomTextView tvDescription = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new RowMenuFavOrderBinding((ConstraintLayout) rootView, buttonReorder, ivFav,
          llImageStack, relativeLayout5, rlMain, title, tvDescription);
    }
    // Only reached by break: for example, with every view present except tv_description, id holds
    // R.id.tv_description and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
