/*
 * Binds the delivery checkout fragment's views, including a CheckoutTimeSelectorView from the same
 * package, to fields of CheckoutDeliveryFragment and clears them in unbind(). Only an
 * explicit-root constructor exists, so it is called with the fragment's inflated view. All eleven
 * lookups are required and throw, naming the field, if a view is absent or of another class.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckoutDeliveryFragment_ViewBinding implements Unbinder {
  private CheckoutDeliveryFragment target;

  public CheckoutDeliveryFragment_ViewBinding(CheckoutDeliveryFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    // timeSelectorView is cast to CheckoutTimeSelectorView, so the layout must declare that view
    // at this id.
    target.timeSelectorView = Utils.findRequiredViewAsType(source, R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
    // Ids and field names diverge from here on: radioNewAddress feeds newAddressButton, addr1 and
    // addr2 feed address1 and address2, zipCode feeds zip, phoneNumber feeds phone and
    // deliveryInstruction feeds instuctions.
    target.newAddressButton = Utils.findRequiredViewAsType(source, R.id.radioNewAddress, "field 'newAddressButton'", RadioButton.class);
    target.addrLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addrLayout'", LinearLayout.class);
    target.newAddressLayout = Utils.findRequiredViewAsType(source, R.id.newAddressLayout, "field 'newAddressLayout'", LinearLayout.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.addr1, "field 'address1'", MaterialEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.addr2, "field 'address2'", MaterialEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zip'", MaterialEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
    target.instuctions = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'instuctions'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutDeliveryFragment target = this.target;
    // Guards against a second unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.timeSelectorView = null;
    target.newAddressButton = null;
    target.addrLayout = null;
    target.newAddressLayout = null;
    target.address1 = null;
    target.address2 = null;
    target.zip = null;
    target.phone = null;
    target.city = null;
    target.instuctions = null;
  }
}
