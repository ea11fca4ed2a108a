/*
 * Wraps the row_driver_info layout, exposing ten views: text fields for the provider, contact and
 * name, a call button with its container, and two relative layouts. inflate creates the tree from
 * the layout and hands it to bind, which resolves nine children by ID and takes the tenth,
 * driverDetail, to be the root itself. A missing child stops bind with a NullPointerException
 * carrying that child's resource name, so a returned binding never has a null field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowDriverInfoBinding {
   private final RelativeLayout rootView;

   public final NomNomTextView DeliveryProvider;

   public final NomNomTextView DeliveryProviderText;

   public final LinearLayout callBtnContainer;

   public final ImageView callButton;

   public final NomNomTextView driverContact;

   public final NomNomTextView driverContactText;

   /**
    * Holds the same object as rootView, since bind assigns it from the root rather than from a
    * lookup.
    */
   public final RelativeLayout driverDetail;

   /**
    * Unlike driverDetail, this is a separate child found by ID under the root.
    */
   public final RelativeLayout driverDetailContainer;

   public final NomNomTextView driverName;

   public final NomNomTextView driverNameText;

   /**
    * Private; field order here matches the argument order bind uses, so a swapped pair of
    * same-typed arguments would silently cross two views.
    */
   private RowDriverInfoBinding(RelativeLayout rootView, NomNomTextView DeliveryProvider,
       NomNomTextView DeliveryProviderText, LinearLayout callBtnContainer, ImageView callButton,
       NomNomTextView driverContact, NomNomTextView driverContactText,
       RelativeLayout driverDetail, RelativeLayout driverDetailContainer,
       NomNomTextView driverName, NomNomTextView driverNameText) {
      this.rootView = rootView;
      this.DeliveryProvider = DeliveryProvider;
      this.DeliveryProviderText = DeliveryProviderText;
      this.callBtnContainer = callBtnContainer;
      this.callButton = callButton;
      this.driverContact = driverContact;
      this.driverContactText = driverContactText;
      this.driverDetail = driverDetail;
      this.driverDetailContainer = driverDetailContainer;
      this.driverName = driverName;
      this.driverNameText = driverNameText;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }

   public static RowDriverInfoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching so the parent's layout parameters apply, then adds the row to the
    * parent only when attachToParent is true.
    */
   public static RowDriverInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_driver_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowDriverInfoBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Nine lookups run in field order; for example, if driverContact is missing, the first four
      // succeed, id becomes R.id.driverContact, and the lookups after it are skipped.
      missingId: {
         id = R.id.DeliveryProvider;
         NomNomTextView DeliveryProvider = ViewBindings.findChildViewById(rootView, R.id.DeliveryProvider);
         if (DeliveryProvider == null) {
            break missingId;
         }

         id = R.id.DeliveryProviderText;
         NomNomTextView DeliveryProviderText = ViewBindings.findChildViewById(rootView, R.id.DeliveryProviderText);
         if (DeliveryProviderText == null) {
            break missingId;
         }

         id = R.id.callBtnContainer;
         LinearLayout callBtnContainer = ViewBindings.findChildViewById(rootView, R.id.callBtnContainer);
         if (callBtnContainer == null) {
            break missingId;
         }

         id = R.id.callButton;
         ImageView callButton = ViewBindings.findChildViewById(rootView, R.id.callButton);
         if (callButton == null) {
            break missingId;
         }

         id = R.id.driverContact;
         NomNomTextView driverContact = ViewBindings.findChildViewById(rootView, R.id.driverContact);
         if (driverContact == null) {
            break missingId;
         }

         id = R.id.driverContactText;
         NomNomTextView driverContactText = ViewBindings.findChildViewById(rootView, R.id.driverContactText);
         if (driverContactText == null) {
            break missingId;
         }

         // No lookup is needed because the root is this view; the cast throws ClassCastException
         // if the layout's root is not a RelativeLayout, and id is left unchanged.
         RelativeLayout driverDetail = (RelativeLayout) rootView;

         id = R.id.driverDetailContainer;
         RelativeLayout driverDetailContainer = ViewBindings.findChildViewById(rootView, R.id.driverDetailContainer);
         if (driverDetailContainer == null) {
            break missingId;
         }

         id = R.id.driverName;
         NomNomTextView driverName = ViewBindings.findChildViewById(rootView, R.id.driverName);
         if (driverName == null) {
            break missingId;
         }

         id = R.id.driverNameText;
         NomNomTextView driverNameText = ViewBindings.findChildViewById(rootView, R.id.driverNameText);
         if (driverNameText == null) {
            break missingId;
         }

         // rootView is passed both as the root and, through driverDetail, as a named field.
         return new RowDriverInfoBinding((RelativeLayout) rootView, DeliveryProvider, DeliveryProviderText, callBtnContainer, callButton, driverContact, driverContactText, driverDetail, driverDetailContainer, driverName, driverNameText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
