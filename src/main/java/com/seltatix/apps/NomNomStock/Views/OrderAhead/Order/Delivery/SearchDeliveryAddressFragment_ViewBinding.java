/*
 * Connects the annotated fields of SearchDeliveryAddressFragment to views found under a root view
 * that the caller supplies, and unbind sets them back to null. There is no activity-style
 * constructor here, so the caller must pass the fragment's own view. Several field names differ
 * from their view ids, which is the place to look when a binding error names a field.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import butterknife.internal.Utils;

public class SearchDeliveryAddressFragment_ViewBinding implements Unbinder {
  private SearchDeliveryAddressFragment target;

  public SearchDeliveryAddressFragment_ViewBinding(SearchDeliveryAddressFragment target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the source view or the view has a
    // different type.
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
    target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.storeFragmentPlaceholder, "field 'fragmentFrame'", FrameLayout.class);
    target.floorTextInputLayout = Utils.findRequiredViewAsType(source, R.id.floorTextInputLayout, "field 'floorTextInputLayout'", CustomField.class);
    // The street text comes from the view with id address1, and the city text from the view with
    // id address2.
    target.address_street = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address_street'", NomNomTextView.class);
    target.address_city = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address_city'", NomNomTextView.class);
    // The mobile field is a CustomField layout and not a text box; entryfiled below is the
    // instruction text box inside the text_layout wrapper.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobileTextInputLayout, "field 'mobile'", CustomField.class);
    target.entryfiledlayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'entryfiledlayout'", TextInputLayout.class);
    target.entryfiled = Utils.findRequiredViewAsType(source, R.id.tx_intruction, "field 'entryfiled'", TextInputEditText.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", NomNomButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", AppCompatImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchDeliveryAddressFragment target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
    target.fragmentFrame = null;
    target.floorTextInputLayout = null;
    target.address_street = null;
    target.address_city = null;
    target.mobile = null;
    target.entryfiledlayout = null;
    target.entryfiled = null;
    target.change = null;
    target.backBtn = null;
    target.closeBtn = null;
  }
}
