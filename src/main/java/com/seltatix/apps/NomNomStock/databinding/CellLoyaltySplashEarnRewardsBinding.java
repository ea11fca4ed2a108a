/*
 * Gives typed access to the views of the cell_loyalty_splash_earn_rewards layout: two ImageViews
 * and two TextViews under a ConstraintLayout root. The root is also exposed publicly as
 * ConstraintLoyaltyEarnCell. Both inflate overloads inflate that layout and then call bind, and
 * bind can also be called on a root inflated elsewhere. bind casts the root first and then looks
 * up the four children in declaration order. On the first absent id it throws a
 * NullPointerException naming that id, and it returns a binding only when all four are found.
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

public final class CellLoyaltySplashEarnRewardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLoyaltyEarnCell;

  @NonNull
  public final ImageView ihopLogo;

  @NonNull
  public final ImageView loyaltyIbopIcon;

  @NonNull
  public final TextView loyaltyMainSplashDescriptionText;

  @NonNull
  public final TextView loyaltyMainSplashHeaderText;

  private CellLoyaltySplashEarnRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLoyaltyEarnCell, @NonNull ImageView ihopLogo,
      @NonNull ImageView loyaltyIbopIcon, @NonNull TextView loyaltyMainSplashDescriptionText,
      @NonNull TextView loyaltyMainSplashHeaderText) {
    this.rootView = rootView;
    this.ConstraintLoyaltyEarnCell = ConstraintLoyaltyEarnCell;
    this.ihopLogo = ihopLogo;
    this.loyaltyIbopIcon = loyaltyIbopIcon;
    this.loyaltyMainSplashDescriptionText = loyaltyMainSplashDescriptionText;
    this.loyaltyMainSplashHeaderText = loyaltyMainSplashHeaderText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoyaltySplashEarnRewardsBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-view check. This same object is stored both as
    // rootView and as the public cell field.
    ConstraintLayout ConstraintLoyaltyEarnCell = (ConstraintLayout) rootView;

    // id tracks the view being sought. For example, if ihop_logo and loyalty_ibop_icon are found
    // but loyalty_main_splash_description_text is not, the thrown message names that description
    // id.
    int id;
    missingId: {
      id = R.id.ihop_logo;
      // The target type comes from the assignment, so a view with this id that is not an ImageView
      // causes a ClassCastException rather than a null result.
      ImageView ihopLogo = ViewBindings.findChildViewById(rootView, R.id.ihop_logo);
      if (ihopLogo != null) {
        id = R.id.loyalty_ibop_icon;
        ImageView loyaltyIbopIcon = ViewBindings.findChildViewById(rootView, R.id.loyalty_ibop_icon);
        if (loyaltyIbopIcon != null) {
          id = R.id.loyalty_main_splash_description_text;
          TextView loyaltyMainSplashDescriptionText = ViewBindings.findChildViewById(rootView, R.id.loyalty_main_splash_description_text);
          if (loyaltyMainSplashDescriptionText != null) {
            id = R.id.loyalty_main_splash_header_text;
            TextView loyaltyMainSplashHeaderText = ViewBindings.findChildViewById(rootView, R.id.loyalty_main_splash_header_text);
            if (loyaltyMainSplashHeaderText != null) {
              // rootView is cast again here, giving the same object as ConstraintLoyaltyEarnCell.
              return new CellLoyaltySplashEarnRewardsBinding((ConstraintLayout) rootView,
                  ConstraintLoyaltyEarnCell, ihopLogo, loyaltyIbopIcon,
                  loyaltyMainSplashDescriptionText, loyaltyMainSplashHeaderText);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellLoyaltySplashEarnRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLoyaltySplashEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_loyalty_splash_earn_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
