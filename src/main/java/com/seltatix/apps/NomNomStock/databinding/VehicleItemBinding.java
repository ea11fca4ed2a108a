/*
 * Holds the views of the vehicle_item layout: the LinearLayout root, the vehicle image, an inner
 * LinearLayout and the name text. bind fills them from a root view, either passed in or produced
 * by inflate, and throws when a required child id cannot be found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivVehicle;

  public final LinearLayout linearLayout;

  public final LinearLayout llVehicle;

  public final TextView vehicleName;

  private VehicleItemBinding(LinearLayout rootView, ImageView ivVehicle,
      LinearLayout linearLayout, LinearLayout llVehicle,
      TextView vehicleName) {
    this.rootView = rootView;
    this.ivVehicle = ivVehicle;
    this.linearLayout = linearLayout;
    this.llVehicle = llVehicle;
    this.vehicleName = vehicleName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VehicleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vehicle;
      ImageView ivVehicle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      // linearLayout is the root cast rather than a found child, so it is the same object getRoot
      // returns; its position between two lookups does not change which id a failure reports.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_vehicle;
      LinearLayout llVehicle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      return new VehicleItemBinding((LinearLayout) rootView, ivVehicle, linearLayout, llVehicle,
          vehicleName);
    }
    // id holds iv_vehicle, ll_vehicle or vehicle_name, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
