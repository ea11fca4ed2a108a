/*
 * Holds the four views of the activity_checkout_gift_card layout: a background image, two
 * MaterialEditText fields for the card number and PIN, and a save button. inflate builds the tree
 * and delegates to bind. bind resolves each view by id in field order and throws on the first one
 * that is absent, so a returned binding has every field set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityCheckoutGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialEditText cardNumber;

  @NonNull
  public final MaterialEditText cardPin;

  @NonNull
  public final NomNomButton saveButton;

  private ActivityCheckoutGiftCardBinding(@NonNull RelativeLayout root,
      @NonNull ImageView background, @NonNull MaterialEditText cardNumber,
      @NonNull MaterialEditText cardPin, @NonNull NomNomButton saveButton) {
    this.root = root;
    this.background = background;
    this.cardNumber = cardNumber;
    this.cardPin = cardPin;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckoutGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand gives the same tree as letting the
    // inflater attach it, and the root still gets layout parameters from the parent when one is
    // supplied.
    View root = inflater.inflate(R.layout.activity_checkout_gift_card, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception. For example, if cardPin is missing,
    // background and cardNumber are found first, id is left at R.id.cardPin, and the message names
    // cardPin.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      MaterialEditText cardNumber = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.cardNumber);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardPin;
      MaterialEditText cardPin = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.cardPin);
      if (cardPin == null) {
        break missingId;
      }

      id = R.id.saveButton;
      NomNomButton saveButton = (NomNomButton) ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root of the view passed in is not a
      // RelativeLayout.
      return new ActivityCheckoutGiftCardBinding((RelativeLayout) rootView, background, cardNumber,
          cardPin, saveButton);
    }
    // Turns the int id left by the failed lookup into its resource name, so the error names the
    // view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
