/*
 * Hooks the add-gift-card, add-credit-card and cancel views of a bottom sheet fragment to the
 * fragment's shared onClick handler with ButterKnife. The constructor takes the fragment's root
 * view; unbind detaches the listeners and throws if called again.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutAddCardBottomSheetFragment_ViewBinding implements Unbinder {
  private CheckoutAddCardBottomSheetFragment target;

  private View addGiftCardView;

  private View addCreditCardView;

  private View cancelView;

  public CheckoutAddCardBottomSheetFragment_ViewBinding(CheckoutAddCardBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addGiftCard, "method 'onClick'");
    addGiftCardView = view;
    // The debouncing listener ignores a tap that comes before clicking is re-enabled on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCreditCard, "method 'onClick'");
    addCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are touched, so a repeated call throws above instead of calling
    // setOnClickListener on views already set to null.
    target = null;

    addGiftCardView.setOnClickListener(null);
    addGiftCardView = null;
    addCreditCardView.setOnClickListener(null);
    addCreditCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
