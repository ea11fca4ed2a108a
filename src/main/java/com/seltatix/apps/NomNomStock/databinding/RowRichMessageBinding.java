/*
 * Binds row_rich_message, a CardView root with eight named child views: text views, an image, a
 * button, a dismiss view and two layouts. inflate creates the tree and passes it to bind. bind
 * looks the eight views up in a fixed order and stores them with the root in final fields. A
 * holder is returned only when every view is found; otherwise bind throws an exception naming the
 * first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowRichMessageBinding {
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
  public final LinearLayout richMessageLayout;

  private RowRichMessageBinding(@NonNull CardView rootView, @NonNull NomNomButton button,
      @NonNull TextView date, @NonNull RelativeLayout datelayout, @NonNull NomNomTextView detail,
      @NonNull TextView dismiss, @NonNull NomNomTextView headingText, @NonNull NomNomImageView image,
      @NonNull LinearLayout richMessageLayout) {
    this.rootView = rootView;
    this.button = button;
    this.date = date;
    this.datelayout = datelayout;
    this.detail = detail;
    this.dismiss = dismiss;
    this.headingText = headingText;
    this.image = image;
    this.richMessageLayout = richMessageLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRichMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRichMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it. Attaching always happens
    // through addView below, never inside inflate.
    View root = inflater.inflate(R.layout.row_rich_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRichMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is button, date, datelayout, detail, dismiss, headingText, image,
    // richMessageLayout. If dismiss and image are both missing, the block is left at the fifth
    // lookup, so dismiss is named and image is never searched.
    missingId: {
      id = R.id.button;
      // A view that carries this id but is not a NomNomButton fails with ClassCastException, not
      // with the missing-view message.
      NomNomButton button = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.detail;
      NomNomTextView detail = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.headingText;
      NomNomTextView headingText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.image;
      NomNomImageView image = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.richMessageLayout;
      LinearLayout richMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (richMessageLayout == null) {
        break missingId;
      }

      // The root cast to CardView runs only after all eight lookups succeed. A layout whose root
      // is another type fails here with ClassCastException.
      return new RowRichMessageBinding((CardView) rootView, button, date, datelayout, detail,
          dismiss, headingText, image, richMessageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the failing id, so the message reads like the prefix
    // followed by package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
