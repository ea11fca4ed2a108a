/*
 * Looks up the store-count message and the store list inside a DeliverSelectStoreActivity's layout
 * and assigns them to its fields, then clears those fields again on unbind. Construction must come
 * after the layout is set, because each lookup fails when its id is absent, and unbind may be
 * called only once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class DeliverSelectStoreActivity_ViewBinding implements Unbinder {
    private DeliverSelectStoreActivity target;

    /**
     * Searches the whole window through its decor view, so the two views can sit anywhere in the
     * activity's content.
     */
    public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliverSelectStoreActivity_ViewBinding(DeliverSelectStoreActivity target, View source) {
        this.target = target;

        target.storesFoundMessage = Utils.findRequiredViewAsType(source, R.id.storesFoundMessage, "field 'storesFoundMessage'", NomNomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DeliverSelectStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storesFoundMessage = null;
        target.recyclerView = null;
    }
}
