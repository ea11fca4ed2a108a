/*
 * Binds the pickup checkout fragment's store detail view, save button and time selector to fields
 * of CheckoutPickupFragment, and nulls them in unbind(). The root passed in is the fragment's
 * inflated layout, and every id is required.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

import butterknife.internal.Utils;

public class CheckoutPickupFragment_ViewBinding implements Unbinder {
  private CheckoutPickupFragment target;

  public CheckoutPickupFragment_ViewBinding(CheckoutPickupFragment target, View source) {
    this.target = target;

    // storeView reads R.id.storeDetail and must be a StoreView, otherwise the cast throws.
    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeView'", StoreView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.timeSelectorView = Utils.findRequiredViewAsType(source, R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
  }

  @Override
  public void unbind() {
    CheckoutPickupFragment target = this.target;
    // Fails on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.saveButton = null;
    target.timeSelectorView = null;
  }
}
