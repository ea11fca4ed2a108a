/*
 * Wraps the order_date_adpter_item layout, whose root is a single NomNomTextView exposed both as
 * the root and as tvOrderTime, so bind needs no id lookups.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class OrderDateAdpterItemBinding {
  @NonNull
  private final NomNomTextView rootView;

  @NonNull
  public final NomNomTextView tvOrderTime;

  private OrderDateAdpterItemBinding(@NonNull NomNomTextView rootView,
      @NonNull NomNomTextView tvOrderTime) {
    this.rootView = rootView;
    this.tvOrderTime = tvOrderTime;
  }

  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDateAdpterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDateAdpterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; it receives the view only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.order_date_adpter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDateAdpterItemBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; any other root type fails the cast with ClassCastException.
    NomNomTextView tvOrderTime = (NomNomTextView) rootView;

    return new OrderDateAdpterItemBinding((NomNomTextView) rootView, tvOrderTime);
  }
}
