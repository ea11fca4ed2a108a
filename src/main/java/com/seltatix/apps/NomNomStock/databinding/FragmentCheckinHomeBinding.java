/*
 * Gives typed references to the views of the fragment_checkin_home layout. It uses the same path
 * as the other binding: inflate builds the layout, and bind finds eight child views by ID, throws
 * at the first one absent and passes them with the root to the private constructor. The container
 * field is not looked up; it is the root RelativeLayout itself, so container and getRoot return
 * the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCheckinHomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout drawerIconContainer;

  @NonNull
  public final ImageView navDrawerIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private FragmentCheckinHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RelativeLayout container, @NonNull RelativeLayout drawerIconContainer,
      @NonNull ImageView navDrawerIcon, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.drawerIconContainer = drawerIconContainer;
    this.navDrawerIcon = navDrawerIcon;
    this.recyclerView = recyclerView;
    this.rootCoordinator = rootCoordinator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and it must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentCheckinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast for container comes after the first two lookups,
   * so both ordering and type decide which error a bad layout produces.
   */
  @NonNull
  public static FragmentCheckinHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // This step sets no id and does no null check. A root of another type fails here with
      // ClassCastException, after app_bar_layout and collapsing_toolbar_layout were found but
      // before the remaining six lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.drawerIconContainer;
      RelativeLayout drawerIconContainer = ViewBindings.findChildViewById(rootView, R.id.drawerIconContainer);
      if (drawerIconContainer == null) {
        break missingId;
      }

      id = R.id.navDrawerIcon;
      ImageView navDrawerIcon = ViewBindings.findChildViewById(rootView, R.id.navDrawerIcon);
      if (navDrawerIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_coordinator;
      CoordinatorLayout rootCoordinator = ViewBindings.findChildViewById(rootView, R.id.root_coordinator);
      if (rootCoordinator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null; the root is cast again for the rootView
      // field, and container holds the same reference.
      return new FragmentCheckinHomeBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbarLayout, container, drawerIconContainer, navDrawerIcon, recyclerView,
          rootCoordinator, swipeRefreshLayout, title);
    }
    // Only a break reaches here, so id names the first missing view in lookup order. For example,
    // with app_bar_layout present and collapsing_toolbar_layout absent, the message ends with a
    // name of the form package:id/collapsing_toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object exists unless all eight views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
