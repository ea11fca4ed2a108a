/*
 * Binds the basket_product_view layout, whose root is the app's own BasketProductView, and exposes
 * fifteen child views as public final fields. The children cover a check image, text views for
 * quantity, edit and delete, product text fields, a rounded product image and four containers.
 * inflate creates the tree and bind looks up each child by ID, throwing on the first one missing.
 * Holding the views in fields means callers get each child without searching the tree again.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket.BasketProductView;

import androidx.viewbinding.ViewBindings;

public final class BasketProductViewBinding implements ViewBinding {
  /**
   * Typed as BasketProductView, so getRoot hands callers the custom class without a cast.
   */
  @NonNull
  private final BasketProductView rootView;

  /**
   * A plain ImageView, the only child here that uses neither an app custom view nor a container
   * class.
   */
  @NonNull
  public final ImageView checkView;

  /**
   * decreaseQuantity and increaseQuantity are NomNomTextViews next to productQuantity, and nothing
   * in this class ties them together.
   */
  @NonNull
  public final NomNomTextView decreaseQuantity;

  @NonNull
  public final NomNomTextView delete;

  @NonNull
  public final NomNomTextView edit;

  @NonNull
  public final NomNomTextView increaseQuantity;

  /**
   * The four ll-prefixed fields come from snake_case IDs. For example, ll_product_desc maps to
   * llProductDesc, so renaming an ID in the layout renames the field.
   */
  @NonNull
  public final RelativeLayout llProductDesc;

  /**
   * llProductImage and llProductImageTitle are separate containers with separate IDs, both
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llProductImage;

  @NonNull
  public final LinearLayout llProductImageTitle;

  @NonNull
  public final LinearLayout llProductQty;

  @NonNull
  public final NomNomTextView productCalories;

  /**
   * Bound from the ID product_cost, unlike its neighbours, whose IDs are already camelCase.
   */
  @NonNull
  public final NomNomTextView productCost;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final NomNomTextView productOptions;

  @NonNull
  public final NomNomTextView productQuantity;

  /**
   * Ten of the sixteen parameters are NomNomTextView. The order must match both the field
   * assignments and the call at the end of bind, because a swap compiles and quietly wires one
   * text view into another's field.
   */
  private BasketProductViewBinding(@NonNull BasketProductView rootView,
      @NonNull ImageView checkView, @NonNull NomNomTextView decreaseQuantity,
      @NonNull NomNomTextView delete, @NonNull NomNomTextView edit,
      @NonNull NomNomTextView increaseQuantity, @NonNull RelativeLayout llProductDesc,
      @NonNull LinearLayout llProductImage, @NonNull LinearLayout llProductImageTitle,
      @NonNull LinearLayout llProductQty, @NonNull NomNomTextView productCalories,
      @NonNull NomNomTextView productCost, @NonNull RoundedImageView productImage,
      @NonNull NomNomTextView productName, @NonNull NomNomTextView productOptions,
      @NonNull NomNomTextView productQuantity) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.decreaseQuantity = decreaseQuantity;
    this.delete = delete;
    this.edit = edit;
    this.increaseQuantity = increaseQuantity;
    this.llProductDesc = llProductDesc;
    this.llProductImage = llProductImage;
    this.llProductImageTitle = llProductImageTitle;
    this.llProductQty = llProductQty;
    this.productCalories = productCalories;
    this.productCost = productCost;
    this.productImage = productImage;
    this.productName = productName;
    this.productOptions = productOptions;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public BasketProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached BasketProductView with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.basket_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Fifteen lookups run in field order and each one sets id first. If only productQuantity is
    // missing, fourteen finds succeed and the error names productQuantity.
    missingId: {
      id = R.id.checkView;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.decreaseQuantity;
      NomNomTextView decreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantity == null) {
        break missingId;
      }

      id = R.id.delete;
      NomNomTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      NomNomTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.increaseQuantity;
      NomNomTextView increaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantity == null) {
        break missingId;
      }

      // From here to product_cost the IDs are snake_case while the local names are camelCase, so
      // the ID constant and the variable name differ.
      id = R.id.ll_product_desc;
      RelativeLayout llProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (llProductDesc == null) {
        break missingId;
      }

      id = R.id.ll_product_image;
      LinearLayout llProductImage = ViewBindings.findChildViewById(rootView, id);
      if (llProductImage == null) {
        break missingId;
      }

      id = R.id.ll_product_image_title;
      LinearLayout llProductImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llProductImageTitle == null) {
        break missingId;
      }

      id = R.id.ll_product_qty;
      LinearLayout llProductQty = ViewBindings.findChildViewById(rootView, id);
      if (llProductQty == null) {
        break missingId;
      }

      id = R.id.productCalories;
      NomNomTextView productCalories = ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      id = R.id.product_cost;
      NomNomTextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOptions;
      NomNomTextView productOptions = ViewBindings.findChildViewById(rootView, id);
      if (productOptions == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      NomNomTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // The root is cast to BasketProductView here. A layout whose root is another class throws
      // ClassCastException, but only after all fifteen children are found.
      return new BasketProductViewBinding((BasketProductView) rootView, checkView, decreaseQuantity,
          delete, edit, increaseQuantity, llProductDesc, llProductImage, llProductImageTitle,
          llProductQty, productCalories, productCost, productImage, productName, productOptions,
          productQuantity);
    }
    // The ID left in id is the view that was not found. Its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
