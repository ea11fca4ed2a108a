/*
 * Fills an OrderRecentsFragment's list, refresh container and outer wrapper from the given view
 * and empties those three fields on unbind. The list and refresh container use the same
 * recyclerView and swipe_refresh_layout ids as the favorites binding, so both fragments rely on
 * those ids being present in their layouts.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderRecentsFragment_ViewBinding implements Unbinder {
    private OrderRecentsFragment target;

    public OrderRecentsFragment_ViewBinding(OrderRecentsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // orderListWrapper is requested as a RelativeLayout; changing that layout element to
        // another type makes this check fail at bind time.
        target.orderListWrapper = Utils.findRequiredViewAsType(source, R.id.orderListWrapper, "field 'orderListWrapper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderRecentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.orderListWrapper = null;
    }
}
