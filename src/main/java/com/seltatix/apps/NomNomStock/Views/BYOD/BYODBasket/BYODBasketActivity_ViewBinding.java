/*
 * Connects the basket screen's activity to its layout. The constructor looks up eight required
 * views by resource id and writes them into the activity's fields, and unbind later sets those
 * same fields back to null. Each lookup goes through Butter Knife's Utils helper, which throws an
 * IllegalStateException naming the field when a view is missing or has the wrong class.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODBasket;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODBasketActivity_ViewBinding implements Unbinder {
  private BYODBasketActivity target;

  /**
   * Lookups start at the window's decor view, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public BYODBasketActivity_ViewBinding(BYODBasketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODBasketActivity_ViewBinding(BYODBasketActivity target, View source) {
    this.target = target;

    // Field and id names differ here: checkoutButton reads the placeOrderButton id, and
    // continueButton reads addMoreToOrderButton.
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.placeOrderButton, "field 'checkoutButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.addMoreToOrderButton, "field 'continueButton'", Button.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // editText is a TextView bound to the tvEdit id, and nestedScrollView below comes from the
    // scrollView id.
    target.editText = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'editText'", TextView.class);
    target.startOrderingButton = Utils.findRequiredViewAsType(source, R.id.startOrderingButton, "field 'startOrderingButton'", Button.class);
    target.tvEmptyCart = Utils.findRequiredViewAsType(source, R.id.tvEmptyCart, "field 'tvEmptyCart'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BYODBasketActivity target = this.target;
    // target doubles as the bound flag, so nulling it first makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutButton = null;
    target.continueButton = null;
    target.productRecyclerView = null;
    target.editText = null;
    target.startOrderingButton = null;
    target.tvEmptyCart = null;
    target.constraintLayout = null;
    target.nestedScrollView = null;
  }
}
