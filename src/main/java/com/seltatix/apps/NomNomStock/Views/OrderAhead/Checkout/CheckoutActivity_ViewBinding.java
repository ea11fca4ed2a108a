/*
 * Connects the checkout screen's layout to its activity with ButterKnife: 77 views are found under
 * a root view, cast to their field types and stored on the activity, and four views also get a
 * debouncing click listener that calls an activity method. Lookups run top to bottom, so a missing
 * id or wrong type throws IllegalStateException at that view while the fields set before it stay
 * set. unbind may run only once; it nulls the fields it set and then detaches the four listeners
 * through references kept here.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind reads it into a local and then sets it to null so a
   * repeated call is detected.
   */
  private CheckoutActivity target;

  /**
   * Keeps the taxLabel view, stored on the activity as textLabel, because unbind nulls that
   * activity field before it removes the listener.
   */
  private View textLabelView;

  /**
   * Kept for the same reason as textLabelView: the activity's caDeliverySurchargeText field is
   * null by the time its listener is removed.
   */
  private View caDeliverySurchargeTextView;

  /**
   * Kept so unbind can detach the bagFeeLabel listener after the activity's bagFeeLabel field is
   * cleared.
   */
  private View bagFeeLabelView;

  /**
   * The serviceFeeLabel view has a click handler but no activity field, so this is the only
   * reference unbind has to it.
   */
  private View serviceFeeLabelView;

  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Searches from the window's decor view, so setContentView must have run first; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    // Reused for the four views that need both a field and a listener, and for serviceFeeLabel,
    // which needs only a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted field name goes into the
    // exception message when the id is absent or the type does not match.
    target.llswitchSaveCardOnFile = Utils.findRequiredViewAsType(source, R.id.save_card_lay, "field 'llswitchSaveCardOnFile'", LinearLayout.class);
    target.switchSaveCardOnFile = Utils.findRequiredViewAsType(source, R.id.switch_save_card, "field 'switchSaveCardOnFile'", SwitchCompat.class);
    target.rlCustomFees = Utils.findRequiredViewAsType(source, R.id.rl_customfees, "field 'rlCustomFees'", RelativeLayout.class);
    // The id is rl_chages while the field is rlChargeSection; lookups go by id, so renaming either
    // side must be done here too.
    target.rlChargeSection = Utils.findRequiredViewAsType(source, R.id.rl_chages, "field 'rlChargeSection'", RelativeLayout.class);
    target.couponAmount = Utils.findRequiredViewAsType(source, R.id.couponAmount, "field 'couponAmount'", NomNomTextView.class);
    target.couponLabel = Utils.findRequiredViewAsType(source, R.id.couponLabel, "field 'couponLabel'", NomNomTextView.class);
    target.couponContainer = Utils.findRequiredViewAsType(source, R.id.couponContainer, "field 'couponContainer'", RelativeLayout.class);
    target.subTotalAmount = Utils.findRequiredViewAsType(source, R.id.subTotalAmount, "field 'subTotalAmount'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.orderTypeName = Utils.findRequiredViewAsType(source, R.id.orderTypeName, "field 'orderTypeName'", TextView.class);
    target.orderTypeDelivaryText = Utils.findRequiredViewAsType(source, R.id.orderTypeDelivaryText, "field 'orderTypeDelivaryText'", TextView.class);
    target.orderStoreName = Utils.findRequiredViewAsType(source, R.id.orderStoreName, "field 'orderStoreName'", TextView.class);
    target.orderTypeReady = Utils.findRequiredViewAsType(source, R.id.orderTypeReady, "field 'orderTypeReady'", TextView.class);
    target.order_ready_time = Utils.findRequiredViewAsType(source, R.id.order_ready_time, "field 'order_ready_time'", NomNomTextView.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    // The tipSelection element must be a CheckoutTipView, or a subclass, for the cast into tipView
    // to succeed.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipSelection, "field 'tipView'", CheckoutTipView.class);
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", RelativeLayout.class);
    target.tipAmount = Utils.findRequiredViewAsType(source, R.id.tipAmount, "field 'tipAmount'", TextView.class);
    // Fee amounts are read from ids ending in Amount while the fields drop that suffix, as with
    // deliveryFee here and serviceFee and deliveryTax below.
    target.deliveryFee = Utils.findRequiredViewAsType(source, R.id.deliveryFeeAmount, "field 'deliveryFee'", TextView.class);
    target.deliveryFeeContainer = Utils.findRequiredViewAsType(source, R.id.deliveryFeeContainer, "field 'deliveryFeeContainer'", RelativeLayout.class);
    target.processOrder = Utils.findRequiredViewAsType(source, R.id.processOrder, "field 'processOrder'", Button.class);
    // Id cardRecycler fills the creditRecycler field.
    target.creditRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'creditRecycler'", RecyclerView.class);
    target.gift_cardRecycler = Utils.findRequiredViewAsType(source, R.id.gift_cardRecycler, "field 'gift_cardRecycler'", RecyclerView.class);
    target.disclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecycler'", RecyclerView.class);
    target.disclaimer1 = Utils.findRequiredViewAsType(source, R.id.disclaimer1, "field 'disclaimer1'", NomNomTextView.class);
    target.store_con = Utils.findRequiredViewAsType(source, R.id.store_con, "field 'store_con'", ConstraintLayout.class);
    target.deliveryContainer = Utils.findRequiredViewAsType(source, R.id.deliveryDetailContainer, "field 'deliveryContainer'", LinearLayout.class);
    target.orderStoreAddress = Utils.findRequiredViewAsType(source, R.id.orderStoreAddress, "field 'orderStoreAddress'", NomNomTextView.class);
    // Ids address1 and address2 fill address_street and address_city; a change to either id in the
    // layout must be matched here.
    target.address_street = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address_street'", NomNomTextView.class);
    target.address_city = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address_city'", NomNomTextView.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", NomNomTextView.class);
    target.tx_intruction = Utils.findRequiredViewAsType(source, R.id.tx_intruction, "field 'tx_intruction'", NomNomTextView.class);
    target.delivery_phone = Utils.findRequiredViewAsType(source, R.id.delivery_phone, "field 'delivery_phone'", NomNomTextView.class);
    target.add_card_titile = Utils.findRequiredViewAsType(source, R.id.add_card_titile, "field 'add_card_titile'", NomNomTextView.class);
    // Uses the untyped lookup because this view also needs a listener; castView then applies the
    // NomNomTextView type check for the textLabel field.
    view = Utils.findRequiredView(source, R.id.taxLabel, "field 'textLabel' and method 'onViewClicked'");
    target.textLabel = Utils.castView(view, R.id.taxLabel, "field 'textLabel'", NomNomTextView.class);
    textLabelView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicking after the previous one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler takes no argument, so the activity is not told which view was tapped; only
        // taxLabel calls it.
        target.onViewClicked();
      }
    });
    target.deliveryTax = Utils.findRequiredViewAsType(source, R.id.deliveryTaxAmount, "field 'deliveryTax'", TextView.class);
    target.deliveryTaxContainer = Utils.findRequiredViewAsType(source, R.id.deliveryTaxContainer, "field 'deliveryTaxContainer'", RelativeLayout.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.serviceFeeAmount, "field 'serviceFee'", TextView.class);
    target.serviceFeeContainer = Utils.findRequiredViewAsType(source, R.id.serviceFeeContainer, "field 'serviceFeeContainer'", RelativeLayout.class);
    target.caDeliverySurchargeContainer = Utils.findRequiredViewAsType(source, R.id.caDeliverySurchargeContainer, "field 'caDeliverySurchargeContainer'", RelativeLayout.class);
    // The surcharge text is both a field and a click target, so the same found view is cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.caDeliverySurchargeText, "field 'caDeliverySurchargeText' and method 'onCADeliverySurchargeTextClick'");
    target.caDeliverySurchargeText = Utils.castView(view, R.id.caDeliverySurchargeText, "field 'caDeliverySurchargeText'", TextView.class);
    caDeliverySurchargeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Runs onCADeliverySurchargeTextClick on each accepted tap of the caDeliverySurchargeText
        // view.
        target.onCADeliverySurchargeTextClick();
      }
    });
    target.caDeliverySurchargeAmount = Utils.findRequiredViewAsType(source, R.id.caDeliverySurchargeAmount, "field 'caDeliverySurchargeAmount'", TextView.class);
    target.bagFeeContainer = Utils.findRequiredViewAsType(source, R.id.bagFeeContainer, "field 'bagFeeContainer'", RelativeLayout.class);
    // bagFeeAmount is typed NomNomTextView, unlike the plain TextView used for the other fee
    // amounts, so the layout element must match that class.
    target.bagFeeAmount = Utils.findRequiredViewAsType(source, R.id.bagFeeAmount, "field 'bagFeeAmount'", NomNomTextView.class);
    // bagFeeLabel follows the same pattern as the tax and surcharge labels: found once, cast into
    // the field, kept here, then given a listener.
    view = Utils.findRequiredView(source, R.id.bagFeeLabel, "field 'bagFeeLabel' and method 'onBagFeeTextClick'");
    target.bagFeeLabel = Utils.castView(view, R.id.bagFeeLabel, "field 'bagFeeLabel'", NomNomTextView.class);
    bagFeeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBagFeeTextClick();
      }
    });
    // backBtn and closeBtn below are bound as image views only; no click listener is attached to
    // them here.
    target.order_type_logo = Utils.findRequiredViewAsType(source, R.id.order_type_logo, "field 'order_type_logo'", AppCompatImageView.class);
    target.tx_phone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'tx_phone'", NomNomTextView.class);
    target.tx_distance = Utils.findRequiredViewAsType(source, R.id.tx_distance, "field 'tx_distance'", NomNomTextView.class);
    target.con_gratutity = Utils.findRequiredViewAsType(source, R.id.con_gratutity, "field 'con_gratutity'", ConstraintLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", AppCompatImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
    target.payment_im = Utils.findRequiredViewAsType(source, R.id.payment_im, "field 'payment_im'", ImageView.class);
    target.more_im = Utils.findRequiredViewAsType(source, R.id.more_im, "field 'more_im'", ImageView.class);
    target.gift_im = Utils.findRequiredViewAsType(source, R.id.gift_im, "field 'gift_im'", ImageView.class);
    target.fragment_frame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragment_frame'", FrameLayout.class);
    target.fragment_gift = Utils.findRequiredViewAsType(source, R.id.fragment_gift, "field 'fragment_gift'", FrameLayout.class);
    target.ed_coupon_no = Utils.findRequiredViewAsType(source, R.id.ed_coupon_no, "field 'ed_coupon_no'", CustomField.class);
    target.apply_coupon = Utils.findRequiredViewAsType(source, R.id.apply_coupon, "field 'apply_coupon'", NomNomButton.class);
    target.rel_coupon = Utils.findRequiredViewAsType(source, R.id.rel_coupon, "field 'rel_coupon'", RelativeLayout.class);
    target.list_coupon_name = Utils.findRequiredViewAsType(source, R.id.list_coupon_name, "field 'list_coupon_name'", NomNomTextView.class);
    target.list_coupon_amount = Utils.findRequiredViewAsType(source, R.id.list_coupon_amount, "field 'list_coupon_amount'", NomNomTextView.class);
    target.listy_remove_lay = Utils.findRequiredViewAsType(source, R.id.listy_remove_lay, "field 'listy_remove_lay'", LinearLayout.class);
    target.coupon_im = Utils.findRequiredViewAsType(source, R.id.coupon_im, "field 'coupon_im'", ImageView.class);
    target.coupon_frame = Utils.findRequiredViewAsType(source, R.id.coupon_frame, "field 'coupon_frame'", ConstraintLayout.class);
    target.layout_cc = Utils.findRequiredViewAsType(source, R.id.layout_cc, "field 'layout_cc'", ConstraintLayout.class);
    target.layout_gift_card = Utils.findRequiredViewAsType(source, R.id.layout_gift_card, "field 'layout_gift_card'", ConstraintLayout.class);
    // Found by the add_loyalt_reward id although the field is add_loyalty_reward.
    target.add_loyalty_reward = Utils.findRequiredViewAsType(source, R.id.add_loyalt_reward, "field 'add_loyalty_reward'", Button.class);
    target.relativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainer, "field 'relativeLayoutContainer'", RelativeLayout.class);
    target.relativeLayoutContainer_gpay = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContainer_gpay, "field 'relativeLayoutContainer_gpay'", RelativeLayout.class);
    target.cc_check = Utils.findRequiredViewAsType(source, R.id.cc_check, "field 'cc_check'", ImageView.class);
    target.gpay_check = Utils.findRequiredViewAsType(source, R.id.gpay_check, "field 'gpay_check'", ImageView.class);
    // The cc_webview element must be a WebView, or a subclass, for this cast to pass.
    target.cc_webview = Utils.findRequiredViewAsType(source, R.id.cc_webview, "field 'cc_webview'", WebView.class);
    target.cc_progress = Utils.findRequiredViewAsType(source, R.id.cc_progress, "field 'cc_progress'", ProgressBar.class);
    target.LayoutContainer_new_gpay = Utils.findRequiredViewAsType(source, R.id.LayoutContainer_new_gpay, "field 'LayoutContainer_new_gpay'", ConstraintLayout.class);
    target.LayoutContainer_new_cc = Utils.findRequiredViewAsType(source, R.id.LayoutContainer_new_cc, "field 'LayoutContainer_new_cc'", ConstraintLayout.class);
    // Bound for its click only: the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.serviceFeeLabel, "method 'onServiceFeeClicked'");
    serviceFeeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls onServiceFeeClicked with no argument on each accepted tap of serviceFeeLabel.
        target.onServiceFeeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CheckoutActivity target = this.target;
    // Without this check a repeated call would reach the listener removal below on views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the bound views; activity code
    // that reads them after unbind gets null.
    target.llswitchSaveCardOnFile = null;
    target.switchSaveCardOnFile = null;
    target.rlCustomFees = null;
    target.rlChargeSection = null;
    target.couponAmount = null;
    target.couponLabel = null;
    target.couponContainer = null;
    target.subTotalAmount = null;
    target.taxAmount = null;
    target.totalAmount = null;
    target.productLayout = null;
    target.orderTypeName = null;
    target.orderTypeDelivaryText = null;
    target.orderStoreName = null;
    target.orderTypeReady = null;
    target.order_ready_time = null;
    target.orderTypeLayout = null;
    target.tipView = null;
    target.tipContainer = null;
    target.tipAmount = null;
    target.deliveryFee = null;
    target.deliveryFeeContainer = null;
    target.processOrder = null;
    target.creditRecycler = null;
    target.gift_cardRecycler = null;
    target.disclaimerRecycler = null;
    target.disclaimer1 = null;
    target.store_con = null;
    target.deliveryContainer = null;
    target.orderStoreAddress = null;
    target.address_street = null;
    target.address_city = null;
    target.building = null;
    target.tx_intruction = null;
    target.delivery_phone = null;
    target.add_card_titile = null;
    // textLabel is cleared here while its view stays reachable through textLabelView for the
    // listener removal below.
    target.textLabel = null;
    target.deliveryTax = null;
    target.deliveryTaxContainer = null;
    target.serviceFee = null;
    target.serviceFeeContainer = null;
    target.caDeliverySurchargeContainer = null;
    target.caDeliverySurchargeText = null;
    target.caDeliverySurchargeAmount = null;
    target.bagFeeContainer = null;
    target.bagFeeAmount = null;
    target.bagFeeLabel = null;
    target.order_type_logo = null;
    target.tx_phone = null;
    target.tx_distance = null;
    target.con_gratutity = null;
    target.backBtn = null;
    target.closeBtn = null;
    target.payment_im = null;
    target.more_im = null;
    target.gift_im = null;
    target.fragment_frame = null;
    target.fragment_gift = null;
    target.ed_coupon_no = null;
    target.apply_coupon = null;
    target.rel_coupon = null;
    target.list_coupon_name = null;
    target.list_coupon_amount = null;
    target.listy_remove_lay = null;
    target.coupon_im = null;
    target.coupon_frame = null;
    target.layout_cc = null;
    target.layout_gift_card = null;
    target.add_loyalty_reward = null;
    target.relativeLayoutContainer = null;
    target.relativeLayoutContainer_gpay = null;
    target.cc_check = null;
    target.gpay_check = null;
    target.cc_webview = null;
    target.cc_progress = null;
    target.LayoutContainer_new_gpay = null;
    target.LayoutContainer_new_cc = null;

    // The four listeners are removed through the private copies because the matching activity
    // fields are already null, and serviceFeeLabel never had one.
    textLabelView.setOnClickListener(null);
    textLabelView = null;
    caDeliverySurchargeTextView.setOnClickListener(null);
    caDeliverySurchargeTextView = null;
    bagFeeLabelView.setOnClickListener(null);
    bagFeeLabelView = null;
    serviceFeeLabelView.setOnClickListener(null);
    serviceFeeLabelView = null;
  }
}
