/*
 * Holds the three child views of the activity_reset_password layout under a RelativeLayout root: a
 * background image, an email field from the materialedittext library and a custom submit button.
 * The inflate overloads pass the new tree to bind. bind looks up background, emailAddress and
 * submitButton in that order and throws on the first one not found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding {
  private final RelativeLayout root;

  public final ImageView background;

  public final MaterialEditText emailAddress;

  public final NomNomButton submitButton;

  private ActivityResetPasswordBinding(RelativeLayout root, ImageView background,
      MaterialEditText emailAddress, NomNomButton submitButton) {
    this.root = root;
    this.background = background;
    this.emailAddress = emailAddress;
    this.submitButton = submitButton;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the attach flag is acted on separately below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResetPasswordBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      MaterialEditText emailAddress = ViewBindings.findChildViewById(rootView, R.id.emailAddress);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.submitButton;
      NomNomButton submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast works only when the layout's top view is a RelativeLayout; otherwise bind
      // throws ClassCastException even though every child was found.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, background, emailAddress,
          submitButton);
    }
    // If only submitButton is missing, id holds R.id.submitButton when control leaves the block,
    // so the exception names <package>:id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
