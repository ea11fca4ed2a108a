/*
 * Binds the row_order_product_details layout: amount, description and product-name text views
 * under a RelativeLayout root. inflate turns the layout into views, and bind resolves the three
 * children by id. bind reuses the root as productDetail and then calls the private constructor. A
 * missing child makes bind throw, so a returned binding always has all four fields set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowOrderProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView amount;

  @NonNull
  public final NomNomTextView description;

  @NonNull
  public final RelativeLayout productDetail;

  @NonNull
  public final NomNomTextView productName;

  private RowOrderProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView amount, @NonNull NomNomTextView description,
      @NonNull RelativeLayout productDetail, @NonNull NomNomTextView productName) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.productDetail = productDetail;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no container layout params; the caller decides where to put it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated row rather than the parent, because the inflate call above never
    // attaches it.
    return bind(root);
  }

  @NonNull
  public static RowOrderProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.amount;
      NomNomTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      NomNomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root fills productDetail without a search, and the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout productDetail = (RelativeLayout) rootView;

      id = R.id.productName;
      NomNomTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new RowOrderProductDetailsBinding((RelativeLayout) rootView, amount, description,
          productDetail, productName);
    }
    // For instance, with amount present and description missing, id is R.id.description when the
    // loop exits, and the exception text ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
