/*
 * Binds a store home fragment's recycler view, swipe-refresh layout and tab layout from a given
 * root view, and nulls them on unbind. There are no click bindings.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class StoreHomeFragment_ViewBinding implements Unbinder {
    private StoreHomeFragment target;

    public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The field tabLayout comes from the id storeTabLayout and must be a material TabLayout,
        // or construction throws.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.storeTabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        StoreHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind finds target null and throws IllegalStateException.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tabLayout = null;
    }
}
