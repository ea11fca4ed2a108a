/*
 * Binds the dialog_confirmation layout, whose root is a RelativeLayout, to an object holding its
 * text view, logo image and okay button. inflate produces the view tree and hands it to bind,
 * which finds the three children by ID and either builds the binding or throws, naming the first
 * one missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogConfirmationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView confirmationText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button okayButton;

  private DialogConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView confirmationText, @NonNull ImageView logo,
      @NonNull Button okayButton) {
    this.rootView = rootView;
    this.confirmationText = confirmationText;
    this.logo = logo;
    this.okayButton = okayButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the returned root is the layout's own root; attaching, which
    // needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run confirmationText, then logo, then okayButton, and a break leaves id on the
    // failed one. With logo and okayButton both absent, the message names logo.
    missingId: {
      id = R.id.confirmationText;
      NomNomTextView confirmationText = ViewBindings.findChildViewById(rootView, R.id.confirmationText);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.okayButton;
      Button okayButton = ViewBindings.findChildViewById(rootView, R.id.okayButton);
      if (okayButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogConfirmationBinding((RelativeLayout) rootView, confirmationText, logo,
          okayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
