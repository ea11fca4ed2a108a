/*
 * Wraps the add_card_option_bottom_sheet layout in an object that holds its LinearLayout root and
 * three NomNomButton children as typed, final fields. Both inflate overloads end in bind, which
 * looks up each child by ID and stops with an error at the first one it cannot find. getRoot hands
 * back the root so the caller can put it on screen.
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

public final class AddCardOptionBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomButton addExistingCard;

  @NonNull
  public final NomNomButton cancel;

  @NonNull
  public final NomNomButton getNewCard;

  private AddCardOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomButton addExistingCard, @NonNull NomNomButton cancel,
      @NonNull NomNomButton getNewCard) {
    this.rootView = rootView;
    this.addExistingCard = addExistingCard;
    this.cancel = cancel;
    this.getNewCard = getNewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_card_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Lookups run in field order and id keeps the last one tried. If addExistingCard is found but
    // cancel is not, the error names cancel.
    missingId: {
      id = R.id.addExistingCard;
      NomNomButton addExistingCard = ViewBindings.findChildViewById(rootView, id);
      if (addExistingCard == null) {
        break missingId;
      }

      id = R.id.cancel;
      NomNomButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.getNewCard;
      NomNomButton getNewCard = ViewBindings.findChildViewById(rootView, id);
      if (getNewCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddCardOptionBottomSheetBinding((LinearLayout) rootView, addExistingCard, cancel,
          getNewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
