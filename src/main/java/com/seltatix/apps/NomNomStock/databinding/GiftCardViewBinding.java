/*
 * Holds typed references to the views of the gift_card_view layout, whose root is a GiftCardView.
 * Instances come only from bind, and both inflate overloads end there: inflate builds the view
 * tree from the layout and can add it to a parent, then bind looks up twelve children by id and
 * hands them to the private constructor. A binding therefore exists only when every child was
 * found, so its public fields are never null. The first missing child aborts the bind with a
 * NullPointerException naming that id.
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
import com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards.GiftCardView;

import androidx.viewbinding.ViewBindings;

public final class GiftCardViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out by getRoot, typed as
   * GiftCardView.
   */
  @NonNull
  private final GiftCardView rootView;

  @NonNull
  public final NomNomTextView cardAmount;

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
  public final FrameLayout giftCardImageContainer;

  @NonNull
  public final LinearLayout giftDataContainer;

  @NonNull
  public final NomNomTextView remove;

  /**
   * Found under the id remove_lay, not removeLay. The field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final LinearLayout removeLay;

  /**
   * Private so that only bind builds instances, and bind calls it only after checking each
   * argument for null.
   */
  private GiftCardViewBinding(@NonNull GiftCardView rootView, @NonNull NomNomTextView cardAmount,
      @NonNull RoundedImageView cardImage, @NonNull NomNomTextView cardName,
      @NonNull NomNomTextView cardNumber, @NonNull ImageView check,
      @NonNull NomNomTextView deductionAmount, @NonNull NomNomImageView delete,
      @NonNull NomNomTextView edit, @NonNull FrameLayout giftCardImageContainer,
      @NonNull LinearLayout giftDataContainer, @NonNull NomNomTextView remove,
      @NonNull LinearLayout removeLay) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.check = check;
    this.deductionAmount = deductionAmount;
    this.delete = delete;
    this.edit = edit;
    this.giftCardImageContainer = giftCardImageContainer;
    this.giftDataContainer = giftDataContainer;
    this.remove = remove;
    this.removeLay = removeLay;
  }

  @NonNull
  public GiftCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the root's layout attributes be resolved against it. Attaching is done separately
    // below, so bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.gift_card_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds the id of the view that was
      // missing. Lookups go in this fixed order, so if cardName and remove were both absent,
      // cardName is the one reported.
      id = R.id.cardAmount;
      NomNomTextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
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

      id = R.id.giftCardImageContainer;
      FrameLayout giftCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImageContainer == null) {
        break missingId;
      }

      id = R.id.giftDataContainer;
      LinearLayout giftDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftDataContainer == null) {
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

      return new GiftCardViewBinding((GiftCardView) rootView, cardAmount, cardImage, cardName,
          cardNumber, check, deductionAmount, delete, edit, giftCardImageContainer,
          giftDataContainer, remove, removeLay);
    }
    // Turns the numeric id into its full resource name, one ending in id/cardAmount for example,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
