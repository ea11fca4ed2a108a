/*
 * Maps the cross_sell_item_adapter layout onto typed fields: a ConstraintLayout holding product
 * name, image, cost, calorie and label views. inflate creates the hierarchy and passes its root to
 * bind. bind checks six child ids in order and constructs the binding only when every one
 * resolves. The single-argument inflate leaves the root detached from any parent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CrossSellItemAdapterBinding {
  /**
   * The item's root; getRoot returns it so callers can place the whole item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NomNomTextView calorie;

  @NonNull
  public final NomNomTextView cost;

  @NonNull
  public final NomNomImageView labelImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productName;

  /**
   * Reachable only from bind, so every field refers to a view that was found under the root and is
   * never null.
   */
  private CrossSellItemAdapterBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossSellItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind then casts; when
    // attachment is requested it happens through addView.
    View root = inflater.inflate(R.layout.cross_sell_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossSellItemAdapterBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup leave through one break, with id still naming the
    // view that was not found.
    int id;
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

      // All six views have been found by this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CrossSellItemAdapterBinding((ConstraintLayout) rootView, calorie, cost,
          labelImage, layout, productImage, productName);
    }
    // getResourceName turns the failed id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
