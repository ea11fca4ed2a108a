/*
 * Attaches the list and its swipe-to-refresh container from an OrderFavoritesFragment's inflated
 * view to the fragment's fields, and detaches them on unbind. Both lookups are required, so a
 * layout without recyclerView or swipe_refresh_layout makes construction throw.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderFavoritesFragment_ViewBinding implements Unbinder {
    private OrderFavoritesFragment target;

    public OrderFavoritesFragment_ViewBinding(OrderFavoritesFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFavoritesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding holds no fragment reference, so a second unbind throws
        // IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
