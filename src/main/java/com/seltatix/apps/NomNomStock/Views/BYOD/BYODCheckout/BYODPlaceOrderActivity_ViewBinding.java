/*
 * Binds the order-placing screen's toolbar, title, title container and card-payment WebView into
 * the activity's fields, and unbind clears all four.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODPlaceOrderActivity_ViewBinding implements Unbinder {
  private BYODPlaceOrderActivity target;

  /**
   * Relies on the activity's content view already being in the window, since lookups start at the
   * decor view.
   */
  public BYODPlaceOrderActivity_ViewBinding(BYODPlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODPlaceOrderActivity_ViewBinding(BYODPlaceOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NomNomTextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", RelativeLayout.class);
    // The view behind creditCardWebview must be a WebView or a subclass, or the typed lookup
    // throws an IllegalStateException naming the field.
    target.creditCardWebview = Utils.findRequiredViewAsType(source, R.id.creditCardWebview, "field 'creditCardWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    BYODPlaceOrderActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.titleContainer = null;
    target.creditCardWebview = null;
  }
}
