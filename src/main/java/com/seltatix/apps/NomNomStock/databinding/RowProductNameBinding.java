/*
 * Binds the row_product_name layout, a CardView root holding a RelativeLayout and a text view, to
 * typed fields. The inflate overloads inflate it and pass the root to bind, which checks
 * productDetail and then productName before building the instance.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowProductNameBinding {
  private final CardView rootView;

  public final RelativeLayout productDetail;

  public final NomNomTextView productName;

  private RowProductNameBinding(CardView rootView, RelativeLayout productDetail,
      NomNomTextView productName) {
    this.rootView = rootView;
    this.productDetail = productDetail;
    this.productName = productName;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout_ attributes are not applied.
   */
  public static RowProductNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowProductNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach stays false so the row root, not the parent, reaches bind. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.row_product_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowProductNameBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.productDetail;
      RelativeLayout productDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.productName;
      NomNomTextView productName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type fails here with ClassCastException.
      return new RowProductNameBinding((CardView) rootView, productDetail, productName);
    }
    // id is productDetail's or productName's ID, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
