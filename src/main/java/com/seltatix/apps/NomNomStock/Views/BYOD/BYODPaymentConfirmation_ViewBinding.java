/*
 * Binds ten views of the payment confirmation screen into the activity's fields: the rating and
 * account buttons, the price and coin messages, a cancel icon and the receipt views. unbind nulls
 * all ten. Each lookup is required and type-checked, so a missing id or a mismatched view class
 * throws during construction.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODPaymentConfirmation_ViewBinding implements Unbinder {
  private BYODPaymentConfirmation target;

  /**
   * Looks views up from the window's decor view, so the layout must be set before this runs.
   */
  public BYODPaymentConfirmation_ViewBinding(BYODPaymentConfirmation target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODPaymentConfirmation_ViewBinding(BYODPaymentConfirmation target, View source) {
    this.target = target;

    // btnRateYourExperience is typed AppCompatButton and bound from the btn_rate id, so the layout
    // view must be that class or a subclass.
    target.btnRateYourExperience = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btnRateYourExperience'", AppCompatButton.class);
    target.btnSeeAccount = Utils.findRequiredViewAsType(source, R.id.btn_see_account, "field 'btnSeeAccount'", Button.class);
    // Snake_case layout ids map to camelCase fields here, for example text_pancoin_balance to
    // textPanCoinBalance.
    target.textMessagePriceDetails = Utils.findRequiredViewAsType(source, R.id.text_message_price_details, "field 'textMessagePriceDetails'", TextView.class);
    target.textPanCoinEarnedMessage = Utils.findRequiredViewAsType(source, R.id.text_pancoin_earned_message, "field 'textPanCoinEarnedMessage'", TextView.class);
    target.textPanCoinBalance = Utils.findRequiredViewAsType(source, R.id.text_pancoin_balance, "field 'textPanCoinBalance'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", ImageView.class);
    // clDigitalReceipt, iconReceipt and textReceipt come from the cl_digital_receipt, icon_receipt
    // and text_receipt ids.
    target.clDigitalReceipt = Utils.findRequiredViewAsType(source, R.id.cl_digital_receipt, "field 'clDigitalReceipt'", LinearLayout.class);
    target.iconReceipt = Utils.findRequiredViewAsType(source, R.id.icon_receipt, "field 'iconReceipt'", ImageView.class);
    target.textReceipt = Utils.findRequiredViewAsType(source, R.id.text_receipt, "field 'textReceipt'", TextView.class);
    target.ll_rate_exp = Utils.findRequiredViewAsType(source, R.id.ll_rate_exp, "field 'll_rate_exp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BYODPaymentConfirmation target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRateYourExperience = null;
    target.btnSeeAccount = null;
    target.textMessagePriceDetails = null;
    target.textPanCoinEarnedMessage = null;
    target.textPanCoinBalance = null;
    target.cancelBtn = null;
    target.clDigitalReceipt = null;
    target.iconReceipt = null;
    target.textReceipt = null;
    target.ll_rate_exp = null;
  }
}
