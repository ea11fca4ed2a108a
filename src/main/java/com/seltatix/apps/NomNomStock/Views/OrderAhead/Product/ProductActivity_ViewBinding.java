/*
 * Wires the product screen's views and five click handlers into ProductActivity. The constructor
 * looks up each view id under the given root, assigns the typed views to the activity's fields and
 * installs debounced listeners that call the activity's handler methods. The binding keeps its own
 * reference to every clicked view, so unbind can detach each listener, including on views that
 * have no field on the activity. Binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity's own button field is nulled
   * before the listeners are cleared.
   */
  private View addOrUpdateProductClickView;

  private View cancelClickView;

  /**
   * The location, bag and back views have no field on the activity, so these references are the
   * only handle unbind has on them.
   */
  private View locationClickView;

  private View bagClickView;

  private View backClickView;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is only used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductClickView = view;
    // The listener is debounced, so rapid repeat taps are dropped rather than each one calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
    target.disclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecycler'", RecyclerView.class);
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
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tradmarkDisclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.tradmarkDisclaimerRecycler, "field 'tradmarkDisclaimerRecycler'", RecyclerView.class);
    target.tramarkTitle = Utils.findRequiredViewAsType(source, R.id.tramarkTitle, "field 'tramarkTitle'", TextView.class);
    target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txtInstruction'", TextInputEditText.class);
    target.layoutAllergyInstructions = Utils.findRequiredViewAsType(source, R.id.layout_allergy_instructions, "field 'layoutAllergyInstructions'", LinearLayout.class);
    // This view is bound for its click only: it is looked up but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.locationView, "method 'clickLocation'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.bagView, "method 'clickBag'");
    bagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBag();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackPress'");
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
    ProductActivity target = this.target;
    // Guards against a second unbind; the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.productModifiersLayout = null;
    target.disclaimerRecycler = null;
    target.modifierSelectError = null;
    target.largeOrderText = null;
    target.cancelBtn = null;
    target.nestedScrollView = null;
    target.tradmarkDisclaimerRecycler = null;
    target.tramarkTitle = null;
    target.txtInstruction = null;
    target.layoutAllergyInstructions = null;

    // Listeners are removed through the binding's own view references, since the activity fields
    // above are already null.
    addOrUpdateProductClickView.setOnClickListener(null);
    addOrUpdateProductClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    bagClickView.setOnClickListener(null);
    bagClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
