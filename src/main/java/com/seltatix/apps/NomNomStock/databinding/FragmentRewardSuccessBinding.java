/*
 * Binds the child views of the reward success layout to typed fields, so callers can reach each
 * child without doing their own lookups. Both inflate overloads lead into bind. bind resolves
 * every required child by id, casts it to its declared type and passes the children, with the
 * root, to the private constructor. An instance exists only when every child was found; otherwise
 * bind throws before any object is made. Each field is final and is written once, so it keeps
 * pointing into the tree the binding was built from.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentRewardSuccessBinding {
  /**
   * Private and typed as ScrollView because bind casts the root it receives to that class; getRoot
   * is the only way out.
   */
  private final ScrollView rootView;

  public final ImageView btnClose;

  public final NomNomButton btnContinueToWallet;

  public final ConstraintLayout clMain;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final NomNomTextView nomNomTextView4;

  public final NomNomTextView nomNomTextView7;

  public final ImageView productBackground;

  public final ConstraintLayout relativeLayout;

  public final NomNomTextView textCategorySubtitle;

  public final NomNomTextView textCategoryTitle;

  public final NomNomTextView textDate;

  public final NomNomTextView textExpDate;

  public final NomNomTextView textFree;

  public final NomNomTextView txtSuccess;

  /**
   * Only bind calls this. Several parameters share ImageView, ConstraintLayout or the custom text
   * type, so a swapped pair still compiles but stores views in the wrong fields.
   */
  private FragmentRewardSuccessBinding(ScrollView rootView, ImageView btnClose,
      NomNomButton btnContinueToWallet, ConstraintLayout clMain,
      ImageView imageView3, ImageView imageView4,
      NomNomTextView nomNomTextView4, NomNomTextView nomNomTextView7,
      ImageView productBackground, ConstraintLayout relativeLayout,
      NomNomTextView textCategorySubtitle, NomNomTextView textCategoryTitle,
      NomNomTextView textDate, NomNomTextView textExpDate,
      NomNomTextView textFree, NomNomTextView txtSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinueToWallet = btnContinueToWallet;
    this.clMain = clMain;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.nomNomTextView4 = nomNomTextView4;
    this.nomNomTextView7 = nomNomTextView7;
    this.productBackground = productBackground;
    this.relativeLayout = relativeLayout;
    this.textCategorySubtitle = textCategorySubtitle;
    this.textCategoryTitle = textCategoryTitle;
    this.textDate = textDate;
    this.textExpDate = textExpDate;
    this.textFree = textFree;
    this.txtSuccess = txtSuccess;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and no attach: the root gets no layout params from a container,
   * and the caller must add it to a hierarchy.
   */
  public static FragmentRewardSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRewardSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than the parent, which
    // bind needs for its ScrollView cast. The parent here only supplies layout params, and
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_reward_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. A root of any other class fails with
   * ClassCastException at the final cast, and a child whose class differs from its field type
   * fails at its own cast.
   */
  public static FragmentRewardSuccessBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup.
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue_to_wallet;
      NomNomButton btnContinueToWallet = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToWallet == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView4;
      NomNomTextView nomNomTextView4 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nomNomTextView4 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView7;
      NomNomTextView nomNomTextView7 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nomNomTextView7 == null) {
        break missingId;
      }

      id = R.id.product_background;
      ImageView productBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productBackground == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_category_subtitle;
      NomNomTextView textCategorySubtitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCategorySubtitle == null) {
        break missingId;
      }

      id = R.id.text_category_title;
      NomNomTextView textCategoryTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCategoryTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      NomNomTextView textDate = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_exp_date;
      NomNomTextView textExpDate = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textExpDate == null) {
        break missingId;
      }

      id = R.id.text_free;
      NomNomTextView textFree = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFree == null) {
        break missingId;
      }

      id = R.id.txtSuccess;
      NomNomTextView txtSuccess = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so no public field of the result is null.
      return new FragmentRewardSuccessBinding((ScrollView) rootView, btnClose, btnContinueToWallet,
          clMain, imageView3, imageView4, nomNomTextView4, nomNomTextView7, productBackground,
          relativeLayout, textCategorySubtitle, textCategoryTitle, textDate, textExpDate, textFree,
          txtSuccess);
    }
    // id still holds the value assigned just before the failing check. For example, if btn_close
    // is found but btn_continue_to_wallet is not, the name ends in id/btn_continue_to_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never ran, so with several missing views only the first one in
    // this order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
