/*
 * Wraps the row_featured_product_item layout: a CardView root holding a RoundedImageView for the
 * product image and NomNomTextViews for its name and description. inflate builds the tree and
 * calls bind, which looks up the three children in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowFeaturedProductItemBinding {
   private final CardView rootView;

   public final NomNomTextView productDescription;

   /**
    * RoundedImageView comes from the makeramen library, so a layout that declares a different
    * image class for this ID fails when the lookup's result is assigned.
    */
   public final RoundedImageView productImage;

   public final NomNomTextView productName;

   private RowFeaturedProductItemBinding(CardView rootView, NomNomTextView productDescription,
       RoundedImageView productImage, NomNomTextView productName) {
      this.rootView = rootView;
      this.productDescription = productDescription;
      this.productImage = productImage;
      this.productName = productName;
   }

   public CardView getRoot() {
      return rootView;
   }

   public static RowFeaturedProductItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching so the parent only shapes the layout parameters, then adds the
    * card itself when attachToParent is true.
    */
   public static RowFeaturedProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_featured_product_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowFeaturedProductItemBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Lookups run description, image, then name; if only productName is absent, id ends as
      // R.id.productName and that resource name is reported.
      missingId: {
         id = R.id.productDescription;
         NomNomTextView productDescription = ViewBindings.findChildViewById(rootView, R.id.productDescription);
         if (productDescription == null) {
            break missingId;
         }

         id = R.id.productImage;
         RoundedImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
         if (productImage == null) {
            break missingId;
         }

         id = R.id.productName;
         NomNomTextView productName = ViewBindings.findChildViewById(rootView, R.id.productName);
         if (productName == null) {
            break missingId;
         }

         // The cast expects the layout's root to be a CardView and throws ClassCastException
         // otherwise.
         return new RowFeaturedProductItemBinding((CardView) rootView, productDescription, productImage, productName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
