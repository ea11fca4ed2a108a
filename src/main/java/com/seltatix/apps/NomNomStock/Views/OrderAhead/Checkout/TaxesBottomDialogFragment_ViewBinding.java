/*
 * Binds a TaxesBottomDialogFragment's three tax containers, their amount views, a label, a title
 * and several note views into the fragment's fields by id. It attaches no click listeners, so
 * unbind only clears the target and nulls the eleven fields. Like the other bindings, it throws if
 * unbind is called a second time.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class TaxesBottomDialogFragment_ViewBinding implements Unbinder {
  private TaxesBottomDialogFragment target;

  /**
   * The only constructor takes an explicit root, so the caller must pass an inflated view that
   * holds every id below; a missing id or a view of another class throws IllegalStateException.
   */
  public TaxesBottomDialogFragment_ViewBinding(TaxesBottomDialogFragment target, View source) {
    this.target = target;

    // Containers and amount views are bound separately, so the fragment can act on a whole tax row
    // through its container while setting only the amount text.
    target.salesTaxContainer = Utils.findRequiredViewAsType(source, R.id.salesTaxContainer, "field 'salesTaxContainer'", LinearLayout.class);
    target.deliveryTaxContainer = Utils.findRequiredViewAsType(source, R.id.deliveryTaxContainer, "field 'deliveryTaxContainer'", LinearLayout.class);
    target.serviceFeeTaxContainer = Utils.findRequiredViewAsType(source, R.id.serviceFeeTaxContainer, "field 'serviceFeeTaxContainer'", LinearLayout.class);
    target.salesTaxAmount = Utils.findRequiredViewAsType(source, R.id.salesTaxAmount, "field 'salesTaxAmount'", NomNomTextView.class);
    target.deliveryTaxAmount = Utils.findRequiredViewAsType(source, R.id.deliveryTaxAmount, "field 'deliveryTaxAmount'", NomNomTextView.class);
    target.serviceFeeTaxAmount = Utils.findRequiredViewAsType(source, R.id.serviceFeeTaxAmount, "field 'serviceFeeTaxAmount'", NomNomTextView.class);
    target.serviceFeeNote = Utils.findRequiredViewAsType(source, R.id.serviceFeeNote, "field 'serviceFeeNote'", NomNomTextView.class);
    target.taxesDialogTitle = Utils.findRequiredViewAsType(source, R.id.taxes_dialog_title, "field 'taxesDialogTitle'", NomNomTextView.class);
    target.caDeliverySurchargeNote = Utils.findRequiredViewAsType(source, R.id.caDeliverySurchargeNote, "field 'caDeliverySurchargeNote'", NomNomTextView.class);
    target.bagFeeNote = Utils.findRequiredViewAsType(source, R.id.bagFeeNote, "field 'bagFeeNote'", NomNomTextView.class);
    target.serviceFeeTaxLabel = Utils.findRequiredViewAsType(source, R.id.serviceFeeTaxLabel, "field 'serviceFeeTaxLabel'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    TaxesBottomDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled so the fragment keeps no view references after unbind.
    target.salesTaxContainer = null;
    target.deliveryTaxContainer = null;
    target.serviceFeeTaxContainer = null;
    target.salesTaxAmount = null;
    target.deliveryTaxAmount = null;
    target.serviceFeeTaxAmount = null;
    target.serviceFeeNote = null;
    target.taxesDialogTitle = null;
    target.caDeliverySurchargeNote = null;
    target.bagFeeNote = null;
    target.serviceFeeTaxLabel = null;
  }
}
