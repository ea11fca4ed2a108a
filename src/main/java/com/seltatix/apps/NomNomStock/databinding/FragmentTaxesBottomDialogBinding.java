/*
 * Exposes the views of the taxes bottom dialog layout: a RelativeLayout root, three LinearLayout
 * containers, and NomNomTextViews for notes, labels, amounts and a title. The containers, labels
 * and amounts line up by name into delivery tax, sales tax and service fee tax groups. inflate
 * builds the tree and passes it to bind, which looks up all thirteen children in field order and
 * throws on the first one that is absent. An instance is returned only when every lookup succeeds,
 * and it keeps no state beyond these references.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentTaxesBottomDialogBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Fields and the lookups in bind both follow the alphabetical order of the names, and that order
   * decides which id a failure reports.
   */
  @NonNull
  public final NomNomTextView bagFeeNote;

  @NonNull
  public final NomNomTextView caDeliverySurchargeNote;

  @NonNull
  public final NomNomTextView deliveryTaxAmount;

  @NonNull
  public final LinearLayout deliveryTaxContainer;

  @NonNull
  public final NomNomTextView deliveryTaxLabel;

  @NonNull
  public final NomNomTextView salesTaxAmount;

  @NonNull
  public final LinearLayout salesTaxContainer;

  @NonNull
  public final NomNomTextView salesTaxLabel;

  @NonNull
  public final NomNomTextView serviceFeeNote;

  @NonNull
  public final NomNomTextView serviceFeeTaxAmount;

  @NonNull
  public final LinearLayout serviceFeeTaxContainer;

  @NonNull
  public final NomNomTextView serviceFeeTaxLabel;

  @NonNull
  public final NomNomTextView taxesDialogTitle;

  /**
   * Takes fourteen parameters in field order. The constructor only stores them, so every check
   * happens in bind before it is called.
   */
  private FragmentTaxesBottomDialogBinding(@NonNull RelativeLayout root,
      @NonNull NomNomTextView bagFeeNote, @NonNull NomNomTextView caDeliverySurchargeNote,
      @NonNull NomNomTextView deliveryTaxAmount, @NonNull LinearLayout deliveryTaxContainer,
      @NonNull NomNomTextView deliveryTaxLabel, @NonNull NomNomTextView salesTaxAmount,
      @NonNull LinearLayout salesTaxContainer, @NonNull NomNomTextView salesTaxLabel,
      @NonNull NomNomTextView serviceFeeNote, @NonNull NomNomTextView serviceFeeTaxAmount,
      @NonNull LinearLayout serviceFeeTaxContainer, @NonNull NomNomTextView serviceFeeTaxLabel,
      @NonNull NomNomTextView taxesDialogTitle) {
    this.root = root;
    this.bagFeeNote = bagFeeNote;
    this.caDeliverySurchargeNote = caDeliverySurchargeNote;
    this.deliveryTaxAmount = deliveryTaxAmount;
    this.deliveryTaxContainer = deliveryTaxContainer;
    this.deliveryTaxLabel = deliveryTaxLabel;
    this.salesTaxAmount = salesTaxAmount;
    this.salesTaxContainer = salesTaxContainer;
    this.salesTaxLabel = salesTaxLabel;
    this.serviceFeeNote = serviceFeeNote;
    this.serviceFeeTaxAmount = serviceFeeTaxAmount;
    this.serviceFeeTaxContainer = serviceFeeTaxContainer;
    this.serviceFeeTaxLabel = serviceFeeTaxLabel;
    this.taxesDialogTitle = taxesDialogTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTaxesBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxesBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root take layout params from parent
    // without joining it. Attaching is then done by addView when asked for.
    View root = inflater.inflate(R.layout.fragment_taxes_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxesBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // With thirteen lookups, a layout missing several ids reports only the first in this order, so
    // restoring one may expose the next on the following run.
    missingId: {
      id = R.id.bagFeeNote;
      NomNomTextView bagFeeNote = ViewBindings.findChildViewById(rootView, id);
      if (bagFeeNote == null) {
        break missingId;
      }

      id = R.id.caDeliverySurchargeNote;
      NomNomTextView caDeliverySurchargeNote = ViewBindings.findChildViewById(rootView, id);
      if (caDeliverySurchargeNote == null) {
        break missingId;
      }

      id = R.id.deliveryTaxAmount;
      NomNomTextView deliveryTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxAmount == null) {
        break missingId;
      }

      id = R.id.deliveryTaxContainer;
      LinearLayout deliveryTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxContainer == null) {
        break missingId;
      }

      id = R.id.deliveryTaxLabel;
      NomNomTextView deliveryTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTaxLabel == null) {
        break missingId;
      }

      id = R.id.salesTaxAmount;
      NomNomTextView salesTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxAmount == null) {
        break missingId;
      }

      id = R.id.salesTaxContainer;
      LinearLayout salesTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxContainer == null) {
        break missingId;
      }

      id = R.id.salesTaxLabel;
      NomNomTextView salesTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxLabel == null) {
        break missingId;
      }

      id = R.id.serviceFeeNote;
      NomNomTextView serviceFeeNote = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeNote == null) {
        break missingId;
      }

      id = R.id.serviceFeeTaxAmount;
      NomNomTextView serviceFeeTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTaxAmount == null) {
        break missingId;
      }

      id = R.id.serviceFeeTaxContainer;
      LinearLayout serviceFeeTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTaxContainer == null) {
        break missingId;
      }

      id = R.id.serviceFeeTaxLabel;
      NomNomTextView serviceFeeTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTaxLabel == null) {
        break missingId;
      }

      // This id is taxes_dialog_title while the field is taxesDialogTitle, so the resource name
      // and the field name differ in form.
      id = R.id.taxes_dialog_title;
      NomNomTextView taxesDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxesDialogTitle == null) {
        break missingId;
      }

      // The root is never looked up but cast, which throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new FragmentTaxesBottomDialogBinding((RelativeLayout) rootView, bagFeeNote,
          caDeliverySurchargeNote, deliveryTaxAmount, deliveryTaxContainer, deliveryTaxLabel,
          salesTaxAmount, salesTaxContainer, salesTaxLabel, serviceFeeNote, serviceFeeTaxAmount,
          serviceFeeTaxContainer, serviceFeeTaxLabel, taxesDialogTitle);
    }
    // If, say, salesTaxContainer is missing, id holds R.id.salesTaxContainer here, and the message
    // reports its full package:type/entry resource name.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
