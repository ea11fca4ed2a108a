/*
 * Binds the nested-modifier activity's add-or-update button, both as a field and as the trigger
 * for addOrUpdateProductButtonPressed. It also binds the activity's CrossSellModifierLayout field.
 * Unbind nulls both fields and removes the button's listener; a second call throws.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class CrossSellProductNestedModifierActivity_ViewBinding implements Unbinder {
  private CrossSellProductNestedModifierActivity target;

  private View addOrUpdateProductButtonView;

  public CrossSellProductNestedModifierActivity_ViewBinding(
      CrossSellProductNestedModifierActivity target) {
    // Searches the window's decor view, so construction must follow setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CrossSellProductNestedModifierActivity_ViewBinding(
      final CrossSellProductNestedModifierActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click binding, so they always refer to the same
    // view instance.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    // Throws if the view with this id is missing or is not a CrossSellModifierLayout.
    target.crossSellModifierLayout = Utils.findRequiredViewAsType(source, R.id.crossSellModifierLayout, "field 'crossSellModifierLayout'", CrossSellModifierLayout.class);
  }

  @Override
  public void unbind() {
    CrossSellProductNestedModifierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.crossSellModifierLayout = null;

    addOrUpdateProductButtonView.setOnClickListener(null);
    addOrUpdateProductButtonView = null;
  }
}
