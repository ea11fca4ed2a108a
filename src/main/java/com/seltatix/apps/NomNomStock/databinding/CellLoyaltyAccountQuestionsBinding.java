/*
 * Gives typed access to the five TextViews of the cell_loyalty_account_questions layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and then call bind, and
 * bind can also be called on a root inflated elsewhere. bind fetches the views one after another,
 * in the order the fields are declared, and stops at the first id that has no view. It reports
 * that id by resource name in a NullPointerException, and stores all five views with the root only
 * when every lookup succeeds.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class CellLoyaltyAccountQuestionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loyaltyQuestionsHeader;

  @NonNull
  public final TextView loyaltyQuestionsRewardsFaq;

  @NonNull
  public final TextView loyaltyQuestionsText1A;

  @NonNull
  public final TextView loyaltyQuestionsText2;

  @NonNull
  public final TextView loyaltyQuestionsText3;

  private CellLoyaltyAccountQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loyaltyQuestionsHeader, @NonNull TextView loyaltyQuestionsRewardsFaq,
      @NonNull TextView loyaltyQuestionsText1A, @NonNull TextView loyaltyQuestionsText2,
      @NonNull TextView loyaltyQuestionsText3) {
    this.rootView = rootView;
    this.loyaltyQuestionsHeader = loyaltyQuestionsHeader;
    this.loyaltyQuestionsRewardsFaq = loyaltyQuestionsRewardsFaq;
    this.loyaltyQuestionsText1A = loyaltyQuestionsText1A;
    this.loyaltyQuestionsText2 = loyaltyQuestionsText2;
    this.loyaltyQuestionsText3 = loyaltyQuestionsText3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoyaltyAccountQuestionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still names the view being sought.
    // For example, if the header and rewards FAQ views are found but loyaltyQuestionsText1A is
    // not, the exception names loyaltyQuestionsText1A.
    int id;
    missingId: {
      id = R.id.loyaltyQuestionsHeader;
      // ViewBindings.findChildViewById is generic, so the type is fixed by this assignment. If a
      // view with this id exists but is not a TextView, the result is a ClassCastException here
      // rather than null.
      TextView loyaltyQuestionsHeader = ViewBindings.findChildViewById(rootView, R.id.loyaltyQuestionsHeader);
      if (loyaltyQuestionsHeader != null) {
        id = R.id.loyaltyQuestionsRewardsFaq;
        TextView loyaltyQuestionsRewardsFaq = ViewBindings.findChildViewById(rootView, R.id.loyaltyQuestionsRewardsFaq);
        if (loyaltyQuestionsRewardsFaq != null) {
          id = R.id.loyaltyQuestionsText1A;
          TextView loyaltyQuestionsText1A = ViewBindings.findChildViewById(rootView, R.id.loyaltyQuestionsText1A);
          if (loyaltyQuestionsText1A != null) {
            id = R.id.loyaltyQuestionsText2;
            TextView loyaltyQuestionsText2 = ViewBindings.findChildViewById(rootView, R.id.loyaltyQuestionsText2);
            if (loyaltyQuestionsText2 != null) {
              id = R.id.loyaltyQuestionsText3;
              TextView loyaltyQuestionsText3 = ViewBindings.findChildViewById(rootView, R.id.loyaltyQuestionsText3);
              if (loyaltyQuestionsText3 != null) {
                // The root is cast only after all lookups succeed, so a root that is not a
                // ConstraintLayout fails here with ClassCastException.
                return new CellLoyaltyAccountQuestionsBinding((ConstraintLayout) rootView,
                    loyaltyQuestionsHeader, loyaltyQuestionsRewardsFaq, loyaltyQuestionsText1A,
                    loyaltyQuestionsText2, loyaltyQuestionsText3);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellLoyaltyAccountQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLoyaltyAccountQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but attaching is left to the explicit addView below.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.cell_loyalty_account_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
