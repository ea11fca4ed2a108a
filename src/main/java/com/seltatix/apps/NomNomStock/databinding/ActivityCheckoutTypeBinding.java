/*
 * Binds the activity_checkout_type layout: a background image, a FrameLayout container, a
 * TabLayout and a ViewPager under a RelativeLayout root. inflate creates the tree and hands it to
 * bind. bind checks the four children in field order and throws a NullPointerException for the
 * first one absent. Only the view references are held here; wiring the tabs to the pager is left
 * to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCheckoutTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCheckoutTypeBinding(@NonNull RelativeLayout root, @NonNull ImageView background,
      @NonNull FrameLayout container, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.root = root;
    this.background = background;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. attachToParent is honoured by the manual
    // addView below.
    View root = inflater.inflate(R.layout.activity_checkout_type, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return and reaches the exception with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material Components library, so the view with this id must be
      // that class or the cast throws a ClassCastException.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root is the last check and fails with a ClassCastException
      // if the layout root changes type.
      return new ActivityCheckoutTypeBinding((RelativeLayout) rootView, background, container,
          tabLayout, viewpager);
    }
    // Builds a readable package:id/name string from the int id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
