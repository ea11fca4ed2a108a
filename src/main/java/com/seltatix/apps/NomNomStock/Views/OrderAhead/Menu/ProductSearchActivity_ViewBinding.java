/*
 * Binds the search activity's CustomMaterialSearch view from its layout and nulls it on unbind;
 * the lookup throws if the layout lacks the searchView id or that view has another class.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.view.View;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import butterknife.internal.Utils;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as the search root, so ProductSearchActivity binds only after
    // setContentView, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomMaterialSearch.class);
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
