/*
 * Binds a generic alert layout, rooted in a LinearLayout, to a heading, a content text, a button
 * container and a negative and positive NomNomButton. Both inflate methods pass the new view to
 * bind, which finds the five children by id in a fixed order. It returns a holder with fixed
 * fields, or throws a NullPointerException naming the first child it could not find. The holder
 * stores only references, so any texts or listeners are set on the views themselves.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can construct this class, so all six references are non-null once an instance exists.
 */
public final class ByodGenericAlertViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonContainer is found on its own like the other children. Nothing in bind checks that the
   * two buttons sit inside it.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NomNomTextView content;

  @NonNull
  public final NomNomTextView heading;

  @NonNull
  public final NomNomButton negativeButton;

  @NonNull
  public final NomNomButton positiveButton;

  private ByodGenericAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull NomNomTextView content,
      @NonNull NomNomTextView heading, @NonNull NomNomButton negativeButton,
      @NonNull NomNomButton positiveButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.heading = heading;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByodGenericAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the alert view detached and without container layout params. The caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodGenericAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.byod_generic_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByodGenericAlertViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Because id is set before each search, a break leaves it on the first missing child. For
    // example, if negativeButton is missing, three views were found, positiveButton is never
    // searched, and negativeButton is reported.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NomNomTextView content = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.heading;
      NomNomTextView heading = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      NomNomButton negativeButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      NomNomButton positiveButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-LinearLayout root throws
      // ClassCastException only once every child is present.
      return new ByodGenericAlertViewBinding((LinearLayout) rootView, buttonContainer, content,
          heading, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
