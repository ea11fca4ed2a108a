/*
 * Gives a typed handle to a single-line layout whose root is itself the only view, a TextView for
 * a store-hours entry. inflate builds the view and bind wraps it. No child lookup happens, so
 * binding never fails for a missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

public final class TextviewStoreHours1lineBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView storeHourListItem;

  private TextviewStoreHours1lineBinding(@NonNull TextView rootView,
      @NonNull TextView storeHourListItem) {
    this.rootView = rootView;
    this.storeHourListItem = storeHourListItem;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewStoreHours1lineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewStoreHours1lineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_store_hours_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewStoreHours1lineBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime. Without it, a null root would fail only later,
    // through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and storeHourListItem are the same TextView object. A root of any other type fails
    // here with ClassCastException.
    TextView storeHourListItem = (TextView) rootView;

    return new TextviewStoreHours1lineBinding((TextView) rootView, storeHourListItem);
  }
}
