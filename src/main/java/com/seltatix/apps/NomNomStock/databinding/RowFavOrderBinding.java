/*
 * Wraps the row_fav_order layout: a ConstraintLayout root holding a reorder button, an image, two
 * layouts, a RecyclerView for products and three text views. inflate builds the tree from the
 * layout and calls bind, which resolves nine children by ID in order and takes relativeLayout5
 * from the root itself. The first missing child ends bind with a NullPointerException giving that
 * ID's resource name, so every field of a returned binding is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowFavOrderBinding {
   private final ConstraintLayout rootView;

   public final NomNomButton buttonReorder;

   public final NomNomImageView ivFav;

   public final LinearLayout llImageStack;

   public final LinearLayoutCompat llOrderDetails;

   /**
    * Holds the same object as rootView, typed ConstraintLayout; bind assigns it from the root, not
    * by lookup.
    */
   public final ConstraintLayout relativeLayout5;

   public final RelativeLayout rlMain;

   /**
    * Only the view is bound here; any adapter or layout manager for it is set elsewhere.
    */
   public final RecyclerView rvProducts;

   public final NomNomTextView title;

   public final NomNomTextView tvDescription;

   public final NomNomTextView tvSeeDetails;

   /**
    * Private, so instances exist only once bind has found every child.
    */
   private RowFavOrderBinding(ConstraintLayout rootView, NomNomButton buttonReorder,
       NomNomImageView ivFav, LinearLayout llImageStack, LinearLayoutCompat llOrderDetails,
       ConstraintLayout relativeLayout5, RelativeLayout rlMain, RecyclerView rvProducts,
       NomNomTextView title, NomNomTextView tvDescription, NomNomTextView tvSeeDetails) {
      this.rootView = rootView;
      this.buttonReorder = buttonReorder;
      this.ivFav = ivFav;
      this.llImageStack = llImageStack;
      this.llOrderDetails = llOrderDetails;
      this.relativeLayout5 = relativeLayout5;
      this.rlMain = rlMain;
      this.rvProducts = rvProducts;
      this.title = title;
      this.tvDescription = tvDescription;
      this.tvSeeDetails = tvSeeDetails;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static RowFavOrderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent supplies layout parameters during inflation, and the row is added by addView only
    * when attachToParent is true, which then requires a non-null parent.
    */
   public static RowFavOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.row_fav_order, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RowFavOrderBinding bind(View rootView) {
      // id holds the view being looked up, reported if it is missing.
      int id;
      // Resource IDs here use underscores while the fields use camel case, so button_reorder binds
      // to buttonReorder and rv_products to rvProducts.
      missingId: {
         // Setting id before each lookup keeps the reported name accurate; for example, if
         // rv_products is absent, the five lookups before it succeed, id becomes R.id.rv_products,
         // and the exception names that ID.
         id = R.id.button_reorder;
         NomNomButton buttonReorder = ViewBindings.findChildViewById(rootView, R.id.button_reorder);
         if (buttonReorder == null) {
            break missingId;
         }

         id = R.id.iv_fav;
         NomNomImageView ivFav = ViewBindings.findChildViewById(rootView, R.id.iv_fav);
         if (ivFav == null) {
            break missingId;
         }

         id = R.id.ll_image_stack;
         LinearLayout llImageStack = ViewBindings.findChildViewById(rootView, R.id.ll_image_stack);
         if (llImageStack == null) {
            break missingId;
         }

         id = R.id.ll_order_details;
         LinearLayoutCompat llOrderDetails = ViewBindings.findChildViewById(rootView, R.id.ll_order_details);
         if (llOrderDetails == null) {
            break missingId;
         }

         // Taken from the root, so this step needs no ID and never breaks out of the block; a
         // non-ConstraintLayout root throws ClassCastException here.
         ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

         id = R.id.rl_main;
         RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rl_main);
         if (rlMain == null) {
            break missingId;
         }

         id = R.id.rv_products;
         RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, R.id.rv_products);
         if (rvProducts == null) {
            break missingId;
         }

         id = R.id.title;
         NomNomTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
         if (title == null) {
            break missingId;
         }

         id = R.id.tv_description;
         NomNomTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
         if (tvDescription == null) {
            break missingId;
         }

         id = R.id.tv_see_details;
         NomNomTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, R.id.tv_see_details);
         if (tvSeeDetails == null) {
            break missingId;
         }

         // Reached only when all nine lookups have returned non-null views.
         return new RowFavOrderBinding((ConstraintLayout) rootView, buttonReorder, ivFav, llImageStack, llOrderDetails, relativeLayout5, rlMain, rvProducts, title, tvDescription, tvSeeDetails);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
