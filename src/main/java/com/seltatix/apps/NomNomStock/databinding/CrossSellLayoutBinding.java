/*
 * Binds the cross_sell_layout hierarchy, whose root is a CrossSellLayout that contains a
 * RecyclerView. bind needs only one lookup, so it checks the recycler view directly instead of
 * using a labeled block. When that view is absent, it throws with the view's resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CrossSell.CrossSellLayout;

import androidx.viewbinding.ViewBindings;

public final class CrossSellLayoutBinding {
  @NonNull
  private final CrossSellLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one cast of the view it receives.
   */
  @NonNull
  public final CrossSellLayout productModifiersLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CrossSellLayoutBinding(@NonNull CrossSellLayout rootView,
      @NonNull CrossSellLayout productModifiersLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.productModifiersLayout = productModifiersLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CrossSellLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossSellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cross_sell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossSellLayoutBinding bind(@NonNull View rootView) {
    // Taken from the root itself rather than looked up; a root of another class throws
    // ClassCastException here, before any lookup.
    CrossSellLayout productModifiersLayout = (CrossSellLayout) rootView;

    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the same view twice, so getRoot() and productModifiersLayout always return one
    // object.
    return new CrossSellLayoutBinding(productModifiersLayout, productModifiersLayout, recyclerView);
  }
}
