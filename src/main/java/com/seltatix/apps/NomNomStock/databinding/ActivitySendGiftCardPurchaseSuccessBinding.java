/*
 * Binds the six child views of the activity_send_gift_card_purchase_success layout, plus its
 * RelativeLayout root, to public final fields. The inflate overloads inflate that layout and
 * delegate to bind. bind resolves each id in field order and either returns a fully populated
 * binding or throws, so no field is ever null on a returned object.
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

public final class ActivitySendGiftCardPurchaseSuccessBinding {
  private final RelativeLayout rootLayout;

  public final ImageView background;

  public final NomNomTextView buyGiftText;

  public final NomNomTextView buySuccessHeader;

  public final Button doneBtn;

  public final ImageView successIcon;

  public final Button transferCardBtn;

  private ActivitySendGiftCardPurchaseSuccessBinding(RelativeLayout rootLayout,
      ImageView background, NomNomTextView buyGiftText,
      NomNomTextView buySuccessHeader, Button doneBtn,
      ImageView successIcon, Button transferCardBtn) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.buyGiftText = buyGiftText;
    this.buySuccessHeader = buySuccessHeader;
    this.doneBtn = doneBtn;
    this.successIcon = successIcon;
    this.transferCardBtn = transferCardBtn;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySendGiftCardPurchaseSuccessBinding inflate(
      LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivitySendGiftCardPurchaseSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container, while inflate still returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_send_gift_card_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySendGiftCardPurchaseSuccessBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, with id left at the failed
    // lookup. Example: a layout without doneBtn fails after background, buyGiftText and
    // buySuccessHeader succeed, and the message names doneBtn.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buyGiftText;
      NomNomTextView buyGiftText = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftText == null) {
        break missingId;
      }

      id = R.id.buySuccessHeader;
      NomNomTextView buySuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (buySuccessHeader == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.transferCardBtn;
      Button transferCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferCardBtn == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySendGiftCardPurchaseSuccessBinding((RelativeLayout) rootView, background,
          buyGiftText, buySuccessHeader, doneBtn, successIcon, transferCardBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
