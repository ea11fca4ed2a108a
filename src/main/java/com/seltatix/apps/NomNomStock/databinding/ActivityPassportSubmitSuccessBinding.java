/*
 * Gives typed access to the views of the activity_passport_submit_success layout, a close button
 * and two text views under a RelativeLayout root. The inflate overloads load the layout and pass
 * the root to bind. bind checks each required view in turn and builds the holder only when all
 * three exist; otherwise it throws with the name of the first missing id.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPassportSubmitSuccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton closeBtn;

  @NonNull
  public final NomNomTextView successMessage;

  @NonNull
  public final NomNomTextView thankYouText;

  private ActivityPassportSubmitSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton closeBtn, @NonNull NomNomTextView successMessage,
      @NonNull NomNomTextView thankYouText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.successMessage = successMessage;
    this.thankYouText = thankYouText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passport_submit_success, parent, false);
    // A null parent with attachToParent true fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportSubmitSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.closeBtn;
      NomNomButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.successMessage;
      NomNomTextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.thankYouText;
      NomNomTextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // The cast is checked only at run time; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityPassportSubmitSuccessBinding((RelativeLayout) rootView, closeBtn,
          successMessage, thankYouText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
