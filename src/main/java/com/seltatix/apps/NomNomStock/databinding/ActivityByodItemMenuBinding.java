/*
 * Gives typed access to the views of the activity_byod_item_menu layout: a background image, a
 * nested toolbar binding and a RecyclerView. Both inflate methods end in bind, which resolves each
 * required id in a fixed order and either returns a complete instance or throws, so a built object
 * never holds a null view.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityByodItemMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ToolbarBinding byodToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityByodItemMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ToolbarBinding byodToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.byodToolbar = byodToolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root; attaching happens
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_byod_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.byod_toolbar;
      View byodToolbar = ViewBindings.findChildViewById(rootView, R.id.byod_toolbar);
      if (byodToolbar == null) {
        break missingId;
      }
      // The toolbar id names an included layout, so its root is wrapped in its own ToolbarBinding
      // instead of being stored as a plain view.
      ToolbarBinding binding_byodToolbar = ToolbarBinding.bind(byodToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityByodItemMenuBinding((RelativeLayout) rootView, background,
          binding_byodToolbar, recyclerView);
    }
    // id still holds the value set just before the failed lookup, so only the first missing view
    // is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
