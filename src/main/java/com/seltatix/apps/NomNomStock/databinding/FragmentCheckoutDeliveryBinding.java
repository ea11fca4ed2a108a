/*
 * Holds typed references to the views of the delivery checkout layout, obtained through inflate or
 * bind just as for the credit-card binding. bind finds each required view by ID in field order and
 * throws at the first one missing, so each view reference is non-null. The time selector child
 * differs: bind finds its root as a plain View and hands it to TimeSelectorViewBinding.bind, so
 * that included layout's own views are checked there and exposed through a nested binding object.
 * The root view must be a RelativeLayout because of the cast before construction.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

/**
 * Instances are created only through the static methods, which check every view field below before
 * construction.
 */
public final class FragmentCheckoutDeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the bound view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised unlike the other fields because the name copies the layout ID LinearLayout01
   * unchanged.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final MaterialEditText addr1;

  @NonNull
  public final MaterialEditText addr2;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialEditText city;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NomNomTextView deliveryDisclaimer;

  @NonNull
  public final MaterialEditText deliveryInstruction;

  @NonNull
  public final NomNomTextView newAddressHeaderText;

  @NonNull
  public final LinearLayout newAddressLayout;

  @NonNull
  public final MaterialEditText phoneNumber;

  @NonNull
  public final RadioButton radioNewAddress;

  /**
   * A plain Button here, whereas the other checkout bindings use NomNomButton under the same
   * saveButton ID.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NomNomTextView timeHeaderText;

  /**
   * Holds a binding object for the included time selector rather than a view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final TimeSelectorViewBinding timeSelectorViewCheckout;

  @NonNull
  public final MaterialEditText zipCode;

  /**
   * Receives the nested binding already built by bind, not the raw view found for it.
   */
  private FragmentCheckoutDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull MaterialEditText addr1,
      @NonNull MaterialEditText addr2, @NonNull LinearLayout addressLayout,
      @NonNull ImageView background, @NonNull MaterialEditText city, @NonNull RelativeLayout container,
      @NonNull NomNomTextView deliveryDisclaimer, @NonNull MaterialEditText deliveryInstruction,
      @NonNull NomNomTextView newAddressHeaderText, @NonNull LinearLayout newAddressLayout,
      @NonNull MaterialEditText phoneNumber, @NonNull RadioButton radioNewAddress,
      @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull NomNomTextView timeHeaderText,
      @NonNull TimeSelectorViewBinding timeSelectorViewCheckout, @NonNull MaterialEditText zipCode) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.addressLayout = addressLayout;
    this.background = background;
    this.city = city;
    this.container = container;
    this.deliveryDisclaimer = deliveryDisclaimer;
    this.deliveryInstruction = deliveryInstruction;
    this.newAddressHeaderText = newAddressHeaderText;
    this.newAddressLayout = newAddressLayout;
    this.phoneNumber = phoneNumber;
    this.radioNewAddress = radioNewAddress;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.timeHeaderText = timeHeaderText;
    this.timeSelectorViewCheckout = timeSelectorViewCheckout;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the result is detached and its root gets no layout params from a container.
   */
  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches separately below, so root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error code below the block, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.addr1;
      MaterialEditText addr1 = ViewBindings.findChildViewById(rootView, id);
      if (addr1 == null) {
        break missingId;
      }

      id = R.id.addr2;
      MaterialEditText addr2 = ViewBindings.findChildViewById(rootView, id);
      if (addr2 == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.city;
      MaterialEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryDisclaimer;
      NomNomTextView deliveryDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDisclaimer == null) {
        break missingId;
      }

      id = R.id.deliveryInstruction;
      MaterialEditText deliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstruction == null) {
        break missingId;
      }

      id = R.id.newAddressHeaderText;
      NomNomTextView newAddressHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (newAddressHeaderText == null) {
        break missingId;
      }

      id = R.id.newAddressLayout;
      LinearLayout newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      MaterialEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.radioNewAddress;
      RadioButton radioNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioNewAddress == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeHeaderText;
      NomNomTextView timeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderText == null) {
        break missingId;
      }

      id = R.id.time_selector_view_checkout;
      // Fetched as a plain View since here only its presence is checked; its own children are
      // looked up by the nested bind call.
      View timeSelectorViewCheckout = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectorViewCheckout == null) {
        break missingId;
      }
      // This nested bind can throw for a view missing inside the included layout, in which case
      // zipCode is never looked up.
      TimeSelectorViewBinding binding_timeSelectorViewCheckout = TimeSelectorViewBinding.bind(timeSelectorViewCheckout);

      id = R.id.zipCode;
      MaterialEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's top element has
      // another type, even after every lookup passed.
      return new FragmentCheckoutDeliveryBinding((RelativeLayout) rootView, LinearLayout01, addr1,
          addr2, addressLayout, background, city, container, deliveryDisclaimer,
          deliveryInstruction, newAddressHeaderText, newAddressLayout, phoneNumber, radioNewAddress,
          saveButton, scrollView, timeHeaderText, binding_timeSelectorViewCheckout, zipCode);
    }
    // Example: if phoneNumber were absent, id equals R.id.phoneNumber and the message ends with
    // id/phoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
