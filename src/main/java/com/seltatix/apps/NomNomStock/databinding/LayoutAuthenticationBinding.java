/*
 * Binds layout_authentication, a LinearLayout root holding three NomNomButton children:
 * continueAsGuest, logIn and signUp. bind finds the buttons by id and stores the root a second
 * time as mainview. It builds the binding only when all three buttons exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class LayoutAuthenticationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomButton continueAsGuest;

  @NonNull
  public final NomNomButton logIn;

  /**
   * The root itself, not a child, so mainview and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainview;

  @NonNull
  public final NomNomButton signUp;

  private LayoutAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomButton continueAsGuest, @NonNull NomNomButton logIn,
      @NonNull LinearLayout mainview, @NonNull NomNomButton signUp) {
    this.rootView = rootView;
    this.continueAsGuest = continueAsGuest;
    this.logIn = logIn;
    this.mainview = mainview;
    this.signUp = signUp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind sees the layout root. A true attachToParent then adds it to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.layout_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthenticationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.continueAsGuest;
      NomNomButton continueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (continueAsGuest == null) {
        break missingId;
      }

      id = R.id.logIn;
      NomNomButton logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException after logIn is found but before signUp is checked, so if signUp is also
      // missing, the cast error is the one raised.
      LinearLayout mainview = (LinearLayout) rootView;

      id = R.id.signUp;
      NomNomButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      return new LayoutAuthenticationBinding((LinearLayout) rootView, continueAsGuest, logIn,
          mainview, signUp);
    }
    // For example, a tree without signUp reports that id, since both earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
