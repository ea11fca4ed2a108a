/*
 * Binds the success screen's views and click handlers into a CheckoutSuccessActivity and releases
 * them again. The constructor looks each id up under one root view, writes text, image, button and
 * layout references straight into the activity's fields, and attaches a debouncing listener to
 * eight clickable views. All eight listeners call the same target.onClick. unbind reverses this:
 * it clears the target, nulls every field it set and detaches every listener, and it may run only
 * once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class CheckoutSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as
   * released.
   */
  private CheckoutSuccessActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the other seven View
   * fields below serve the same purpose.
   */
  private View trackOrderView;

  private View uberView;

  private View dateTimePhoneView;

  private View closeView;

  private View favoriteOrderView;

  private View directionView;

  private View callRestaurantView;

  private View deliveryCallRestaurantView;

  public CheckoutSuccessActivity_ViewBinding(CheckoutSuccessActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutSuccessActivity_ViewBinding(final CheckoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is missing under
    // source, or if the view is not of the given class. Fields bound before the failing one stay
    // set.
    target.orderReadyTime = Utils.findRequiredViewAsType(source, R.id.orderReadyTime, "field 'orderReadyTime'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", NomNomTextView.class);
    target.deliveryStoreName = Utils.findRequiredViewAsType(source, R.id.deliveryStoreName, "field 'deliveryStoreName'", NomNomTextView.class);
    // A clickable view is found once, cast into the target field, remembered here for unbind, and
    // then given a listener; the description names both the field and onClick, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.trackOrderBtn, "field 'trackOrderButton' and method 'onClick'");
    target.trackOrderButton = Utils.castView(view, R.id.trackOrderBtn, "field 'trackOrderButton'", Button.class);
    trackOrderView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell the views apart by the clicked view it receives; the debouncing base drops repeat
    // clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", NomNomTextView.class);
    target.deliveryStoreAddress = Utils.findRequiredViewAsType(source, R.id.deliveryStoreAddress, "field 'deliveryStoreAddress'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.uberBtn, "field 'uberButton' and method 'onClick'");
    target.uberButton = Utils.castView(view, R.id.uberBtn, "field 'uberButton'", Button.class);
    uberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.counterText = Utils.findRequiredViewAsType(source, R.id.counterText, "field 'counterText'", NomNomTextView.class);
    target.deliveryModeIcon = Utils.findRequiredViewAsType(source, R.id.deliveryModeIcon, "field 'deliveryModeIcon'", ImageView.class);
    target.orderTiming = Utils.findRequiredViewAsType(source, R.id.orderTiming, "field 'orderTiming'", TextView.class);
    target.dateTimeLocationText = Utils.findRequiredViewAsType(source, R.id.dateTimeLocationText, "field 'dateTimeLocationText'", TextView.class);
    target.dateTimeStoreName = Utils.findRequiredViewAsType(source, R.id.dateTimeStoreName, "field 'dateTimeStoreName'", TextView.class);
    target.dateTimeDistance = Utils.findRequiredViewAsType(source, R.id.dateTimeDistance, "field 'dateTimeDistance'", TextView.class);
    target.dateTimeAddress = Utils.findRequiredViewAsType(source, R.id.dateTimeAddress, "field 'dateTimeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateTimePhone, "field 'dateTimePhone' and method 'onClick'");
    target.dateTimePhone = Utils.castView(view, R.id.dateTimePhone, "field 'dateTimePhone'", TextView.class);
    dateTimePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onClick'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.deliveryInstruction = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'deliveryInstruction'", TextView.class);
    target.orderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.orderDeliveryTime, "field 'orderDeliveryTime'", TextView.class);
    target.ratingDailog = Utils.findRequiredViewAsType(source, R.id.ratingDailog, "field 'ratingDailog'", ConstraintLayout.class);
    target.ratingBarADA = Utils.findRequiredViewAsType(source, R.id.ratingBarADA, "field 'ratingBarADA'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_favorite_order, "field 'btnFavoriteOrder' and method 'onClick'");
    target.btnFavoriteOrder = Utils.castView(view, R.id.btn_favorite_order, "field 'btnFavoriteOrder'", Button.class);
    favoriteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The direction and the two call-restaurant views get a listener but no target field, so the
    // activity sees them only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.directionBtn, "method 'onClick'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.callRestaurantBtn, "method 'onClick'");
    callRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryCallRestaurantBtn, "method 'onClick'");
    deliveryCallRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the field before anything else, so a second call fails the null check and throws
    // instead of running the cleanup twice.
    CheckoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound reference means the activity no longer holds these views after unbind.
    target.orderReadyTime = null;
    target.storeName = null;
    target.deliveryStoreName = null;
    target.trackOrderButton = null;
    target.storeAddress = null;
    target.deliveryStoreAddress = null;
    target.uberButton = null;
    target.counterText = null;
    target.deliveryModeIcon = null;
    target.orderTiming = null;
    target.dateTimeLocationText = null;
    target.dateTimeStoreName = null;
    target.dateTimeDistance = null;
    target.dateTimeAddress = null;
    target.dateTimePhone = null;
    target.closeButton = null;
    target.deliveryInstruction = null;
    target.orderDeliveryTime = null;
    target.ratingDailog = null;
    target.ratingBarADA = null;
    target.btnFavoriteOrder = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // anonymous listener; all eight View fields are non-null here because the constructor sets
    // them or throws.
    trackOrderView.setOnClickListener(null);
    trackOrderView = null;
    uberView.setOnClickListener(null);
    uberView = null;
    dateTimePhoneView.setOnClickListener(null);
    dateTimePhoneView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    favoriteOrderView.setOnClickListener(null);
    favoriteOrderView = null;
    directionView.setOnClickListener(null);
    directionView = null;
    callRestaurantView.setOnClickListener(null);
    callRestaurantView = null;
    deliveryCallRestaurantView.setOnClickListener(null);
    deliveryCallRestaurantView = null;
  }
}
