/*
 * Gives typed access to the activity_byodpayment_confirmation layout, whose ConstraintLayout root
 * holds two AppCompat buttons, two images, several linear layouts and six text views. bind looks
 * up thirteen child ids in order, while the container field is not looked up but taken from the
 * root itself. Both inflate overloads inflate without attaching, optionally add the result to the
 * parent, and then bind it, so every path ends in the same checks.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodpaymentConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatButton btnSeeAccount;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Typed as LinearLayout, so the view under cl_digital_receipt must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clDigitalReceipt;

  /**
   * Always the same object as rootView; bind fills it from the cast root, so getRoot and this
   * field return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconReceipt;

  /**
   * Typed as the AndroidX LinearLayoutCompat, unlike llRateExp which is a plain LinearLayout, so
   * each id must carry its matching class in the layout.
   */
  @NonNull
  public final LinearLayoutCompat llPancoinInfo;

  @NonNull
  public final LinearLayout llRateExp;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessagePriceDetails;

  @NonNull
  public final AppCompatTextView textPancoinBalance;

  @NonNull
  public final AppCompatTextView textPancoinEarnedMessage;

  @NonNull
  public final TextView textReceipt;

  @NonNull
  public final TextView textThankYou;

  private ActivityByodpaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatButton btnSeeAccount,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout clDigitalReceipt,
      @NonNull ConstraintLayout container, @NonNull ImageView iconReceipt,
      @NonNull LinearLayoutCompat llPancoinInfo, @NonNull LinearLayout llRateExp,
      @NonNull TextView textMessage, @NonNull TextView textMessagePriceDetails,
      @NonNull AppCompatTextView textPancoinBalance,
      @NonNull AppCompatTextView textPancoinEarnedMessage, @NonNull TextView textReceipt,
      @NonNull TextView textThankYou) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.btnSeeAccount = btnSeeAccount;
    this.cancelBtn = cancelBtn;
    this.clDigitalReceipt = clDigitalReceipt;
    this.container = container;
    this.iconReceipt = iconReceipt;
    this.llPancoinInfo = llPancoinInfo;
    this.llRateExp = llRateExp;
    this.textMessage = textMessage;
    this.textMessagePriceDetails = textMessagePriceDetails;
    this.textPancoinBalance = textPancoinBalance;
    this.textPancoinEarnedMessage = textPancoinEarnedMessage;
    this.textReceipt = textReceipt;
    this.textThankYou = textThankYou;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodpaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodpaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_byodpayment_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root was inflated unattached, so
      // this is the only place it joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodpaymentConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, R.id.btn_rate);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_see_account;
      AppCompatButton btnSeeAccount = ViewBindings.findChildViewById(rootView, R.id.btn_see_account);
      if (btnSeeAccount == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cl_digital_receipt;
      LinearLayout clDigitalReceipt = ViewBindings.findChildViewById(rootView, R.id.cl_digital_receipt);
      if (clDigitalReceipt == null) {
        break missingId;
      }

      // container is the root itself, cast directly rather than looked up. The cast runs before
      // the remaining lookups, so a root of another type throws ClassCastException here even when
      // later ids such as icon_receipt are missing too.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_receipt;
      ImageView iconReceipt = ViewBindings.findChildViewById(rootView, R.id.icon_receipt);
      if (iconReceipt == null) {
        break missingId;
      }

      id = R.id.ll_pancoin_info;
      LinearLayoutCompat llPancoinInfo = ViewBindings.findChildViewById(rootView, R.id.ll_pancoin_info);
      if (llPancoinInfo == null) {
        break missingId;
      }

      id = R.id.ll_rate_exp;
      LinearLayout llRateExp = ViewBindings.findChildViewById(rootView, R.id.ll_rate_exp);
      if (llRateExp == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, R.id.text_message);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_price_details;
      TextView textMessagePriceDetails = ViewBindings.findChildViewById(rootView, R.id.text_message_price_details);
      if (textMessagePriceDetails == null) {
        break missingId;
      }

      id = R.id.text_pancoin_balance;
      // The two pancoin text views are AppCompatTextView while the other labels are plain
      // TextView; each id must hold its matching class.
      AppCompatTextView textPancoinBalance = ViewBindings.findChildViewById(rootView, R.id.text_pancoin_balance);
      if (textPancoinBalance == null) {
        break missingId;
      }

      id = R.id.text_pancoin_earned_message;
      AppCompatTextView textPancoinEarnedMessage = ViewBindings.findChildViewById(rootView, R.id.text_pancoin_earned_message);
      if (textPancoinEarnedMessage == null) {
        break missingId;
      }

      id = R.id.text_receipt;
      TextView textReceipt = ViewBindings.findChildViewById(rootView, R.id.text_receipt);
      if (textReceipt == null) {
        break missingId;
      }

      id = R.id.text_thank_you;
      TextView textThankYou = ViewBindings.findChildViewById(rootView, R.id.text_thank_you);
      if (textThankYou == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as container, both the same
      // ConstraintLayout; the many TextView arguments share a type, so their order must match the
      // constructor's or views get swapped silently.
      return new ActivityByodpaymentConfirmationBinding((ConstraintLayout) rootView, btnRate,
          btnSeeAccount, cancelBtn, clDigitalReceipt, container, iconReceipt, llPancoinInfo,
          llRateExp, textMessage, textMessagePriceDetails, textPancoinBalance,
          textPancoinEarnedMessage, textReceipt, textThankYou);
    }
    // id holds the last value set before the break; the container step sets none, so a missing
    // view is always one of the thirteen looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
