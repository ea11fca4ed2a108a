/*
 * Binds an activity's two add-payment rows to its fields and to one click method each, using
 * ButterKnife. Each row is found once, stored on the activity, kept here for unbinding and given a
 * debouncing listener; unbind reverses this and may run only once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  private AddPaymentActivity target;

  private View addGiftCardView;

  private View addCreditCardView;

  public AddPaymentActivity_ViewBinding(AddPaymentActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addGiftCard, "field 'addGiftCard' and method 'openAddGiftCardScreen'");
    // castView throws if the view is not a RelativeLayout, so the layout element's type must match
    // the field.
    target.addGiftCard = Utils.castView(view, R.id.addGiftCard, "field 'addGiftCard'", RelativeLayout.class);
    addGiftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openAddGiftCardScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCreditCard, "field 'addCreditCard' and method 'openAddCreditCardScreen'");
    target.addCreditCard = Utils.castView(view, R.id.addCreditCard, "field 'addCreditCard'", RelativeLayout.class);
    addCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openAddCreditCardScreen();
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the check above; the local copy keeps
    // the activity reachable for the clearing below.
    this.target = null;

    target.addGiftCard = null;
    target.addCreditCard = null;

    addGiftCardView.setOnClickListener(null);
    addGiftCardView = null;
    addCreditCardView.setOnClickListener(null);
    addCreditCardView = null;
  }
}
