/*
 * Wraps the row_delivery_address_radio layout, exposing its two text views and its radio button as
 * final fields. inflate builds the view tree and passes it to bind, which looks up each child in
 * turn and throws a NullPointerException naming the first missing ID. The root RelativeLayout
 * stays private and is reached through getRoot.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class RowDeliveryAddressRadioBinding {
   private final RelativeLayout rootView;

   public final TextView addrDescription;

   public final TextView deliveryInstruction;

   public final RadioButton radioAddr;

   private RowDeliveryAddressRadioBinding(RelativeLayout rootView, TextView addrDescription,
       TextView deliveryInstruction, RadioButton radioAddr) {
      this.rootView = rootView;
      this.addrDescription = addrDescription;
      this.deliveryInstruction = deliveryInstruction;
      this.radioAddr = radioAddr;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }

   public static RowDeliveryAddressRadioBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent is passed to LayoutInflater only to size the new row; attaching is done separately
    * by addView, so a true flag needs a non-null parent.
    */
   public static RowDeliveryAddressRadioBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_delivery_address_radio, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowDeliveryAddressRadioBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Lookups run in a fixed order, and only the first failure is reported; for example, if only
      // radioAddr is missing, both text lookups succeed, id ends as R.id.radioAddr, and its
      // resource name goes into the exception.
      missingId: {
         id = R.id.addrDescription;
         TextView addrDescription = ViewBindings.findChildViewById(rootView, R.id.addrDescription);
         if (addrDescription == null) {
            break missingId;
         }

         id = R.id.deliveryInstruction;
         TextView deliveryInstruction = ViewBindings.findChildViewById(rootView, R.id.deliveryInstruction);
         if (deliveryInstruction == null) {
            break missingId;
         }

         id = R.id.radioAddr;
         RadioButton radioAddr = ViewBindings.findChildViewById(rootView, R.id.radioAddr);
         if (radioAddr == null) {
            break missingId;
         }

         // Reached only when all three lookups returned non-null views.
         return new RowDeliveryAddressRadioBinding((RelativeLayout) rootView, addrDescription, deliveryInstruction, radioAddr);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
