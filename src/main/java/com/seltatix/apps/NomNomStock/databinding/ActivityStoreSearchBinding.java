/*
 * Typed holder for the store-search layout. Inflate builds the tree and passes it to bind. Bind
 * takes the root itself as container, finds six child views by id (three image buttons, a frame
 * layout, the search view and a wrapper layout), and hands them with the root to the private
 * constructor. A missing child raises an exception that names its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the resource layout/activity_store_search.xml.
 */
public final class ActivityStoreSearchBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton directionButton;

  @NonNull
  public final ImageButton listView;

  @NonNull
  public final ImageButton mapView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final CustomMaterialSearch searchView;

  @NonNull
  public final RelativeLayout storeSearchWrapper;

  private ActivityStoreSearchBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ImageButton directionButton,
      @NonNull ImageButton listView, @NonNull ImageButton mapView,
      @NonNull FrameLayout searchContainer, @NonNull CustomMaterialSearch searchView,
      @NonNull RelativeLayout storeSearchWrapper) {
    this.root = root;
    this.container = container;
    this.directionButton = directionButton;
    this.listView = listView;
    this.mapView = mapView;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.storeSearchWrapper = storeSearchWrapper;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as elsewhere: the parent only supplies layout params, and attaching is done by
    // addView so the binding wraps the inflated view.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is first assigned, which works because this step cannot break. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups go in this order, so when several views are missing only the first is reported.
      id = R.id.directionButton;
      ImageButton directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ImageButton listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageButton mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomMaterialSearch searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // storeSearchWrapper is a separate RelativeLayout found by id, distinct from the root used
      // as container.
      id = R.id.storeSearchWrapper;
      RelativeLayout storeSearchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchWrapper == null) {
        break missingId;
      }

      // The container and root arguments are the same object, so both fields point at one view.
      return new ActivityStoreSearchBinding((RelativeLayout) rootView, container, directionButton,
          listView, mapView, searchContainer, searchView, storeSearchWrapper);
    }
    // Reached only through a break, with id holding the failed lookup, for example R.id.mapView
    // when the two buttons before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
