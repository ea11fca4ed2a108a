/*
 * Wires the cross-sell activity's views. Twelve fields are looked up from the root view, and four
 * of those views also get click listeners that call target methods: checkout, skip, finishing
 * modifier selection, and closing a message. Each clickable view is also kept in a private field
 * of the binding so unbind can detach its listener. Unbind clears the target's fields first, then
 * the listeners, and it can run only once. The one-argument constructor searches the decor view,
 * so the activity's content view must already be set.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

public class CrossSellActivity_ViewBinding implements Unbinder {
  private CrossSellActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The three view fields below serve
   * the same purpose for their buttons.
   */
  private View checkoutButtonView;

  private View skipButtonView;

  private View doneModSelectionButtonView;

  private View cancelButtonView;

  public CrossSellActivity_ViewBinding(CrossSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. They keep calling through it
   * even after this.target is nulled, until unbind detaches them.
   */
  public CrossSellActivity_ViewBinding(final CrossSellActivity target, View source) {
    this.target = target;

    View view;
    target.csProductRecycler = Utils.findRequiredViewAsType(source, R.id.csProductRecycler, "field 'csProductRecycler'", RecyclerView.class);
    // findRequiredView returns a plain View, so the same instance can be cast into the field and
    // also given a listener. castView throws if the view is not a NomNomButton.
    view = Utils.findRequiredView(source, R.id.csCheckoutButton, "field 'proceedToCheckoutButton' and method 'addCrossSellsToBasket'");
    target.proceedToCheckoutButton = Utils.castView(view, R.id.csCheckoutButton, "field 'proceedToCheckoutButton'", NomNomButton.class);
    checkoutButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being debounced, so a double tap does not add the cross-sells to the basket twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCrossSellsToBasket();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipButtonPressed'");
    target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneModSelectionButton, "field 'doneModSelectionButton' and method 'modifiersSelected'");
    target.doneModSelectionButton = Utils.castView(view, R.id.doneModSelectionButton, "field 'doneModSelectionButton'", NomNomButton.class);
    doneModSelectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifiersSelected();
      }
    });
    target.crossSellModifierContainer = Utils.findRequiredViewAsType(source, R.id.crossSellModifierContainer, "field 'crossSellModifierContainer'", RelativeLayout.class);
    target.crossellMenuItemsContainer = Utils.findRequiredViewAsType(source, R.id.crossellMenuItemsContainer, "field 'crossellMenuItemsContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.crossSellModifierLayout = Utils.findRequiredViewAsType(source, R.id.crossSellModifierLayoutDisplay, "field 'crossSellModifierLayout'", CrossSellModifierLayout.class);
    // crossIconModifier is the same id that CrossSellModifierLayout's binding looks up for
    // crossIconPressed. Here only the field is bound, and no listener is attached.
    target.crossIcon = Utils.findRequiredViewAsType(source, R.id.crossIconModifier, "field 'crossIcon'", ImageButton.class);
    target.modifierSelectError = Utils.findRequiredViewAsType(source, R.id.modifierSelectError, "field 'modifierSelectError'", RelativeLayout.class);
    target.largeOrderText = Utils.findRequiredViewAsType(source, R.id.largeOrderText, "field 'largeOrderText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'closeMessage'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", ImageView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeMessage();
      }
    });
  }

  @Override
  public void unbind() {
    CrossSellActivity target = this.target;
    // Fails on a repeated call, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csProductRecycler = null;
    target.proceedToCheckoutButton = null;
    target.skipButton = null;
    target.doneModSelectionButton = null;
    target.crossSellModifierContainer = null;
    target.crossellMenuItemsContainer = null;
    target.toolbar = null;
    target.crossSellModifierLayout = null;
    target.crossIcon = null;
    target.modifierSelectError = null;
    target.largeOrderText = null;
    target.cancelBtn = null;

    // Listeners are removed explicitly because the views may outlive the binding. Otherwise they
    // would keep calling into the activity through the captured target.
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    doneModSelectionButtonView.setOnClickListener(null);
    doneModSelectionButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
