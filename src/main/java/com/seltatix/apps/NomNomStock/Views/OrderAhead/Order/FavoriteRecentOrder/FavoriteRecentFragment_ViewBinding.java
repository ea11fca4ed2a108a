/*
 * Looks up the tab strip and pager in a fragment's view hierarchy and stores them on the
 * fragment's fields, then clears those fields when unbind is called. There is no window-based
 * constructor here, so the caller must pass the root view in directly.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class FavoriteRecentFragment_ViewBinding implements Unbinder {
  private FavoriteRecentFragment target;

  public FavoriteRecentFragment_ViewBinding(FavoriteRecentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavoriteRecentFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.view_pager = null;
  }
}
