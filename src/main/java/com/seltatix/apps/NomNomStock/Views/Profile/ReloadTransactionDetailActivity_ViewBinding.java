/*
 * Binds an activity's amount and cardName text views from the decor view or a given root. unbind
 * nulls both, with no listeners to remove.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ReloadTransactionDetailActivity_ViewBinding implements Unbinder {
  private ReloadTransactionDetailActivity target;

  /**
   * Uses the window's decor view, so the call must follow setting the content view.
   */
  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target,
      View source) {
    this.target = target;

    // Both lookups are required and typed as TextView; a missing id or a view of another type
    // throws here.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReloadTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.cardName = null;
  }
}
