/*
 * Binds the five order-mode buttons and the wrapper layout of an OrderHomeFragment from its
 * inflated root, and nulls them in unbind. No click handlers are set here, so any button behaviour
 * has to be attached by the fragment after this binding runs.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderHomeFragment_ViewBinding implements Unbinder {
    private OrderHomeFragment target;

    /**
     * Lookups run in field order; the first missing id or wrong view type throws, and the fields
     * after it stay unset.
     */
    public OrderHomeFragment_ViewBinding(OrderHomeFragment target, View source) {
        this.target = target;

        target.pickupButton = Utils.findRequiredViewAsType(source, R.id.pickupButton, "field 'pickupButton'", Button.class);
        target.dineinButton = Utils.findRequiredViewAsType(source, R.id.dineinButton, "field 'dineinButton'", Button.class);
        target.carsideButton = Utils.findRequiredViewAsType(source, R.id.carsideButton, "field 'carsideButton'", Button.class);
        target.deliveryButton = Utils.findRequiredViewAsType(source, R.id.deliveryButton, "field 'deliveryButton'", Button.class);
        target.byodDineInButton = Utils.findRequiredViewAsType(source, R.id.byodDineInButton, "field 'byodDineInButton'", Button.class);
        target.orderHomeWrapper = Utils.findRequiredViewAsType(source, R.id.orderHomeWrapper, "field 'orderHomeWrapper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored fragment before clearing fields means a repeated unbind fails at the
        // guard rather than nulling the fields twice.
        this.target = null;

        target.pickupButton = null;
        target.dineinButton = null;
        target.carsideButton = null;
        target.deliveryButton = null;
        target.byodDineInButton = null;
        target.orderHomeWrapper = null;
    }
}
