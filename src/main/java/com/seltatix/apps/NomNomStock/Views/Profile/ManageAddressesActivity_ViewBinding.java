/*
 * Fills an activity's refresh layout, list and empty-state layout fields from views found under a
 * root view. No listeners are set, so unbind only nulls the three fields. The one-argument form
 * searches the decor view and needs the content view to be set first.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ManageAddressesActivity_ViewBinding implements Unbinder {
  private ManageAddressesActivity target;

  /**
   * Delegates to the two-argument constructor with the decor view as the search root.
   */
  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target, View source) {
    this.target = target;

    // Several ids differ from the field names; the quoted description names the field, so a
    // missing-view error points at the field rather than the id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_list_view, "field 'listView'", ListView.class);
    target.noAddressLayout = Utils.findRequiredViewAsType(source, R.id.noAddressLayout, "field 'noAddressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManageAddressesActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.noAddressLayout = null;
  }
}
