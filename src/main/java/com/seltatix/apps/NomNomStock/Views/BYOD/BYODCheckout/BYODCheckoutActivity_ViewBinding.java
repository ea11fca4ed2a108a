/*
 * Binds thirty-seven views of the checkout screen into the activity's fields in one constructor
 * pass, covering totals, tip selection, the receipt, the bottom sheet and the email and mobile
 * fields. unbind nulls each field in the same order. Every lookup is required, so if a layout
 * drops or retypes any of these ids, construction throws an IllegalStateException naming the
 * field. Several fields are typed as app or SDK views (NomNomTextView, DineButton, CustomField,
 * BYODCheckoutTipView), so those ids must be declared with those classes in the layout.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.BYOD.DineButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import butterknife.internal.Utils;

public class BYODCheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind, and null afterwards marks the binding
   * as cleared.
   */
  private BYODCheckoutActivity target;

  /**
   * Uses the window's decor view as the root, so call it only after the layout has been set on the
   * window.
   */
  public BYODCheckoutActivity_ViewBinding(BYODCheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, and each id is searched only beneath source.
   */
  public BYODCheckoutActivity_ViewBinding(BYODCheckoutActivity target, View source) {
    this.target = target;

    target.tvEmptyCart = Utils.findRequiredViewAsType(source, R.id.tvEmptyCart, "field 'tvEmptyCart'", TextView.class);
    target.payOnlyNoItems = Utils.findRequiredViewAsType(source, R.id.payOnlyNoItems, "field 'payOnlyNoItems'", TextView.class);
    target.emptyBasket = Utils.findRequiredViewAsType(source, R.id.emptyBasket, "field 'emptyBasket'", ConstraintLayout.class);
    // byod_product_layout is read from the toal_layout id, spelled exactly as it stands in the
    // layout resources.
    target.byod_product_layout = Utils.findRequiredViewAsType(source, R.id.toal_layout, "field 'byod_product_layout'", LinearLayout.class);
    target.posReceiptLayout = Utils.findRequiredViewAsType(source, R.id.posReceiptLayout, "field 'posReceiptLayout'", LinearLayout.class);
    // The tip, subtotal, tax and total amount fields come from byod_-prefixed ids rather than ids
    // matching the field names.
    target.tipAmount = Utils.findRequiredViewAsType(source, R.id.byod_tipAmount, "field 'tipAmount'", TextView.class);
    // tipLine uses the untyped lookup, so any View class in the layout satisfies it, and the field
    // only needs to be a View.
    target.tipLine = Utils.findRequiredView(source, R.id.tipLine, "field 'tipLine'");
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", RelativeLayout.class);
    target.subTotalAmount = Utils.findRequiredViewAsType(source, R.id.byod_subTotalAmount, "field 'subTotalAmount'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.byod_taxAmount, "field 'taxAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.byod_totalAmount, "field 'totalAmount'", TextView.class);
    target.startOrderingButton = Utils.findRequiredViewAsType(source, R.id.startOrderingButton, "field 'startOrderingButton'", Button.class);
    target.placeOrderButton = Utils.findRequiredViewAsType(source, R.id.placeOrderButton, "field 'placeOrderButton'", Button.class);
    // checkoutLayout maps to the checkoutLinearLayout id and must be a LinearLayout, or the type
    // check throws.
    target.checkoutLayout = Utils.findRequiredViewAsType(source, R.id.checkoutLinearLayout, "field 'checkoutLayout'", LinearLayout.class);
    target.posReceipt = Utils.findRequiredViewAsType(source, R.id.posReceipt, "field 'posReceipt'", NomNomTextView.class);
    // tipView is bound from the tipSelection id and must be a BYODCheckoutTipView in the layout.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipSelection, "field 'tipView'", BYODCheckoutTipView.class);
    target.tipSelectionContainer = Utils.findRequiredViewAsType(source, R.id.tipSelectionContainer, "field 'tipSelectionContainer'", LinearLayout.class);
    target.posReceiptHeader = Utils.findRequiredViewAsType(source, R.id.posReceiptHeader, "field 'posReceiptHeader'", TextView.class);
    target.checkoutToolbar = Utils.findRequiredViewAsType(source, R.id.checkoutToolbar, "field 'checkoutToolbar'", ConstraintLayout.class);
    // cardPay must be declared as the SDK's DineButton, and a plain Button there would fail the
    // type check.
    target.cardPay = Utils.findRequiredViewAsType(source, R.id.cardPay, "field 'cardPay'", DineButton.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", RelativeLayout.class);
    target.paymenttitle = Utils.findRequiredViewAsType(source, R.id.paymenttitle, "field 'paymenttitle'", NomNomTextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.selectText, "field 'selectText'", NomNomTextView.class);
    target.subheaderContainer = Utils.findRequiredViewAsType(source, R.id.subheaderContainer, "field 'subheaderContainer'", RelativeLayout.class);
    target.crossIconPaymentPanel = Utils.findRequiredViewAsType(source, R.id.crossIconPaymentPanel, "field 'crossIconPaymentPanel'", ImageButton.class);
    target.checkoutActivity = Utils.findRequiredViewAsType(source, R.id.checkoutActivity, "field 'checkoutActivity'", CoordinatorLayout.class);
    // persistentbottomSheet reads the bottomsheet id, and imgCheckoutClose further down reads
    // img_checkout_close.
    target.persistentbottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'persistentbottomSheet'", RelativeLayout.class);
    target.dimBackground = Utils.findRequiredViewAsType(source, R.id.dimBackground, "field 'dimBackground'", RelativeLayout.class);
    target.imgCheckOutBack = Utils.findRequiredViewAsType(source, R.id.imgCheckOutBack, "field 'imgCheckOutBack'", ImageView.class);
    target.imgCheckoutClose = Utils.findRequiredViewAsType(source, R.id.img_checkout_close, "field 'imgCheckoutClose'", ImageView.class);
    // llDiscount and byodBiscountAmount come from the ids ll_discount and byod_discountAmount.
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.byodBiscountAmount = Utils.findRequiredViewAsType(source, R.id.byod_discountAmount, "field 'byodBiscountAmount'", TextView.class);
    target.checkNumber = Utils.findRequiredViewAsType(source, R.id.checkNumber, "field 'checkNumber'", ImageView.class);
    target.checkEmail = Utils.findRequiredViewAsType(source, R.id.checkEmail, "field 'checkEmail'", ImageView.class);
    target.policyText = Utils.findRequiredViewAsType(source, R.id.policyText, "field 'policyText'", TextView.class);
    // Both the email and mobile inputs must be CustomField views from the app's CustomViews
    // package.
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", CustomField.class);
    target.mobileTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileTextInputLayout, "field 'mobileTextInputLayout'", CustomField.class);
  }

  @Override
  public void unbind() {
    BYODCheckoutActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that reads them
    // after unbind sees null.
    target.tvEmptyCart = null;
    target.payOnlyNoItems = null;
    target.emptyBasket = null;
    target.byod_product_layout = null;
    target.posReceiptLayout = null;
    target.tipAmount = null;
    target.tipLine = null;
    target.tipContainer = null;
    target.subTotalAmount = null;
    target.taxAmount = null;
    target.totalAmount = null;
    target.startOrderingButton = null;
    target.placeOrderButton = null;
    target.checkoutLayout = null;
    target.posReceipt = null;
    target.tipView = null;
    target.tipSelectionContainer = null;
    target.posReceiptHeader = null;
    target.checkoutToolbar = null;
    target.cardPay = null;
    target.headerContainer = null;
    target.paymenttitle = null;
    target.selectText = null;
    target.subheaderContainer = null;
    target.crossIconPaymentPanel = null;
    target.checkoutActivity = null;
    target.persistentbottomSheet = null;
    target.dimBackground = null;
    target.imgCheckOutBack = null;
    target.imgCheckoutClose = null;
    target.llDiscount = null;
    target.byodBiscountAmount = null;
    target.checkNumber = null;
    target.checkEmail = null;
    target.policyText = null;
    target.emailTextInputLayout = null;
    target.mobileTextInputLayout = null;
  }
}
