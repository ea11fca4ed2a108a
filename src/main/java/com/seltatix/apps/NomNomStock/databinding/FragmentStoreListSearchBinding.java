/*
 * Wraps the store list search layout, exposing a background ImageView, a RecyclerView and the
 * RelativeLayout root under two names. inflate builds the tree from the layout resource and hands
 * it to bind. bind looks up each child, fails on the first one that is absent, and otherwise
 * returns an instance that holds only those references.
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

public final class FragmentStoreListSearchBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStoreListSearchBinding(@NonNull RelativeLayout root,
      @NonNull ImageView background, @NonNull RelativeLayout container,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.background = background;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStoreListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the parent only shapes
    // layout params unless attaching is asked for. A null parent with attachToParent true throws
    // on addView.
    View root = inflater.inflate(R.layout.fragment_store_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order, background first, so when both children are missing the error
      // names background.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it throws ClassCastException if the root is
      // another type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentStoreListSearchBinding((RelativeLayout) rootView, background, container,
          recyclerView);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
