/*
 * Binds the row_product_quantity layout to typed fields for its two image buttons, its text views
 * and the RelativeLayout groups. bind looks up the children by ID, uses the root itself as
 * productQuantityContainer, and throws on the first absent view. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowProductQuantityBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageButton decreaseQuantity;

  public final AppCompatImageButton increaseQuantity;

  public final NomNomTextView productQuantity;

  public final RelativeLayout productQuantityContainer;

  /**
   * quantity is a child RelativeLayout and is separate from productQuantity, which is a text view.
   */
  public final RelativeLayout quantity;

  public final NomNomTextView quantityLabel;

  private RowProductQuantityBinding(RelativeLayout rootView,
      AppCompatImageButton decreaseQuantity,
      AppCompatImageButton increaseQuantity, NomNomTextView productQuantity,
      RelativeLayout productQuantityContainer, RelativeLayout quantity,
      NomNomTextView quantityLabel) {
    this.rootView = rootView;
    this.decreaseQuantity = decreaseQuantity;
    this.increaseQuantity = increaseQuantity;
    this.productQuantity = productQuantity;
    this.productQuantityContainer = productQuantityContainer;
    this.quantity = quantity;
    this.quantityLabel = quantityLabel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's XML layout_ attributes.
   */
  public static RowProductQuantityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowProductQuantityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the root that bind expects. Attaching happens
    // below only when requested, and it fails if parent is null.
    View root = inflater.inflate(R.layout.row_product_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowProductQuantityBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Every break skips the return and reaches the exception code, so the return runs only when
    // all five lookups succeed.
    missingId: {
      id = R.id.decreaseQuantity;
      AppCompatImageButton decreaseQuantity = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantity == null) {
        break missingId;
      }

      id = R.id.increaseQuantity;
      AppCompatImageButton increaseQuantity = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantity == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      NomNomTextView productQuantity = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // The root view itself serves as the quantity container.
      RelativeLayout productQuantityContainer = (RelativeLayout) rootView;

      // The root was already cast to RelativeLayout above, so a root of another type fails with
      // ClassCastException before quantity and quantityLabel are checked.
      id = R.id.quantity;
      RelativeLayout quantity = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      NomNomTextView quantityLabel = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      // productQuantityContainer and rootView are the same object, so getRoot() and the
      // productQuantityContainer field refer to one view.
      return new RowProductQuantityBinding((RelativeLayout) rootView, decreaseQuantity,
          increaseQuantity, productQuantity, productQuantityContainer, quantity, quantityLabel);
    }
    // id is the last ID assigned, that is, the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
