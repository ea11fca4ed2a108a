/*
 * Holds typed references to the views of the activity_send_gift_card_overview layout, so callers
 * reach each view without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. It looks
 * up the thirteen child views by id and hands them, with the root, to the private constructor.
 * Every field is non-null on a returned binding, because a missing child view or a root that is
 * not a RelativeLayout stops construction with an exception.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySendGiftCardOverviewBinding {
  private final RelativeLayout rootLayout;

  public final ImageView background;

  public final RelativeLayout butGiftCardLayout;

  public final RelativeLayout buyGiftHeader;

  public final NomNomTextView buyGiftText;

  public final Button buyNewCardBtn;

  public final NomNomImageView number1;

  public final NomNomImageView number2;

  public final ImageView overviewIcon;

  public final Button transferExistingCardBtn;

  public final RelativeLayout transferHeader;

  public final RelativeLayout transferLayout;

  public final NomNomTextView transferText;

  public final NomNomTextView welcomeText;

  private ActivitySendGiftCardOverviewBinding(RelativeLayout rootLayout,
      ImageView background, RelativeLayout butGiftCardLayout,
      RelativeLayout buyGiftHeader, NomNomTextView buyGiftText,
      Button buyNewCardBtn, NomNomImageView number1,
      NomNomImageView number2, ImageView overviewIcon,
      Button transferExistingCardBtn, RelativeLayout transferHeader,
      RelativeLayout transferLayout, NomNomTextView transferText,
      NomNomTextView welcomeText) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.butGiftCardLayout = butGiftCardLayout;
    this.buyGiftHeader = buyGiftHeader;
    this.buyGiftText = buyGiftText;
    this.buyNewCardBtn = buyNewCardBtn;
    this.number1 = number1;
    this.number2 = number2;
    this.overviewIcon = overviewIcon;
    this.transferExistingCardBtn = transferExistingCardBtn;
    this.transferHeader = transferHeader;
    this.transferLayout = transferLayout;
    this.transferText = transferText;
    this.welcomeText = welcomeText;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySendGiftCardOverviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendGiftCardOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is passed only
    // so the inflater can build layout params that suit it for the root. Any attaching is done by
    // the explicit addView below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_send_gift_card_overview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException; with attachToParent false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySendGiftCardOverviewBinding bind(View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup just failed and the throw below can name it.
    int id;
    // Each null check breaks out of this block, skipping the return and falling through to the
    // throw. Lookups run in a fixed order, so only the first missing view is reported. Example: if
    // background and butGiftCardLayout are found but buyGiftHeader is not, id still holds the
    // buyGiftHeader id when the break happens, and the message names that view.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.butGiftCardLayout;
      RelativeLayout butGiftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (butGiftCardLayout == null) {
        break missingId;
      }

      id = R.id.buyGiftHeader;
      RelativeLayout buyGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftHeader == null) {
        break missingId;
      }

      id = R.id.buyGiftText;
      NomNomTextView buyGiftText = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftText == null) {
        break missingId;
      }

      id = R.id.buyNewCardBtn;
      Button buyNewCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNewCardBtn == null) {
        break missingId;
      }

      id = R.id.number1;
      NomNomImageView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      NomNomImageView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.overviewIcon;
      ImageView overviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (overviewIcon == null) {
        break missingId;
      }

      id = R.id.transferExistingCardBtn;
      Button transferExistingCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferExistingCardBtn == null) {
        break missingId;
      }

      id = R.id.transferHeader;
      RelativeLayout transferHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferHeader == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      RelativeLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.transferText;
      NomNomTextView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      NomNomTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySendGiftCardOverviewBinding((RelativeLayout) rootView, background,
          butGiftCardLayout, buyGiftHeader, buyGiftText, buyNewCardBtn, number1, number2,
          overviewIcon, transferExistingCardBtn, transferHeader, transferLayout, transferText,
          welcomeText);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for a
    // readable message; it throws Resources.NotFoundException if those resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
