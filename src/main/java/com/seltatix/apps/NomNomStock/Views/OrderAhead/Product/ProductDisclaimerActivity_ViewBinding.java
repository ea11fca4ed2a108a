/*
 * Finds the single list view of ProductDisclaimerActivity under the given root, stores it on the
 * activity and nulls it again on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ProductDisclaimerActivity_ViewBinding implements Unbinder {
  private ProductDisclaimerActivity target;

  public ProductDisclaimerActivity_ViewBinding(ProductDisclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDisclaimerActivity_ViewBinding(ProductDisclaimerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDisclaimerActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
