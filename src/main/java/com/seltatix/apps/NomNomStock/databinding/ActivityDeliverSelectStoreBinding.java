/*
 * Holds the activity_deliver_select_store layout's root with its two required children, a
 * RecyclerView and a NomNomTextView. Either inflate overload builds the tree and passes its root
 * to bind. bind finds both children by id, casts them and the root, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeliverSelectStoreBinding implements ViewBinding {
  /**
   * The outermost view; bind casts whatever it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NomNomTextView storesFoundMessage;

  private ActivityDeliverSelectStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NomNomTextView storesFoundMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.storesFoundMessage = storesFoundMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; attaching happens
    // separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_deliver_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverSelectStoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      // Checked before storesFoundMessage, so if both are absent the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storesFoundMessage;
      NomNomTextView storesFoundMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (storesFoundMessage == null) {
        break missingId;
      }

      // Reached only when both lookups returned views of the declared types.
      return new ActivityDeliverSelectStoreBinding((LinearLayout) rootView, recyclerView,
          storesFoundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
