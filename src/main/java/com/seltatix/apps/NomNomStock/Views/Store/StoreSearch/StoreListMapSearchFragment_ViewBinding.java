/*
 * Binds the list fragment's RecyclerView from the inflated view and clears it again on unbind. The
 * constructor fails in findRequiredViewAsType if the layout lacks R.id.recyclerView or that view
 * is not a RecyclerView. A second unbind throws because target is already null.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class StoreListMapSearchFragment_ViewBinding implements Unbinder {
  private StoreListMapSearchFragment target;

  public StoreListMapSearchFragment_ViewBinding(StoreListMapSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListMapSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
