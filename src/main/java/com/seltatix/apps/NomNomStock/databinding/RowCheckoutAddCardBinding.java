/*
 * Holds typed references to the views of the row_checkout_add_card layout: the add-card text, two
 * images and the RelativeLayout root. Both inflate overloads inflate the layout and end in bind.
 * bind finds the text and both images by id in order and throws with the resource name of the
 * first one missing. The root is exposed twice, through getRoot() and as rowAddCard.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckoutAddCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView addCardText;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView arrowSign;

  /**
   * Same object as the private root; bind casts the root itself, so this field can never be the
   * view reported as missing.
   */
  @NonNull
  public final RelativeLayout rowAddCard;

  private RowCheckoutAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView addCardText, @NonNull ImageView addImage,
      @NonNull ImageView arrowSign, @NonNull RelativeLayout rowAddCard) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.addImage = addImage;
    this.arrowSign = arrowSign;
    this.rowAddCard = rowAddCard;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching fits the root's layout params to that parent;
    // the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_checkout_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addCardText;
      NomNomTextView addCardText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // Checked last among the children, so if only arrowSign is absent, addCardText and addImage
      // were found but id holds R.id.arrowSign and the message names it.
      id = R.id.arrowSign;
      ImageView arrowSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowSign == null) {
        break missingId;
      }

      // A cast without a lookup; id keeps the arrow's value here, but no break follows, so that
      // value is not used again.
      RelativeLayout rowAddCard = (RelativeLayout) rootView;

      return new RowCheckoutAddCardBinding((RelativeLayout) rootView, addCardText, addImage,
          arrowSign, rowAddCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
