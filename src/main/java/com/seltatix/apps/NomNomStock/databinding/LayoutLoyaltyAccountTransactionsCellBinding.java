/*
 * Binds the loyalty transactions cell: a ConstraintLayout root with a header row, a divider, a
 * FrameLayout and a RecyclerView for the list, and a LinearLayout zero-state cell with an order
 * button. inflate loads R.layout.layout_loyalty_account_transactions_cell and passes the root to
 * bind. bind resolves eight children by id in a fixed order and either builds the binding with all
 * of them or throws for the first one it cannot find. Because every field is final and checked,
 * code holding an instance can use any field without a null check.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

public final class LayoutLoyaltyAccountTransactionsCellBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views; it is still a View found by id, and it
   * is required like the rest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so the layout may use any view class with this id without breaking the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leftHeaderText;

  /**
   * Here a LinearLayout, while the wallet cell binding uses the same id for a CardView; each
   * binding expects the type of its own layout.
   */
  @NonNull
  public final LinearLayout loyaltyAccountWalletZeroStateCell;

  @NonNull
  public final NomNomButton loyaltyTransactionOrderNowButton;

  @NonNull
  public final FrameLayout transactionCellLayout;

  @NonNull
  public final RecyclerView transactionRecyclerView;

  @NonNull
  public final TextView transactionSeeAllHeaderText;

  private LayoutLoyaltyAccountTransactionsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull TextView leftHeaderText,
      @NonNull LinearLayout loyaltyAccountWalletZeroStateCell,
      @NonNull NomNomButton loyaltyTransactionOrderNowButton,
      @NonNull FrameLayout transactionCellLayout, @NonNull RecyclerView transactionRecyclerView,
      @NonNull TextView transactionSeeAllHeaderText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.leftHeaderText = leftHeaderText;
    this.loyaltyAccountWalletZeroStateCell = loyaltyAccountWalletZeroStateCell;
    this.loyaltyTransactionOrderNowButton = loyaltyTransactionOrderNowButton;
    this.transactionCellLayout = transactionCellLayout;
    this.transactionRecyclerView = transactionRecyclerView;
    this.transactionSeeAllHeaderText = transactionSeeAllHeaderText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyAccountTransactionsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyAccountTransactionsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams; attaching happens below, and only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loyalty_account_transactions_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyAccountTransactionsCellBinding bind(@NonNull View rootView) {
    int id;
    // The block exists so that every failure shares one exit: a break skips the constructor call
    // and lands on the error code with id pointing at the missing view.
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

      id = R.id.loyaltyAccountWalletZeroStateCell;
      LinearLayout loyaltyAccountWalletZeroStateCell = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAccountWalletZeroStateCell == null) {
        break missingId;
      }

      id = R.id.loyaltyTransactionOrderNowButton;
      NomNomButton loyaltyTransactionOrderNowButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTransactionOrderNowButton == null) {
        break missingId;
      }

      id = R.id.transactionCellLayout;
      FrameLayout transactionCellLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionCellLayout == null) {
        break missingId;
      }

      id = R.id.transactionRecyclerView;
      // The local's type drives an unchecked cast inside findChildViewById's generic return, so a
      // view with this id that is not a RecyclerView fails with a ClassCastException rather than a
      // null.
      RecyclerView transactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionSeeAllHeaderText;
      TextView transactionSeeAllHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (transactionSeeAllHeaderText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutLoyaltyAccountTransactionsCellBinding((ConstraintLayout) rootView, barrier,
          divider, leftHeaderText, loyaltyAccountWalletZeroStateCell,
          loyaltyTransactionOrderNowButton, transactionCellLayout, transactionRecyclerView,
          transactionSeeAllHeaderText);
    }
    // If, for example, transactionRecyclerView were absent, the message would end in
    // ":id/transactionRecyclerView" and leftHeaderText and the earlier views would already have
    // been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
