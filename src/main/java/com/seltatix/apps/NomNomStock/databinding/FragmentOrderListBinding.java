/*
 * Binds the fragment_order_list layout, whose root is a RelativeLayout, to typed fields for a
 * wrapper layout, a RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind first takes the root itself as container, then looks up
 * the three child ids in order and throws on the first one missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout orderListWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SwipeRefreshLayout, so callers can set its refresh listener and refreshing state
   * directly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * rootView and container receive the same object from bind.
   */
  private FragmentOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout orderListWrapper,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.orderListWrapper = orderListWrapper;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is done afterwards by
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any child id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // R.id.orderListWrapper
      id = R.id.orderListWrapper;
      // findChildViewById searches only below the root and returns null when the id is absent,
      // which breaks out to the throw.
      RelativeLayout orderListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderListWrapper == null) {
        break missingId;
      }

      // R.id.recyclerView
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.swipe_refresh_layout
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((RelativeLayout) rootView, container, orderListWrapper,
          recyclerView, swipeRefreshLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example one ending in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
