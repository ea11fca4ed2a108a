/*
 * Binds the views of the credit-card checkout fragment's layout to fields of
 * CheckoutCreditCardFragment and clears them again in unbind(). There is only a constructor taking
 * an explicit root view, the fragment's inflated layout, so construction has to wait until that
 * view exists. Every id is required: a missing view, or one of an unexpected class, throws during
 * construction with the field named. The binding holds the fragment until unbind(), which nulls
 * all twenty-five view fields and makes any later unbind() throw.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.StoreAutoComplete;

import butterknife.internal.Utils;

public class CheckoutCreditCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks that the bindings are gone.
   */
  private CheckoutCreditCardFragment target;

  /**
   * source should be the root of the fragment's layout, since lookups search only beneath it.
   */
  public CheckoutCreditCardFragment_ViewBinding(CheckoutCreditCardFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.scanCardButton = Utils.findRequiredViewAsType(source, R.id.scanCardButton, "field 'scanCardButton'", Button.class);
    // deleteButton, keep and remove are NomNomButton views, so the layout entries with these ids
    // must use that class or the cast fails.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", NomNomButton.class);
    target.keep = Utils.findRequiredViewAsType(source, R.id.keep, "field 'keep'", NomNomButton.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", NomNomButton.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    target.saveOnFile = Utils.findRequiredViewAsType(source, R.id.saveOnFileCheck, "field 'saveOnFile'", CheckBox.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.stripeCardParent = Utils.findRequiredViewAsType(source, R.id.stripeCardParent, "field 'stripeCardParent'", LinearLayout.class);
    target.fullAddressParent = Utils.findRequiredViewAsType(source, R.id.full_address_parent, "field 'fullAddressParent'", ScrollView.class);
    // The ed_ fields are CustomField views, a different class from the MaterialEditText fields
    // such as zipCode, firstName and lastName bound alongside them.
    target.ed_expiryDate = Utils.findRequiredViewAsType(source, R.id.ed_expiryDate, "field 'ed_expiryDate'", CustomField.class);
    target.ed_cardname = Utils.findRequiredViewAsType(source, R.id.ed_cardname, "field 'ed_cardname'", CustomField.class);
    target.ed_cvc = Utils.findRequiredViewAsType(source, R.id.ed_cvc, "field 'ed_cvc'", CustomField.class);
    // firstName reads R.id.fistName. The field and id names differ, so both must stay in step with
    // the layout.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.fistName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.ed_address1 = Utils.findRequiredViewAsType(source, R.id.ed_address1, "field 'ed_address1'", CustomField.class);
    target.ed_address2 = Utils.findRequiredViewAsType(source, R.id.ed_address2, "field 'ed_address2'", CustomField.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", CustomField.class);
    // The state entry is bound through three views of different classes: a StoreAutoComplete, a
    // ConstraintLayout Group and a TextInputLayout. Each must match its class in the layout.
    target.statespinne = Utils.findRequiredViewAsType(source, R.id.statespinne, "field 'statespinne'", StoreAutoComplete.class);
    target.state_errorContainer = Utils.findRequiredViewAsType(source, R.id.state_errorContainer, "field 'state_errorContainer'", Group.class);
    target.entryField_state = Utils.findRequiredViewAsType(source, R.id.entryField_state, "field 'entryField_state'", TextInputLayout.class);
    target.ed_zip = Utils.findRequiredViewAsType(source, R.id.ed_zip, "field 'ed_zip'", CustomField.class);
    target.switch_save_card = Utils.findRequiredViewAsType(source, R.id.switch_save_card, "field 'switch_save_card'", SwitchCompat.class);
    target.save_card_lay = Utils.findRequiredViewAsType(source, R.id.save_card_lay, "field 'save_card_lay'", LinearLayout.class);
    target.delete_dialog = Utils.findRequiredViewAsType(source, R.id.delete_dialog, "field 'delete_dialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutCreditCardFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first marks this binding as used up.
    this.target = null;

    // Clearing each of the twenty-five fields means the fragment no longer refers to views from
    // this layout.
    target.saveButton = null;
    target.scanCardButton = null;
    target.deleteButton = null;
    target.keep = null;
    target.remove = null;
    target.zipCode = null;
    target.saveOnFile = null;
    target.cardInputWidget = null;
    target.stripeCardParent = null;
    target.fullAddressParent = null;
    target.ed_expiryDate = null;
    target.ed_cardname = null;
    target.ed_cvc = null;
    target.firstName = null;
    target.lastName = null;
    target.ed_address1 = null;
    target.ed_address2 = null;
    target.ed_city = null;
    target.statespinne = null;
    target.state_errorContainer = null;
    target.entryField_state = null;
    target.ed_zip = null;
    target.switch_save_card = null;
    target.save_card_lay = null;
    target.delete_dialog = null;
  }
}
