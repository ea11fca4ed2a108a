/*
 * Binds a FlyBuyOrderConfimationActivity's store, order, customer and car text views into its
 * fields, and routes clicks on the cancel view to the activity's onClick through a debouncing
 * listener. unbind must run at most once: it clears the target, nulls the eight fields and
 * detaches the cancel listener.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class FlyBuyOrderConfimationActivity_ViewBinding implements Unbinder {
  private FlyBuyOrderConfimationActivity target;

  /**
   * Kept only so unbind can remove the listener; the cancel view has no field on the activity.
   */
  private View cancelView;

  public FlyBuyOrderConfimationActivity_ViewBinding(FlyBuyOrderConfimationActivity target) {
    // Searches the whole window from the decor view; a missing id or a wrong view class throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public FlyBuyOrderConfimationActivity_ViewBinding(final FlyBuyOrderConfimationActivity target,
                                                    View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", NomNomTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", NomNomTextView.class);
    target.orderReadyTime = Utils.findRequiredViewAsType(source, R.id.orderReadyTime, "field 'orderReadyTime'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", NomNomTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", NomNomTextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", NomNomTextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.carColor, "field 'carColor'", NomNomTextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", NomNomTextView.class);
    // The description mentions only the method because no target field receives this view; a
    // missing cancelBtn id still throws.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
    cancelView = view;
    // Repeat taps are dropped until the debouncing listener re-enables itself, so onClick is not
    // called twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the cleanup makes a second call fail the null check and throw.
    FlyBuyOrderConfimationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.storeAddress = null;
    target.orderReadyTime = null;
    target.orderType = null;
    target.customerName = null;
    target.phoneNumber = null;
    target.carColor = null;
    target.carType = null;

    // Detaching the listener breaks the reference from the view back to the activity held by the
    // anonymous class.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
