/*
 * Binds a LinearLayout-rooted layout holding one nested LinearLayout found by R.id.appKillView.
 * inflate builds the tree from R.layout.fragment_app_kill_overlay, attaches it only on request,
 * and calls bind. bind returns the binding when that child exists, or throws a
 * NullPointerException naming the ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FragmentAppKillOverlayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appKillView;

  private FragmentAppKillOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appKillView) {
    this.rootView = rootView;
    this.appKillView = appKillView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppKillOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppKillOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // Inflation never attaches, so the returned root is the new LinearLayout. addView handles
    // attachToParent and needs a non-null parent.
    root = inflater.inflate(R.layout.fragment_app_kill_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppKillOverlayBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.appKillView;
      // appKillView is found by ID lookup rather than taken from the root, so it is kept in its
      // own field beside rootView.
      LinearLayout appKillView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (appKillView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new FragmentAppKillOverlayBinding((LinearLayout) view, appKillView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
