/*
 * Binds the RelativeLayout root of activity_sign_up and its three required children, an ImageView,
 * a LinearLayout and an EditText, to final fields. inflate loads the layout and delegates to bind,
 * which returns the binding or throws for the first missing id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySignUpBinding {
  private final RelativeLayout rootLayout;

  public final ImageView background;

  public final LinearLayout container;

  public final EditText hiddenView;

  private ActivitySignUpBinding(RelativeLayout rootLayout, ImageView background,
      LinearLayout container, EditText hiddenView) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.container = container;
    this.hiddenView = hiddenView;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes the root's layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySignUpBinding bind(View rootView) {
    int id;
    // Lookups run background, container, then hiddenView. If container is missing, id holds its id
    // when the break reaches the throw.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hiddenView;
      EditText hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySignUpBinding((RelativeLayout) rootView, background, container,
          hiddenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
