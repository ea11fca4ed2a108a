/*
 * Gives typed access to the activity_email_confirmation layout: a background image, a custom text
 * view for the address and a resend button under a RelativeLayout root. inflate creates the view
 * tree and passes it to bind, which fails fast with a NullPointerException if any of the three ids
 * is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityEmailConfirmationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView background;

  public final NomNomTextView emailTextView;

  public final Button resendButton;

  private ActivityEmailConfirmationBinding(RelativeLayout rootView, ImageView background,
      NomNomTextView emailTextView, Button resendButton) {
    this.rootView = rootView;
    this.background = background;
    this.emailTextView = emailTextView;
    this.resendButton = resendButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for an unattached root, equivalent to inflate(inflater, null, false).
   */
  public static ActivityEmailConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmailConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_confirmation, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated layout.
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmailConfirmationBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw site. id always holds the id
    // searched last, which is the missing one when control leaves early.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      NomNomTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      return new ActivityEmailConfirmationBinding((RelativeLayout) rootView, background,
          emailTextView, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
