/*
 * Wires the credit-card checkout screen's views into fields of CheckoutCreditCardActivity and
 * clears them again later. The constructor looks up each view by resource id under a root view and
 * stores it on the activity, and unbind() nulls the same fields. Every lookup is required, so a
 * missing id or a view of another class throws during construction. After one unbind() the binding
 * is spent: its target reference is gone, so a second call throws.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckoutCreditCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind() has run, which is how a
   * repeated unbind is detected.
   */
  private CheckoutCreditCardActivity target;

  /**
   * Uses the activity's window decor view as the search root, so the whole window hierarchy is
   * searched. Calling this before the content view is set makes the first required lookup fail.
   */
  public CheckoutCreditCardActivity_ViewBinding(CheckoutCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutCreditCardActivity_ViewBinding(CheckoutCreditCardActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the exception message when the id
    // is missing or the view cannot be cast to the given class.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.scanCardButton = Utils.findRequiredViewAsType(source, R.id.scanCardButton, "field 'scanCardButton'", Button.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    target.saveOnFile = Utils.findRequiredViewAsType(source, R.id.saveOnFileCheck, "field 'saveOnFile'", CheckBox.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.stripeCardParent = Utils.findRequiredViewAsType(source, R.id.stripeCardParent, "field 'stripeCardParent'", LinearLayout.class);
    target.fullAddressParent = Utils.findRequiredViewAsType(source, R.id.full_address_parent, "field 'fullAddressParent'", ScrollView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", MaterialEditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", MaterialEditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", MaterialEditText.class);
    // firstName comes from R.id.fistName, not from an id of the same name, so the layout must keep
    // that id.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.fistName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.addressLine1, "field 'addressLine1'", MaterialEditText.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.addressLine2, "field 'addressLine2'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", MaterialEditText.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", AppCompatSpinner.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", MaterialEditText.class);
    target.switchSaveOnFile = Utils.findRequiredViewAsType(source, R.id.SwitchSaveOnFile, "field 'switchSaveOnFile'", SwitchCompat.class);
    target.optionsParent = Utils.findRequiredViewAsType(source, R.id.optionsParent, "field 'optionsParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutCreditCardActivity target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity once unbind()
    // returns.
    this.target = null;

    // Nulling each view field drops the activity's references to the old view hierarchy. Every
    // field set in the constructor is cleared here.
    target.saveButton = null;
    target.scanCardButton = null;
    target.zipCode = null;
    target.saveOnFile = null;
    target.cardInputWidget = null;
    target.stripeCardParent = null;
    target.fullAddressParent = null;
    target.expiryDate = null;
    target.cardNumber = null;
    target.cvv = null;
    target.firstName = null;
    target.lastName = null;
    target.addressLine1 = null;
    target.addressLine2 = null;
    target.city = null;
    target.zip = null;
    target.stateSpinner = null;
    target.country = null;
    target.switchSaveOnFile = null;
    target.optionsParent = null;
  }
}
