/*
 * Gives typed access to the views of the fragment_store_home_alternative layout, whose root is a
 * FrameLayout containing a RecyclerView and a SwipeRefreshLayout. The inflate methods inflate the
 * layout and then call bind, which looks up each required child by ID and builds the binding
 * through the private constructor. The first missing child causes a NullPointerException that
 * names its resource.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStoreHomeAlternativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * This is the root itself, and the same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout storeHomeWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoreHomeAlternativeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImage, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout storeHomeWrapper,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.storeHomeWrapper = storeHomeWrapper;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHomeAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_home_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeAlternativeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException once bgImage has been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storeHomeWrapper;
      RelativeLayout storeHomeWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeHomeWrapper == null) {
        break missingId;
      }

      // The XML ID swipe_refresh_layout differs from the field name, so renaming the ID in the
      // layout changes this R.id constant, not the field.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentStoreHomeAlternativeBinding((FrameLayout) rootView, bgImage, container,
          recyclerView, storeHomeWrapper, swipeRefreshLayout);
    }
    // id still holds the ID of the first lookup that failed, so the message names exactly that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
