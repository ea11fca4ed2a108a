/*
 * Holds typed references to the ten views of the offers_child_adapter layout, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind looks up
 * every child by id in a fixed order. It either creates an instance holding all of them or throws
 * an exception naming the first id it could not find. The fields are final, so callers read views
 * straight from the instance instead of searching the tree again.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class OffersChildAdapterBinding {
  /**
   * Root of the tree; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clTextCopy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final NomNomTextView textCodeData;

  @NonNull
  public final NomNomTextView textExpires;

  @NonNull
  public final NomNomTextView textExpiresDate;

  @NonNull
  public final NomNomTextView textUsedCode;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private OffersChildAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clTextCopy, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imgCopy, @NonNull AppCompatTextView subTitle,
      @NonNull NomNomTextView textCodeData, @NonNull NomNomTextView textExpires,
      @NonNull NomNomTextView textExpiresDate, @NonNull NomNomTextView textUsedCode,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clTextCopy = clTextCopy;
    this.imageView = imageView;
    this.imgCopy = imgCopy;
    this.subTitle = subTitle;
    this.textCodeData = textCodeData;
    this.textExpires = textExpires;
    this.textExpiresDate = textExpiresDate;
    this.textUsedCode = textUsedCode;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching: the inflated root gets no layout parameters from a
   * container, and the caller must add it to one.
   */
  @NonNull
  public static OffersChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersChildAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container, while
    // attachToRoot stays false. Adding to the parent happens only in the step below, and bind then
    // runs on the same tree either way.
    View root = inflater.inflate(R.layout.offers_child_adapter, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersChildAdapterBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a failed lookup leaves the block it still holds the
    // id that was missing.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the exception;
    // reaching the return means all ten views were found.
    missingId: {
      // Lookups run in this order, so if both card_view and title are absent, the error names
      // card_view only.
      id = R.id.card_view;
      // The lookup is generic, so the found view is cast to CardView on assignment; a view of
      // another type with this id raises ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_text_copy;
      ConstraintLayout clTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (clTextCopy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_copy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text_code_data;
      NomNomTextView textCodeData = ViewBindings.findChildViewById(rootView, id);
      if (textCodeData == null) {
        break missingId;
      }

      id = R.id.text_expires;
      NomNomTextView textExpires = ViewBindings.findChildViewById(rootView, id);
      if (textExpires == null) {
        break missingId;
      }

      id = R.id.text_expires_date;
      NomNomTextView textExpiresDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpiresDate == null) {
        break missingId;
      }

      id = R.id.text_used_code;
      NomNomTextView textUsedCode = ViewBindings.findChildViewById(rootView, id);
      if (textUsedCode == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new OffersChildAdapterBinding((ConstraintLayout) rootView, cardView, clTextCopy,
          imageView, imgCopy, subTitle, textCodeData, textExpires, textExpiresDate, textUsedCode,
          title);
    }
    // getResourceName turns the integer id back into its full package, type and entry name for the
    // message. The String can share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
