/*
 * Binds one required RelativeLayout, storeDetail, onto an activity. unbind nulls it and throws if
 * it is called again.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class StoreTransactionDetailActivity_ViewBinding implements Unbinder {
  private StoreTransactionDetailActivity target;

  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if storeDetail is missing under source or is not a
    // RelativeLayout.
    target.storeDetail = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDetail = null;
  }
}
