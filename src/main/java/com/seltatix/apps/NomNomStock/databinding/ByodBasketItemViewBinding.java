/*
 * Binds the basket row layout to typed references for its five child views, with a
 * BYODBasketProductView as the root. Both inflate methods end in bind, which finds each child by
 * id in a fixed order and then builds a holder whose fields never change. The holder has no other
 * state, so each call yields a new object tied to the views of one tree.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket.ViewHolders.BYODBasketProductView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * bind returns.
 */
public final class ByodBasketItemViewBinding {
  @NonNull
  private final BYODBasketProductView root;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final NomNomImageView delete;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  @NonNull
  public final NomNomTextView productOptions;

  private ByodBasketItemViewBinding(@NonNull BYODBasketProductView root,
      @NonNull ImageView checkView, @NonNull NomNomImageView delete,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productName,
      @NonNull NomNomTextView productOptions) {
    this.root = root;
    this.checkView = checkView;
    this.delete = delete;
    this.productImage = productImage;
    this.productName = productName;
    this.productOptions = productOptions;
  }

  @NonNull
  public BYODBasketProductView getRoot() {
    return root;
  }

  @NonNull
  public static ByodBasketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodBasketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets the inflater build matching layout params, and false keeps it from attaching
    // here. When attachToParent is true, the parent must be non-null because addView is called on
    // it below.
    View root = inflater.inflate(R.layout.byod_basket_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByodBasketItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first absent child. For
    // example, if productImage is missing, checkView and delete pass and the exception names
    // productImage.
    missingId: {
      id = R.id.checkView;
      ImageView checkView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.delete;
      NomNomImageView delete = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      NomNomTextView productName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOptions;
      NomNomTextView productOptions = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productOptions == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a BYODBasketProductView, even
      // after every child was found.
      return new ByodBasketItemViewBinding((BYODBasketProductView) rootView, checkView, delete,
          productImage, productName, productOptions);
    }
    // Turns the numeric id into its resource name, so the message shows the layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
