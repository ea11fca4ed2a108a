/*
 * Looks up the startOrder button in the source view, stores it on the GuestOrderFragment, and
 * clears that reference again in unbind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class GuestOrderFragment_ViewBinding implements Unbinder {
  private GuestOrderFragment target;

  public GuestOrderFragment_ViewBinding(GuestOrderFragment target, View source) {
    this.target = target;

    target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrder, "field 'startOrder'", Button.class);
  }

  @Override
  public void unbind() {
    GuestOrderFragment target = this.target;
    // Clearing target before the fields makes unbind single-use, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startOrder = null;
  }
}
