/*
 * Binds the order welcome layout, a RelativeLayout root holding a background image, two buttons, a
 * message view and a progress bar, to typed fields. inflate builds the tree and hands it to bind,
 * which checks each required child in turn and throws naming the first one absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentOrderWelcomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Refers to the same object as rootView: bind takes it from the root itself instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final NomNomTextView orderMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button storeButton;

  private FragmentOrderWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout container,
      @NonNull Button locationButton, @NonNull NomNomTextView orderMessage,
      @NonNull ProgressBar progressBar, @NonNull Button storeButton) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.locationButton = locationButton;
    this.orderMessage = orderMessage;
    this.progressBar = progressBar;
    this.storeButton = storeButton;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly;
   * inflation itself never attaches, so bind always gets the layout's root.
   */
  @NonNull
  public static FragmentOrderWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // No lookup here because the container is the root; the cast sits between two lookups, so a
      // root that is not a RelativeLayout fails with a ClassCastException once background is
      // found, before locationButton is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.locationButton;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.orderMessage;
      NomNomTextView orderMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.storeButton;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      return new FragmentOrderWelcomeBinding((RelativeLayout) rootView, background, container,
          locationButton, orderMessage, progressBar, storeButton);
    }
    // id still holds the last ID tried, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
