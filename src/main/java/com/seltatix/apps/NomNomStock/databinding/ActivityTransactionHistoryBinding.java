/*
 * Holds the transaction history screen's background image, list and pull-to-refresh container
 * under a RelativeLayout root. Each inflate overload funnels into bind. bind looks the three
 * children up by ID in turn and either builds the holder or throws, naming the first one not
 * found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionHistoryBinding {
  private final RelativeLayout rootLayout;

  public final ImageView background;

  /**
   * The RecyclerView and the SwipeRefreshLayout are each looked up from the root, so neither
   * lookup depends on the other or on how they are nested.
   */
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityTransactionHistoryBinding(RelativeLayout rootLayout, ImageView background,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransactionHistoryBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. For example, if background and recyclerView resolve but
    // swipe_refresh_layout does not, the exception message carries swipe_refresh_layout's resource
    // name.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, background,
          recyclerView, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
