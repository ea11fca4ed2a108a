/*
 * Binds the item screen's action button and modifiers layout, and routes the button's clicks to
 * the activity's addOrUpdateProductButtonPressed through a debouncing listener. unbind clears both
 * fields, then detaches that listener.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BYODItemActivity_ViewBinding implements Unbinder {
  private BYODItemActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach the button to remove its
   * listener after the field has been nulled.
   */
  private View addOrUpdateProductButtonView;

  public BYODItemActivity_ViewBinding(BYODItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BYODItemActivity_ViewBinding(final BYODItemActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up untyped first and casts it afterwards, because the same view serves both
    // as the Button field and as the listener host.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductButtonView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a quick double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.BYODItemModifiersLayout = Utils.findRequiredViewAsType(source, R.id.itemModifiersLayout, "field 'BYODItemModifiersLayout'", BYODItemModifiersLayout.class);
  }

  @Override
  public void unbind() {
    BYODItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.BYODItemModifiersLayout = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captured the
    // activity.
    addOrUpdateProductButtonView.setOnClickListener(null);
    addOrUpdateProductButtonView = null;
  }
}
