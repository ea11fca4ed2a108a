/*
 * Attaches each bound field of OrderDetailFragment to the view with its layout id, and routes
 * clicks on the driver info container to callContainerClicked. Every lookup is required, so the
 * constructor throws when a view is missing or has the wrong type, and the fragment never gets a
 * null field. Field names do not always match ids; for example, orderStatus is bound to
 * orderReadyTime. unbind nulls every field and removes the click listener, and it can run only
 * once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Kept in its own field because unbind must still reach this view to remove its listener after
   * the fragment's fields have been nulled.
   */
  private View driverInfoView;

  /**
   * The target is final so the click listener below can call it; the bindings run in a fixed
   * order, and the first missing view stops the whole constructor.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeView, "field 'storeView'", StoreView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.orderButton, "field 'orderButton'", Button.class);
    // The two layout containers are declared as plain View, so they are looked up without a cast.
    target.orderTypeDeliveryLayout = Utils.findRequiredView(source, R.id.orderTypeDeliveryLayout, "field 'orderTypeDeliveryLayout'");
    target.orderTypePickUpLayout = Utils.findRequiredView(source, R.id.orderTypePickUpLayout, "field 'orderTypePickUpLayout'");
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderReadyTime, "field 'orderStatus'", TextView.class);
    target.orderReadyDate = Utils.findRequiredViewAsType(source, R.id.orderReadyDate, "field 'orderReadyDate'", TextView.class);
    target.pickupOrderHeader = Utils.findRequiredViewAsType(source, R.id.pickUpOrderHeader, "field 'pickupOrderHeader'", TextView.class);
    target.subtotalAmount = Utils.findRequiredViewAsType(source, R.id.subTotalAmount, "field 'subtotalAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", TextView.class);
    target.deliveryFeeContainer = Utils.findRequiredViewAsType(source, R.id.deliveryFeeContainer, "field 'deliveryFeeContainer'", RelativeLayout.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.discountContainer, "field 'discountContainer'", RelativeLayout.class);
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", RelativeLayout.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discountAmount, "field 'discountAmount'", TextView.class);
    target.discountItem = Utils.findRequiredViewAsType(source, R.id.discountItem, "field 'discountItem'", TextView.class);
    target.tipAmount = Utils.findRequiredViewAsType(source, R.id.tipAmount, "field 'tipAmount'", TextView.class);
    target.orderDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.orderDeliveryStatus, "field 'orderDeliveryStatus'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.deliveryTime, "field 'deliveryTime'", TextView.class);
    target.deliveryStatus1 = Utils.findRequiredViewAsType(source, R.id.deliveryStatus1, "field 'deliveryStatus1'", CheckBox.class);
    target.deliveryStatus2 = Utils.findRequiredViewAsType(source, R.id.deliveryStatus2, "field 'deliveryStatus2'", CheckBox.class);
    target.deliveryStatus3 = Utils.findRequiredViewAsType(source, R.id.deliveryStatus3, "field 'deliveryStatus3'", CheckBox.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverContact = Utils.findRequiredViewAsType(source, R.id.driverContact, "field 'driverContact'", TextView.class);
    // A single lookup serves both the field and the click handler; the description names both so
    // that a failure message points to each use.
    View view = Utils.findRequiredView(source, R.id.driverInfoContainer, "field 'driverInfoContainer' and method 'callContainerClicked'");
    target.driverInfoContainer = Utils.castView(view, R.id.driverInfoContainer, "field 'driverInfoContainer'", RelativeLayout.class);
    driverInfoView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick double tap asks for call permission only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callContainerClicked();
      }
    });
    target.driverInfoNotAvailable = Utils.findRequiredViewAsType(source, R.id.driverInfoNotAvailable, "field 'driverInfoNotAvailable'", TextView.class);
    target.DeliveryProvider = Utils.findRequiredViewAsType(source, R.id.DeliveryProvider, "field 'DeliveryProvider'", TextView.class);
    target.verticalBar = Utils.findRequiredViewAsType(source, R.id.verticalBar, "field 'verticalBar'", ImageView.class);
    target.verticalBar2 = Utils.findRequiredViewAsType(source, R.id.verticalBar2, "field 'verticalBar2'", ImageView.class);
    target.driverInfoText = Utils.findRequiredViewAsType(source, R.id.driverInfoText, "field 'driverInfoText'", TextView.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.taxLabel, "field 'taxLabel'", NomNomTextView.class);
    target.serviceFeeLabel = Utils.findRequiredViewAsType(source, R.id.serviceFeeLabel, "field 'serviceFeeLabel'", NomNomTextView.class);
    target.deliveryTaxContainer = Utils.findRequiredViewAsType(source, R.id.deliveryTaxContainer, "field 'deliveryTaxContainer'", RelativeLayout.class);
  }

  /**
   * Setting target to null before clearing the fields means a second unbind fails with
   * IllegalStateException instead of repeating the work.
   */
  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.productLayout = null;
    target.orderButton = null;
    target.orderTypeDeliveryLayout = null;
    target.orderTypePickUpLayout = null;
    target.orderStatus = null;
    target.orderReadyDate = null;
    target.pickupOrderHeader = null;
    target.subtotalAmount = null;
    target.totalAmount = null;
    target.taxAmount = null;
    target.deliveryFeeContainer = null;
    target.discountContainer = null;
    target.tipContainer = null;
    target.discountAmount = null;
    target.discountItem = null;
    target.tipAmount = null;
    target.orderDeliveryStatus = null;
    target.deliveryTime = null;
    target.deliveryStatus1 = null;
    target.deliveryStatus2 = null;
    target.deliveryStatus3 = null;
    target.driverName = null;
    target.driverContact = null;
    target.driverInfoContainer = null;
    target.driverInfoNotAvailable = null;
    target.DeliveryProvider = null;
    target.verticalBar = null;
    target.verticalBar2 = null;
    target.driverInfoText = null;
    target.taxLabel = null;
    target.serviceFeeLabel = null;
    target.deliveryTaxContainer = null;

    // Removing the listener releases the anonymous class that still references the fragment, so
    // the view no longer keeps it reachable.
    driverInfoView.setOnClickListener(null);
    driverInfoView = null;
  }
}
