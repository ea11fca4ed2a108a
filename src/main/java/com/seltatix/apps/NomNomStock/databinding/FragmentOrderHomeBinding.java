/*
 * Binds the fragment_order_home layout, whose root is a RelativeLayout, to typed fields for its
 * images, nested layouts, title text and five NomNomButton fields. The inflate overloads inflate
 * the layout, optionally attach it, and hand the root to bind. bind resolves twelve ids beneath
 * the root in a fixed order and throws on the first one it cannot find. The container field is not
 * looked up at all: it is the root itself cast to RelativeLayout, so container and getRoot always
 * point at the same view. The binding holds no other state.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction: all fields are final and set once by the private constructor,
 * which only bind calls.
 */
public final class FragmentOrderHomeBinding {
  /**
   * The top view, exposed through getRoot. The container field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final ImageView background;

  /**
   * The button fields share the NomNomButton type, so a mix-up between ids shows up only at
   * runtime, not as a type error.
   */
  @NonNull
  public final NomNomButton byodDineInButton;

  @NonNull
  public final NomNomButton carsideButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NomNomButton deliveryButton;

  @NonNull
  public final NomNomButton dineinButton;

  @NonNull
  public final ImageView imageView;

  /**
   * logoContainer, navIconContainer and orderHomeWrapper are separate RelativeLayout children,
   * each found by its own id, unlike container.
   */
  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final ImageView navDrawerIcon;

  @NonNull
  public final RelativeLayout navIconContainer;

  @NonNull
  public final RelativeLayout orderHomeWrapper;

  @NonNull
  public final NomNomTextView orderTitle;

  @NonNull
  public final NomNomButton pickupButton;

  /**
   * Several parameters share a type, so their order here must match the argument order in bind
   * exactly; a swap would compile and wire the wrong view.
   */
  private FragmentOrderHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appTitle,
      @NonNull ImageView background, @NonNull NomNomButton byodDineInButton,
      @NonNull NomNomButton carsideButton, @NonNull RelativeLayout container,
      @NonNull NomNomButton deliveryButton, @NonNull NomNomButton dineinButton,
      @NonNull ImageView imageView, @NonNull RelativeLayout logoContainer,
      @NonNull ImageView navDrawerIcon, @NonNull RelativeLayout navIconContainer,
      @NonNull RelativeLayout orderHomeWrapper, @NonNull NomNomTextView orderTitle,
      @NonNull NomNomButton pickupButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.background = background;
    this.byodDineInButton = byodDineInButton;
    this.carsideButton = carsideButton;
    this.container = container;
    this.deliveryButton = deliveryButton;
    this.dineinButton = dineinButton;
    this.imageView = imageView;
    this.logoContainer = logoContainer;
    this.navDrawerIcon = navDrawerIcon;
    this.navIconContainer = navIconContainer;
    this.orderHomeWrapper = orderHomeWrapper;
    this.orderTitle = orderTitle;
    this.pickupButton = pickupButton;
  }

  /**
   * Returns the object that was passed to bind, which is also the value of container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached for
   * the caller to place.
   */
  @NonNull
  public static FragmentOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying only layout params, then adds the root itself when
   * attachToParent is true. In that case parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all twelve looked-up ids exist below rootView and rootView is a
   * RelativeLayout.
   */
  @NonNull
  public static FragmentOrderHomeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still names the failed id after a break.
    int id;
    // A break from this block skips construction and goes to the throw, so only the first missing
    // id in this order is ever reported.
    missingId: {
      // R.id.appTitle
      id = R.id.appTitle;
      // Returns null when no descendant has the id. A descendant of a class other than the
      // variable's type throws ClassCastException here instead.
      ImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // R.id.background
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // R.id.byodDineInButton
      id = R.id.byodDineInButton;
      NomNomButton byodDineInButton = ViewBindings.findChildViewById(rootView, id);
      if (byodDineInButton == null) {
        break missingId;
      }

      // R.id.carsideButton
      id = R.id.carsideButton;
      NomNomButton carsideButton = ViewBindings.findChildViewById(rootView, id);
      if (carsideButton == null) {
        break missingId;
      }

      // The root doubles as container, so no lookup is done. This cast runs after the first four
      // lookups, so a wrong root type is reported only once those four views have been found.
      RelativeLayout container = (RelativeLayout) rootView;

      // R.id.deliveryButton
      id = R.id.deliveryButton;
      NomNomButton deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      // R.id.dineinButton
      id = R.id.dineinButton;
      NomNomButton dineinButton = ViewBindings.findChildViewById(rootView, id);
      if (dineinButton == null) {
        break missingId;
      }

      // R.id.imageView
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // R.id.logoContainer
      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      // R.id.navDrawerIcon
      id = R.id.navDrawerIcon;
      ImageView navDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerIcon == null) {
        break missingId;
      }

      // R.id.navIconContainer
      id = R.id.navIconContainer;
      RelativeLayout navIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (navIconContainer == null) {
        break missingId;
      }

      // R.id.orderHomeWrapper
      id = R.id.orderHomeWrapper;
      RelativeLayout orderHomeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderHomeWrapper == null) {
        break missingId;
      }

      // R.id.orderTitle
      id = R.id.orderTitle;
      NomNomTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // R.id.pickupButton
      id = R.id.pickupButton;
      NomNomButton pickupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed both as rootView and,
      // already cast, as container.
      return new FragmentOrderHomeBinding((RelativeLayout) rootView, appTitle, background,
          byodDineInButton, carsideButton, container, deliveryButton, dineinButton, imageView,
          logoContainer, navDrawerIcon, navIconContainer, orderHomeWrapper, orderTitle,
          pickupButton);
    }
    // For example, if the pickupButton view is absent, id still holds R.id.pickupButton, and the
    // name ends in id/pickupButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
