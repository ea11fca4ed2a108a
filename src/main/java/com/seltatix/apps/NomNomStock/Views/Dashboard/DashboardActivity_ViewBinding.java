/*
 * Binds the dashboard activity's bottom navigation field and two click handlers: the bag view
 * calls clickBag and the location view calls clickLocation. The bag and location views are not
 * stored on the activity. The binding keeps them only so unbind can detach their listeners after
 * nulling the navigation field.
 */
package com.seltatix.apps.NomNomStock.Views.Dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltatix.apps.NomNomStock.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View bagView;

  private View locationView;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.material_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    // The description names only the method because no field receives this view. If the bagView id
    // is missing, the lookup throws with that text.
    view = Utils.findRequiredView(source, R.id.bagView, "method 'clickBag'");
    bagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBag();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationView, "method 'clickLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;

    bagView.setOnClickListener(null);
    bagView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
