/*
 * Binds a ConstraintLayout-rooted layout with a header TextView, two ImageViews and a
 * RecyclerView. inflate builds the tree from R.layout.fee_breakdown_layout and hands the root to
 * bind. bind looks up the four children in a fixed order and returns a binding only when every one
 * is present. The public final fields then give callers these views without further lookups.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FeeBreakdownLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView breakdownCloseButton;

  @NonNull
  public final TextView breakdownHeader;

  @NonNull
  public final RecyclerView breakdownList;

  @NonNull
  public final ImageView breakdownSlider;

  private FeeBreakdownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView breakdownCloseButton, @NonNull TextView breakdownHeader,
      @NonNull RecyclerView breakdownList, @NonNull ImageView breakdownSlider) {
    this.rootView = rootView;
    this.breakdownCloseButton = breakdownCloseButton;
    this.breakdownHeader = breakdownHeader;
    this.breakdownList = breakdownList;
    this.breakdownSlider = breakdownSlider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeBreakdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root layout attributes that need a
    // parent's layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeBreakdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // attachToParent is applied by addView below rather than by the inflater, so bind always
    // receives the new ConstraintLayout. A null parent with attachToParent true throws
    // NullPointerException.
    root = inflater.inflate(R.layout.fee_breakdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeBreakdownLayoutBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order breakdownCloseButton, breakdownHeader, breakdownList,
    // breakdownSlider. The first null leaves the block and skips the later lookups.
    missingId: {
      id = R.id.breakdownCloseButton;
      // Each result is cast to its field type, so a view of another type under one of these IDs
      // throws ClassCastException rather than the missing-view error.
      ImageView breakdownCloseButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (breakdownCloseButton == null) {
        break missingId;
      }

      id = R.id.breakdownHeader;
      TextView breakdownHeader = (TextView) ViewBindings.findChildViewById(view, id);
      if (breakdownHeader == null) {
        break missingId;
      }

      id = R.id.breakdownList;
      RecyclerView breakdownList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (breakdownList == null) {
        break missingId;
      }

      id = R.id.breakdownSlider;
      ImageView breakdownSlider = (ImageView) ViewBindings.findChildViewById(view, id);
      if (breakdownSlider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind was given a view of
      // another type.
      return new FeeBreakdownLayoutBinding((ConstraintLayout) view, breakdownCloseButton,
          breakdownHeader, breakdownList, breakdownSlider);
    }
    // For example, if breakdownList is missing, id equals R.id.breakdownList when the block is
    // left, so that ID's resource name ends up in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
