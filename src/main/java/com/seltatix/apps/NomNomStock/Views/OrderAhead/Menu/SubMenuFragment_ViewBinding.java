/*
 * Finds the sub-menu screen's product list, details text, both disclaimer lists, trademark title
 * and scroll view in the given root and stores them on the fragment; unbind nulls the same six
 * fields. Every lookup is required and typed, so a missing id or a view of another class stops
 * construction with an error naming the field.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class SubMenuFragment_ViewBinding implements Unbinder {
  private SubMenuFragment target;

  public SubMenuFragment_ViewBinding(SubMenuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.menu_details = Utils.findRequiredViewAsType(source, R.id.menu_details, "field 'menu_details'", TextView.class);
    target.disclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecycler'", RecyclerView.class);
    target.tradmarkDisclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.tradmarkDisclaimerRecycler, "field 'tradmarkDisclaimerRecycler'", RecyclerView.class);
    target.tramarkTitle = Utils.findRequiredViewAsType(source, R.id.tramarkTitle, "field 'tramarkTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SubMenuFragment target = this.target;
    // unbind works once: the first call clears target, and a second call throws
    // IllegalStateException and leaves the fragment's fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.menu_details = null;
    target.disclaimerRecycler = null;
    target.tradmarkDisclaimerRecycler = null;
    target.tramarkTitle = null;
    target.nestedScrollView = null;
  }
}
