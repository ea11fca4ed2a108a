/*
 * Binds the cross-sell checkout activity's continue button and RecyclerView to its fields and
 * nulls them in unbind(). Both views are required, so a missing one throws during construction.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckoutCrossSellActivity_ViewBinding implements Unbinder {
  private CheckoutCrossSellActivity target;

  public CheckoutCrossSellActivity_ViewBinding(CheckoutCrossSellActivity target) {
    // Searches the activity's full window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutCrossSellActivity_ViewBinding(CheckoutCrossSellActivity target, View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckoutCrossSellActivity target = this.target;
    // Only the first unbind() succeeds. Later calls throw because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.recyclerView = null;
  }
}
