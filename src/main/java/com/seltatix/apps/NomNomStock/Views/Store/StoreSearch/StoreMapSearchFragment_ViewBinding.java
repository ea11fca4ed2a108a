/*
 * Wires the map fragment's searchThisArea button from the inflated view. It sets the field and
 * installs a click listener that calls searchThisAreaClicked, with DebouncingOnClickListener
 * dropping rapid repeat taps. The view is kept in searchThisAreaView so unbind can remove that
 * listener and clear the field. Binding fails in findRequiredView or castView if the view is
 * missing or is not a Button. A second unbind throws because target is already null.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class StoreMapSearchFragment_ViewBinding implements Unbinder {
  private StoreMapSearchFragment target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View searchThisAreaView;

  public StoreMapSearchFragment_ViewBinding(final StoreMapSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea' and method 'searchThisAreaClicked'");
    target.searchThisArea = Utils.castView(view, R.id.searchThisArea, "field 'searchThisArea'", Button.class);
    searchThisAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchThisAreaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreMapSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisArea = null;

    // Removing the listener stops a later tap from calling into a fragment whose bindings are
    // cleared.
    searchThisAreaView.setOnClickListener(null);
    searchThisAreaView = null;
  }
}
