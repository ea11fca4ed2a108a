/*
 * Binds the row_checkout_select_payment layout, whose only view is its NomNomTextView root. Both
 * getRoot and the selectPayment field return that same object. Inflation goes through bind, which
 * does no child lookups and so never reports a missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class RowCheckoutSelectPaymentBinding implements ViewBinding {
  @NonNull
  private final NomNomTextView rootView;

  @Nullable
  public final NomNomTextView selectPayment;

  private RowCheckoutSelectPaymentBinding(@NonNull NomNomTextView rootView,
      @Nullable NomNomTextView selectPayment) {
    this.rootView = rootView;
    this.selectPayment = selectPayment;
  }

  @Override
  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand afterward. A null
    // parent is accepted as long as attachToParent is false.
    View root = inflater.inflate(R.layout.row_checkout_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutSelectPaymentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the row is the text view itself. The cast throws
    // ClassCastException if the layout root is any other type.
    NomNomTextView selectPayment = (NomNomTextView) rootView;

    return new RowCheckoutSelectPaymentBinding((NomNomTextView) rootView, selectPayment);
  }
}
