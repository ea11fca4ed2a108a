/*
 * Connects SearchDeliveryAddressActivity's annotated fields to the views in its layout and clears
 * them again when unbinding. findRequiredViewAsType fails at once if a view id is missing or has
 * the wrong type, and the quoted field name is used in that error. The searchView field is never
 * set or cleared here.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class SearchDeliveryAddressActivity_ViewBinding implements Unbinder {
  private SearchDeliveryAddressActivity target;

  public SearchDeliveryAddressActivity_ViewBinding(SearchDeliveryAddressActivity target) {
    // An activity's views are looked up from its window's decor view, which contains the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeliveryAddressActivity_ViewBinding(SearchDeliveryAddressActivity target,
      View source) {
    this.target = target;

    target.address1 = Utils.findRequiredViewAsType(source, R.id.addr1, "field 'address1'", MaterialEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.addr2, "field 'address2'", MaterialEditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.extension = Utils.findRequiredViewAsType(source, R.id.extension, "field 'extension'", MaterialEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
    target.instuctions = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'instuctions'", MaterialEditText.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.storeFragmentPlaceholder, "field 'fragmentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchDeliveryAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the references to null lets the views be freed while the activity object is still
    // alive.
    target.address1 = null;
    target.address2 = null;
    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.extension = null;
    target.phone = null;
    target.instuctions = null;
    target.doneButton = null;
    target.fragmentFrame = null;
  }
}
