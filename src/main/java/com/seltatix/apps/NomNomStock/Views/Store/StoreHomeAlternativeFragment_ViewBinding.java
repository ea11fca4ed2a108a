/*
 * Binds a store list fragment's recycler view, swipe-refresh layout and wrapper layout from a
 * caller-supplied root view, and nulls them on unbind. No listeners are attached.
 */
package com.seltatix.apps.NomNomStock.Views.Store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class StoreHomeAlternativeFragment_ViewBinding implements Unbinder {
    private StoreHomeAlternativeFragment target;

    /**
     * All three lookups search under source and throw IllegalStateException if an id is missing or
     * has the wrong type.
     */
    public StoreHomeAlternativeFragment_ViewBinding(StoreHomeAlternativeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.storeHomeWrapper = Utils.findRequiredViewAsType(source, R.id.storeHomeWrapper, "field 'storeHomeWrapper'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreHomeAlternativeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.storeHomeWrapper = null;
    }
}
