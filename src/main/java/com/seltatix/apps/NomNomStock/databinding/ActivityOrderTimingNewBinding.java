/*
 * Binds the activity_order_timing_new layout's views (address and delivery texts, two radio
 * buttons and their group, action buttons and a placeholder frame) to final fields. The inflate
 * overloads create the layout and hand its root to bind, and bind can also be called on a root the
 * caller already has. bind checks each required id in a fixed order and returns an instance only
 * when all are present; otherwise it throws an exception naming the first absent id. Each instance
 * holds references into a single view tree and keeps no other state.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can build an instance, so every field below is non-null whenever one exists.
 */
public final class ActivityOrderTimingNewBinding {
  /**
   * The root is a ScrollView, returned by getRoot; bind casts the passed view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NomNomTextView address1;

  @NonNull
  public final NomNomTextView address2;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NomNomButton change;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView deleveryLogo;

  @NonNull
  public final NomNomTextView deleveryTitle;

  @NonNull
  public final NomNomTextView deliveryDetails;

  @NonNull
  public final NomNomTextView deliveryLocation;

  @NonNull
  public final NomNomButton doneButton;

  @NonNull
  public final NomNomTextView orderLaterText1;

  /**
   * radioAsap, radioGroup and radioWhen are each found by their own id, so bind does not check
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radioAsap;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWhen;

  /**
   * Typed only as FrameLayout; bind checks that it exists and this class puts nothing in it.
   */
  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  @NonNull
  public final NomNomTextView txAptNo;

  @NonNull
  public final NomNomTextView txIntruction;

  @NonNull
  public final NomNomTextView txPhone;

  /**
   * viewLine1 and viewLine2 are plain Views, found and null-checked but never cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Stores references as given; null checks are left to bind, its only caller.
   */
  private ActivityOrderTimingNewBinding(@NonNull ScrollView rootView,
      @NonNull NomNomTextView address1, @NonNull NomNomTextView address2,
      @NonNull AppCompatImageView backBtn, @NonNull NomNomButton change,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView deleveryLogo,
      @NonNull NomNomTextView deleveryTitle, @NonNull NomNomTextView deliveryDetails,
      @NonNull NomNomTextView deliveryLocation, @NonNull NomNomButton doneButton,
      @NonNull NomNomTextView orderLaterText1, @NonNull RadioButton radioAsap,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWhen,
      @NonNull FrameLayout storeFragmentPlaceholder, @NonNull NomNomTextView txAptNo,
      @NonNull NomNomTextView txIntruction, @NonNull NomNomTextView txPhone,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.backBtn = backBtn;
    this.change = change;
    this.closeBtn = closeBtn;
    this.deleveryLogo = deleveryLogo;
    this.deleveryTitle = deleveryTitle;
    this.deliveryDetails = deliveryDetails;
    this.deliveryLocation = deliveryLocation;
    this.doneButton = doneButton;
    this.orderLaterText1 = orderLaterText1;
    this.radioAsap = radioAsap;
    this.radioGroup = radioGroup;
    this.radioWhen = radioWhen;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
    this.txAptNo = txAptNo;
    this.txIntruction = txIntruction;
    this.txPhone = txPhone;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the ScrollView passed to bind, not one of the children.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * parent layout params.
   */
  @NonNull
  public static ActivityOrderTimingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTimingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_order_timing_new, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTimingNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that produced null.
    int id;
    // Every null lookup breaks out of this block to the throw; the return inside is reached only
    // if none did.
    missingId: {
      id = R.id.address1;
      // findChildViewById searches the views under rootView; a view of another type with this id
      // fails the cast with ClassCastException.
      NomNomTextView address1 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      NomNomTextView address2 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change;
      NomNomButton change = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.delevery_logo;
      AppCompatImageView deleveryLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleveryLogo == null) {
        break missingId;
      }

      id = R.id.delevery_title;
      NomNomTextView deleveryTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      NomNomTextView deliveryDetails = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.delivery_location;
      NomNomTextView deliveryLocation = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocation == null) {
        break missingId;
      }

      id = R.id.doneButton;
      NomNomButton doneButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.order_later_text1;
      NomNomTextView orderLaterText1 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderLaterText1 == null) {
        break missingId;
      }

      id = R.id.radio_asap;
      RadioButton radioAsap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioAsap == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_when;
      RadioButton radioWhen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioWhen == null) {
        break missingId;
      }

      id = R.id.storeFragmentPlaceholder;
      FrameLayout storeFragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.tx_apt_no;
      NomNomTextView txAptNo = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (txAptNo == null) {
        break missingId;
      }

      id = R.id.tx_intruction;
      NomNomTextView txIntruction = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (txIntruction == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      NomNomTextView txPhone = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a layout whose root is another type fails here with
      // ClassCastException after all children were found.
      return new ActivityOrderTimingNewBinding((ScrollView) rootView, address1, address2, backBtn,
          change, closeBtn, deleveryLogo, deleveryTitle, deliveryDetails, deliveryLocation,
          doneButton, orderLaterText1, radioAsap, radioGroup, radioWhen, storeFragmentPlaceholder,
          txAptNo, txIntruction, txPhone, viewLine1, viewLine2);
    }
    // Converts the id to its resource name; if only tx_phone were absent, every lookup before it
    // succeeds and the message ends with a name of the form package:id/tx_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch; the failure reports only the first absent id even if
    // later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
