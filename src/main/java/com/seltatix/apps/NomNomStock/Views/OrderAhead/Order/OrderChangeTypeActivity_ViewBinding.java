/*
 * Looks up the update button, the pickup, curbside and delivery radio buttons and a divider view
 * by id, and stores them on OrderChangeTypeActivity. Any missing id makes the constructor throw,
 * with the quoted field name in the message.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class OrderChangeTypeActivity_ViewBinding implements Unbinder {
  private OrderChangeTypeActivity target;

  public OrderChangeTypeActivity_ViewBinding(OrderChangeTypeActivity target, View view) {
    this.target = target;

    target.updateOrder = Utils.findRequiredViewAsType(view, R.id.orderUpdateButton, "field 'updateOrder'", Button.class);
    target.radioPickup = Utils.findRequiredViewAsType(view, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioCurbside = Utils.findRequiredViewAsType(view, R.id.radioCurbside, "field 'radioCurbside'", RadioButton.class);
    target.radioDelivery = Utils.findRequiredViewAsType(view, R.id.radioDelivery, "field 'radioDelivery'", RadioButton.class);
    target.listDivider = Utils.findRequiredView(view, R.id.listDivider, "field 'listDivider'");
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw instead of running twice; the lines below
    // clear every bound field so the activity no longer holds the views.
    OrderChangeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateOrder = null;
    target.radioPickup = null;
    target.radioCurbside = null;
    target.radioDelivery = null;
    target.listDivider = null;
  }
}
