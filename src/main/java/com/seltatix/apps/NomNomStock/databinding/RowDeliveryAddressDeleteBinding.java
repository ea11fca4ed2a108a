package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row delivery address delete binding.
 */
public final class RowDeliveryAddressDeleteBinding {
  /**
   * Unlike row_delivery_address, this row has no radio button. rootView and the field LinearLayout
   * are the same ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is a ConstraintLayout and is always the root view.
   */
  public final ConstraintLayout LinearLayout;

  public final NomNomTextView addressText;

  public final AppCompatImageView deleteImage;

  public final NomNomTextView restAddressText;

  private RowDeliveryAddressDeleteBinding(ConstraintLayout rootView,
      ConstraintLayout LinearLayout, NomNomTextView addressText,
      AppCompatImageView deleteImage, NomNomTextView restAddressText) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.addressText = addressText;
    this.deleteImage = deleteImage;
    this.restAddressText = restAddressText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row delivery address delete binding.
   *
   * @param inflater the inflater
   * @return the row delivery address delete binding
   */
  public static RowDeliveryAddressDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row delivery address delete binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row delivery address delete binding
   */
  public static RowDeliveryAddressDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned root is this row.
    View root = inflater.inflate(R.layout.row_delivery_address_delete, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row delivery address delete binding.
   *
   * @param rootView the root view
   * @return the row delivery address delete binding
   */
  public static RowDeliveryAddressDeleteBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup. A non-ConstraintLayout root throws
      // ClassCastException before missing ids are checked.
      ConstraintLayout LinearLayout = (ConstraintLayout) rootView;

      // Checks run addressText, deleteImage, restAddressText. The first null result leaves its id
      // for the exception.
      id = R.id.addressText;
      NomNomTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.restAddressText;
      NomNomTextView restAddressText = ViewBindings.findChildViewById(rootView, id);
      if (restAddressText == null) {
        break missingId;
      }

      // The same root object fills both the rootView and LinearLayout fields.
      return new RowDeliveryAddressDeleteBinding(LinearLayout, LinearLayout,
          addressText, deleteImage, restAddressText);
    }
    // The name comes from resources, e.g. one ending in ":id/deleteImage" if that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
