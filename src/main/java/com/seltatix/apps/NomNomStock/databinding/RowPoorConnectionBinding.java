/*
 * Binds the row_poor_connection layout to its cancel button image and header text, and also
 * exposes the root itself under a second name. inflate builds the tree and forwards it to bind.
 * bind looks up the two children by id and throws, naming the first one missing. The root must be
 * a RelativeLayout for both casts to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;

public final class RowPoorConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerCancelButton;

  /**
   * This is the same object getRoot returns; it is the root, not a child, so it is never looked up
   * by id.
   */
  @NonNull
  public final RelativeLayout poorConnectionViewContainer;

  @NonNull
  public final TextView recyclerViewHeaderText;

  private RowPoorConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerCancelButton,
      @NonNull RelativeLayout poorConnectionViewContainer,
      @NonNull TextView recyclerViewHeaderText) {
    this.rootView = rootView;
    this.headerCancelButton = headerCancelButton;
    this.poorConnectionViewContainer = poorConnectionViewContainer;
    this.recyclerViewHeaderText = recyclerViewHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPoorConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPoorConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to it happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_poor_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPoorConnectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerCancelButton;
      ImageView headerCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (headerCancelButton == null) {
        break missingId;
      }

      // The root view is taken directly instead of being searched for among its children, so this
      // step cannot fail for a missing view and leaves id unchanged.
      RelativeLayout poorConnectionViewContainer = (RelativeLayout) rootView;

      id = R.id.recyclerViewHeaderText;
      TextView recyclerViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeaderText == null) {
        break missingId;
      }

      return new RowPoorConnectionBinding((RelativeLayout) rootView, headerCancelButton,
          poorConnectionViewContainer, recyclerViewHeaderText);
    }
    // id still holds whichever of headerCancelButton or recyclerViewHeaderText was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
