/*
 * Binds the gift-card checkout fragment's save button and two CustomField inputs to its fields,
 * and nulls them in unbind(). Construction needs the fragment's inflated root view and throws if
 * any of the three ids is missing.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import butterknife.internal.Utils;

public class CheckoutGiftCardFragment_ViewBinding implements Unbinder {
  private CheckoutGiftCardFragment target;

  public CheckoutGiftCardFragment_ViewBinding(CheckoutGiftCardFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    // These two entries are CustomField views, unlike the MaterialEditText fields bound for the
    // gift-card activity.
    target.ed_giftcard_no = Utils.findRequiredViewAsType(source, R.id.ed_giftcard_no, "field 'ed_giftcard_no'", CustomField.class);
    target.ed_giftcard_pin = Utils.findRequiredViewAsType(source, R.id.ed_giftcard_pin, "field 'ed_giftcard_pin'", CustomField.class);
  }

  @Override
  public void unbind() {
    CheckoutGiftCardFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.ed_giftcard_no = null;
    target.ed_giftcard_pin = null;
  }
}
