/*
 * Holds direct references to the views of the store home layout: a RelativeLayout root, a
 * RecyclerView, a TabLayout and a SwipeRefreshLayout. Callers get an instance from inflate, which
 * builds the view tree, or from bind, which wraps a tree that already exists. Both paths end in
 * bind, so the same lookups and checks run either way. Once built, the instance only hands out the
 * views it found and keeps no other state.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStoreHomeBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root, because bind casts the root view itself rather than looking it up, so it
   * needs no null check.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout storeTabLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoreHomeBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout storeTabLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.storeTabLayout = storeTabLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the result is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params that fit it. Attaching is done
    // by hand below, and when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storeTabLayout;
      TabLayout storeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentStoreHomeBinding((RelativeLayout) rootView, container, recyclerView,
          storeTabLayout, swipeRefreshLayout);
    }
    // id still holds the lookup that failed, so for a missing storeTabLayout the message names
    // that id in the package:type/entry form that getResourceName returns.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
