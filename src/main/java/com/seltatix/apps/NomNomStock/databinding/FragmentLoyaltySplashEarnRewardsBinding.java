/*
 * Binds the earn-rewards splash layout, whose root is a ConstraintLayout, and exposes its two
 * TextViews and three ImageViews as final fields. Both inflate overloads inflate
 * fragment_loyalty_splash_earn_rewards and hand the root to bind. bind looks up each child and
 * builds an instance only if all five exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltySplashEarnRewardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loyaltyEarnArrowImage;

  @NonNull
  public final TextView loyaltyEarnSplashBottomText;

  /**
   * Holds an ImageView, as bind looks it up, so it takes drawables and not text.
   */
  @NonNull
  public final ImageView loyaltyEarnSplashDollarText;

  @NonNull
  public final TextView loyaltyEarnSplashSpend;

  @NonNull
  public final ImageView loyaltyPancakeImage;

  private FragmentLoyaltySplashEarnRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loyaltyEarnArrowImage, @NonNull TextView loyaltyEarnSplashBottomText,
      @NonNull ImageView loyaltyEarnSplashDollarText, @NonNull TextView loyaltyEarnSplashSpend,
      @NonNull ImageView loyaltyPancakeImage) {
    this.rootView = rootView;
    this.loyaltyEarnArrowImage = loyaltyEarnArrowImage;
    this.loyaltyEarnSplashBottomText = loyaltyEarnSplashBottomText;
    this.loyaltyEarnSplashDollarText = loyaltyEarnSplashDollarText;
    this.loyaltyEarnSplashSpend = loyaltyEarnSplashSpend;
    this.loyaltyPancakeImage = loyaltyPancakeImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySplashEarnRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentLoyaltySplashEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_loyalty_splash_earn_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in declaration order. For example, with the arrow image and bottom text
   * present but loyalty_earn_splash_dollar_text absent, the message names
   * loyalty_earn_splash_dollar_text, and the last two ids are never checked.
   */
  @NonNull
  public static FragmentLoyaltySplashEarnRewardsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loyalty_earn_arrow_image;
      ImageView loyaltyEarnArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEarnArrowImage == null) {
        break missingId;
      }

      id = R.id.loyalty_earn_splash_bottom_text;
      TextView loyaltyEarnSplashBottomText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEarnSplashBottomText == null) {
        break missingId;
      }

      id = R.id.loyalty_earn_splash_dollar_text;
      ImageView loyaltyEarnSplashDollarText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEarnSplashDollarText == null) {
        break missingId;
      }

      id = R.id.loyalty_earn_splash_spend;
      TextView loyaltyEarnSplashSpend = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEarnSplashSpend == null) {
        break missingId;
      }

      id = R.id.loyalty_pancake_image;
      ImageView loyaltyPancakeImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPancakeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoyaltySplashEarnRewardsBinding((ConstraintLayout) rootView,
          loyaltyEarnArrowImage, loyaltyEarnSplashBottomText, loyaltyEarnSplashDollarText,
          loyaltyEarnSplashSpend, loyaltyPancakeImage);
    }
    // The id left over from the block is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
