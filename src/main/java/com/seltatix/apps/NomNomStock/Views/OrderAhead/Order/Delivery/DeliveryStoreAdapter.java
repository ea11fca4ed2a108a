/*
 * Lists the nearby delivery stores in DeliverSelectStoreActivity, inflating store_view for each
 * row. Each row is bound with the shared StoreHomeFragment.userLocation and the NearBy store type.
 * Each holder also gets the activity, so a tap can open timing and close the list.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.Store;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Views.Store.StoreHomeFragment;

import java.util.List;

public class DeliveryStoreAdapter extends RecyclerView.Adapter<DeliveryStoreViewHolder> {
    List<Store> stores;
    DeliverSelectStoreActivity activity;
    public DeliveryStoreAdapter(DeliverSelectStoreActivity activity,List<Store> stores){
        this.stores = stores;
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(DeliveryStoreViewHolder holder, int pos) {
        holder.invalidate(stores.get(pos), StoreHomeFragment.userLocation, Constants.StoreType.NearBy);
    }

    @Override
    public DeliveryStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a StoreView, because DeliveryStoreViewHolder casts the row view
        // to it.
        View v=  LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
        return new DeliveryStoreViewHolder(activity, v);
    }
}
