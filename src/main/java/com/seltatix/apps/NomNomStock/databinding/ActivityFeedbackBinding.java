/*
 * Binds the activity_feedback layout, a RelativeLayout holding a background image, a
 * MaterialEditText for the message, three custom text views, a send button and a nested
 * SeekbarBinding. bind resolves the seven ids in declaration order. The seek bar is found as a
 * plain View and wrapped by SeekbarBinding.bind before the lookups continue. Any missing id ends
 * bind with a NullPointerException naming it, so callers get either a complete binding or none.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView background;

  public final MaterialEditText feedbackMessage;

  /**
   * Nested binding rooted at the view with id feedbackSeekBar, whose child views are reached
   * through its own fields.
   */
  public final SeekbarBinding feedbackSeekBar;

  public final NomNomTextView givefeedback;

  public final NomNomTextView intensityText;

  public final NomNomTextView messageHeader;

  public final Button sendFeedback;

  private ActivityFeedbackBinding(RelativeLayout rootView, ImageView background,
      MaterialEditText feedbackMessage, SeekbarBinding feedbackSeekBar, NomNomTextView givefeedback,
      NomNomTextView intensityText, NomNomTextView messageHeader, Button sendFeedback) {
    this.rootView = rootView;
    this.background = background;
    this.feedbackMessage = feedbackMessage;
    this.feedbackSeekBar = feedbackSeekBar;
    this.givefeedback = givefeedback;
    this.intensityText = intensityText;
    this.messageHeader = messageHeader;
    this.sendFeedback = sendFeedback;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is always the layout's own top view, which bind
    // expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.feedbackMessage;
      MaterialEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      id = R.id.feedbackSeekBar;
      // Typed as View because here it is only tested for null, after which SeekbarBinding.bind
      // receives it as the nested binding's root.
      View feedbackSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSeekBar == null) {
        break missingId;
      }
      SeekbarBinding binding_feedbackSeekBar = SeekbarBinding.bind(feedbackSeekBar);

      id = R.id.givefeedback;
      NomNomTextView givefeedback = ViewBindings.findChildViewById(rootView, id);
      if (givefeedback == null) {
        break missingId;
      }

      id = R.id.intensityText;
      NomNomTextView intensityText = ViewBindings.findChildViewById(rootView, id);
      if (intensityText == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      NomNomTextView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      Button sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type surfaces as ClassCastException only
      // after all seven lookups have succeeded.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, background, feedbackMessage,
          binding_feedbackSeekBar, givefeedback, intensityText, messageHeader, sendFeedback);
    }
    // Reached only through a break, with id set to the first missing view. For example, id is
    // R.id.givefeedback if the background, message and seek bar were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
