/*
 * Binds a ReloadGiftCardActivity's layout, with the same card fields as the detail screen plus a
 * card image, and three click handlers. quickLoad is both a field and a click source calling
 * loadButtonPressed(View). loadAnotherAmount and refreshBalance are click sources only, calling
 * loadAnotherAmountPressed() and reloadButtonPressed(), so the activity holds no reference to
 * those two views. unbind() nulls the seven fields, then detaches all three listeners.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.Reload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReloadGiftCardActivity_ViewBinding implements Unbinder {
  private ReloadGiftCardActivity target;

  private View quickLoadView;

  private View loadAnotherAmountView;

  private View refreshBalanceView;

  public ReloadGiftCardActivity_ViewBinding(ReloadGiftCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReloadGiftCardActivity_ViewBinding(final ReloadGiftCardActivity target, View source) {
    this.target = target;

    // cardImage is the only field here that the detail-screen binding does not also fill; it must
    // be an ImageView or the lookup throws.
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.preferredText = Utils.findRequiredViewAsType(source, R.id.preferredText, "field 'preferredText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.quickLoad, "field 'quickLoad' and method 'loadButtonPressed'");
    target.quickLoad = Utils.castView(view, R.id.quickLoad, "field 'quickLoad'", Button.class);
    quickLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadButtonPressed(v);
      }
    });
    target.cardBalanceUpdatedAt = Utils.findRequiredViewAsType(source, R.id.cardBalanceUpdatedAt, "field 'cardBalanceUpdatedAt'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // Unlike quickLoad, this view is neither cast nor stored on the activity, so it need not be a
    // Button; only the binding keeps it, for unbind().
    view = Utils.findRequiredView(source, R.id.loadAnotherAmount, "method 'loadAnotherAmountPressed'");
    loadAnotherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAnotherAmountPressed();
      }
    });
    // The refreshBalance id leads to reloadButtonPressed(); the id and the method name differ, so
    // search by method when tracing this click.
    view = Utils.findRequiredView(source, R.id.refreshBalance, "method 'reloadButtonPressed'");
    refreshBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields be cleared after the binding is marked released, and a
    // second call throws before touching anything.
    ReloadGiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImage = null;
    target.cardAmount = null;
    target.cardName = null;
    target.preferredText = null;
    target.quickLoad = null;
    target.cardBalanceUpdatedAt = null;
    target.background = null;

    // Listeners are reached through the binding's own view copies, which still hold the views
    // after the activity fields above are nulled.
    quickLoadView.setOnClickListener(null);
    quickLoadView = null;
    loadAnotherAmountView.setOnClickListener(null);
    loadAnotherAmountView = null;
    refreshBalanceView.setOnClickListener(null);
    refreshBalanceView = null;
  }
}
