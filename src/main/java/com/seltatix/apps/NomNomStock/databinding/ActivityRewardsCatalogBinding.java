/*
 * Wraps the activity_rewards_catalog layout in a holder with one typed field per view; the layout
 * is a RelativeLayout holding a RecyclerView and a custom text view for redeemable points. inflate
 * creates the tree and bind checks recyclerView, then redeemablePoints. bind either returns the
 * holder or throws a NullPointerException that names the first id not found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRewardsCatalogBinding {
  private final RelativeLayout root;

  public final RecyclerView recyclerView;

  public final NomNomTextView redeemablePoints;

  private ActivityRewardsCatalogBinding(RelativeLayout root, RecyclerView recyclerView,
      NomNomTextView redeemablePoints) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.redeemablePoints = redeemablePoints;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityRewardsCatalogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardsCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params here. Whether it receives the root is decided by
    // attachToParent below, which needs parent non-null when true.
    View root = inflater.inflate(R.layout.activity_rewards_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardsCatalogBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redeemablePoints;
      NomNomTextView redeemablePoints = ViewBindings.findChildViewById(rootView, R.id.redeemablePoints);
      if (redeemablePoints == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, or ClassCastException is thrown after
      // both lookups pass.
      return new ActivityRewardsCatalogBinding((RelativeLayout) rootView, recyclerView,
          redeemablePoints);
    }
    // With recyclerView present but redeemablePoints absent, id ends at R.id.redeemablePoints and
    // the message names <package>:id/redeemablePoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
