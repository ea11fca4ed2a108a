/*
 * Gives typed access to the views of the activity_password_change layout: a back image, three
 * password fields, a title and an update button inside a ConstraintLayout. inflate loads the
 * layout and passes the root to bind. bind resolves the six views by id and returns a holder of
 * final fields, or throws a NullPointerException naming the first id it could not resolve. A
 * caller inflates once, sets getRoot() as content, and reaches the password fields and buttons
 * through the holder.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.PasswordField;

import androidx.viewbinding.ViewBindings;

public final class ActivityPasswordChangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PasswordField confirmPassword;

  @NonNull
  public final PasswordField newPassword;

  @NonNull
  public final PasswordField oldPassword;

  @NonNull
  public final NomNomTextView title;

  @NonNull
  public final NomNomButton updateButton;

  /**
   * Only bind calls this, and only once all six lookups have succeeded, so none of the fields is
   * ever null.
   */
  private ActivityPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull PasswordField confirmPassword,
      @NonNull PasswordField newPassword, @NonNull PasswordField oldPassword,
      @NonNull NomNomTextView title, @NonNull NomNomButton updateButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.title = title;
    this.updateButton = updateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build layout params for the
    // root from the parent. Attaching happens below only when the flag is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in the order shown, so with both oldPassword and title absent the block
    // stops at oldPassword and the message names that id.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      PasswordField confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      PasswordField newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      PasswordField oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      NomNomButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout's root must be that type, or this throws
      // ClassCastException.
      return new ActivityPasswordChangeBinding((ConstraintLayout) rootView, backBtn, confirmPassword,
          newPassword, oldPassword, title, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
