/*
 * Binds the nested-modifier screen's action button and modifiers layout into the activity's
 * fields. It wires the button so that each click calls the activity's
 * addOrUpdateProductButtonPressed. unbind nulls both fields and then removes the click listener
 * through a separately stored view reference.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BYODItemNestedModifierActivity_ViewBinding implements Unbinder {
  private BYODItemNestedModifierActivity target;

  /**
   * Stores the button view itself so the listener can be detached in unbind even after the
   * activity's field is cleared.
   */
  private View addOrUpdateProductButtonView;

  public BYODItemNestedModifierActivity_ViewBinding(BYODItemNestedModifierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODItemNestedModifierActivity_ViewBinding(final BYODItemNestedModifierActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped lookup followed by castView lets one view fill the Button field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductButtonView = view;
    // The debouncing listener ignores a repeat click while an earlier debounced click is still
    // pending, so rapid taps do not press twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    // Uses the same itemModifiersLayout id as the item screen, stored here in a field named
    // itemModifiersLayout.
    target.itemModifiersLayout = Utils.findRequiredViewAsType(source, R.id.itemModifiersLayout, "field 'itemModifiersLayout'", BYODItemModifiersLayout.class);
  }

  @Override
  public void unbind() {
    BYODItemNestedModifierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.itemModifiersLayout = null;

    // Detaching the listener releases the captured activity from the button.
    addOrUpdateProductButtonView.setOnClickListener(null);
    addOrUpdateProductButtonView = null;
  }
}
