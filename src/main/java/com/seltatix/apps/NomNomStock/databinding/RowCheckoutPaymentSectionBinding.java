/*
 * Holds a typed reference to the remaining-amount text view of the row_checkout_payment_section
 * layout, rooted at a RelativeLayout. Both inflate overloads inflate the layout and pass it to
 * bind, which finds that one child by id or throws.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckoutPaymentSectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView remainingAmount;

  private RowCheckoutPaymentSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView remainingAmount) {
    this.rootView = rootView;
    this.remainingAmount = remainingAmount;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutPaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params; attaching is done below when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_checkout_payment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutPaymentSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required child, the only id the error below can ever report is
      // R.id.remainingAmount.
      id = R.id.remainingAmount;
      NomNomTextView remainingAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // though remainingAmount was found.
      return new RowCheckoutPaymentSectionBinding((RelativeLayout) rootView, remainingAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
