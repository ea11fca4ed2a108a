/*
 * Wraps the activity_send_gift_card_transfer_success layout. bind resolves its eight child views
 * by id under a RelativeLayout root and stores them in final fields. The two inflate overloads
 * inflate the layout first and then call bind. The result is either a binding with every field set
 * or an exception naming the first view that could not be found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySendGiftCardTransferSuccessBinding {
  /**
   * Private; the typed root is read through getRoot and is the same object that was passed to
   * bind.
   */
  private final RelativeLayout rootLayout;

  public final ImageView arrow;

  public final ImageView background;

  public final Button doneBtn;

  public final ImageView recipientImage;

  public final NomNomTextView successText;

  public final NomNomTextView transferHeader;

  public final RelativeLayout transferView;

  public final ImageView userAvatar;

  private ActivitySendGiftCardTransferSuccessBinding(RelativeLayout rootLayout,
      ImageView arrow, ImageView background, Button doneBtn,
      ImageView recipientImage, NomNomTextView successText,
      NomNomTextView transferHeader, RelativeLayout transferView,
      ImageView userAvatar) {
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.background = background;
    this.doneBtn = doneBtn;
    this.recipientImage = recipientImage;
    this.successText = successText;
    this.transferHeader = transferHeader;
    this.transferView = transferView;
    this.userAvatar = userAvatar;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySendGiftCardTransferSuccessBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendGiftCardTransferSuccessBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_gift_card_transfer_success, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout holding views with all eight ids, each of the
   * expected class. Only the lookups and the cast below check this, by failing.
   */
  public static ActivitySendGiftCardTransferSuccessBinding bind(View rootView) {
    int id;
    // Example: if arrow and background resolve but doneBtn does not, the break leaves id set to
    // the doneBtn id. Control then reaches the throw, and the message ends with the resource name
    // for doneBtn.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.recipientImage;
      ImageView recipientImage = ViewBindings.findChildViewById(rootView, id);
      if (recipientImage == null) {
        break missingId;
      }

      id = R.id.successText;
      NomNomTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.transferHeader;
      NomNomTextView transferHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferHeader == null) {
        break missingId;
      }

      id = R.id.transferView;
      RelativeLayout transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ActivitySendGiftCardTransferSuccessBinding((RelativeLayout) rootView, arrow,
          background, doneBtn, recipientImage, successText, transferHeader, transferView,
          userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended to a fixed
    // prefix, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
