/*
 * Binds the check total layout, a ConstraintLayout, to fifteen child views. These are five
 * label-and-amount text pairs for discount, subtotal, tax, tip and total, plus containers for the
 * discount and tip rows and a tip separator. Both inflate methods end in bind, which searches for
 * each child by id in declaration order and gives up at the first absence. The holder it returns
 * has fixed fields and no other state, so each bind over the same tree gives a new holder pointing
 * at the same views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind after all fifteen lookups succeed.
 */
public final class ByodCheckTotalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView byodDiscountAmount;

  @NonNull
  public final NomNomTextView byodDiscountLabel;

  @NonNull
  public final NomNomTextView byodSubTotalAmount;

  @NonNull
  public final NomNomTextView byodSubTotalLabel;

  @NonNull
  public final NomNomTextView byodTaxAmount;

  @NonNull
  public final NomNomTextView byodTaxLabel;

  @NonNull
  public final NomNomTextView byodTipAmount;

  @NonNull
  public final NomNomTextView byodTipLabel;

  @NonNull
  public final NomNomTextView byodTotalAmount;

  @NonNull
  public final NomNomTextView byodTotalLabel;

  /**
   * The layout id for this field is discount_Container. Errors for it show that spelling, not the
   * field name.
   */
  @NonNull
  public final RelativeLayout discountContainer;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final RelativeLayout tipContainer;

  /**
   * Stored as a plain View, because bind applies no cast to this child and any view type with this
   * id is accepted.
   */
  @NonNull
  public final View tipLine;

  private ByodCheckTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView byodDiscountAmount, @NonNull NomNomTextView byodDiscountLabel,
      @NonNull NomNomTextView byodSubTotalAmount, @NonNull NomNomTextView byodSubTotalLabel,
      @NonNull NomNomTextView byodTaxAmount, @NonNull NomNomTextView byodTaxLabel,
      @NonNull NomNomTextView byodTipAmount, @NonNull NomNomTextView byodTipLabel,
      @NonNull NomNomTextView byodTotalAmount, @NonNull NomNomTextView byodTotalLabel,
      @NonNull RelativeLayout discountContainer, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llDiscount, @NonNull RelativeLayout tipContainer,
      @NonNull View tipLine) {
    this.rootView = rootView;
    this.byodDiscountAmount = byodDiscountAmount;
    this.byodDiscountLabel = byodDiscountLabel;
    this.byodSubTotalAmount = byodSubTotalAmount;
    this.byodSubTotalLabel = byodSubTotalLabel;
    this.byodTaxAmount = byodTaxAmount;
    this.byodTaxLabel = byodTaxLabel;
    this.byodTipAmount = byodTipAmount;
    this.byodTipLabel = byodTipLabel;
    this.byodTotalAmount = byodTotalAmount;
    this.byodTotalLabel = byodTotalLabel;
    this.discountContainer = discountContainer;
    this.llBg = llBg;
    this.llDiscount = llDiscount;
    this.tipContainer = tipContainer;
    this.tipLine = tipLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByodCheckTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodCheckTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Attaching is done below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.byod_check_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByodCheckTotalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Every step sets id before its search, so a break leaves id holding the first missing child.
    // For example, if byod_taxAmount is absent, the four views before it were found, the remaining
    // ten are never searched, and the error names byod_taxAmount.
    missingId: {
      id = R.id.byod_discountAmount;
      // Each cast throws ClassCastException when the view under this id is not of the expected
      // type. That failure is separate from the missing-id path.
      NomNomTextView byodDiscountAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodDiscountAmount == null) {
        break missingId;
      }

      id = R.id.byod_discountLabel;
      NomNomTextView byodDiscountLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodDiscountLabel == null) {
        break missingId;
      }

      id = R.id.byod_subTotalAmount;
      NomNomTextView byodSubTotalAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.byod_subTotalLabel;
      NomNomTextView byodSubTotalLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodSubTotalLabel == null) {
        break missingId;
      }

      id = R.id.byod_taxAmount;
      NomNomTextView byodTaxAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTaxAmount == null) {
        break missingId;
      }

      id = R.id.byod_taxLabel;
      NomNomTextView byodTaxLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTaxLabel == null) {
        break missingId;
      }

      id = R.id.byod_tipAmount;
      NomNomTextView byodTipAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTipAmount == null) {
        break missingId;
      }

      id = R.id.byod_tipLabel;
      NomNomTextView byodTipLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTipLabel == null) {
        break missingId;
      }

      id = R.id.byod_totalAmount;
      NomNomTextView byodTotalAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTotalAmount == null) {
        break missingId;
      }

      id = R.id.byod_totalLabel;
      NomNomTextView byodTotalLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (byodTotalLabel == null) {
        break missingId;
      }

      id = R.id.discount_Container;
      RelativeLayout discountContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      // The two LinearLayouts ll_bg and ll_discount are required like the text views. If either is
      // missing, the whole bind fails.
      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      RelativeLayout tipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tipLine;
      // No cast is applied here, so a missing id is the only way this step can fail.
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all
      // fifteen children were found.
      return new ByodCheckTotalBinding((ConstraintLayout) rootView, byodDiscountAmount,
          byodDiscountLabel, byodSubTotalAmount, byodSubTotalLabel, byodTaxAmount, byodTaxLabel,
          byodTipAmount, byodTipLabel, byodTotalAmount, byodTotalLabel, discountContainer, llBg,
          llDiscount, tipContainer, tipLine);
    }
    // The id left by the failed step is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
