/*
 * Binds the landing-pancake splash layout, which has no children looked up by id, so the binding
 * holds only its ConstraintLayout root. inflate inflates fragment_loyalty_splash_landing_pancake,
 * and bind wraps that root with no child lookups.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

public final class FragmentLoyaltySplashLandingPancakeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLoyaltySplashLandingPancakeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySplashLandingPancakeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltySplashLandingPancakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_splash_landing_pancake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to find, the only checks are the null test and the cast, which throws
   * ClassCastException for any root that is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentLoyaltySplashLandingPancakeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoyaltySplashLandingPancakeBinding((ConstraintLayout) rootView);
  }
}
