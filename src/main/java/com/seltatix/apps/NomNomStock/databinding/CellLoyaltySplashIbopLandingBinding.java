/*
 * Gives typed access to the cell_loyalty_splash_ibop_landing layout: a ConstraintLayout root and
 * two ImageViews. The root is also exposed publicly as ConstraintLoyaltyIbopCell. bind casts the
 * root, then looks up ihop_logo and then loyalty_ibop_icon, and throws a NullPointerException
 * naming whichever id is absent first. Both inflate overloads end by calling bind on the freshly
 * inflated root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class CellLoyaltySplashIbopLandingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLoyaltyIbopCell;

  @NonNull
  public final ImageView ihopLogo;

  @NonNull
  public final ImageView loyaltyIbopIcon;

  private CellLoyaltySplashIbopLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLoyaltyIbopCell, @NonNull ImageView ihopLogo,
      @NonNull ImageView loyaltyIbopIcon) {
    this.rootView = rootView;
    this.ConstraintLoyaltyIbopCell = ConstraintLoyaltyIbopCell;
    this.ihopLogo = ihopLogo;
    this.loyaltyIbopIcon = loyaltyIbopIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoyaltySplashIbopLandingBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root of the wrong type fails with ClassCastException
    // ahead of any missing-view error.
    ConstraintLayout ConstraintLoyaltyIbopCell = (ConstraintLayout) rootView;

    // id records the current lookup. If ihop_logo is found but loyalty_ibop_icon is not, id is
    // R.id.loyalty_ibop_icon when the block is left.
    int id;
    missingId: {
      id = R.id.ihop_logo;
      ImageView ihopLogo = ViewBindings.findChildViewById(rootView, R.id.ihop_logo);
      if (ihopLogo != null) {
        id = R.id.loyalty_ibop_icon;
        ImageView loyaltyIbopIcon = ViewBindings.findChildViewById(rootView, R.id.loyalty_ibop_icon);
        if (loyaltyIbopIcon != null) {
          return new CellLoyaltySplashIbopLandingBinding((ConstraintLayout) rootView,
              ConstraintLoyaltyIbopCell, ihopLogo, loyaltyIbopIcon);
        }
        break missingId;
      }
      break missingId;
    }
    // Resolves the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellLoyaltySplashIbopLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLoyaltySplashIbopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.cell_loyalty_splash_ibop_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
