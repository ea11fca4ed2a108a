/*
 * Attaches BasketActivity's views from an inflated layout. Each required id is looked up,
 * type-checked and stored in the matching activity field. The coupon apply and remove controls get
 * debounced listeners that call onApplyCoupon and onRemoveCoupon. Their views are kept here
 * because the activity has no field for them, so unbind can detach their listeners before it drops
 * every reference. Construction must come before any use of a bound field, and unbind may run only
 * once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketActivity_ViewBinding implements Unbinder {
  private BasketActivity target;

  /**
   * Kept only so unbind can detach the apply listener; the activity has no field for this view.
   */
  private View couponApplyView;

  private View couponRemoveView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public BasketActivity_ViewBinding(BasketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class throws an exception
   * naming the field, and any fields assigned before it stay set.
   */
  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    View view;
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.checkoutButton, "field 'checkoutButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.couponEdit = Utils.findRequiredViewAsType(source, R.id.couponEdit, "field 'couponEdit'", MaterialEditText.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.couponDescription, "field 'couponDescription'", TextView.class);
    target.applyCouponLayout = Utils.findRequiredViewAsType(source, R.id.applyCouponLayout, "field 'applyCouponLayout'", RelativeLayout.class);
    target.removeCouponLayout = Utils.findRequiredViewAsType(source, R.id.removeCouponLayout, "field 'removeCouponLayout'", RelativeLayout.class);
    target.couponDisclaimer = Utils.findRequiredViewAsType(source, R.id.couponDisclaimer, "field 'couponDisclaimer'", TextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.orderTypeEditLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeEditLayout, "field 'orderTypeEditLayout'", LinearLayout.class);
    // Some field names differ from their layout ids, such as orderStore filling orderStoreText and
    // btn_close filling closeBasketButton; the quoted description uses the field name for error
    // messages.
    target.orderStoreText = Utils.findRequiredViewAsType(source, R.id.orderStore, "field 'orderStoreText'", NomNomTextView.class);
    target.orderStoreDesciptionText = Utils.findRequiredViewAsType(source, R.id.orderStoreDescription, "field 'orderStoreDesciptionText'", NomNomTextView.class);
    target.orderDeliveryModeText = Utils.findRequiredViewAsType(source, R.id.orderDeliveryMode, "field 'orderDeliveryModeText'", NomNomTextView.class);
    target.orderTimingText = Utils.findRequiredViewAsType(source, R.id.orderTiming, "field 'orderTimingText'", NomNomTextView.class);
    target.orderTimingDescription = Utils.findRequiredViewAsType(source, R.id.orderTimingDescription, "field 'orderTimingDescription'", NomNomTextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'storeDistance'", NomNomTextView.class);
    target.orderTypeChange = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryMode, "field 'orderTypeChange'", NomNomTextView.class);
    target.closeBasketButton = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeBasketButton'", ImageView.class);
    target.addAnotherItem = Utils.findRequiredViewAsType(source, R.id.tv_add_item, "field 'addAnotherItem'", NomNomTextView.class);
    // The four option cells must be ConstraintLayouts and their check marks ImageViews; if the
    // layout used another class, the cast check would fail at bind time.
    target.silverwareCell = Utils.findRequiredViewAsType(source, R.id.silverwareCell, "field 'silverwareCell'", ConstraintLayout.class);
    target.condimentsCell = Utils.findRequiredViewAsType(source, R.id.condimentsCell, "field 'condimentsCell'", ConstraintLayout.class);
    target.bagsCell = Utils.findRequiredViewAsType(source, R.id.bagsCell, "field 'bagsCell'", ConstraintLayout.class);
    target.extrasCell = Utils.findRequiredViewAsType(source, R.id.extrasCell, "field 'extrasCell'", ConstraintLayout.class);
    target.silverwareCheck = Utils.findRequiredViewAsType(source, R.id.silverwareCheck, "field 'silverwareCheck'", ImageView.class);
    target.condimentsCheck = Utils.findRequiredViewAsType(source, R.id.condimentsCheck, "field 'condimentsCheck'", ImageView.class);
    target.bagsCheckImage = Utils.findRequiredViewAsType(source, R.id.bagsCheckImage, "field 'bagsCheckImage'", ImageView.class);
    target.bagsHeaderText = Utils.findRequiredViewAsType(source, R.id.bagsHeader, "field 'bagsHeaderText'", TextView.class);
    target.crossRecyclerView = Utils.findRequiredViewAsType(source, R.id.crossRecyclerView, "field 'crossRecyclerView'", RecyclerView.class);
    target.cross_sell_title = Utils.findRequiredViewAsType(source, R.id.cross_sell_title, "field 'cross_sell_title'", NomNomTextView.class);
    target.lay_scross = Utils.findRequiredViewAsType(source, R.id.lay_scross, "field 'lay_scross'", LinearLayout.class);
    // The coupon controls are looked up as plain Views with no cast, because only their click
    // handlers are bound.
    view = Utils.findRequiredView(source, R.id.couponApply, "method 'onApplyCoupon'");
    couponApplyView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
    // onApplyCoupon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyCoupon();
      }
    });
    // The local view is reused for the second lookup; the first reference is already saved in
    // couponApplyView.
    view = Utils.findRequiredView(source, R.id.couponRemove, "method 'onRemoveCoupon'");
    couponRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveCoupon();
      }
    });
  }

  /**
   * Nulls every field set in the constructor so the activity no longer holds its views, then
   * detaches the two coupon listeners.
   */
  @Override
  public void unbind() {
    BasketActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran, and a second call throws
    // here before it can reach the nulled coupon views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutButton = null;
    target.continueButton = null;
    target.couponEdit = null;
    target.couponDescription = null;
    target.applyCouponLayout = null;
    target.removeCouponLayout = null;
    target.couponDisclaimer = null;
    target.productRecyclerView = null;
    target.orderTypeEditLayout = null;
    target.orderStoreText = null;
    target.orderStoreDesciptionText = null;
    target.orderDeliveryModeText = null;
    target.orderTimingText = null;
    target.orderTimingDescription = null;
    target.storeDistance = null;
    target.orderTypeChange = null;
    target.closeBasketButton = null;
    target.addAnotherItem = null;
    target.silverwareCell = null;
    target.condimentsCell = null;
    target.bagsCell = null;
    target.extrasCell = null;
    target.silverwareCheck = null;
    target.condimentsCheck = null;
    target.bagsCheckImage = null;
    target.bagsHeaderText = null;
    target.crossRecyclerView = null;
    target.cross_sell_title = null;
    target.lay_scross = null;

    // Listeners are removed from the views themselves, so those views no longer refer to the
    // anonymous listeners, which capture the activity.
    couponApplyView.setOnClickListener(null);
    couponApplyView = null;
    couponRemoveView.setOnClickListener(null);
    couponRemoveView = null;
  }
}
