/*
 * Wraps a rating bar layout of five image views, named one to five, inside a ConstraintLayout
 * root. inflate and bind produce the same holder. bind looks up each image by ID and fails with
 * the first missing ID. The root is stored both as rootLayout and as clAdaRatingBar.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class AdaRatingBarBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Alias of the root; the same object getRoot returns.
   */
  public final ConstraintLayout clAdaRatingBar;

  public final AppCompatImageView imageRatingFive;

  public final AppCompatImageView imageRatingFour;

  public final AppCompatImageView imageRatingOne;

  public final AppCompatImageView imageRatingThree;

  public final AppCompatImageView imageRatingTwo;

  private AdaRatingBarBinding(ConstraintLayout rootLayout, ConstraintLayout clAdaRatingBar,
      AppCompatImageView imageRatingFive, AppCompatImageView imageRatingFour,
      AppCompatImageView imageRatingOne, AppCompatImageView imageRatingThree,
      AppCompatImageView imageRatingTwo) {
    this.rootLayout = rootLayout;
    this.clAdaRatingBar = clAdaRatingBar;
    this.imageRatingFive = imageRatingFive;
    this.imageRatingFour = imageRatingFour;
    this.imageRatingOne = imageRatingOne;
    this.imageRatingThree = imageRatingThree;
    this.imageRatingTwo = imageRatingTwo;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static AdaRatingBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdaRatingBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation followed by an optional addView keeps the returned view as the rating bar
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ada_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdaRatingBarBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout clAdaRatingBar = (ConstraintLayout) rootView;

      // Lookups run five, four, one, three, two, matching the field order, so when several images
      // are missing the error names the first in that order. For example, it names
      // image_rating_four when both four and two are absent.
      id = R.id.image_rating_five;
      AppCompatImageView imageRatingFive = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingFive == null) {
        break missingId;
      }

      id = R.id.image_rating_four;
      AppCompatImageView imageRatingFour = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingFour == null) {
        break missingId;
      }

      id = R.id.image_rating_one;
      AppCompatImageView imageRatingOne = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingOne == null) {
        break missingId;
      }

      id = R.id.image_rating_three;
      AppCompatImageView imageRatingThree = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingThree == null) {
        break missingId;
      }

      id = R.id.image_rating_two;
      AppCompatImageView imageRatingTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageRatingTwo == null) {
        break missingId;
      }

      // All five images are non-null here; the root cast requires a ConstraintLayout.
      return new AdaRatingBarBinding((ConstraintLayout) rootView, clAdaRatingBar, imageRatingFive,
          imageRatingFour, imageRatingOne, imageRatingThree, imageRatingTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
