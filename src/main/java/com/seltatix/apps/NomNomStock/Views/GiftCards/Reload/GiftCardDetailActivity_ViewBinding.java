/*
 * Binds a GiftCardDetailActivity's layout. Card amount, name, preferred marker, balance-updated
 * time and background go into fields, and the quick-load and load-another-amount buttons are both
 * stored and given click handlers. A quick-load click calls loadButtonPressed with the clicked
 * view, while the other button calls loadAnotherAmountPressed() with no argument. unbind() nulls
 * all seven fields and removes both listeners.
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

public class GiftCardDetailActivity_ViewBinding implements Unbinder {
  private GiftCardDetailActivity target;

  private View quickLoadView;

  private View loadAnotherAmountView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set beforehand.
   */
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardDetailActivity_ViewBinding(final GiftCardDetailActivity target, View source) {
    this.target = target;

    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.preferredText = Utils.findRequiredViewAsType(source, R.id.preferredText, "field 'preferredText'", TextView.class);
    View view;
    // The lookup and the cast are split here because the same view serves both as a field and as a
    // click source. castView throws IllegalStateException if quickLoad is not a Button.
    view = Utils.findRequiredView(source, R.id.quickLoad, "field 'quickLoad' and method 'loadButtonPressed'");
    target.quickLoad = Utils.castView(view, R.id.quickLoad, "field 'quickLoad'", Button.class);
    quickLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadButtonPressed(v);
      }
    });
    // Plain field lookups can sit between the button bindings because each lookup is independent
    // of the others.
    target.cardBalanceUpdatedAt = Utils.findRequiredViewAsType(source, R.id.cardBalanceUpdatedAt, "field 'cardBalanceUpdatedAt'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loadAnotherAmount, "field 'loadAnotherAmount' and method 'loadAnotherAmountPressed'");
    target.loadAnotherAmount = Utils.castView(view, R.id.loadAnotherAmount, "field 'loadAnotherAmount'", Button.class);
    loadAnotherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAnotherAmountPressed();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAmount = null;
    target.cardName = null;
    target.preferredText = null;
    target.quickLoad = null;
    target.cardBalanceUpdatedAt = null;
    target.background = null;
    target.loadAnotherAmount = null;

    // The binding's own copies of the two buttons are used here, since the activity's quickLoad
    // and loadAnotherAmount fields were nulled just above.
    quickLoadView.setOnClickListener(null);
    quickLoadView = null;
    loadAnotherAmountView.setOnClickListener(null);
    loadAnotherAmountView = null;
  }
}
