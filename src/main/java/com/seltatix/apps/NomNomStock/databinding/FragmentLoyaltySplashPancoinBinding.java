/*
 * Binds the pancoin splash layout, a ConstraintLayout holding two ImageViews and one TextView, and
 * exposes them as final fields. Both inflate overloads inflate fragment_loyalty_splash_pancoin and
 * pass the root to bind. bind checks the three children in order and throws a NullPointerException
 * naming the first missing id, or else builds the instance.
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

public final class FragmentLoyaltySplashPancoinBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loyaltyDarkPancakeImage;

  /**
   * Uses the same id as a field in the earn-rewards splash binding, but each binding searches only
   * under its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final TextView loyaltyEarnSplashBottomText;

  @NonNull
  public final ImageView loyaltyPancakeImage;

  private FragmentLoyaltySplashPancoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loyaltyDarkPancakeImage, @NonNull TextView loyaltyEarnSplashBottomText,
      @NonNull ImageView loyaltyPancakeImage) {
    this.rootView = rootView;
    this.loyaltyDarkPancakeImage = loyaltyDarkPancakeImage;
    this.loyaltyEarnSplashBottomText = loyaltyEarnSplashBottomText;
    this.loyaltyPancakeImage = loyaltyPancakeImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySplashPancoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentLoyaltySplashPancoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_loyalty_splash_pancoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if loyalty_dark_pancake_image is found but loyalty_earn_splash_bottom_text is not, id
   * still holds the bottom text id when the block is left, and loyalty_pancake_image is never
   * looked up.
   */
  @NonNull
  public static FragmentLoyaltySplashPancoinBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loyalty_dark_pancake_image;
      ImageView loyaltyDarkPancakeImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDarkPancakeImage == null) {
        break missingId;
      }

      id = R.id.loyalty_earn_splash_bottom_text;
      TextView loyaltyEarnSplashBottomText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEarnSplashBottomText == null) {
        break missingId;
      }

      id = R.id.loyalty_pancake_image;
      ImageView loyaltyPancakeImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPancakeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoyaltySplashPancoinBinding((ConstraintLayout) rootView,
          loyaltyDarkPancakeImage, loyaltyEarnSplashBottomText, loyaltyPancakeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
