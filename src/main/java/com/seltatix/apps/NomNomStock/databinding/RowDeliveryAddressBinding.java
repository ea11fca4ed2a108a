/*
 * Binds the row_delivery_address layout: a LinearLayout root holding a radio button, two text
 * views and an image button. bind casts the root first, then finds the four children by ID. It
 * throws a NullPointerException on the first one missing. Instances come only from bind, so no
 * public field is ever null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row delivery address binding.
 */
public final class RowDeliveryAddressBinding {
  private final LinearLayout rootView;

  /**
   * The root itself under a second name, taken from its type; it is the same object that getRoot()
   * returns.
   */
  public final LinearLayout LinearLayout;

  public final AppCompatRadioButton addressButton;

  public final NomNomTextView addressText;

  public final AppCompatImageButton deleteImage;

  public final NomNomTextView restAddressText;

  private RowDeliveryAddressBinding(LinearLayout rootView,
      LinearLayout LinearLayout, AppCompatRadioButton addressButton,
      NomNomTextView addressText, AppCompatImageButton deleteImage,
      NomNomTextView restAddressText) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.addressButton = addressButton;
    this.addressText = addressText;
    this.deleteImage = deleteImage;
    this.restAddressText = restAddressText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row delivery address binding.
   *
   * @param inflater the inflater
   * @return the row delivery address binding
   */
  public static RowDeliveryAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row delivery address binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row delivery address binding
   */
  public static RowDeliveryAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view the parent's layout params. The view is
    // added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row delivery address binding.
   *
   * @param rootView the root view
   * @return the row delivery address binding
   */
  public static RowDeliveryAddressBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // before any ID is checked.
      LinearLayout LinearLayout = (LinearLayout) rootView;

      id = R.id.addressButton;
      AppCompatRadioButton addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.addressText;
      NomNomTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageButton deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.restAddressText;
      NomNomTextView restAddressText = ViewBindings.findChildViewById(rootView, id);
      if (restAddressText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the LinearLayout field.
      return new RowDeliveryAddressBinding(LinearLayout, LinearLayout, addressButton,
          addressText, deleteImage, restAddressText);
    }
    // id holds the last ID tried. For example, a missing deleteImage gives a message ending in
    // id/deleteImage, and restAddressText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
