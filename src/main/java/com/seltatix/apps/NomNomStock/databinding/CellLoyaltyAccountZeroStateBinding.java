/*
 * Wraps the cell_loyalty_account_zero_state layout, whose root is a LinearLayout and whose
 * children are never looked up. bind does no id lookups, so no missing-view error is possible
 * here. The root is stored twice, once as the private root and once as the public
 * loyaltyAccountZeroStateCell field, so both always point to the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

public final class CellLoyaltyAccountZeroStateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loyaltyAccountZeroStateCell;

  private CellLoyaltyAccountZeroStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loyaltyAccountZeroStateCell) {
    this.rootView = rootView;
    this.loyaltyAccountZeroStateCell = loyaltyAccountZeroStateCell;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoyaltyAccountZeroStateBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would get through both casts
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public cell field is the root view itself, not a child found by id.
    LinearLayout loyaltyAccountZeroStateCell = (LinearLayout) rootView;

    return new CellLoyaltyAccountZeroStateBinding((LinearLayout) rootView,
        loyaltyAccountZeroStateCell);
  }

  @NonNull
  public static CellLoyaltyAccountZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLoyaltyAccountZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_loyalty_account_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
