/*
 * Binds OrderDeliveryActivity's fragmentFrame field to the layout's storeFragmentPlaceholder view,
 * throwing if that view is missing. unbind clears the field, and a second unbind throws because
 * target is nulled first.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  private OrderDeliveryActivity target;

  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target, View view) {
    this.target = target;

    target.fragmentFrame = Utils.findRequiredViewAsType(view, R.id.storeFragmentPlaceholder, "field 'fragmentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentFrame = null;
  }
}
