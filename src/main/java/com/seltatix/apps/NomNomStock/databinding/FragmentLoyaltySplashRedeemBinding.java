/*
 * Binds the redeem splash layout, a ConstraintLayout with one TextView and one ImageView, and
 * exposes both as final fields. Both inflate overloads inflate fragment_loyalty_splash_redeem and
 * pass the root to bind. bind builds the instance only when both children are found, and otherwise
 * throws a NullPointerException naming the missing id.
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

public final class FragmentLoyaltySplashRedeemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loyaltyRedeemBottomText;

  @NonNull
  public final ImageView loyaltyRedeemPreview;

  private FragmentLoyaltySplashRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loyaltyRedeemBottomText, @NonNull ImageView loyaltyRedeemPreview) {
    this.rootView = rootView;
    this.loyaltyRedeemBottomText = loyaltyRedeemBottomText;
    this.loyaltyRedeemPreview = loyaltyRedeemPreview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySplashRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltySplashRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching to a non-null parent
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_loyalty_splash_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The bottom text is checked first, so if both views are missing, the message names
   * loyalty_redeem_bottom_text.
   */
  @NonNull
  public static FragmentLoyaltySplashRedeemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loyalty_redeem_bottom_text;
      TextView loyaltyRedeemBottomText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemBottomText == null) {
        break missingId;
      }

      id = R.id.loyalty_redeem_preview;
      ImageView loyaltyRedeemPreview = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoyaltySplashRedeemBinding((ConstraintLayout) rootView,
          loyaltyRedeemBottomText, loyaltyRedeemPreview);
    }
    // The id kept when the block was left is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
