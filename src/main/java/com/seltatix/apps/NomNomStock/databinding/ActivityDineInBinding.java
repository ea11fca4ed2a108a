/*
 * Holds typed references to the nine views of the activity_dine_in layout under a LinearLayout
 * root. Callers can inflate the layout through inflate, which then calls bind, or they can pass an
 * already inflated root straight to bind. bind looks each view up by id in a fixed order and
 * either returns a fully populated instance or throws, so a returned binding never has a null
 * field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDineInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  private final LinearLayout rootView;

  public final NomNomImageView appTitle;

  public final LinearLayout bottomCarousel;

  public final NomNomTextView doneButton;

  public final NomNomImageView leftArrow;

  public final RelativeLayout logoContainer;

  public final TabLayout onBoardingTabLayout;

  public final NomNomImageView rightArrow;

  public final NomNomTextView skipButton;

  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDineInBinding(LinearLayout rootView, NomNomImageView appTitle,
      LinearLayout bottomCarousel, NomNomTextView doneButton, NomNomImageView leftArrow,
      RelativeLayout logoContainer, TabLayout onBoardingTabLayout, NomNomImageView rightArrow,
      NomNomTextView skipButton, ViewPager viewpager) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.bottomCarousel = bottomCarousel;
    this.doneButton = doneButton;
    this.leftArrow = leftArrow;
    this.logoContainer = logoContainer;
    this.onBoardingTabLayout = onBoardingTabLayout;
    this.rightArrow = rightArrow;
    this.skipButton = skipButton;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDineInBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no layout parameters to apply to the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityDineInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root rather than the
    // parent, and attaching happens in the next step. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dine_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDineInBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if leftArrow is absent, the lookups for rightArrow and later
    // views never run and the message names leftArrow.
    missingId: {
      id = R.id.appTitle;
      NomNomImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bottom_carousel;
      LinearLayout bottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarousel == null) {
        break missingId;
      }

      id = R.id.doneButton;
      NomNomTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      NomNomImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.onBoardingTabLayout;
      TabLayout onBoardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabLayout == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      NomNomImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.skipButton;
      NomNomTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityDineInBinding((LinearLayout) rootView, appTitle, bottomCarousel, doneButton,
          leftArrow, logoContainer, onBoardingTabLayout, rightArrow, skipButton, viewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
