/*
 * Gives typed access to the activity_byoditem layout: an add-or-update button, a background image
 * and a disclaimer RecyclerView under a RelativeLayout root. bind looks them up in that order,
 * records each id before its lookup, and returns an instance only when all three are present; both
 * inflate paths finish in bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityByoditemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton addOrUpdateProductButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RecyclerView disclaimerRecycler;

  private ActivityByoditemBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton addOrUpdateProductButton, @NonNull ImageView background,
      @NonNull RecyclerView disclaimerRecycler) {
    this.rootView = rootView;
    this.addOrUpdateProductButton = addOrUpdateProductButton;
    this.background = background;
    this.disclaimerRecycler = disclaimerRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByoditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByoditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes the root's layout params, and the
    // attachToParent flag is honoured by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_byoditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByoditemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addOrUpdateProductButton;
      // The found view is assigned to the custom NomNomButton type, so a view of another class
      // under this id fails the assignment with ClassCastException.
      NomNomButton addOrUpdateProductButton = ViewBindings.findChildViewById(rootView, R.id.addOrUpdateProductButton);
      if (addOrUpdateProductButton == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.disclaimerRecycler;
      RecyclerView disclaimerRecycler = ViewBindings.findChildViewById(rootView, R.id.disclaimerRecycler);
      if (disclaimerRecycler == null) {
        break missingId;
      }

      return new ActivityByoditemBinding((RelativeLayout) rootView, addOrUpdateProductButton,
          background, disclaimerRecycler);
    }
    // Resolves id to its resource name, so the message shows the first absent view, for example a
    // full name ending in disclaimerRecycler when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
