/*
 * Gives typed access to the activity_complete_registration layout: a background ImageView and a
 * TextView named reqText inside a RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up background and then reqText, and throws a NullPointerException naming the first absent
 * one, so a returned binding has both views.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView reqText;

  private ActivityCompleteRegistrationBinding(@NonNull RelativeLayout root,
      @NonNull ImageView background, @NonNull TextView reqText) {
    this.root = root;
    this.background = background;
    this.reqText = reqText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the longer overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters. Attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_complete_registration, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if reqText is absent, background is found, id is left at R.id.reqText, and the
    // break skips the constructor.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.reqText;
      // The cast accepts a TextView or any subclass of it. Any other view type throws a
      // ClassCastException.
      TextView reqText = (TextView) ViewBindings.findChildViewById(rootView, R.id.reqText);
      if (reqText == null) {
        break missingId;
      }

      return new ActivityCompleteRegistrationBinding((RelativeLayout) rootView, background,
          reqText);
    }
    // The message holds the package:id/name string for the id, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
