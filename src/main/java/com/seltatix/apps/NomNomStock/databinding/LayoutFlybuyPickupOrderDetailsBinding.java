/*
 * Holds typed references to the views of the pickup order details layout: a RelativeLayout root,
 * twelve NomNomTextView children and one LinearLayout. Both inflate overloads build the tree from
 * R.layout.layout_flybuy_pickup_order_details and pass it to bind. bind finds each child by id and
 * hands them all to the private constructor, so any instance has every field set. Callers may also
 * call bind on a tree they inflated themselves, as long as its root is a RelativeLayout that
 * contains every id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class LayoutFlybuyPickupOrderDetailsBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView carColor;

  @NonNull
  public final NomNomTextView carType;

  @NonNull
  public final NomNomTextView counterText;

  @NonNull
  public final NomNomTextView customerName;

  /**
   * The only child that is not a NomNomTextView, so bind looks it up as a LinearLayout.
   */
  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final NomNomTextView orderReadyHeader;

  @NonNull
  public final NomNomTextView orderReadyTime;

  @NonNull
  public final NomNomTextView orderType;

  @NonNull
  public final NomNomTextView phoneNumber;

  @NonNull
  public final NomNomTextView pickupDetails;

  @NonNull
  public final NomNomTextView storeAddress;

  @NonNull
  public final NomNomTextView storeInfoHeader;

  @NonNull
  public final NomNomTextView storeName;

  /**
   * Private, so bind is the only way to get an instance, and bind only reaches here after all
   * thirteen lookups return non-null.
   */
  private LayoutFlybuyPickupOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView carColor, @NonNull NomNomTextView carType,
      @NonNull NomNomTextView counterText, @NonNull NomNomTextView customerName,
      @NonNull LinearLayout orderContainer, @NonNull NomNomTextView orderReadyHeader,
      @NonNull NomNomTextView orderReadyTime, @NonNull NomNomTextView orderType,
      @NonNull NomNomTextView phoneNumber, @NonNull NomNomTextView pickupDetails,
      @NonNull NomNomTextView storeAddress, @NonNull NomNomTextView storeInfoHeader,
      @NonNull NomNomTextView storeName) {
    this.rootView = rootView;
    this.carColor = carColor;
    this.carType = carType;
    this.counterText = counterText;
    this.customerName = customerName;
    this.orderContainer = orderContainer;
    this.orderReadyHeader = orderReadyHeader;
    this.orderReadyTime = orderReadyTime;
    this.orderType = orderType;
    this.phoneNumber = phoneNumber;
    this.pickupDetails = pickupDetails;
    this.storeAddress = storeAddress;
    this.storeInfoHeader = storeInfoHeader;
    this.storeName = storeName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to add to a hierarchy or return from a fragment's onCreateView; the child
    // fields are views somewhere inside it.
    return rootView;
  }

  @NonNull
  public static LayoutFlybuyPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlybuyPickupOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, while the
    // parent still supplies LayoutParams; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_flybuy_pickup_order_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlybuyPickupOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed.
    int id;
    // Each lookup breaks out on the first null. If carColor and carType are found but counterText
    // is not, control leaves at the third check with id set to R.id.counterText, and later views
    // are never searched.
    missingId: {
      id = R.id.carColor;
      NomNomTextView carColor = ViewBindings.findChildViewById(rootView, id);
      if (carColor == null) {
        break missingId;
      }

      id = R.id.carType;
      NomNomTextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.counterText;
      NomNomTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.customerName;
      NomNomTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.orderContainer;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.orderReadyHeader;
      NomNomTextView orderReadyHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderReadyHeader == null) {
        break missingId;
      }

      id = R.id.orderReadyTime;
      NomNomTextView orderReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderReadyTime == null) {
        break missingId;
      }

      id = R.id.orderType;
      NomNomTextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      NomNomTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pickupDetails;
      NomNomTextView pickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetails == null) {
        break missingId;
      }

      id = R.id.storeAddress;
      NomNomTextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeInfoHeader;
      NomNomTextView storeInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoHeader == null) {
        break missingId;
      }

      id = R.id.storeName;
      NomNomTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutFlybuyPickupOrderDetailsBinding((RelativeLayout) rootView, carColor, carType,
          counterText, customerName, orderContainer, orderReadyHeader, orderReadyTime, orderType,
          phoneNumber, pickupDetails, storeAddress, storeInfoHeader, storeName);
    }
    // getResourceName turns the int id into the "package:type/entry" form, so the message ends in
    // something like ":id/storeName" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
