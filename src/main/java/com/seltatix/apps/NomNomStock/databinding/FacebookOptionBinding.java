/*
 * Binds a layout whose LinearLayout root is also its sole named view: inflate builds the tree from
 * R.layout.facebook_option, and bind stores that one object as both rootView and socialLogin.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

/**
 * Provides direct access to all the views for a single view binding.
 */
@SuppressWarnings("all")
public final class FacebookOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout socialLogin;

  private FacebookOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout socialLogin) {
    this.rootView = rootView;
    this.socialLogin = socialLogin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so nothing is added to any view hierarchy here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.facebook_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookOptionBinding bind(@NonNull View view) {
    // Without this check a null view would pass both casts and be stored in both fields.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object, so a view that is not a LinearLayout fails here with
    // ClassCastException.
    return new FacebookOptionBinding((LinearLayout) view, (LinearLayout) view);
  }
}
