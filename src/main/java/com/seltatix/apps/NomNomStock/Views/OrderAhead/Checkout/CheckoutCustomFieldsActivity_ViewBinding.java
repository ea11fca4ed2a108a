/*
 * Binds ten views of the custom-fields checkout layout to fields of CheckoutCustomFieldsActivity,
 * and unbind() nulls the same ten. The window-based constructor delegates to the explicit-root
 * one, which does every lookup. Each id is required, so a missing view or a wrong class throws at
 * construction. Once unbound, a further unbind() throws.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import butterknife.internal.Utils;

public class CheckoutCustomFieldsActivity_ViewBinding implements Unbinder {
  private CheckoutCustomFieldsActivity target;

  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target) {
    // Uses the decor view, so it must run after the content view is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target,
      View source) {
    this.target = target;

    // Several ids are named differently from their fields, such as back_btn for backButton and
    // color_palette for recyclerView. The layout ids, not the field names, decide which view is
    // found.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'", ImageView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelButton'", ImageView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.vehicleModel = Utils.findRequiredViewAsType(source, R.id.vehicleModelField, "field 'vehicleModel'", CustomField.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name_field, "field 'firstName'", CustomField.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name_field, "field 'lastName'", CustomField.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_field, "field 'phoneNumber'", CustomField.class);
    // tvColorError is a NomNomTextView and truckSpaceEditText a TextInputEditText, so the layout
    // views with these ids must be of those classes.
    target.tvColorError = Utils.findRequiredViewAsType(source, R.id.tv_color_error, "field 'tvColorError'", NomNomTextView.class);
    target.truckSpaceEditText = Utils.findRequiredViewAsType(source, R.id.TruckSpaceField, "field 'truckSpaceEditText'", TextInputEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.color_palette, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckoutCustomFieldsActivity target = this.target;
    // A second call throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.cancelButton = null;
    target.continueButton = null;
    target.vehicleModel = null;
    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.tvColorError = null;
    target.truckSpaceEditText = null;
    target.recyclerView = null;
  }
}
