/*
 * Provides typed handles on the gift card transfer screen: card image and its container, card name
 * and amount, recipient input, contacts button, transfer button and a background image. Views come
 * from inflate, which delegates to bind, or from bind called on an existing tree. bind checks
 * eight children in a fixed order and stops at the first one missing. The root itself is exposed
 * twice, as rootLayout and as activityTransferGiftCard.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransferGiftCardBinding {
  private final RelativeLayout rootLayout;

  /**
   * Same object as rootLayout; bind fills both fields from the one root view.
   */
  public final RelativeLayout activityTransferGiftCard;

  public final ImageView background;

  public final NomNomTextView cardAmount;

  public final RoundedImageView cardImage;

  public final NomNomRelativeLayout cardImageContainer;

  public final NomNomTextView cardName;

  public final MaterialEditText recipientEmailOrNumber;

  public final NomNomButton selectFromContact;

  public final Button transferNow;

  private ActivityTransferGiftCardBinding(RelativeLayout rootLayout,
      RelativeLayout activityTransferGiftCard, ImageView background, NomNomTextView cardAmount,
      RoundedImageView cardImage, NomNomRelativeLayout cardImageContainer, NomNomTextView cardName,
      MaterialEditText recipientEmailOrNumber, NomNomButton selectFromContact, Button transferNow) {
    this.rootLayout = rootLayout;
    this.activityTransferGiftCard = activityTransferGiftCard;
    this.background = background;
    this.cardAmount = cardAmount;
    this.cardImage = cardImage;
    this.cardImageContainer = cardImageContainer;
    this.cardName = cardName;
    this.recipientEmailOrNumber = recipientEmailOrNumber;
    this.selectFromContact = selectFromContact;
    this.transferNow = transferNow;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivityTransferGiftCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTransferGiftCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached, so the value from inflater.inflate is the new root and
    // not parent. When attachToParent is true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_transfer_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTransferGiftCardBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched for, so this cast cannot fail on a missing view,
      // only on a root that is not a RelativeLayout. It runs before any lookup.
      RelativeLayout activityTransferGiftCard = (RelativeLayout) rootView;

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      NomNomTextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      // cardImage and cardImageContainer are each searched from the root, so neither lookup
      // depends on the other.
      id = R.id.cardImage;
      RoundedImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardImageContainer;
      NomNomRelativeLayout cardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardImageContainer == null) {
        break missingId;
      }

      id = R.id.cardName;
      NomNomTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.recipientEmailOrNumber;
      MaterialEditText recipientEmailOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmailOrNumber == null) {
        break missingId;
      }

      id = R.id.selectFromContact;
      NomNomButton selectFromContact = ViewBindings.findChildViewById(rootView, id);
      if (selectFromContact == null) {
        break missingId;
      }

      id = R.id.transferNow;
      Button transferNow = ViewBindings.findChildViewById(rootView, id);
      if (transferNow == null) {
        break missingId;
      }

      return new ActivityTransferGiftCardBinding((RelativeLayout) rootView,
          activityTransferGiftCard, background, cardAmount, cardImage, cardImageContainer, cardName,
          recipientEmailOrNumber, selectFromContact, transferNow);
    }
    // Reached only through a break, with id set to the failing lookup. For example, a layout that
    // has every earlier view but lacks selectFromContact produces that view's resource name here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
