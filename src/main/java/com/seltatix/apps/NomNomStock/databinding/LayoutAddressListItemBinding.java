/*
 * Binds layout_address_list_item, a ConstraintLayout root holding two TextViews, addressLocation
 * and streetAddress. Either inflate overload creates the tree and passes it to bind, which looks
 * both up by id. If either is missing, bind throws a NullPointerException naming the first absent
 * one, checking addressLocation before streetAddress.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddressListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLocation;

  @NonNull
  public final TextView streetAddress;

  private LayoutAddressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLocation, @NonNull TextView streetAddress) {
    this.rootView = rootView;
    this.addressLocation = addressLocation;
    this.streetAddress = streetAddress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root. When attachToParent is true, the
    // root is added to parent next, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.addressLocation;
      TextView addressLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressLocation == null) {
        break missingId;
      }

      id = R.id.streetAddress;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      return new LayoutAddressListItemBinding((ConstraintLayout) rootView, addressLocation,
          streetAddress);
    }
    // Reached only by a break, so id is always the last one assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
