/*
 * Feeds a list of delivery addresses to a RecyclerView, one row_delivery_address_delete row per
 * address. Each bind passes the address, the deleteEnabled flag, the whole list and the position
 * to DeliveryAddressViewHolder, which uses them for the delete dialog and the selection highlight.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.R;

import java.util.List;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressViewHolder> {
    List<DeliveryAddress> addresses;
    OrderDeliveryFragment fragment;
    boolean deleteEnabled;
    public DeliveryAddressAdapter(OrderDeliveryFragment fragment, List<DeliveryAddress> addresses, boolean deleteAddress){
        this.addresses = addresses;
        this.fragment = fragment;
        this.deleteEnabled = deleteAddress;
    }
    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(DeliveryAddressViewHolder holder, int pos) {
        // The list and position go along so that showDeleteAddressDialog receives this entry
        // together with its list and index.
        holder.invalidate(addresses.get(pos),deleteEnabled,addresses,pos);
    }

    @Override
    public DeliveryAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=  LayoutInflater.from(fragment.getActivity()).inflate(R.layout.row_delivery_address_delete, parent, false);
        return new DeliveryAddressViewHolder(fragment,v);
    }
}
