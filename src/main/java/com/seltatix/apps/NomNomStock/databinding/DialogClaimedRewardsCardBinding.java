/*
 * Binds the claimed rewards dialog layout: a ConstraintLayout root with two AppCompatButtons, two
 * nested ConstraintLayouts, two AppCompatImageViews, a LinearLayoutCompat, a RoundedImageView and
 * six NomNomTextView labels. inflate builds R.layout.dialog_claimed_rewards_card and passes the
 * root to bind. bind resolves each child by id in a fixed order and stores it in a final public
 * field. A binding exists only with all fifteen public view fields set; otherwise bind throws.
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

public final class DialogClaimedRewardsCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddBag;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ConstraintLayout clDialogClaimed;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayoutCompat llTermsExp;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView textCategorySubtitle;

  @NonNull
  public final NomNomTextView textCategoryTitle;

  @NonNull
  public final NomNomTextView textCoin;

  @NonNull
  public final NomNomTextView textDate;

  @NonNull
  public final NomNomTextView textFree;

  @NonNull
  public final NomNomTextView textTermCondition;

  /**
   * Private, so instances come only from bind; arguments follow the field order, and rootView and
   * clDialogClaimed receive the same view.
   */
  private DialogClaimedRewardsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddBag, @NonNull AppCompatButton btnClose,
      @NonNull ConstraintLayout clDialogClaimed, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMainView, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgLogo, @NonNull LinearLayoutCompat llTermsExp,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView textCategorySubtitle,
      @NonNull NomNomTextView textCategoryTitle, @NonNull NomNomTextView textCoin,
      @NonNull NomNomTextView textDate, @NonNull NomNomTextView textFree,
      @NonNull NomNomTextView textTermCondition) {
    this.rootView = rootView;
    this.btnAddBag = btnAddBag;
    this.btnClose = btnClose;
    this.clDialogClaimed = clDialogClaimed;
    this.clMain = clMain;
    this.clMainView = clMainView;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.llTermsExp = llTermsExp;
    this.productImage = productImage;
    this.textCategorySubtitle = textCategorySubtitle;
    this.textCategoryTitle = textCategoryTitle;
    this.textCoin = textCoin;
    this.textDate = textDate;
    this.textFree = textFree;
    this.textTermCondition = textTermCondition;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimedRewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimedRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_claimed_rewards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimedRewardsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups start with the two buttons; if btn_add_bag is missing, the method stops at once
      // and no later child is searched for.
      id = R.id.btn_add_bag;
      AppCompatButton btnAddBag = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddBag == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself serves as the clDialogClaimed view.
      // id still holds R.id.btn_close here, but nothing can break out at this step, so that value
      // is never reported.
      ConstraintLayout clDialogClaimed = (ConstraintLayout) rootView;

      // cl_main and cl_main_view are required like every other child, so a layout without either
      // one makes bind throw even though clDialogClaimed has already resolved.
      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_main_view;
      ConstraintLayout clMainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_terms_exp;
      LinearLayoutCompat llTermsExp = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTermsExp == null) {
        break missingId;
      }

      // The view with this id must be a RoundedImageView from the roundedimageview library; the
      // cast throws ClassCastException if it has another type.
      id = R.id.product_image;
      RoundedImageView productImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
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

      id = R.id.text_coin;
      NomNomTextView textCoin = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_date;
      NomNomTextView textDate = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_free;
      NomNomTextView textFree = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFree == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups, so reaching the return below means each of them
      // found a view.
      id = R.id.text_term_condition;
      NomNomTextView textTermCondition = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTermCondition == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping two adjacent parameters of the
      // same type here would still compile but would bind the wrong views.
      return new DialogClaimedRewardsCardBinding((ConstraintLayout) rootView, btnAddBag, btnClose,
          clDialogClaimed, clMain, clMainView, imgClose, imgLogo, llTermsExp, productImage,
          textCategorySubtitle, textCategoryTitle, textCoin, textDate, textFree, textTermCondition);
    }
    // Reached only through a break, so id names the first of the fourteen lookups that returned
    // null, for example R.id.text_coin when every earlier child exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
