/*
 * Binds the store map search layout: a background image, a NomNomButton, a FrameLayout that hosts
 * a map, and an included store detail view. inflate builds the tree and calls bind, which finds
 * each child in turn and throws on the first one that is missing. The store detail child is not
 * kept as a raw view. bind passes it to StoreViewBinding.bind and stores that nested binding, so
 * the detail's own children are reached through storeDetail.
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

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentStoreMapSearchBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final NomNomButton searchThisArea;

  /**
   * A nested binding over the included view, not a view; it is built from the child found under
   * R.id.storeDetail.
   */
  @NonNull
  public final StoreViewBinding storeDetail;

  @NonNull
  public final FrameLayout storeMapFragmentContainer;

  private FragmentStoreMapSearchBinding(@NonNull RelativeLayout root,
      @NonNull ImageView background, @NonNull NomNomButton searchThisArea,
      @NonNull StoreViewBinding storeDetail,
      @NonNull FrameLayout storeMapFragmentContainer) {
    this.root = root;
    this.background = background;
    this.searchThisArea = searchThisArea;
    this.storeDetail = storeDetail;
    this.storeMapFragmentContainer = storeMapFragmentContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStoreMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_store_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMapSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.searchThisArea;
      NomNomButton searchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (searchThisArea == null) {
        break missingId;
      }

      id = R.id.storeDetail;
      // Typed as a plain View because it only serves as the handle for the nested bind below.
      View storeDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeDetail == null) {
        break missingId;
      }
      // Runs before storeMapFragmentContainer is looked up, so any exception from the nested bind
      // surfaces first, even if the container is also absent.
      StoreViewBinding binding_storeDetail = StoreViewBinding.bind(storeDetail);

      id = R.id.storeMapFragmentContainer;
      FrameLayout storeMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeMapFragmentContainer == null) {
        break missingId;
      }

      return new FragmentStoreMapSearchBinding((RelativeLayout) rootView, background,
          searchThisArea, binding_storeDetail, storeMapFragmentContainer);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
