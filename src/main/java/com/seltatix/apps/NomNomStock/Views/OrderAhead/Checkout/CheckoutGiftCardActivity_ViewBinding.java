/*
 * Binds the save button and two MaterialEditText fields of the gift-card checkout activity, and
 * nulls them in unbind(). All lookups are required, so a missing id throws during construction.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckoutGiftCardActivity_ViewBinding implements Unbinder {
  private CheckoutGiftCardActivity target;

  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", MaterialEditText.class);
    target.cardPin = Utils.findRequiredViewAsType(source, R.id.cardPin, "field 'cardPin'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutGiftCardActivity target = this.target;
    // A repeat unbind() throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cardNumber = null;
    target.cardPin = null;
  }
}
