/*
 * Binds the fragment_reward_home layout, whose root is a RelativeLayout, to typed fields for its
 * list, its refresh container and an included layout. bind takes the container straight from the
 * root, then looks up the remaining children by id in order. It stops with an exception naming the
 * first one that is missing. The included view is wrapped in its own RowPoorConnectionBinding, so
 * callers reach its children through that nested binding.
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
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRewardHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, so container and getRoot() return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rewardHomeWrapper;

  /**
   * Holds the binding that RowPoorConnectionBinding.bind built from the view with id
   * reward_row_poor_connection, not the View itself.
   */
  @NonNull
  public final RowPoorConnectionBinding rewardRowPoorConnection;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRewardHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rewardHomeWrapper,
      @NonNull RowPoorConnectionBinding rewardRowPoorConnection,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rewardHomeWrapper = rewardHomeWrapper;
    this.rewardRowPoorConnection = rewardRowPoorConnection;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reward_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the container directly rather than searched for, because the child
      // lookups below do not match the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardHomeWrapper;
      RelativeLayout rewardHomeWrapper = ViewBindings.findChildViewById(rootView, R.id.rewardHomeWrapper);
      if (rewardHomeWrapper == null) {
        break missingId;
      }

      id = R.id.reward_row_poor_connection;
      View rewardRowPoorConnection = ViewBindings.findChildViewById(rootView, R.id.reward_row_poor_connection);
      if (rewardRowPoorConnection == null) {
        break missingId;
      }
      // Runs before swipe_refresh_layout is looked up, while id still holds
      // reward_row_poor_connection. Any exception raised inside RowPoorConnectionBinding.bind
      // propagates from that call rather than through the error path below.
      RowPoorConnectionBinding binding__reward_row_poor_connection = RowPoorConnectionBinding.bind(rewardRowPoorConnection);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRewardHomeBinding((RelativeLayout) rootView, container, recyclerView,
          rewardHomeWrapper, binding__reward_row_poor_connection, swipeRefreshLayout);
    }
    // Reports like the other lookups: for a missing swipe_refresh_layout, the message ends with
    // id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
