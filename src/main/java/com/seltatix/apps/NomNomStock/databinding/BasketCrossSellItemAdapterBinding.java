/*
 * Binds the basket_cross_sell_item_adapter layout: a ConstraintLayout root with a product image, a
 * label image, three NomNomTextViews and a LinearLayout. Both inflate overloads inflate the layout
 * and then call bind. bind finds the six children in field order and throws on the first one
 * missing, so a built object always has every field set. Callers fill the fields with a product's
 * name, cost, calories and images.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class BasketCrossSellItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * calorie, cost and productName share a type, so only the field name tells them apart.
   */
  @NonNull
  public final NomNomTextView calorie;

  @NonNull
  public final NomNomTextView cost;

  @NonNull
  public final NomNomImageView labelImage;

  @NonNull
  public final LinearLayout layout;

  /**
   * A RoundedImageView from the third-party roundedimageview library, not one of the app's own
   * custom views.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  /**
   * The arguments are positional and three of them are NomNomTextViews. Their order here must
   * match the call in bind, or the fields point at the wrong text views without any compile error.
   */
  private BasketCrossSellItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomTextView calorie, @NonNull NomNomTextView cost,
      @NonNull NomNomImageView labelImage, @NonNull LinearLayout layout,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productName) {
    this.rootView = rootView;
    this.calorie = calorie;
    this.cost = cost;
    this.labelImage = labelImage;
    this.layout = layout;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketCrossSellItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketCrossSellItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false. With attachToParent true, a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.basket_cross_sell_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketCrossSellItemAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Search order is calorie, cost, labelImage, layout, productImage, productName. If both cost
    // and productName are missing, the error names cost because the block exits at the first
    // missing view.
    missingId: {
      id = R.id.calorie;
      NomNomTextView calorie = ViewBindings.findChildViewById(rootView, id);
      if (calorie == null) {
        break missingId;
      }

      id = R.id.cost;
      NomNomTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // A NomNomImageView, checked apart from the RoundedImageView productImage.
      id = R.id.labelImage;
      NomNomImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      // The root is cast only after all six lookups succeed. A non-ConstraintLayout root therefore
      // gives ClassCastException only when every child is present.
      return new BasketCrossSellItemAdapterBinding((ConstraintLayout) rootView, calorie, cost,
          labelImage, layout, productImage, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
