/*
 * Binds the loyalty wallet cell: a ConstraintLayout root with a header row, a divider, a banner
 * image, a RecyclerView, an add-rewards button and a CardView zero-state cell. inflate loads
 * R.layout.layout_loyalty_account_wallet_cell and hands it to bind. bind resolves eight children
 * in field order and builds the binding only when all are present, otherwise it throws naming the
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public final class LayoutLoyaltyAccountWalletCellBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftHeaderText;

  @NonNull
  public final NomNomButton loyaltyAccountAddRewardsButton;

  /**
   * A CardView here, whereas the transactions cell layout uses a LinearLayout under the same id
   * name, so this binding fails if given that layout's tree.
   */
  @NonNull
  public final CardView loyaltyAccountWalletZeroStateCell;

  /**
   * Looked up by the snake-case id offer_banner, unlike most ids in this layout.
   */
  @NonNull
  public final ImageView offerBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAllHeaderText;

  private LayoutLoyaltyAccountWalletCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull TextView leftHeaderText,
      @NonNull NomNomButton loyaltyAccountAddRewardsButton,
      @NonNull CardView loyaltyAccountWalletZeroStateCell, @NonNull ImageView offerBanner,
      @NonNull RecyclerView recyclerView, @NonNull TextView seeAllHeaderText) {
    // Assignments only; the non-null guarantee comes from the checks in bind.
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.leftHeaderText = leftHeaderText;
    this.loyaltyAccountAddRewardsButton = loyaltyAccountAddRewardsButton;
    this.loyaltyAccountWalletZeroStateCell = loyaltyAccountWalletZeroStateCell;
    this.offerBanner = offerBanner;
    this.recyclerView = recyclerView;
    this.seeAllHeaderText = seeAllHeaderText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyAccountWalletCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyAccountWalletCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the returned view is this layout's root;
    // attaching to parent is done separately just below.
    View root = inflater.inflate(R.layout.layout_loyalty_account_wallet_cell, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyAccountWalletCellBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps here past the constructor; id has already been set to the
    // failing view's id before each lookup.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leftHeaderText;
      TextView leftHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (leftHeaderText == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountAddRewardsButton;
      NomNomButton loyaltyAccountAddRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountAddRewardsButton == null) {
        break missingId;
      }

      id = R.id.loyaltyAccountWalletZeroStateCell;
      CardView loyaltyAccountWalletZeroStateCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountWalletZeroStateCell == null) {
        break missingId;
      }

      id = R.id.offer_banner;
      ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches beneath rootView, so a view with this id must be a descendant
      // of the root, not the root itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seeAllHeaderText;
      TextView seeAllHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllHeaderText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts trees whose root is that type.
      return new LayoutLoyaltyAccountWalletCellBinding((ConstraintLayout) rootView, barrier, divider,
          leftHeaderText, loyaltyAccountAddRewardsButton, loyaltyAccountWalletZeroStateCell,
          offerBanner, recyclerView, seeAllHeaderText);
    }
    // Converts the id to its resource name so the message shows, for instance, ":id/offer_banner"
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
