/*
 * Binds the row_store_timings layout: a RelativeLayout root holding two NomNomTextView children,
 * day and storeTime. inflate builds the tree and hands the root to bind. bind finds both children
 * by id and fails with the missing id's resource name if either is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowStoreTimingsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView day;

  @NonNull
  public final NomNomTextView storeTime;

  private RowStoreTimingsBinding(@NonNull RelativeLayout rootView, @NonNull NomNomTextView day,
      @NonNull NomNomTextView storeTime) {
    this.rootView = rootView;
    this.day = day;
    this.storeTime = storeTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_store_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreTimingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // day is checked before storeTime, so when both are missing the error names day.
      id = R.id.day;
      NomNomTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.storeTime;
      NomNomTextView storeTime = ViewBindings.findChildViewById(rootView, id);
      if (storeTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout; it runs only
      // after both children are found.
      return new RowStoreTimingsBinding((RelativeLayout) rootView, day, storeTime);
    }
    // Runs only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
