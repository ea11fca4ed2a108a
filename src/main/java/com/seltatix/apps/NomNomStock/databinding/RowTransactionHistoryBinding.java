/*
 * Binds the row_transaction_history layout, giving typed access to a RelativeLayout root and ten
 * public view fields, one of which is the root itself. inflate builds the tree without attaching,
 * optionally adds it to a parent, and calls bind. bind uses the root as detailContainer, then
 * resolves nine children by id one after another, throwing on the first one absent with that id's
 * resource name. A returned binding therefore has every field set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowTransactionHistoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, not a child, so getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final LinearLayout score;

  @NonNull
  public final NomNomTextView transactionAmount;

  @NonNull
  public final NomNomTextView transactionDate;

  @NonNull
  public final NomNomTextView transactionDescription;

  /**
   * A separate LinearLayout found by id, distinct from detailContainer, which is the root.
   */
  @NonNull
  public final LinearLayout transactionDetailContainer;

  @NonNull
  public final NomNomTextView transactionEvent;

  @NonNull
  public final NomNomTextView transactionPoints;

  @NonNull
  public final NomNomTextView transactionTitle;

  /**
   * Private, so instances come only from bind after all nine lookups succeeded.
   */
  private RowTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailContainer, @NonNull ImageView rewardIcon,
      @NonNull LinearLayout score, @NonNull NomNomTextView transactionAmount,
      @NonNull NomNomTextView transactionDate, @NonNull NomNomTextView transactionDescription,
      @NonNull LinearLayout transactionDetailContainer, @NonNull NomNomTextView transactionEvent,
      @NonNull NomNomTextView transactionPoints, @NonNull NomNomTextView transactionTitle) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.rewardIcon = rewardIcon;
    this.score = score;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionDetailContainer = transactionDetailContainer;
    this.transactionEvent = transactionEvent;
    this.transactionPoints = transactionPoints;
    this.transactionTitle = transactionTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this row's root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Throws ClassCastException right away, before any lookup, if the root is not a
      // RelativeLayout.
      RelativeLayout detailContainer = (RelativeLayout) rootView;

      // Lookups run in the order written; for example, if transactionDate and transactionTitle are
      // both missing, id holds R.id.transactionDate when the break happens, so only that view is
      // reported.
      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      NomNomTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      NomNomTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionDescription;
      NomNomTextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transactionDetailContainer;
      LinearLayout transactionDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailContainer == null) {
        break missingId;
      }

      id = R.id.transactionEvent;
      NomNomTextView transactionEvent = ViewBindings.findChildViewById(rootView, id);
      if (transactionEvent == null) {
        break missingId;
      }

      id = R.id.transactionPoints;
      NomNomTextView transactionPoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionPoints == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      NomNomTextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root is cast again for the
      // rootView field.
      return new RowTransactionHistoryBinding((RelativeLayout) rootView, detailContainer,
          rewardIcon, score, transactionAmount, transactionDate, transactionDescription,
          transactionDetailContainer, transactionEvent, transactionPoints, transactionTitle);
    }
    // Turns the int id into its package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
