/*
 * Holds typed references to the views of dialog_dual_brand_popup: a ConstraintLayout root, one
 * AppCompatButton, two AppCompatImageView and three NomNomTextView children. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each child by ID in a fixed
 * order and either hands them all to the private constructor or throws a NullPointerException
 * naming the first one it could not find. Every public field is therefore non-null in any
 * instance.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDualBrandPopupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCta;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgDualBrandImage;

  @NonNull
  public final NomNomTextView textCategoryDescription;

  @NonNull
  public final NomNomTextView textCategoryTitle;

  @NonNull
  public final NomNomTextView textDisclaimerText;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private DialogDualBrandPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCta, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgDualBrandImage,
      @NonNull NomNomTextView textCategoryDescription, @NonNull NomNomTextView textCategoryTitle,
      @NonNull NomNomTextView textDisclaimerText) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.imgCancel = imgCancel;
    this.imgDualBrandImage = imgDualBrandImage;
    this.textCategoryDescription = textCategoryDescription;
    this.textCategoryTitle = textCategoryTitle;
    this.textDisclaimerText = textDisclaimerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching; the caller places getRoot() where it
   * belongs.
   */
  @NonNull
  public static DialogDualBrandPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualBrandPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root; attaching happens
    // below so that root stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_dual_brand_popup, parent, false);
    // Passing attachToParent as true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualBrandPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break jumps past the return to the exception code, with id still holding the lookup
    // that failed. For example, if img_dual_brand_image is missing, btn_cta and img_cancel have
    // already passed and the message names img_dual_brand_image.
    missingId: {
      id = R.id.btn_cta;
      AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, R.id.btn_cta);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, R.id.img_cancel);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_dual_brand_image;
      AppCompatImageView imgDualBrandImage = ViewBindings.findChildViewById(rootView, R.id.img_dual_brand_image);
      if (imgDualBrandImage == null) {
        break missingId;
      }

      id = R.id.text_category_description;
      NomNomTextView textCategoryDescription = ViewBindings.findChildViewById(rootView, R.id.text_category_description);
      if (textCategoryDescription == null) {
        break missingId;
      }

      id = R.id.text_category_title;
      NomNomTextView textCategoryTitle = ViewBindings.findChildViewById(rootView, R.id.text_category_title);
      if (textCategoryTitle == null) {
        break missingId;
      }

      id = R.id.text_disclaimerText;
      NomNomTextView textDisclaimerText = ViewBindings.findChildViewById(rootView, R.id.text_disclaimerText);
      if (textDisclaimerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogDualBrandPopupBinding((ConstraintLayout) rootView, btnCta, imgCancel,
          imgDualBrandImage, textCategoryDescription, textCategoryTitle, textDisclaimerText);
    }
    // The resource name, in package:id/entry form, goes into the message instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
