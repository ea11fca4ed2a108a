/*
 * Gives typed access to the views of the credit_card_view layout, whose root is a CreditCardView.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up eleven
 * child views by id and builds the binding only when all of them are found. Otherwise it throws,
 * naming the first id that is missing. Because the constructor is private, every instance comes
 * from bind, so each public field holds a view found under the root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CreditCardView;

import androidx.viewbinding.ViewBindings;

public final class CreditCardViewBinding {
  /**
   * Root of the bound hierarchy, typed as CreditCardView because bind casts the view it receives
   * to that class.
   */
  @NonNull
  private final CreditCardView rootView;

  @NonNull
  public final FrameLayout CardImageContainer;

  @NonNull
  public final LinearLayout cardGuts;

  @NonNull
  public final RoundedImageView cardImage;

  @NonNull
  public final NomNomTextView cardName;

  @NonNull
  public final NomNomTextView cardNumber;

  @NonNull
  public final ImageView check;

  @NonNull
  public final NomNomTextView deductionAmount;

  @NonNull
  public final NomNomImageView delete;

  @NonNull
  public final NomNomTextView edit;

  @NonNull
  public final NomNomTextView remove;

  @NonNull
  public final LinearLayout removeLay;

  /**
   * Private, so the null checks in bind are the only way in; the fields are assigned once and
   * never change.
   */
  private CreditCardViewBinding(@NonNull CreditCardView rootView,
      @NonNull FrameLayout CardImageContainer, @NonNull LinearLayout cardGuts,
      @NonNull RoundedImageView cardImage, @NonNull NomNomTextView cardName,
      @NonNull NomNomTextView cardNumber, @NonNull ImageView check,
      @NonNull NomNomTextView deductionAmount, @NonNull NomNomImageView delete,
      @NonNull NomNomTextView edit, @NonNull NomNomTextView remove,
      @NonNull LinearLayout removeLay) {
    this.rootView = rootView;
    this.CardImageContainer = CardImageContainer;
    this.cardGuts = cardGuts;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.check = check;
    this.deductionAmount = deductionAmount;
    this.delete = delete;
    this.edit = edit;
    this.remove = remove;
    this.removeLay = removeLay;
  }

  @NonNull
  public CreditCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast; a non-null parent still supplies the layout params. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.credit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which names the missing view in the error.
    int id;
    missingId: {
      id = R.id.CardImageContainer;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id.
      FrameLayout CardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (CardImageContainer == null) {
        break missingId;
      }

      id = R.id.cardGuts;
      LinearLayout cardGuts = ViewBindings.findChildViewById(rootView, id);
      if (cardGuts == null) {
        break missingId;
      }

      id = R.id.cardImage;
      RoundedImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardName;
      NomNomTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      NomNomTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.deductionAmount;
      NomNomTextView deductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmount == null) {
        break missingId;
      }

      id = R.id.delete;
      NomNomImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      NomNomTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.remove;
      NomNomTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove_lay;
      LinearLayout removeLay = ViewBindings.findChildViewById(rootView, id);
      if (removeLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CreditCardView.
      return new CreditCardViewBinding((CreditCardView) rootView, CardImageContainer, cardGuts,
          cardImage, cardName, cardNumber, check, deductionAmount, delete, edit, remove,
          removeLay);
    }
    // Lookups run in the order above, so the first absent view is the one reported: if both
    // cardName and edit are missing, the message names cardName. getResourceName returns the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
