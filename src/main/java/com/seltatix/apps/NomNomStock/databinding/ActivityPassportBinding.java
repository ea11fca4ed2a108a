/*
 * Binds the activity_passport layout's two buttons, image and rules text to final fields. inflate
 * creates the layout and passes its root to bind, which looks up each id in order and returns an
 * instance only if all are found, otherwise throwing with the first absent id's name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Private constructor, so instances come only from bind and every field is non-null.
 */
public final class ActivityPassportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton createPassportBtn;

  @NonNull
  public final NomNomImageView imageView;

  @NonNull
  public final NomNomTextView rules;

  @NonNull
  public final NomNomButton termsAndConditions;

  private ActivityPassportBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton createPassportBtn, @NonNull NomNomImageView imageView,
      @NonNull NomNomTextView rules, @NonNull NomNomButton termsAndConditions) {
    this.rootView = rootView;
    this.createPassportBtn = createPassportBtn;
    this.imageView = imageView;
    this.rules = rules;
    this.termsAndConditions = termsAndConditions;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching needs a non-null parent and is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportBinding bind(@NonNull View rootView) {
    int id;
    // Order is createPassportBtn, imageView, rules, termsAndConditions; the first null breaks here
    // and id names it.
    missingId: {
      id = R.id.createPassportBtn;
      NomNomButton createPassportBtn = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (createPassportBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      NomNomImageView imageView = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rules;
      NomNomTextView rules = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      NomNomButton termsAndConditions = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityPassportBinding((RelativeLayout) rootView, createPassportBtn, imageView,
          rules, termsAndConditions);
    }
    // For example, if rules were absent the message would end with a name of the form
    // package:id/rules, and termsAndConditions would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
