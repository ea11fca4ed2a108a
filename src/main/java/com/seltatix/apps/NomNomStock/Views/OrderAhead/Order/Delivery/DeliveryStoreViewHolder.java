/*
 * Binds one store to a StoreView row using the selection screen's deliverMode. On tap it opens
 * OrderTimingActivity for that store with the screen's delivery address.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

public class DeliveryStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    DeliverSelectStoreActivity activity;
    private Store store;
    public DeliveryStoreViewHolder(DeliverSelectStoreActivity activity,View v) {
        super(v);
        this.activity = activity;
        setUpView(v);
    }



    /**
     * Registers the holder as the row's click handler and turns on store details once, at
     * creation, rather than on each bind.
     */
    private void setUpView(View v) {
        v.setOnClickListener(this);
        ((StoreView) v).setShowStoreDetails(true);
    }

    public void invalidate(Store store, Location userLocation, Constants.StoreType storeType) {
        this.store = store;
        ((StoreView) itemView).update(store, userLocation, storeType, DeliverSelectStoreActivity.deliverMode);
    }
    @Override
    public void onClick(View v) {
        OrderTimingActivity.show(activity, store, activity.getDeliveryAddress());
        // Finishing the selection screen after starting timing means going back from timing skips
        // the store list.
        activity.finish();

    }
}
