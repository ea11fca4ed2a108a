/*
 * Binds the nested combo modifier screen. The constructor looks up seven views under the root and
 * assigns them to ProductNestedComboModifierActivity fields. It also attaches debounced click
 * listeners to three of those views, which forward to the activity's add/update, close-message and
 * back methods. The binding keeps its own references to the three clicked views, so unbind can
 * detach their listeners after clearing the activity fields. unbind may be called only once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductNestedComboModifierActivity_ViewBinding implements Unbinder {
  private ProductNestedComboModifierActivity target;

  /**
   * These three views are kept by the binding only so their listeners can be removed in unbind.
   */
  private View addOrUpdateProductClickView;

  private View cancelClickView;

  private View backClickView;

  public ProductNestedComboModifierActivity_ViewBinding(ProductNestedComboModifierActivity target) {
    // Searches from the decor view, so the content layout has to be set before this runs or a
    // required view will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProductNestedComboModifierActivity_ViewBinding(final ProductNestedComboModifierActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    // castView throws if the view found is not a Button, and names the field in its message.
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
    target.recyclerViewAddMoreItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddMoreItem, "field 'recyclerViewAddMoreItem'", RecyclerView.class);
    target.modifierSelectError = Utils.findRequiredViewAsType(source, R.id.modifierSelectError, "field 'modifierSelectError'", RelativeLayout.class);
    target.largeOrderText = Utils.findRequiredViewAsType(source, R.id.largeOrderText, "field 'largeOrderText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'closeMessage'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeMessage();
      }
    });
    // The back view is both stored as ImageBack and given a listener, so it is fetched once with
    // findRequiredView and then cast.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ImageBack' and method 'onBackPress'");
    target.ImageBack = Utils.castView(view, R.id.img_back, "field 'ImageBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    ProductNestedComboModifierActivity target = this.target;
    // Fails if the binding is already unbound; target is nulled before the fields, so a repeat
    // call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.productModifiersLayout = null;
    target.recyclerViewAddMoreItem = null;
    target.modifierSelectError = null;
    target.largeOrderText = null;
    target.cancelBtn = null;
    target.ImageBack = null;

    // Listeners are removed through the retained views, because the activity's fields were just
    // set to null.
    addOrUpdateProductClickView.setOnClickListener(null);
    addOrUpdateProductClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
