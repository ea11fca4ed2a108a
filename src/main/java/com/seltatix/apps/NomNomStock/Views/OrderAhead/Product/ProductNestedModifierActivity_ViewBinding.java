/*
 * Binds the nested modifier screen onto ProductNestedModifierActivity. Six views are found under
 * the root and assigned to the activity's fields. The add/update button and the cancel icon also
 * get debounced listeners that call addOrUpdateProductButtonPressed and closeMessage. The binding
 * keeps those two clicked views so unbind can remove their listeners after nulling the activity
 * fields.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductNestedModifierActivity_ViewBinding implements Unbinder {
  private ProductNestedModifierActivity target;

  private View addOrUpdateProductClickView;

  private View cancelClickView;

  public ProductNestedModifierActivity_ViewBinding(ProductNestedModifierActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ProductNestedModifierActivity_ViewBinding(final ProductNestedModifierActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
    target.modifierSelectError = Utils.findRequiredViewAsType(source, R.id.modifierSelectError, "field 'modifierSelectError'", RelativeLayout.class);
    target.largeOrderText = Utils.findRequiredViewAsType(source, R.id.largeOrderText, "field 'largeOrderText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'closeMessage'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", ImageView.class);
    cancelClickView = view;
    // Debounced, so rapid repeat taps on the cancel icon are dropped instead of each calling
    // closeMessage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeMessage();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ProductNestedModifierActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.productModifiersLayout = null;
    target.modifierSelectError = null;
    target.largeOrderText = null;
    target.cancelBtn = null;
    target.nestedScrollView = null;

    // Uses the binding's retained views, not the activity fields that were already nulled above.
    addOrUpdateProductClickView.setOnClickListener(null);
    addOrUpdateProductClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
