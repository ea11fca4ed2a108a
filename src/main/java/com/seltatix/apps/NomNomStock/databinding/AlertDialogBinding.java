/*
 * Binds the alert_dialog layout: a RelativeLayout root holding a title and a message TextView, two
 * plain Buttons and the RelativeLayout that contains them. The callers reach the five children
 * through public final fields after inflate or bind. bind searches for them one at a time and
 * builds the object only when all five are found.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind receives; getRoot returns it so the caller can set it as the
   * dialog's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container of the two buttons, bound on its own as well as the buttons inside it.
   */
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button okBtn;

  private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLayout,
      @NonNull Button cancelBtn, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets RelativeLayout params from the parent's type
    // apply without adding the view twice.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // findChildViewById infers its return type from the assignment. A child with the right ID but
    // the wrong widget class throws ClassCastException here instead of the missing-view error.
    missingId: {
      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Constructor arguments are positional and two pairs share a type (cancelBtn/okBtn,
      // dialogMessage/dialogTitle), so swapping them compiles but wires the wrong views.
      return new AlertDialogBinding((RelativeLayout) rootView, btnLayout, cancelBtn, dialogMessage,
          dialogTitle, okBtn);
    }
    // The message uses the ID of the view that was not found, for example the name of okBtn when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
