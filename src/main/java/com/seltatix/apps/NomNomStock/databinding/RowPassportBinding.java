/*
 * Binds the row_passport layout, whose root is a CardView holding seventeen child views: buttons,
 * text, images and nested layouts. inflate creates the views and hands the root to bind. bind
 * finds each child by id in alphabetical order and stops at the first one missing. Only when all
 * are found does it pass them, in the same order, to the private constructor. No field aliases the
 * root, so the CardView is reached only through getRoot, and every public field is final and
 * non-null once bind returns.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowPassportBinding implements ViewBinding {
  /**
   * Held as a CardView rather than a generic View, so getRoot returns that type without callers
   * needing a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NomNomButton button;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout datelayout;

  @NonNull
  public final NomNomTextView detail;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final NomNomTextView headingText;

  @NonNull
  public final NomNomImageView image;

  @NonNull
  public final NomNomTextView moreToGo;

  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView oneBg;

  @NonNull
  public final ImageView passportIcon;

  @NonNull
  public final LinearLayout passportNonEmpty;

  @NonNull
  public final LinearLayout richMessageLayout;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView threeBg;

  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView twoBg;

  /**
   * Eighteen parameters, many sharing the ImageView or NomNomTextView type, so the order must
   * match the call in bind; a swap still compiles but puts views in the wrong fields.
   */
  private RowPassportBinding(@NonNull CardView rootView, @NonNull NomNomButton button,
      @NonNull TextView date, @NonNull RelativeLayout datelayout, @NonNull NomNomTextView detail,
      @NonNull TextView dismiss, @NonNull NomNomTextView headingText,
      @NonNull NomNomImageView image, @NonNull NomNomTextView moreToGo, @NonNull ImageView one,
      @NonNull ImageView oneBg, @NonNull ImageView passportIcon,
      @NonNull LinearLayout passportNonEmpty, @NonNull LinearLayout richMessageLayout,
      @NonNull ImageView three, @NonNull ImageView threeBg, @NonNull ImageView two,
      @NonNull ImageView twoBg) {
    this.rootView = rootView;
    this.button = button;
    this.date = date;
    this.datelayout = datelayout;
    this.detail = detail;
    this.dismiss = dismiss;
    this.headingText = headingText;
    this.image = image;
    this.moreToGo = moreToGo;
    this.one = one;
    this.oneBg = oneBg;
    this.passportIcon = passportIcon;
    this.passportNonEmpty = passportNonEmpty;
    this.richMessageLayout = richMessageLayout;
    this.three = three;
    this.threeBg = threeBg;
    this.two = two;
    this.twoBg = twoBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the card itself because attach is false; when attachToParent is true, the
    // card is added to the parent by hand below.
    View root = inflater.inflate(R.layout.row_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPassportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      // The ids are checked alphabetically, from button through twoBg, and that order decides
      // which missing view is named when several are absent.
      id = R.id.button;
      NomNomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelayout;
      // datelayout must really be a RelativeLayout; a view with this id of another type fails with
      // ClassCastException at this assignment.
      RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.detail;
      NomNomTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.headingText;
      NomNomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moreToGo;
      NomNomTextView moreToGo = ViewBindings.findChildViewById(rootView, id);
      if (moreToGo == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneBg;
      ImageView oneBg = ViewBindings.findChildViewById(rootView, id);
      if (oneBg == null) {
        break missingId;
      }

      id = R.id.passportIcon;
      ImageView passportIcon = ViewBindings.findChildViewById(rootView, id);
      if (passportIcon == null) {
        break missingId;
      }

      id = R.id.passportNonEmpty;
      // passportNonEmpty and richMessageLayout are both typed as LinearLayout, so each view under
      // these ids must be a LinearLayout as well.
      LinearLayout passportNonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (passportNonEmpty == null) {
        break missingId;
      }

      id = R.id.richMessageLayout;
      LinearLayout richMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (richMessageLayout == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeBg;
      ImageView threeBg = ViewBindings.findChildViewById(rootView, id);
      if (threeBg == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoBg;
      ImageView twoBg = ViewBindings.findChildViewById(rootView, id);
      if (twoBg == null) {
        break missingId;
      }

      // The CardView cast happens only after all seventeen lookups succeed, so a wrong root type
      // shows up only when no child is missing.
      return new RowPassportBinding((CardView) rootView, button, date, datelayout, detail, dismiss,
          headingText, image, moreToGo, one, oneBg, passportIcon, passportNonEmpty, richMessageLayout,
          three, threeBg, two, twoBg);
    }
    // If dismiss is the first absent view, the searches for button, date, datelayout and detail
    // have passed, id is R.id.dismiss, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
