/*
 * Renders one saved delivery address as a street line plus a city and zip line. The row is
 * coloured with colorPrimary when the address equals the fragment's selectedDeliveryAddress, and
 * black otherwise. The adapter calls invalidate on every bind, which rewires the delete icon and
 * stores the address that a row tap reports through onCheckChanged.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.List;

public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    NomNomTextView addressText;
    NomNomTextView restAddressText;
    AppCompatImageView deleteImage;
    OrderDeliveryFragment fragment;
    DeliveryAddress address;
    public DeliveryAddressViewHolder(OrderDeliveryFragment frag, View v) {
        super(v);
        fragment =frag;
        addressText = (NomNomTextView)v.findViewById(R.id.addressText);
        restAddressText = (NomNomTextView)v.findViewById(R.id.restAddressText);
        deleteImage = (AppCompatImageView)v.findViewById(R.id.deleteImage);
        v.setOnClickListener(this);

    }

    /**
     * Builds from the current address field, so invalidate must set it first, and it expects a
     * non-null city and zip. With "Springfield" and "12345" it gives "Springfield 12345\n"; an
     * empty city leaves "12345\n", and both empty give an empty string.
     */
    private String formatCityZip() {
        StringBuffer buffer = new StringBuffer();
        if(!address.getCity().equals(""))
            buffer.append(address.getCity() + " ");
        if(!address.getZipCode().equals(""))
            buffer.append(address.getZipCode() + "\n");
        return buffer.toString();
    }

    public void invalidate(DeliveryAddress adr, final Boolean deleteEnabled, final List<DeliveryAddress> addresses, final int pos) {
        address = adr;
        // The listener is replaced on each bind so it captures this row's address and position,
        // not those of an earlier bind of the recycled view.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showDeleteAddressDialog(adr,addresses,pos);
            }
        });
        DeliveryAddress selectedDeliveryAddress = fragment.selectedDeliveryAddress;
        if(selectedDeliveryAddress != null && selectedDeliveryAddress.equals(adr)) {
            addressText.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorPrimary));
            restAddressText.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorPrimary));
        } else {
            addressText.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.black));
            restAddressText.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.black));
        }

        if(deleteEnabled) {
            addressText.setText(adr.getStreetAddress());
            restAddressText.setText(formatCityZip() );
            // Every bound row sets the fragment's shared savedAddressLabel, so the label follows
            // the adapter-wide deleteEnabled flag.
            fragment.savedAddressLabel.setVisibility(View.VISIBLE);
            deleteImage.setVisibility(View.VISIBLE);
        }
        else {

            addressText.setText(adr.getStreetAddress());
            restAddressText.setText(formatCityZip());
            fragment.savedAddressLabel.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the address from the most recent invalidate.
        fragment.onCheckChanged(address);
    }
}
