/*
 * Binds a RelativeLayout-rooted layout that holds one RecyclerView. inflate creates the tree from
 * R.layout.featured_product_list_view, attaches it only on request, and calls bind. bind finds the
 * RecyclerView by R.id.featuredItemRecycler, or throws a NullPointerException naming that ID if it
 * is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FeaturedProductListViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView featuredItemRecycler;

  private FeaturedProductListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView featuredItemRecycler) {
    this.rootView = rootView;
    this.featuredItemRecycler = featuredItemRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedProductListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // The inflater never attaches here, so the returned root is the new RelativeLayout rather than
    // the parent. Calling with attachToParent true and a null parent throws at addView.
    root = inflater.inflate(R.layout.featured_product_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedProductListViewBinding bind(@NonNull View view) {
    int id;
    // With a single lookup, the error path below can only ever name R.id.featuredItemRecycler.
    missingId: {
      id = R.id.featuredItemRecycler;
      RecyclerView featuredItemRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (featuredItemRecycler == null) {
        break missingId;
      }

      // The root cast assumes bind received a RelativeLayout; any other type throws
      // ClassCastException.
      return new FeaturedProductListViewBinding((RelativeLayout) view, featuredItemRecycler);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
