/*
 * Gives typed access to the views of the activity_passport_submit_confirmation layout: a button
 * and three text views. Either inflate overload loads the layout, detached or attached, and passes
 * the root to bind. bind finds each required view by id in a fixed order and either returns a
 * holder of final fields or throws a NullPointerException that names the first id it could not
 * find. Callers use getRoot() for the content view and the fields for everything else.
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

public final class ActivityPassportSubmitConfirmationBinding {
  /**
   * Kept private and exposed through getRoot(); its type must match the layout's root, since bind
   * casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomButton submitBtn;

  @NonNull
  public final NomNomTextView submitConfirmationBody;

  @NonNull
  public final NomNomTextView submitConfirmationHeader;

  @NonNull
  public final NomNomTextView viewRules;

  private ActivityPassportSubmitConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomButton submitBtn, @NonNull NomNomTextView submitConfirmationBody,
      @NonNull NomNomTextView submitConfirmationHeader, @NonNull NomNomTextView viewRules) {
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.submitConfirmationBody = submitConfirmationBody;
    this.submitConfirmationHeader = submitConfirmationHeader;
    this.viewRules = viewRules;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportSubmitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent nothing is added, and the layout params come
    // from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportSubmitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passport_submit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportSubmitConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // with id still holding the failed lookup. For example, if submitConfirmationHeader is absent,
    // viewRules is never looked up and the message names submitConfirmationHeader.
    missingId: {
      id = R.id.submitBtn;
      NomNomButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitConfirmationBody;
      NomNomTextView submitConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (submitConfirmationBody == null) {
        break missingId;
      }

      id = R.id.submitConfirmationHeader;
      NomNomTextView submitConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (submitConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.viewRules;
      NomNomTextView viewRules = ViewBindings.findChildViewById(rootView, id);
      if (viewRules == null) {
        break missingId;
      }

      return new ActivityPassportSubmitConfirmationBinding((RelativeLayout) rootView, submitBtn,
          submitConfirmationBody, submitConfirmationHeader, viewRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
