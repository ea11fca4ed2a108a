/*
 * Wraps the checkout product row layout so callers get its root and five child views as typed
 * fields instead of looking each one up. Either inflate overload builds the view tree and passes
 * it to bind. bind finds every child by id in a fixed order and stops at the first one that is
 * absent. bind can also be called alone on a tree inflated elsewhere, and once built the binding
 * keeps the same view objects with no further lookups.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutProductView;

import androidx.viewbinding.ViewBindings;

public final class CheckoutProductViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fixes its type by casting, so the layout's root
   * must be a CheckoutProductView.
   */
  @NonNull
  private final CheckoutProductView rootView;

  @NonNull
  public final LinearLayout llProductImage;

  @NonNull
  public final NomNomTextView productCost;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final NomNomTextView productOptions;

  private CheckoutProductViewBinding(@NonNull CheckoutProductView rootView,
      @NonNull LinearLayout llProductImage, @NonNull NomNomTextView productCost,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productName,
      @NonNull NomNomTextView productOptions) {
    this.rootView = rootView;
    this.llProductImage = llProductImage;
    this.productCost = productCost;
    this.productImage = productImage;
    this.productName = productName;
    this.productOptions = productOptions;
  }

  @NonNull
  public CheckoutProductView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to add the root to a
   * container.
   */
  @NonNull
  public static CheckoutProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // it, while the add step stays under this method's control; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.checkout_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProductViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before checking, so a break leaves id on the view that was not found; if
    // productImage is absent, the checks stop there and the message names that id even when later
    // views are also missing.
    missingId: {
      id = R.id.ll_product_image;
      LinearLayout llProductImage = ViewBindings.findChildViewById(rootView, id);
      if (llProductImage == null) {
        break missingId;
      }

      id = R.id.productCost;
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

      // The cast throws ClassCastException if the root is some other view type.
      return new CheckoutProductViewBinding((CheckoutProductView) rootView, llProductImage,
          productCost, productImage, productName, productOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
