/*
 * Gives typed access to the twelve child views of the activity_send_gift_card_transfer_fail layout
 * and to its RelativeLayout root. Control runs from either inflate overload into bind, and callers
 * that already hold the inflated tree can call bind directly. bind looks up each view by id and
 * passes them all to the private constructor. tryAgainBtnLayout is the only LinearLayout, and
 * transferHeader here is a NomNomTextView. Each field type must match the class of the view in the
 * layout, or the assignment from the lookup fails with a ClassCastException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySendGiftCardTransferFailBinding {
  private final RelativeLayout rootLayout;

  public final ImageView arrow;

  public final ImageView background;

  public final NomNomTextView failInstructionText;

  public final NomNomTextView failText;

  public final ImageView recipientImage;

  public final Button retryBtn;

  public final Button sendMsgBtn;

  public final NomNomTextView transferHeader;

  public final RelativeLayout transferView;

  public final Button tryAgainBtn;

  public final LinearLayout tryAgainBtnLayout;

  public final ImageView userAvatar;

  /**
   * Stores the arguments unchanged; bind makes sure each is non-null, and because the fields are
   * final a binding always refers to one fixed tree.
   */
  private ActivitySendGiftCardTransferFailBinding(RelativeLayout rootLayout,
      ImageView arrow, ImageView background,
      NomNomTextView failInstructionText, NomNomTextView failText,
      ImageView recipientImage, Button retryBtn, Button sendMsgBtn,
      NomNomTextView transferHeader, RelativeLayout transferView,
      Button tryAgainBtn, LinearLayout tryAgainBtnLayout,
      ImageView userAvatar) {
    this.rootLayout = rootLayout;
    this.arrow = arrow;
    this.background = background;
    this.failInstructionText = failInstructionText;
    this.failText = failText;
    this.recipientImage = recipientImage;
    this.retryBtn = retryBtn;
    this.sendMsgBtn = sendMsgBtn;
    this.transferHeader = transferHeader;
    this.transferView = transferView;
    this.tryAgainBtn = tryAgainBtn;
    this.tryAgainBtnLayout = tryAgainBtnLayout;
    this.userAvatar = userAvatar;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySendGiftCardTransferFailBinding inflate(
      LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  public static ActivitySendGiftCardTransferFailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below, so the returned
    // root is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_send_gift_card_transfer_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind only reads the tree; calling it twice on one root yields two bindings that share the same
   * view objects.
   */
  public static ActivitySendGiftCardTransferFailBinding bind(View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw. Because checks run from arrow to
    // userAvatar, a layout lacking both retryBtn and userAvatar reports only retryBtn.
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

      id = R.id.failInstructionText;
      NomNomTextView failInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (failInstructionText == null) {
        break missingId;
      }

      id = R.id.failText;
      NomNomTextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.recipientImage;
      ImageView recipientImage = ViewBindings.findChildViewById(rootView, id);
      if (recipientImage == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.sendMsgBtn;
      Button sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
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

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      id = R.id.tryAgainBtnLayout;
      LinearLayout tryAgainBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtnLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ActivitySendGiftCardTransferFailBinding((RelativeLayout) rootView, arrow,
          background, failInstructionText, failText, recipientImage, retryBtn, sendMsgBtn,
          transferHeader, transferView, tryAgainBtn, tryAgainBtnLayout, userAvatar);
    }
    // id still holds the id of the failed lookup here, and getResourceName converts it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
