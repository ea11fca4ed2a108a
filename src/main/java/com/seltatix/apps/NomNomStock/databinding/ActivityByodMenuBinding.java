/*
 * Gives typed access to the activity_byod_menu layout: a nested toolbar binding, a checkout
 * button, a RecyclerView and a NestedScrollView. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates and then calls bind; bind can also be used on
 * a view tree that already exists. Lookups run toolbar, checkout button, recycler, then scroll
 * view, and the instance is built only once all four are found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding byodToolbar;

  @NonNull
  public final NomNomButton checkoutButton;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityByodMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding byodToolbar, @NonNull NomNomButton checkoutButton,
      @NonNull RecyclerView recyclerView1, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.byodToolbar = byodToolbar;
    this.checkoutButton = checkoutButton;
    this.recyclerView1 = recyclerView1;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_byod_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.byod_toolbar;
      View byodToolbar = ViewBindings.findChildViewById(rootView, R.id.byod_toolbar);
      if (byodToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups run, so a missing view later in the list
      // still aborts after this nested binding has been made.
      ToolbarBinding binding_byodToolbar = ToolbarBinding.bind(byodToolbar);

      id = R.id.checkoutButton;
      NomNomButton checkoutButton = ViewBindings.findChildViewById(rootView, R.id.checkoutButton);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, R.id.recyclerView1);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // though all four child lookups passed.
      return new ActivityByodMenuBinding((RelativeLayout) rootView, binding_byodToolbar,
          checkoutButton, recyclerView1, scrollView);
    }
    // Reached only through break, with id naming the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
