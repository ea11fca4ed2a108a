/*
 * Wraps the dialog_claimed_rewards_details layout in an object holding a typed reference to each
 * of its views, so callers reach them without their own findViewById calls. Either inflate
 * overload turns the layout into a view tree and hands its root to bind. bind looks up each
 * required child by ID, stops at the first one that is absent and throws, and otherwise passes
 * them all to the private constructor. The root view fills two roles: it is the binding's root and
 * also the clDialogClaimed field. Only bind creates instances, and their fields never change
 * afterwards.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogClaimedRewardsDetailsBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as clDialogClaimed, since
   * both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Not looked up like the others: bind casts the root view itself to fill this field, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clDialogClaimed;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ConstraintLayout clTextCopy;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayoutCompat llCodeData;

  @NonNull
  public final LinearLayoutCompat llCopyText;

  @NonNull
  public final LinearLayoutCompat llTermsExp;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView textCategorySubtitle;

  @NonNull
  public final NomNomTextView textCategoryTitle;

  @NonNull
  public final NomNomTextView textCodeData;

  @NonNull
  public final NomNomTextView textCoin;

  @NonNull
  public final NomNomTextView textCopyTextData;

  @NonNull
  public final NomNomTextView textDate;

  @NonNull
  public final NomNomTextView textFree;

  @NonNull
  public final NomNomTextView textPresentCode;

  @NonNull
  public final NomNomTextView textTermCondition;

  @NonNull
  public final NomNomTextView textUsedCode;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null; the constructor only stores them.
   */
  private DialogClaimedRewardsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ConstraintLayout clDialogClaimed,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMainView,
      @NonNull ConstraintLayout clTextCopy, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCopy, @NonNull AppCompatImageView imgLogo,
      @NonNull LinearLayoutCompat llCodeData, @NonNull LinearLayoutCompat llCopyText,
      @NonNull LinearLayoutCompat llTermsExp, @NonNull RoundedImageView productImage,
      @NonNull NomNomTextView textCategorySubtitle, @NonNull NomNomTextView textCategoryTitle,
      @NonNull NomNomTextView textCodeData, @NonNull NomNomTextView textCoin,
      @NonNull NomNomTextView textCopyTextData, @NonNull NomNomTextView textDate,
      @NonNull NomNomTextView textFree, @NonNull NomNomTextView textPresentCode,
      @NonNull NomNomTextView textTermCondition, @NonNull NomNomTextView textUsedCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clDialogClaimed = clDialogClaimed;
    this.clMain = clMain;
    this.clMainView = clMainView;
    this.clTextCopy = clTextCopy;
    this.imgClose = imgClose;
    this.imgCopy = imgCopy;
    this.imgLogo = imgLogo;
    this.llCodeData = llCodeData;
    this.llCopyText = llCopyText;
    this.llTermsExp = llTermsExp;
    this.productImage = productImage;
    this.textCategorySubtitle = textCategorySubtitle;
    this.textCategoryTitle = textCategoryTitle;
    this.textCodeData = textCodeData;
    this.textCoin = textCoin;
    this.textCopyTextData = textCopyTextData;
    this.textDate = textDate;
    this.textFree = textFree;
    this.textPresentCode = textPresentCode;
    this.textTermCondition = textTermCondition;
    this.textUsedCode = textUsedCode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy or dialog itself; layout_ attributes on the layout's root tag cannot be resolved
   * against a parent here.
   */
  @NonNull
  public static DialogClaimedRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimedRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built for it, but attaching is
    // always refused here and done below instead; this keeps root as the inflated layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_claimed_rewards_details, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against root itself, not parent, so views elsewhere in parent are never matched.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order, from btn_close to text_used_code, and the first
   * missing one ends the search, so when several are absent only the earliest is reported. For
   * example, if img_copy and text_coin are both missing, the exception names img_copy because its
   * lookup comes first.
   */
  @NonNull
  public static DialogClaimedRewardsDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block used as a jump target: each break skips straight to the exception code after
    // the block, and the only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      id = R.id.btn_close;
      // A null result means no view under rootView carries this ID. The result is cast to the
      // variable's type on assignment, so a view of another class with this ID raises
      // ClassCastException rather than a break.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup here, because the root view is this container. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later ID is checked.
      ConstraintLayout clDialogClaimed = (ConstraintLayout) rootView;

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, R.id.cl_main);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_main_view;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, R.id.cl_main_view);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.cl_text_copy;
      ConstraintLayout clTextCopy = ViewBindings.findChildViewById(rootView, R.id.cl_text_copy);
      if (clTextCopy == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_copy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, R.id.img_copy);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_code_data;
      LinearLayoutCompat llCodeData = ViewBindings.findChildViewById(rootView, R.id.ll_code_data);
      if (llCodeData == null) {
        break missingId;
      }

      id = R.id.ll_copy_text;
      LinearLayoutCompat llCopyText = ViewBindings.findChildViewById(rootView, R.id.ll_copy_text);
      if (llCopyText == null) {
        break missingId;
      }

      id = R.id.ll_terms_exp;
      LinearLayoutCompat llTermsExp = ViewBindings.findChildViewById(rootView, R.id.ll_terms_exp);
      if (llTermsExp == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, R.id.product_image);
      if (productImage == null) {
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

      id = R.id.text_code_data;
      NomNomTextView textCodeData = ViewBindings.findChildViewById(rootView, R.id.text_code_data);
      if (textCodeData == null) {
        break missingId;
      }

      id = R.id.text_coin;
      NomNomTextView textCoin = ViewBindings.findChildViewById(rootView, R.id.text_coin);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_copy_text_data;
      NomNomTextView textCopyTextData = ViewBindings.findChildViewById(rootView, R.id.text_copy_text_data);
      if (textCopyTextData == null) {
        break missingId;
      }

      id = R.id.text_date;
      NomNomTextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_free;
      NomNomTextView textFree = ViewBindings.findChildViewById(rootView, R.id.text_free);
      if (textFree == null) {
        break missingId;
      }

      id = R.id.text_present_code;
      NomNomTextView textPresentCode = ViewBindings.findChildViewById(rootView, R.id.text_present_code);
      if (textPresentCode == null) {
        break missingId;
      }

      id = R.id.text_term_condition;
      NomNomTextView textTermCondition = ViewBindings.findChildViewById(rootView, R.id.text_term_condition);
      if (textTermCondition == null) {
        break missingId;
      }

      id = R.id.text_used_code;
      NomNomTextView textUsedCode = ViewBindings.findChildViewById(rootView, R.id.text_used_code);
      if (textUsedCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as clDialogClaimed.
      return new DialogClaimedRewardsDetailsBinding((ConstraintLayout) rootView, btnClose,
          clDialogClaimed, clMain, clMainView, clTextCopy, imgClose, imgCopy, imgLogo, llCodeData,
          llCopyText, llTermsExp, productImage, textCategorySubtitle, textCategoryTitle,
          textCodeData, textCoin, textCopyTextData, textDate, textFree, textPresentCode,
          textTermCondition, textUsedCode);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/img_copy in the
    // example above, which reads better than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the resource name, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
