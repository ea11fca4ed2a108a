/*
 * Wires three views of a fragment's layout to the fragment's one onClick handler with ButterKnife.
 * The constructor finds each view under the given root and attaches a debouncing listener, and
 * unbind removes those listeners once and drops the view references.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeleteBasketOrFavOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private DeleteBasketOrFavOrderFragment target;

  private View delBasketView;

  private View delFavOrderView;

  private View cancelView;

  public DeleteBasketOrFavOrderFragment_ViewBinding(DeleteBasketOrFavOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClick if the root lacks this id, so all three ids must
    // be in the inflated layout.
    view = Utils.findRequiredView(source, R.id.delBasket, "method 'onClick'");
    delBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three views share this handler, so the fragment must tell them apart from the view
        // passed in.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.delFavOrder, "method 'onClick'");
    delFavOrderView = view;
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
    target = null;

    delBasketView.setOnClickListener(null);
    delBasketView = null;
    delFavOrderView.setOnClickListener(null);
    delFavOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
