/*
 * Connects the start-order button and the day and time spinners of an OrderTimingActivity to its
 * fields, searching either a given root or the window's decor view, and clears them on unbind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderTimingActivity_ViewBinding implements Unbinder {
    private OrderTimingActivity target;

    public OrderTimingActivity_ViewBinding(OrderTimingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderTimingActivity_ViewBinding(OrderTimingActivity target, View source) {
        this.target = target;

        // The field startOrder is bound to the id startOrderButton, so a rename on either side has
        // to be mirrored here.
        target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrderButton, "field 'startOrder'", Button.class);
        target.daySpinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
        target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.timeSpinner, "field 'timeSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        OrderTimingActivity target = this.target;
        // A second unbind call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startOrder = null;
        target.daySpinner = null;
        target.timeSpinner = null;
    }
}
