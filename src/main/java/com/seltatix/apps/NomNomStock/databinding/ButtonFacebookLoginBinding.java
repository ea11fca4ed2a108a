/*
 * Binds the button_facebook_login layout, a RelativeLayout root holding one NomNomTextView. The
 * root serves twice, as rootView and as the public facebookButton field, so callers can attach
 * click handling to the whole layout. bind needs to search for only the text view.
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

public final class ButtonFacebookLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. Changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout facebookButton;

  @NonNull
  public final NomNomTextView fbLoginText;

  private ButtonFacebookLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout facebookButton, @NonNull NomNomTextView fbLoginText) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.fbLoginText = fbLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFacebookLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFacebookLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.button_facebook_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFacebookLoginBinding bind(@NonNull View rootView) {
    // The root layout itself is the facebookButton view.
    RelativeLayout facebookButton = (RelativeLayout) rootView;

    // Only one lookup follows, so any failure here reports fbLoginText.
    int id;
    missingId: {
      id = R.id.fbLoginText;
      // findChildViewById searches the root's descendants rather than the root, so fbLoginText
      // must be a child; the root's own ID is not looked up.
      NomNomTextView fbLoginText = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginText == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument. It is the same object as
      // facebookButton.
      return new ButtonFacebookLoginBinding((RelativeLayout) rootView, facebookButton, fbLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
