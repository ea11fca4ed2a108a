/*
 * Binds a ConstraintLayout-rooted row layout with two TextViews, orderTrackerFeeCost and
 * orderTrackerFeeLabel. inflate creates the tree from R.layout.fee_breakdown_row and calls bind.
 * bind finds both TextViews and returns the binding, or throws NullPointerException naming the
 * first ID that is missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FeeBreakdownRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderTrackerFeeCost;

  @NonNull
  public final TextView orderTrackerFeeLabel;

  private FeeBreakdownRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderTrackerFeeCost, @NonNull TextView orderTrackerFeeLabel) {
    this.rootView = rootView;
    this.orderTrackerFeeCost = orderTrackerFeeCost;
    this.orderTrackerFeeLabel = orderTrackerFeeLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeBreakdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row is returned detached, without layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeBreakdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // Because attachToRoot is false, this call returns the row itself and a given parent only
    // supplies layout parameters. addView then attaches when requested, which needs parent to be
    // non-null.
    root = inflater.inflate(R.layout.fee_breakdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeBreakdownRowBinding bind(@NonNull View view) {
    int id;
    // If orderTrackerFeeCost is missing, the label lookup never runs, so the message names only
    // the cost ID even when both are absent.
    missingId: {
      id = R.id.orderTrackerFeeCost;
      TextView orderTrackerFeeCost = (TextView) ViewBindings.findChildViewById(view, id);
      if (orderTrackerFeeCost == null) {
        break missingId;
      }

      id = R.id.orderTrackerFeeLabel;
      TextView orderTrackerFeeLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (orderTrackerFeeLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind was given something other than a
      // ConstraintLayout.
      return new FeeBreakdownRowBinding((ConstraintLayout) view, orderTrackerFeeCost,
          orderTrackerFeeLabel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
