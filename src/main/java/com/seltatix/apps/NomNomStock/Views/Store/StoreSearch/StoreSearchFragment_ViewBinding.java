/*
 * Binds the fragment's three view fields and its three click handlers to the inflated layout, and
 * then clears those bindings again. The constructor finds each required view by id, casts it where
 * a field needs a typed view, and sets a debouncing click listener that calls the matching
 * fragment method. It also keeps its own reference to each clicked view so that unbind can remove
 * those listeners later.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreSearch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class StoreSearchFragment_ViewBinding implements Unbinder {
  private StoreSearchFragment target;

  private View listViewButton;

  private View mapViewButton;

  private View directionButton;

  @UiThread
  public StoreSearchFragment_ViewBinding(final StoreSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'listViewClicked'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ImageButton.class);
    listViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'mapViewClicked'");
    target.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", ImageButton.class);
    mapViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapViewClicked();
      }
    });
    target.storeSearchWrapper = Utils.findRequiredViewAsType(source, R.id.storeSearchWrapper, "field 'storeSearchWrapper'", RelativeLayout.class);
    // The direction button only gets a click handler; no field is assigned.
    view = Utils.findRequiredView(source, R.id.directionButton, "method 'myLocationButtonClicked'");
    directionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myLocationButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can be called only once: the first call nulls target, and a second call throws
    // IllegalStateException.
    StoreSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mapView = null;
    target.storeSearchWrapper = null;

    // Removing the listeners stops the views from calling back into a fragment whose bindings are
    // cleared.
    listViewButton.setOnClickListener(null);
    listViewButton = null;
    mapViewButton.setOnClickListener(null);
    mapViewButton = null;
    directionButton.setOnClickListener(null);
    directionButton = null;
  }
}
