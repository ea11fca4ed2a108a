/*
 * Binds the order_tracker_product_details layout: a ConstraintLayout root holding cost, name and
 * options TextViews and a RoundedImageView, from the makeramen library, for the product image.
 * inflate creates the tree and passes it to bind. bind resolves the four ids in order and returns
 * a binding only when every view is present. If one is absent, it throws a NullPointerException
 * carrying that id's resource name, so a layout that lacks a view fails at binding time instead of
 * at first use.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class OrderTrackerProductDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderTrackerProductCost;

  @NonNull
  public final RoundedImageView orderTrackerProductImage;

  @NonNull
  public final TextView orderTrackerProductName;

  @NonNull
  public final TextView orderTrackerProductOptions;

  /**
   * Private, so every instance comes from bind with all four child views already checked for null.
   */
  private OrderTrackerProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderTrackerProductCost,
      @NonNull RoundedImageView orderTrackerProductImage,
      @NonNull TextView orderTrackerProductName, @NonNull TextView orderTrackerProductOptions) {
    this.rootView = rootView;
    this.orderTrackerProductCost = orderTrackerProductCost;
    this.orderTrackerProductImage = orderTrackerProductImage;
    this.orderTrackerProductName = orderTrackerProductName;
    this.orderTrackerProductOptions = orderTrackerProductOptions;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackerProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTrackerProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_tracker_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTrackerProductDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.orderTrackerProductCost;
      TextView orderTrackerProductCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerProductCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerProductImage;
      // The generic lookup returns whatever view has this id, and the assignment casts it to
      // RoundedImageView; a plain ImageView under this id raises ClassCastException.
      RoundedImageView orderTrackerProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerProductImage == null) {
        break missingId;
      }

      id = R.id.orderTrackerProductName;
      TextView orderTrackerProductName = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerProductName == null) {
        break missingId;
      }

      id = R.id.orderTrackerProductOptions;
      TextView orderTrackerProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerProductOptions == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here, after all four
      // children were found.
      return new OrderTrackerProductDetailsBinding((ConstraintLayout) rootView,
          orderTrackerProductCost, orderTrackerProductImage, orderTrackerProductName,
          orderTrackerProductOptions);
    }
    // Converts the failed id to its full resource name so the exception message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
