/*
 * Connects the card-checkout screen's toolbar, title, title container and card-entry web view to
 * its activity's fields, and clears them on unbind. All four lookups run in the constructor. Each
 * fails with an exception quoting its field description when the id is absent or the view has the
 * wrong type.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODCheckoutCard_ViewBinding implements Unbinder {
  private BYODCheckoutCard target;

  public BYODCheckoutCard_ViewBinding(BYODCheckoutCard target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODCheckoutCard_ViewBinding(BYODCheckoutCard target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NomNomTextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", RelativeLayout.class);
    target.creditCardWebview = Utils.findRequiredViewAsType(source, R.id.creditCardWebview, "field 'creditCardWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    BYODCheckoutCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes any second unbind call hit the
    // exception above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.titleContainer = null;
    target.creditCardWebview = null;
  }
}
