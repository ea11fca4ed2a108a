/*
 * Binds an OrderDeliveryFragment's placeholder frame and its error-state Group from a view the
 * caller supplies, and nulls both on unbind. There is no one-argument constructor here, so the
 * fragment has to pass its inflated root.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderDeliveryFragment_ViewBinding implements Unbinder {
    private OrderDeliveryFragment target;

    public OrderDeliveryFragment_ViewBinding(OrderDeliveryFragment target, View source) {
        this.target = target;

        target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.storeFragmentPlaceholder, "field 'fragmentFrame'", FrameLayout.class);
        target.state_errorContainer = Utils.findRequiredViewAsType(source, R.id.state_errorContainer, "field 'state_errorContainer'", Group.class);
    }

    @Override
    public void unbind() {
        OrderDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the null check and throw instead of
        // touching a released fragment.
        this.target = null;

        target.fragmentFrame = null;
        target.state_errorContainer = null;
    }
}
