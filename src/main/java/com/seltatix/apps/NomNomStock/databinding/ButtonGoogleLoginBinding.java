/*
 * Binds the button_google_login layout: a RelativeLayout root that also serves as the googleButton
 * field, and one NomNomTextView child. inflate produces the tree and bind wraps it. Only the text
 * view is searched for, because the button is the root itself.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ButtonGoogleLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; it is exposed publicly, while rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout googleButton;

  @NonNull
  public final NomNomTextView googleLoginText;

  private ButtonGoogleLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googleButton, @NonNull NomNomTextView googleLoginText) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.googleLoginText = googleLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.button_google_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGoogleLoginBinding bind(@NonNull View rootView) {
    // The root layout itself is the googleButton view.
    RelativeLayout googleButton = (RelativeLayout) rootView;

    // id is needed only for the error message. With one lookup, it can only ever hold
    // googleLoginText.
    int id;
    missingId: {
      id = R.id.googleLoginText;
      // Returns null when no descendant of the root has this ID, which leads to the
      // NullPointerException below.
      NomNomTextView googleLoginText = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as googleButton, after the cast to
      // RelativeLayout already made above.
      return new ButtonGoogleLoginBinding((RelativeLayout) rootView, googleButton, googleLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
