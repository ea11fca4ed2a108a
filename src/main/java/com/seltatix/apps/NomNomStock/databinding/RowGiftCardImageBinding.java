/*
 * Binds the views of the row_gift_card_image layout: inflate turns the layout into a view tree,
 * and bind looks up each required child by id and wraps them in one holder. The root view must be
 * a NomNomRelativeLayout, and it serves both as getRoot() and as the cardImageContainer field.
 * bind checks the children in a fixed order and stops at the first one that is missing, so callers
 * get either a complete binding or an exception naming that id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class RowGiftCardImageBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(); the same object as cardImageContainer.
   */
  private final NomNomRelativeLayout rootView;

  public final CardView backCardView;

  public final RoundedImageView cardImage;

  public final NomNomRelativeLayout cardImageContainer;

  public final RelativeLayout cardImageContainerRoot;

  public final ImageView flipButton;

  public final CardView frontCardView;

  public final RoundedImageView qrCodeImage;

  public final RelativeLayout qrCodeImageContainer;

  private RowGiftCardImageBinding(NomNomRelativeLayout rootView, CardView backCardView,
      RoundedImageView cardImage, NomNomRelativeLayout cardImageContainer,
      RelativeLayout cardImageContainerRoot, ImageView flipButton,
      CardView frontCardView, RoundedImageView qrCodeImage,
      RelativeLayout qrCodeImageContainer) {
    this.rootView = rootView;
    this.backCardView = backCardView;
    this.cardImage = cardImage;
    this.cardImageContainer = cardImageContainer;
    this.cardImageContainerRoot = cardImageContainerRoot;
    this.flipButton = flipButton;
    this.frontCardView = frontCardView;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeImageContainer = qrCodeImageContainer;
  }

  @Override
  public NomNomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row: with no parent, the inflater builds no layout params from one and
   * nothing is attached.
   */
  public static RowGiftCardImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowGiftCardImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; attaching, if asked, is done by addView. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_gift_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowGiftCardImageBinding bind(View rootView) {
    int id;
    // Each step stores the id in id before looking it up, so a break leaves id naming the view
    // that was not found; for example, if backCardView is present but cardImage is absent, the
    // second check breaks and the exception names cardImage.
    missingId: {
      id = R.id.backCardView;
      CardView backCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (backCardView == null) {
        break missingId;
      }

      id = R.id.cardImage;
      RoundedImageView cardImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // No lookup here: the root itself is this field, so id is not changed and cannot be blamed
      // in the error.
      NomNomRelativeLayout cardImageContainer = (NomNomRelativeLayout) rootView;

      id = R.id.cardImageContainerRoot;
      RelativeLayout cardImageContainerRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardImageContainerRoot == null) {
        break missingId;
      }

      id = R.id.flipButton;
      ImageView flipButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.frontCardView;
      CardView frontCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (frontCardView == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      RoundedImageView qrCodeImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrCodeImageContainer;
      RelativeLayout qrCodeImageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageContainer == null) {
        break missingId;
      }

      return new RowGiftCardImageBinding((NomNomRelativeLayout) rootView, backCardView, cardImage,
          cardImageContainer, cardImageContainerRoot, flipButton, frontCardView, qrCodeImage,
          qrCodeImageContainer);
    }
    // Reached only by a break; turns the failed id into its resource name for the message, and a
    // NullPointerException is thrown rather than a partial binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
