/*
 * Gives typed access to the store map layout: a RelativeLayout of actions, a background image,
 * call and direction buttons, and a FrameLayout meant to host a map fragment. Either inflate
 * overload builds the tree and passes its root to bind, and bind can also be called alone on a
 * tree built elsewhere. bind resolves all five children in a fixed order and throws on the first
 * that is absent, so a returned instance always holds every view. Here the root is kept only
 * through getRoot, with no public field naming it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentStoreMapBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as a RelativeLayout, not a button, so code using it must go through that layout type.
   */
  @NonNull
  public final RelativeLayout actionsButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ImageButton directionButton;

  /**
   * Only a host view; this class puts nothing in it.
   */
  @NonNull
  public final FrameLayout storeMapFragmentContainer;

  private FragmentStoreMapBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout actionsButton, @NonNull ImageView background,
      @NonNull ImageButton callButton, @NonNull ImageButton directionButton,
      @NonNull FrameLayout storeMapFragmentContainer) {
    this.root = root;
    this.actionsButton = actionsButton;
    this.background = background;
    this.callButton = callButton;
    this.directionButton = directionButton;
    this.storeMapFragmentContainer = storeMapFragmentContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // A lookup that finds a view of another class throws ClassCastException at its assignment and
    // never reaches the error below.
    missingId: {
      id = R.id.actionsButton;
      RelativeLayout actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.directionButton;
      ImageButton directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.storeMapFragmentContainer;
      FrameLayout storeMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeMapFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast assumes the layout root
      // is a RelativeLayout.
      return new FragmentStoreMapBinding((RelativeLayout) rootView, actionsButton, background,
          callButton, directionButton, storeMapFragmentContainer);
    }
    // id names the last lookup tried, for example callButton when actionsButton and background
    // were found but callButton was not.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
