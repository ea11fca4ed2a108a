/*
 * Attaches the check-in home fragment's list, pull-to-refresh layout, app bar and poor-connection
 * container to its fields, and clears them on unbind. Only a root-view constructor exists, so the
 * lookups run against whatever root the fragment supplies, and every view must be present in it.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class CheckInHomeFragment_ViewBinding implements Unbinder {
  private CheckInHomeFragment target;

  public CheckInHomeFragment_ViewBinding(CheckInHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // This lookup has no type argument, so the field receives a plain View with no cast, and any
    // view type at that id is accepted.
    target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
  }

  @Override
  public void unbind() {
    CheckInHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.poorConnectionViewContainer = null;
  }
}
