/*
 * Binds the confirmation screen's viewCheck and viewMenu buttons to the activity and nulls them on
 * unbind. This binding attaches no click listeners.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class BYODOrderConfirmation_ViewBinding implements Unbinder {
  private BYODOrderConfirmation target;

  public BYODOrderConfirmation_ViewBinding(BYODOrderConfirmation target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODOrderConfirmation_ViewBinding(BYODOrderConfirmation target, View source) {
    this.target = target;

    target.viewCheck = Utils.findRequiredViewAsType(source, R.id.viewCheck, "field 'viewCheck'", Button.class);
    target.viewMenu = Utils.findRequiredViewAsType(source, R.id.viewMenu, "field 'viewMenu'", Button.class);
  }

  @Override
  public void unbind() {
    BYODOrderConfirmation target = this.target;
    // Guards against a double unbind, since the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCheck = null;
    target.viewMenu = null;
  }
}
