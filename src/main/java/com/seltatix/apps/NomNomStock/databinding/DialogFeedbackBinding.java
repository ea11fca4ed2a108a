/*
 * Binds dialog_feedback, a RelativeLayout root holding a button row, two text views, two buttons
 * and a rating bar, to one object with a typed field for each view. inflate creates the tree and
 * calls bind, which looks up the six children by ID and either builds the binding or throws,
 * naming the first absent one.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NomNomTextView givefeedback;

  @NonNull
  public final NomNomTextView intensityText;

  @NonNull
  public final Button okayButton;

  @NonNull
  public final Button rejectButton;

  /**
   * Typed as RatingBar, so bind casts whatever view carries R.id.seekBar to RatingBar; a view of
   * another class there raises ClassCastException at that assignment.
   */
  @NonNull
  public final RatingBar seekBar;

  /**
   * Private: only bind calls it, after all six lookups have returned non-null.
   */
  private DialogFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull NomNomTextView givefeedback,
      @NonNull NomNomTextView intensityText, @NonNull Button okayButton,
      @NonNull Button rejectButton, @NonNull RatingBar seekBar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.givefeedback = givefeedback;
    this.intensityText = intensityText;
    this.okayButton = okayButton;
    this.rejectButton = rejectButton;
    this.seekBar = seekBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested of the inflater, so root is the layout's own root; when
    // attachToParent is true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run buttonLayout, givefeedback, intensityText, okayButton, rejectButton, then
    // seekBar. With okayButton and seekBar both missing, id is left at okayButton and that is the
    // name reported.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.givefeedback;
      NomNomTextView givefeedback = ViewBindings.findChildViewById(rootView, R.id.givefeedback);
      if (givefeedback == null) {
        break missingId;
      }

      id = R.id.intensityText;
      NomNomTextView intensityText = ViewBindings.findChildViewById(rootView, R.id.intensityText);
      if (intensityText == null) {
        break missingId;
      }

      id = R.id.okayButton;
      Button okayButton = ViewBindings.findChildViewById(rootView, R.id.okayButton);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, R.id.rejectButton);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RatingBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogFeedbackBinding((RelativeLayout) rootView, buttonLayout, givefeedback,
          intensityText, okayButton, rejectButton, seekBar);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
