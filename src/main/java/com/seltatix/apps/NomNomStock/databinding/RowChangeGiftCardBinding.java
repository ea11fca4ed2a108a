/*
 * Provides typed access to a row_change_gift_card row: two TextViews, a RoundedImageView, a
 * NomNomRelativeLayout and an ImageView, with the RelativeLayout root also exposed as
 * giftDataContainer. bind looks up five children by id in a fixed order and takes the root for
 * giftDataContainer between the fourth and fifth. It throws a NullPointerException naming the
 * first id not found. The inflate overloads only create the tree and delegate to bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class RowChangeGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final RoundedImageView cardImage;

  @NonNull
  public final NomNomRelativeLayout cardImageContainer;

  @NonNull
  public final TextView cardName;

  /**
   * Same instance as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout giftDataContainer;

  @NonNull
  public final ImageView tickSign;

  private RowChangeGiftCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardAmount,
      @NonNull RoundedImageView cardImage, @NonNull NomNomRelativeLayout cardImageContainer,
      @NonNull TextView cardName, @NonNull RelativeLayout giftDataContainer,
      @NonNull ImageView tickSign) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.cardImage = cardImage;
    this.cardImageContainer = cardImageContainer;
    this.cardName = cardName;
    this.giftDataContainer = giftDataContainer;
    this.tickSign = tickSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChangeGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChangeGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; with attachToRoot false the inflater returns the
    // row's root, not the parent.
    View root = inflater.inflate(R.layout.row_change_gift_card, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChangeGiftCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardAmount;
      TextView cardAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardImage;
      RoundedImageView cardImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardImageContainer;
      NomNomRelativeLayout cardImageContainer = (NomNomRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardImageContainer == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      // This step sets no id, so id still holds R.id.cardName. The next assignment replaces it
      // before any failure can be reported, so a missing tickSign is named correctly.
      RelativeLayout giftDataContainer = (RelativeLayout) rootView;

      id = R.id.tickSign;
      ImageView tickSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tickSign == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout; every child field is non-null by
      // this point.
      return new RowChangeGiftCardBinding((RelativeLayout) rootView, cardAmount, cardImage,
          cardImageContainer, cardName, giftDataContainer, tickSign);
    }
    // Example: if only tickSign is absent, the four earlier lookups pass, id is R.id.tickSign, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
