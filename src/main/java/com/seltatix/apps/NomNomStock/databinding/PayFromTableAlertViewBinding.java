/*
 * Binds the pay_from_table_alert_view layout: a LinearLayout root with a heading, a content text,
 * a cancelButton NomNomImageView and a payFromTableButton, plus a buttonContainer LinearLayout.
 * inflate builds the tree and passes it to bind. bind resolves the five ids in order, returning a
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class PayFromTableAlertViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NomNomImageView cancelButton;

  @NonNull
  public final NomNomTextView content;

  @NonNull
  public final NomNomTextView heading;

  @NonNull
  public final NomNomButton payFromTableButton;

  /**
   * Private, so instances exist only after bind has checked all five child views for null.
   */
  private PayFromTableAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull NomNomImageView cancelButton,
      @NonNull NomNomTextView content, @NonNull NomNomTextView heading,
      @NonNull NomNomButton payFromTableButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.content = content;
    this.heading = heading;
    this.payFromTableButton = payFromTableButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFromTableAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFromTableAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point; it receives the view in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_from_table_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFromTableAlertViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, which the error path after the block depends on.
    int id;
    missingId: {
      // buttonContainer is looked up first; if it is missing, none of the later ids are checked,
      // and only it is named.
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // The assignment casts the found view to NomNomImageView; a different view type with this id
      // raises ClassCastException.
      NomNomImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      NomNomTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.heading;
      NomNomTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.payFromTableButton;
      NomNomButton payFromTableButton = ViewBindings.findChildViewById(rootView, id);
      if (payFromTableButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout raises ClassCastException
      // only after every child was found.
      return new PayFromTableAlertViewBinding((LinearLayout) rootView, buttonContainer, cancelButton,
          content, heading, payFromTableButton);
    }
    // Resolves the failed integer id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
