/*
 * Holds typed references to the views of the fragment_loyalty_splash_screen_bottom_sheet layout,
 * so callers can use fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required id under that root, wraps the two
 * included cells in their own binding classes, and builds the single instance through the private
 * constructor. A lookup that returns null stops the build and throws with that id's name. The root
 * must be a ConstraintLayout, and splashParent is that same root object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoyaltySplashScreenBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline backgroundGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ImageView loyaltyCloseIcon;

  /**
   * Binding object for the included landing cell; the cell's own views are reached through it, not
   * as fields here.
   */
  @NonNull
  public final CellLoyaltySplashIbopLandingBinding loyaltyLandingCell;

  @NonNull
  public final CellLoyaltySplashEarnRewardsBinding loyaltyMainRewardCell;

  @NonNull
  public final NomNomButton loyaltyStackholderAccountBtn;

  @NonNull
  public final Guideline mainLandingCellGuideline;

  @NonNull
  public final ViewPager mainViewPager;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout splashParent;

  private FragmentLoyaltySplashScreenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline backgroundGuideline, @NonNull Guideline bottomGuideline,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView loyaltyCloseIcon,
      @NonNull CellLoyaltySplashIbopLandingBinding loyaltyLandingCell,
      @NonNull CellLoyaltySplashEarnRewardsBinding loyaltyMainRewardCell,
      @NonNull NomNomButton loyaltyStackholderAccountBtn,
      @NonNull Guideline mainLandingCellGuideline, @NonNull ViewPager mainViewPager,
      @NonNull ConstraintLayout splashParent) {
    this.rootView = rootView;
    this.backgroundGuideline = backgroundGuideline;
    this.bottomGuideline = bottomGuideline;
    this.circlePageIndicator = circlePageIndicator;
    this.loyaltyCloseIcon = loyaltyCloseIcon;
    this.loyaltyLandingCell = loyaltyLandingCell;
    this.loyaltyMainRewardCell = loyaltyMainRewardCell;
    this.loyaltyStackholderAccountBtn = loyaltyStackholderAccountBtn;
    this.mainLandingCellGuideline = mainLandingCellGuideline;
    this.mainViewPager = mainViewPager;
    this.splashParent = splashParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySplashScreenBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltySplashScreenBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, so parent only supplies layout params and inflate
    // returns the layout root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_loyalty_splash_screen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltySplashScreenBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null leaves this block, so only the first missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.background_guideline;
      Guideline backgroundGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (backgroundGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_close_icon;
      ImageView loyaltyCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCloseIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_landing_cell;
      // Fetched as a plain View and handed to the cell's own binding class; that result is what
      // this binding stores.
      View loyaltyLandingCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLandingCell == null) {
        break missingId;
      }
      CellLoyaltySplashIbopLandingBinding binding_loyaltyLandingCell = CellLoyaltySplashIbopLandingBinding.bind(loyaltyLandingCell);

      id = R.id.loyalty_main_reward_cell;
      View loyaltyMainRewardCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMainRewardCell == null) {
        break missingId;
      }
      CellLoyaltySplashEarnRewardsBinding binding_loyaltyMainRewardCell = CellLoyaltySplashEarnRewardsBinding.bind(loyaltyMainRewardCell);

      id = R.id.loyalty_stackholder_account_btn;
      NomNomButton loyaltyStackholderAccountBtn = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStackholderAccountBtn == null) {
        break missingId;
      }

      id = R.id.main_landing_cell_guideline;
      Guideline mainLandingCellGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (mainLandingCellGuideline == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager mainViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // splashParent needs no lookup because the root itself serves. A root of another type fails
      // this cast with a ClassCastException.
      ConstraintLayout splashParent = (ConstraintLayout) rootView;

      return new FragmentLoyaltySplashScreenBottomSheetBinding((ConstraintLayout) rootView,
          backgroundGuideline, bottomGuideline, circlePageIndicator, loyaltyCloseIcon,
          binding_loyaltyLandingCell, binding_loyaltyMainRewardCell, loyaltyStackholderAccountBtn,
          mainLandingCellGuideline, mainViewPager, splashParent);
    }
    // Reached only through a break. Example: background_guideline is found but bottomGuideline is
    // not, so id still holds R.id.bottomGuideline and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
