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

import viewfinder.ChildViewFinder;

/**
 * Binds the seventeen child views of R.layout.row_passport under a CardView root. No field aliases
 * the root, so every public field comes from a lookup and is non-null after bind.
 */
public final class RowPassportBinding implements ViewBinding {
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
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the parent only provides layout params. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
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
    // Any of the seventeen lookups can break to the throw. Only the first missing view in this
    // order is named, so a layout missing several ids reports them one at a time across fixes.
    missingId: {
      // The order of lookups here fixes which id a failure reports. Reordering changes the error
      // message, not the result on success.
      id = R.ViewIds.button;
      NomNomButton button = ChildViewFinder.find(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.ViewIds.date;
      TextView date = ChildViewFinder.find(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.ViewIds.datelayout;
      RelativeLayout datelayout = ChildViewFinder.find(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.ViewIds.detail;
      NomNomTextView detail = ChildViewFinder.find(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.ViewIds.dismiss;
      TextView dismiss = ChildViewFinder.find(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.ViewIds.headingText;
      NomNomTextView headingText = ChildViewFinder.find(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      NomNomImageView image = ChildViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.moreToGo;
      NomNomTextView moreToGo = ChildViewFinder.find(rootView, id);
      if (moreToGo == null) {
        break missingId;
      }

      // The one, two and three views and their Bg partners are separate lookups, each checked on
      // its own. A missing partner fails bind even if its pair is present.
      id = R.ViewIds.one;
      ImageView one = ChildViewFinder.find(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.ViewIds.oneBg;
      ImageView oneBg = ChildViewFinder.find(rootView, id);
      if (oneBg == null) {
        break missingId;
      }

      id = R.ViewIds.passportIcon;
      ImageView passportIcon = ChildViewFinder.find(rootView, id);
      if (passportIcon == null) {
        break missingId;
      }

      id = R.ViewIds.passportNonEmpty;
      LinearLayout passportNonEmpty = ChildViewFinder.find(rootView, id);
      if (passportNonEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.richMessageLayout;
      LinearLayout richMessageLayout = ChildViewFinder.find(rootView, id);
      if (richMessageLayout == null) {
        break missingId;
      }

      id = R.ViewIds.three;
      ImageView three = ChildViewFinder.find(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.ViewIds.threeBg;
      ImageView threeBg = ChildViewFinder.find(rootView, id);
      if (threeBg == null) {
        break missingId;
      }

      id = R.ViewIds.two;
      ImageView two = ChildViewFinder.find(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.ViewIds.twoBg;
      ImageView twoBg = ChildViewFinder.find(rootView, id);
      if (twoBg == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup has succeeded. A root of another type
      // therefore fails with ClassCastException, not a missing-id message.
      return new RowPassportBinding((CardView) rootView, button, date, datelayout, detail, dismiss,
          headingText, image, moreToGo, one, oneBg, passportIcon, passportNonEmpty, richMessageLayout,
          three, threeBg, two, twoBg);
    }
    // Looks up the resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
