/*
 * Holds typed references to the amount and description text views of the row_checkout_fee_details
 * layout, rooted at a RelativeLayout. Both inflate overloads inflate the layout and hand the root
 * to bind. bind finds the two text views by id and throws with the resource name of the first one
 * absent.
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

public final class RowCheckoutFeeDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView textviewAmount;

  @NonNull
  public final NomNomTextView textviewDescription;

  private RowCheckoutFeeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView textviewAmount, @NonNull NomNomTextView textviewDescription) {
    this.rootView = rootView;
    this.textviewAmount = textviewAmount;
    this.textviewDescription = textviewDescription;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutFeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutFeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; the row joins the parent through
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_checkout_fee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutFeeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up under textview_amount although the field is named textviewAmount; renaming the
      // id in the layout means changing this reference too.
      id = R.id.textview_amount;
      NomNomTextView textviewAmount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_description;
      NomNomTextView textviewDescription = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after both text views are found.
      return new RowCheckoutFeeDetailsBinding((RelativeLayout) rootView, textviewAmount,
          textviewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
