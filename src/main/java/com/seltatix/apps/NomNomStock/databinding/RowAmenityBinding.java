/*
 * Holds the views of a row_amenity row: a RelativeLayout root containing a NomNomTextView, an
 * ImageView and a RelativeLayout icon container. Both inflate overloads end in bind. bind searches
 * for the children by id in the order description, icon, container. It returns a holder only if
 * all three are found, so callers can use every field without null checks.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowAmenityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView amenityDescription;

  @NonNull
  public final ImageView amenityIcon;

  @NonNull
  public final RelativeLayout iconContainer;

  private RowAmenityBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView amenityDescription, @NonNull ImageView amenityIcon,
      @NonNull RelativeLayout iconContainer) {
    this.rootView = rootView;
    this.amenityDescription = amenityDescription;
    this.amenityIcon = amenityIcon;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.row_amenity, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAmenityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.amenityDescription;
      NomNomTextView amenityDescription = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (amenityDescription == null) {
        break missingId;
      }

      id = R.id.amenityIcon;
      ImageView amenityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (amenityIcon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      // The lookup searches the root's descendants, so the container need not be a direct child of
      // the root.
      RelativeLayout iconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      return new RowAmenityBinding((RelativeLayout) rootView, amenityDescription, amenityIcon,
          iconContainer);
    }
    // Example: with the description and icon present but iconContainer absent, id holds
    // R.id.iconContainer and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
