/*
 * Binds the alert_title layout, whose root is itself a NomNomTextView and which has no bound
 * children. inflate and bind only wrap that root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class AlertTitleBinding implements ViewBinding {
  @NonNull
  private final NomNomTextView rootView;

  private AlertTitleBinding(@NonNull NomNomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NomNomTextView getRoot() {
    // Returns the text view directly, so callers set the title text on getRoot().
    return rootView;
  }

  @NonNull
  public static AlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTitleBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only check in bind. It throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view class.
    return new AlertTitleBinding((NomNomTextView) rootView);
  }
}
