/*
 * Extends the card-management activity binding with a done button for
 * CheckoutSelectPaymentCardActivity. The superclass binds its own views first; this class then
 * binds doneButton and routes its clicks to doneButtonPressed(). unbind() works in the opposite
 * order: it clears its own field and listener, then lets the superclass clear its bindings.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.ManageCards.ManageCardsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutSelectPaymentCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  /**
   * Kept apart from the superclass's target, so this class can check and clear its own part of the
   * binding.
   */
  private CheckoutSelectPaymentCardActivity target;

  /**
   * Held so that unbind() can remove the click listener without looking the view up again.
   */
  private View doneButtonView;

  public CheckoutSelectPaymentCardActivity_ViewBinding(CheckoutSelectPaymentCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutSelectPaymentCardActivity_ViewBinding(final CheckoutSelectPaymentCardActivity target,
      View source) {
    // Runs first, so the inherited views are bound before the done button.
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View and then cast, so the same view serves both the field and the click
    // listener. The description names both of them.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first click has been
    // processed, so a double tap does not run doneButtonPressed() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutSelectPaymentCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;

    // Detaching the listener stops the anonymous listener, which holds the activity, from
    // outliving the binding.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    // Called last, so the superclass clears its own target and fields after this class's part.
    super.unbind();
  }
}
