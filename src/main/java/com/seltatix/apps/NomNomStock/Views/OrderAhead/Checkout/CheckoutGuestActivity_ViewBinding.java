/*
 * Binds the guest checkout activity's name, email and phone entries, its continue button and its
 * header text to fields of CheckoutGuestActivity, and nulls them in unbind(). The activity
 * constructor searches the whole window, so the content view must exist; any missing or mistyped
 * view throws at that point. After one unbind() the binding is spent, and another call throws.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckoutGuestActivity_ViewBinding implements Unbinder {
  private CheckoutGuestActivity target;

  public CheckoutGuestActivity_ViewBinding(CheckoutGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutGuestActivity_ViewBinding(CheckoutGuestActivity target, View source) {
    this.target = target;

    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    // guestHeader must be a NomNomTextView in the layout, or the cast fails.
    target.guestHeader = Utils.findRequiredViewAsType(source, R.id.guestHeader, "field 'guestHeader'", NomNomTextView.class);
  }

  @Override
  public void unbind() {
    CheckoutGuestActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the six fields bound in the constructor is cleared.
    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.continueButton = null;
    target.phoneNumber = null;
    target.guestHeader = null;
  }
}
