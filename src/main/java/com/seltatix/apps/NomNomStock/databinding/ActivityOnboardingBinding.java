/*
 * Wraps the onboarding layout. inflate builds R.layout.activity_onboarding and passes its root to
 * bind, which resolves the pager, its circle indicator, several text views and the included
 * authentication layout into final fields. The authentication section is exposed as a nested
 * LayoutAuthenticationBinding with its own children. parentContainer is not looked up among the
 * children; it is the root view itself. So it and getRoot return the same object. bind throws on
 * the first required child it cannot find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class ActivityOnboardingBinding {
  /**
   * Root of the inflated tree. The same object is also held in parentContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView ampersand;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  /**
   * Nested binding for the included authentication layout, built by
   * LayoutAuthenticationBinding.bind during bind.
   */
  @NonNull
  public final LayoutAuthenticationBinding onboardingLayoutAuthentication;

  @NonNull
  public final NomNomTextView one;

  /**
   * Same view as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final NomNomTextView privacyPolicy;

  @NonNull
  public final RelativeLayout privacyPolicyTextContainer;

  @NonNull
  public final NomNomTextView termsAndConditions;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind once every child is found.
   */
  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView ampersand, @NonNull CirclePageIndicator circlePageIndicator,
      @NonNull LayoutAuthenticationBinding onboardingLayoutAuthentication,
      @NonNull NomNomTextView one, @NonNull RelativeLayout parentContainer,
      @NonNull NomNomTextView privacyPolicy, @NonNull RelativeLayout privacyPolicyTextContainer,
      @NonNull NomNomTextView termsAndConditions, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ampersand = ampersand;
    this.circlePageIndicator = circlePageIndicator;
    this.onboardingLayoutAuthentication = onboardingLayoutAuthentication;
    this.one = one;
    this.parentContainer = parentContainer;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyTextContainer = privacyPolicyTextContainer;
    this.termsAndConditions = termsAndConditions;
    this.viewpager = viewpager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The search runs in a fixed order and stops at the first missing view, so only one missing id
    // is ever reported.
    missingId: {
      id = R.id.ampersand;
      NomNomTextView ampersand = ViewBindings.findChildViewById(rootView, id);
      if (ampersand == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_layout_authentication;
      View onboardingLayoutAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLayoutAuthentication == null) {
        break missingId;
      }
      // The nested bind checks the authentication layout's own children and can throw its own
      // exception when one is absent.
      LayoutAuthenticationBinding binding_onboardingLayoutAuthentication = LayoutAuthenticationBinding.bind(onboardingLayoutAuthentication);

      id = R.id.one;
      NomNomTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // The root is taken directly by cast rather than searched for among the children, so no id
      // check or break is needed for it. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.privacyPolicy;
      NomNomTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextContainer;
      RelativeLayout privacyPolicyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextContainer == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      NomNomTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // parentContainer and the cast rootView passed here are the same reference.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, ampersand, circlePageIndicator,
          binding_onboardingLayoutAuthentication, one, parentContainer, privacyPolicy,
          privacyPolicyTextContainer, termsAndConditions, viewpager);
    }
    // The failing id becomes a readable name such as package:id/viewpager, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
