/*
 * Binds the views of layout_delivery_order_details, whose root is a RelativeLayout, to typed
 * public fields: a button container, two NomNomButtons and five NomNomTextViews. inflate builds
 * the tree unattached, optionally adds it to a parent, and passes the root to bind. bind finds
 * seven children by id but takes orderDetailContainer from the root itself, so that field and
 * rootView are the same object. Any missing child makes bind throw a NullPointerException naming
 * the first id that failed, and the private constructor runs only when all are found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutDeliveryOrderDetailsBinding implements ViewBinding {
  /**
   * Also stored as orderDetailContainer; getRoot and that field return the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final NomNomButton deliveryCallRestaurantBtn;

  @NonNull
  public final NomNomTextView deliveryStoreAddress;

  @NonNull
  public final NomNomTextView deliveryStoreName;

  @NonNull
  public final NomNomTextView orderDeliveryTime;

  /**
   * Not searched for: bind assigns the root here, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout orderDetailContainer;

  @NonNull
  public final NomNomTextView orderReadyHeader;

  @NonNull
  public final NomNomTextView storeInfoHeader;

  @NonNull
  public final NomNomButton trackOrderBtn;

  /**
   * Only bind calls this; it receives the root twice, as rootView and as orderDetailContainer.
   */
  private LayoutDeliveryOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull NomNomButton deliveryCallRestaurantBtn,
      @NonNull NomNomTextView deliveryStoreAddress, @NonNull NomNomTextView deliveryStoreName,
      @NonNull NomNomTextView orderDeliveryTime, @NonNull RelativeLayout orderDetailContainer,
      @NonNull NomNomTextView orderReadyHeader, @NonNull NomNomTextView storeInfoHeader,
      @NonNull NomNomButton trackOrderBtn) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.deliveryCallRestaurantBtn = deliveryCallRestaurantBtn;
    this.deliveryStoreAddress = deliveryStoreAddress;
    this.deliveryStoreName = deliveryStoreName;
    this.orderDeliveryTime = orderDeliveryTime;
    this.orderDetailContainer = orderDetailContainer;
    this.orderReadyHeader = orderReadyHeader;
    this.storeInfoHeader = storeInfoHeader;
    this.trackOrderBtn = trackOrderBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the parent supply layout params while the addView below
    // performs the attach. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_delivery_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Before each search, id is set to the searched id. If btnContainer and
      // deliveryCallRestaurantBtn are found but deliveryStoreAddress is not, the exception names
      // deliveryStoreAddress.
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, R.id.btnContainer);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.deliveryCallRestaurantBtn;
      NomNomButton deliveryCallRestaurantBtn = ViewBindings.findChildViewById(rootView, R.id.deliveryCallRestaurantBtn);
      if (deliveryCallRestaurantBtn == null) {
        break missingId;
      }

      id = R.id.deliveryStoreAddress;
      NomNomTextView deliveryStoreAddress = ViewBindings.findChildViewById(rootView, R.id.deliveryStoreAddress);
      if (deliveryStoreAddress == null) {
        break missingId;
      }

      id = R.id.deliveryStoreName;
      NomNomTextView deliveryStoreName = ViewBindings.findChildViewById(rootView, R.id.deliveryStoreName);
      if (deliveryStoreName == null) {
        break missingId;
      }

      id = R.id.orderDeliveryTime;
      NomNomTextView orderDeliveryTime = ViewBindings.findChildViewById(rootView, R.id.orderDeliveryTime);
      if (orderDeliveryTime == null) {
        break missingId;
      }

      // The root is cast and used directly instead of being looked up, and id is left unchanged. A
      // root that is not a RelativeLayout throws ClassCastException here, before orderReadyHeader
      // is searched.
      RelativeLayout orderDetailContainer = (RelativeLayout) rootView;

      id = R.id.orderReadyHeader;
      NomNomTextView orderReadyHeader = ViewBindings.findChildViewById(rootView, R.id.orderReadyHeader);
      if (orderReadyHeader == null) {
        break missingId;
      }

      id = R.id.storeInfoHeader;
      NomNomTextView storeInfoHeader = ViewBindings.findChildViewById(rootView, R.id.storeInfoHeader);
      if (storeInfoHeader == null) {
        break missingId;
      }

      id = R.id.trackOrderBtn;
      NomNomButton trackOrderBtn = ViewBindings.findChildViewById(rootView, R.id.trackOrderBtn);
      if (trackOrderBtn == null) {
        break missingId;
      }

      // rootView and orderDetailContainer are passed the same reference.
      return new LayoutDeliveryOrderDetailsBinding((RelativeLayout) rootView, btnContainer,
          deliveryCallRestaurantBtn, deliveryStoreAddress, deliveryStoreName, orderDeliveryTime,
          orderDetailContainer, orderReadyHeader, storeInfoHeader, trackOrderBtn);
    }
    // Only reachable through a break, so id names the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
