/*
 * Binds one click handler for a custom layout: tapping the view with id crossIconModifier calls
 * crossIconPressed. No fields of the layout are assigned, so unbind only detaches the listener and
 * clears the binding's own references.
 */
package com.seltatix.apps.NomNomStock.Views.CrossSell;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class CrossSellModifierLayout_ViewBinding implements Unbinder {
  private CrossSellModifierLayout target;

  private View crossIconView;

  public CrossSellModifierLayout_ViewBinding(CrossSellModifierLayout target) {
    // The layout serves as its own root, so the lookup searches only the layout and its children.
    this(target, target);
  }

  public CrossSellModifierLayout_ViewBinding(final CrossSellModifierLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.crossIconModifier, "method 'crossIconPressed'");
    crossIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crossIconPressed();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    crossIconView.setOnClickListener(null);
    crossIconView = null;
  }
}
