/*
 * Binds the activity_faqs_topic_list layout, whose RelativeLayout root holds a RecyclerView and a
 * SwipeRefreshLayout. inflate produces the view tree and hands it to bind, which returns a binding
 * only when both views are found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaqsTopicListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityFaqsTopicListBinding(RelativeLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFaqsTopicListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFaqsTopicListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned unattached even when a parent is supplied, and the flag below
    // decides whether it is added.
    View root = inflater.inflate(R.layout.activity_faqs_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqsTopicListBinding bind(View rootView) {
    int id;
    // If recyclerView is missing, the swipe_refresh_layout lookup never runs and the message names
    // R.id.recyclerView. If only the refresh layout is missing, id has already moved on to
    // R.id.swipe_refresh_layout.
    missingId: {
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

      return new ActivityFaqsTopicListBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // Converts the int id into its full resource name, such as package:id/swipe_refresh_layout,
    // before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
