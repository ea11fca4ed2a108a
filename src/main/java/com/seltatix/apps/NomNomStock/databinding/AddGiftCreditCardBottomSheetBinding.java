/*
 * Binds the add_gift_credit_card_bottom_sheet layout: a LinearLayout root and three NomNomButton
 * children, held as final fields. The one-argument inflate calls the three-argument one, which
 * inflates the layout and passes the result to bind. bind finds every button before it builds the
 * object, so a holder never exists with a missing view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class AddGiftCreditCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomButton addCreditCard;

  @NonNull
  public final NomNomButton addGiftCard;

  @NonNull
  public final NomNomButton cancel;

  private AddGiftCreditCardBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomButton addCreditCard, @NonNull NomNomButton addGiftCard,
      @NonNull NomNomButton cancel) {
    this.rootView = rootView;
    this.addCreditCard = addCreditCard;
    this.addGiftCard = addGiftCard;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGiftCreditCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller adds it to a view tree or shows it in a sheet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGiftCreditCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below rather than to the inflater, so a parent given only for
    // layout params does not get the view added.
    View root = inflater.inflate(R.layout.add_gift_credit_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGiftCreditCardBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // id is set before each search so that the error after the block always names the view that
    // was not found.
    missingId: {
      id = R.id.addCreditCard;
      NomNomButton addCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCard == null) {
        break missingId;
      }

      id = R.id.addGiftCard;
      NomNomButton addGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCard == null) {
        break missingId;
      }

      id = R.id.cancel;
      NomNomButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null, in the order addCreditCard,
      // addGiftCard, cancel.
      return new AddGiftCreditCardBottomSheetBinding((LinearLayout) rootView, addCreditCard,
          addGiftCard, cancel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
