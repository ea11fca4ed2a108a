/*
 * Fills AddFavoriteOrderActivity's orderName field from a view tree and sends taps on the done
 * button to the activity's onClick. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.view.View;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFavoriteOrderActivity_ViewBinding implements Unbinder {
  private AddFavoriteOrderActivity target;

  private View doneButtonView;

  public AddFavoriteOrderActivity_ViewBinding(AddFavoriteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFavoriteOrderActivity_ViewBinding(final AddFavoriteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", MaterialEditText.class);
    // doneBtn is bound only for its click handler and no activity field receives it, so unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddFavoriteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
