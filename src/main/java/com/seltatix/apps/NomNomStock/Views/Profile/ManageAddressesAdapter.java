/*
 * Feeds the address rows of a list view from a list it holds by reference, with a position-keyed
 * SparseBooleanArray marking which rows are selected. Rows reuse a view holder, format each
 * address with a string resource and show a check mark on selected positions. Every selection
 * change calls notifyDataSetChanged so the check marks redraw.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.DeliveryAddress;
import com.seltatix.apps.NomNomStock.R;

import java.util.List;

public class ManageAddressesAdapter extends BaseAdapter
{
   protected Activity context;
   protected List addresses;
   /**
    * Holds only true entries, because selectView deletes a key instead of storing false; that is
    * why size() counts the selected rows.
    */
   private SparseBooleanArray selectedIds;

   public ManageAddressesAdapter(Activity activity, List<DeliveryAddress> addressList)
   {
      context = activity;
      addresses = addressList;
      selectedIds = new SparseBooleanArray();
      notifyDataSetChanged();
   }

   @Override
   public int getCount()
   {
      return addresses.size();
   }

   @Override
   public DeliveryAddress getItem(int i)
   {
      return (DeliveryAddress) addresses.get(i);
   }

   @Override
   public long getItemId(int i)
   {
      // The id is just the position, so it changes when rows before it are removed.
      return i;
   }

   public int getSelectedCount()
   {
      return selectedIds.size();
   }

   public SparseBooleanArray getSelectedIds()
   {
      return selectedIds;
   }

   @Override
   public View getView(int i, View view, ViewGroup parent)
   {
      AddressViewHolder holder;
      LayoutInflater inflater = LayoutInflater.from(context);

      // A new row is inflated and its holder tagged only when no recycled view is offered; a
      // recycled view brings its holder back through the tag.
      if (view == null)
      {
         view = inflater.inflate(R.layout.row_delivery_address_manage, parent, false);
         holder = new AddressViewHolder();
         holder.addrDescription = (TextView) view.findViewById(R.id.addrDescription);
         holder.deliveryInstruction = (TextView) view.findViewById(R.id.deliveryInstruction);
         holder.checkIcon = (ImageView) view.findViewById(R.id.check);
         view.setTag(holder);
      } else
      {
         holder = (AddressViewHolder) view.getTag();
      }

      DeliveryAddress deliveryAddrObj = (DeliveryAddress) addresses.get(i);
      String address = context.getString(R.string.checkoutDeliveryAddressFormat);
      String formattedAddrString = String.format(address, deliveryAddrObj.getStreetAddress(),
            deliveryAddrObj.getCity(), deliveryAddrObj.getZipCode());
      holder.addrDescription.setText(formattedAddrString);
      holder.deliveryInstruction.setText(deliveryAddrObj.getSpecialInstructions());

      // Show the check mark only for selected rows
      holder.checkIcon.setVisibility(selectedIds.get(i) ? View.VISIBLE : View.GONE);
      return view;
   }

   public void removeSelection()
   {
      // A new array replaces the old one, so a reference taken earlier from getSelectedIds keeps
      // the old selection.
      selectedIds = new SparseBooleanArray();
      notifyDataSetChanged();
   }

   public void selectView(int position, boolean value)
   {
      if (value) selectedIds.put(position, value);
      else selectedIds.delete(position);
      notifyDataSetChanged();
   }

   public void toggleSelection(int position)
   {
      // A missing key reads as false, so toggling an unselected position selects it and toggling a
      // selected one removes it.
      selectView(position, !selectedIds.get(position));
   }

   private class AddressViewHolder
   {
      TextView addrDescription;
      TextView deliveryInstruction;
      ImageView checkIcon;
   }
}
