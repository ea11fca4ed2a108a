/*
 * Binds the product list activity's recycler view from its layout and nulls it again on unbind.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
