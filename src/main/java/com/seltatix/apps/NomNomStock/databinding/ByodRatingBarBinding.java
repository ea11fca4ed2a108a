/*
 * Binds a rating layout, rooted in a ConstraintLayout, to a RatingBar and its caption text, and
 * exposes the root a second time as clRatingBar. The inflate methods lead into bind, which casts
 * the root first and then finds the bar and the text by id. It returns a holder with fixed fields,
 * or throws naming the first child it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
public final class ByodRatingBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns. bind fills it from the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRatingBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final NomNomTextView ratingBarText;

  private ByodRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRatingBar, @NonNull RatingBar ratingBar,
      @NonNull NomNomTextView ratingBarText) {
    this.rootView = rootView;
    this.clRatingBar = clRatingBar;
    this.ratingBar = ratingBar;
    this.ratingBarText = ratingBarText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByodRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the parent must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.byod_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before either child is searched.
   */
  @NonNull
  public static ByodRatingBarBinding bind(@NonNull View rootView) {
    // The root layout doubles as the clRatingBar view.
    ConstraintLayout clRatingBar = (ConstraintLayout) rootView;

    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id is set before each search, so if ratingBar is missing, ratingBarText is never searched
    // and the error names ratingBar.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarText;
      NomNomTextView ratingBarText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarText == null) {
        break missingId;
      }

      return new ByodRatingBarBinding((ConstraintLayout) rootView, clRatingBar, ratingBar,
          ratingBarText);
    }
    // The id of the failed step becomes its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
