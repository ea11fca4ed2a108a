/*
 * Builds a typed holder for the order-search layout. Inflate creates the view tree and hands it to
 * bind, which finds the background image, recycler view and search view by id and passes them,
 * with the root, to the private constructor. The root serves both as root and as container. A
 * missing view stops binding with an exception that names its id.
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
import com.seltatix.apps.NomNomStock.Views.Store.StoreSearch.CustomMaterialSearch;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the resource layout/activity_order_search.xml.
 */
public final class ActivityOrderSearchBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomMaterialSearch searchView;

  private ActivityOrderSearchBinding(@NonNull RelativeLayout root, @NonNull ImageView background,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull CustomMaterialSearch searchView) {
    this.root = root;
    this.background = background;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. The view is
    // then added by hand, so the binding's root is the inflated view and not the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, and the code after the block reports that id.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the container, so the root must be a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      CustomMaterialSearch searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityOrderSearchBinding((RelativeLayout) rootView, background, container,
          recyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
