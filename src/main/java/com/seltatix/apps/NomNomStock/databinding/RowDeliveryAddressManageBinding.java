/*
 * Wraps the row_delivery_address_manage layout so callers reach its four named child views through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first absent ID, so a constructed instance only ever holds
 * non-null views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class RowDeliveryAddressManageBinding {
   private final RelativeLayout rootView;

   public final TextView addrDescription;

   public final LinearLayout addressTextLayout;

   public final ImageView check;

   public final TextView deliveryInstruction;

   /**
    * Private, so instances come only from bind, after every view has been found.
    */
   private RowDeliveryAddressManageBinding(RelativeLayout rootView, TextView addrDescription,
       LinearLayout addressTextLayout, ImageView check, TextView deliveryInstruction) {
      this.rootView = rootView;
      this.addrDescription = addrDescription;
      this.addressTextLayout = addressTextLayout;
      this.check = check;
      this.deliveryInstruction = deliveryInstruction;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }

   public static RowDeliveryAddressManageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    * the view itself when asked; passing true with a null parent fails at addView.
    */
   public static RowDeliveryAddressManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_delivery_address_manage, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowDeliveryAddressManageBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Each step records its ID before the lookup and leaves the block on null, so the code after
      // the block runs only for a missing view; if addressTextLayout is absent, the message reads
      // "Missing required view with ID: " plus that ID's full resource name.
      missingId: {
         id = R.id.addrDescription;
         TextView addrDescription = ViewBindings.findChildViewById(rootView, R.id.addrDescription);
         if (addrDescription == null) {
            break missingId;
         }

         id = R.id.addressTextLayout;
         LinearLayout addressTextLayout = ViewBindings.findChildViewById(rootView, R.id.addressTextLayout);
         if (addressTextLayout == null) {
            break missingId;
         }

         id = R.id.check;
         ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);
         if (check == null) {
            break missingId;
         }

         id = R.id.deliveryInstruction;
         TextView deliveryInstruction = ViewBindings.findChildViewById(rootView, R.id.deliveryInstruction);
         if (deliveryInstruction == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
         // with a ClassCastException.
         return new RowDeliveryAddressManageBinding((RelativeLayout) rootView, addrDescription, addressTextLayout, check, deliveryInstruction);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
