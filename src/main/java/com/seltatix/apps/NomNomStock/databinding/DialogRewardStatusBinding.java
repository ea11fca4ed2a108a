/*
 * Binds dialog_reward_status, a ConstraintLayout root with thirteen required descendants, to one
 * object holding a typed reference to each. The two inflate overloads create the view tree and
 * pass it to bind, which checks every child by ID in a fixed order. A single missing view aborts
 * the whole binding with a NullPointerException naming that ID, so a built instance never has a
 * null field. The root has no public field of its own and is reached only through getRoot.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogRewardStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, not a button class, so only ImageView and View methods are available
   * without a cast; clicks can still be handled through View's listener methods.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final NomNomButton btnContinueToWallet;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final NomNomTextView nomNomTextView;

  @NonNull
  public final NomNomTextView nomNomTextView4;

  @NonNull
  public final NomNomTextView nomNomTextView7;

  @NonNull
  public final NomNomTextView textCategorySubtitle;

  @NonNull
  public final NomNomTextView textCategoryTitle;

  @NonNull
  public final NomNomTextView textDate;

  @NonNull
  public final NomNomTextView textExpDate;

  @NonNull
  public final NomNomTextView textFree;

  /**
   * Private: bind is the only caller, and it calls only after all thirteen lookups have passed.
   */
  private DialogRewardStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull NomNomButton btnContinueToWallet,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull NomNomTextView nomNomTextView,
      @NonNull NomNomTextView nomNomTextView4, @NonNull NomNomTextView nomNomTextView7,
      @NonNull NomNomTextView textCategorySubtitle, @NonNull NomNomTextView textCategoryTitle,
      @NonNull NomNomTextView textDate, @NonNull NomNomTextView textExpDate,
      @NonNull NomNomTextView textFree) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinueToWallet = btnContinueToWallet;
    this.clMain = clMain;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.nomNomTextView = nomNomTextView;
    this.nomNomTextView4 = nomNomTextView4;
    this.nomNomTextView7 = nomNomTextView7;
    this.textCategorySubtitle = textCategorySubtitle;
    this.textCategoryTitle = textCategoryTitle;
    this.textDate = textDate;
    this.textExpDate = textExpDate;
    this.textFree = textFree;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller must add getRoot() somewhere, for
   * example as a dialog's content view.
   */
  @NonNull
  public static DialogRewardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested of the inflater, so root is always the layout's own root; the
    // addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view tree inflated from dialog_reward_status, or one with the same IDs and classes;
   * a view of the wrong class raises ClassCastException at its assignment rather than the
   * missing-view error.
   */
  @NonNull
  public static DialogRewardStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from btn_close first to text_free last, and each break leaves id at the failed
    // ID. For example, with text_date absent, the first ten lookups pass, id becomes
    // R.id.text_date, the break skips the return, and the message names text_date.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue_to_wallet;
      NomNomButton btnContinueToWallet = ViewBindings.findChildViewById(rootView, R.id.btn_continue_to_wallet);
      if (btnContinueToWallet == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, R.id.cl_main);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView;
      NomNomTextView nomNomTextView = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView);
      if (nomNomTextView == null) {
        break missingId;
      }

      id = R.id.nomNomTextView4;
      NomNomTextView nomNomTextView4 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView4);
      if (nomNomTextView4 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView7;
      NomNomTextView nomNomTextView7 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView7);
      if (nomNomTextView7 == null) {
        break missingId;
      }

      id = R.id.text_category_subtitle;
      NomNomTextView textCategorySubtitle = ViewBindings.findChildViewById(rootView, R.id.text_category_subtitle);
      if (textCategorySubtitle == null) {
        break missingId;
      }

      id = R.id.text_category_title;
      NomNomTextView textCategoryTitle = ViewBindings.findChildViewById(rootView, R.id.text_category_title);
      if (textCategoryTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      NomNomTextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_exp_date;
      NomNomTextView textExpDate = ViewBindings.findChildViewById(rootView, R.id.text_exp_date);
      if (textExpDate == null) {
        break missingId;
      }

      id = R.id.text_free;
      NomNomTextView textFree = ViewBindings.findChildViewById(rootView, R.id.text_free);
      if (textFree == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout; it runs
      // only after all thirteen children are found.
      return new DialogRewardStatusBinding((ConstraintLayout) rootView, btnClose,
          btnContinueToWallet, clMain, imageView3, imageView4, nomNomTextView, nomNomTextView4,
          nomNomTextView7, textCategorySubtitle, textCategoryTitle, textDate, textExpDate,
          textFree);
    }
    // The resource name, in package:id/entry form, identifies the failing view from the message
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
