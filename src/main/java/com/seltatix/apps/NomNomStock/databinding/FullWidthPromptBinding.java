/*
 * Gives typed access to the views of the full_width_prompt layout: a title, a message, two buttons
 * of project view types and three RelativeLayout containers. inflate builds the tree and passes
 * its root to bind. bind finds the seven required children in order and constructs the binding
 * only when all of them exist; otherwise it throws, naming the first missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineNavigationButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class FullWidthPromptBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final RelativeLayout fullWidth;

  @NonNull
  public final RelativeLayout fullWidthAlert;

  /**
   * The two buttons use different types, DineButton and DineNavigationButton. Each layout element
   * must match its field's type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DineButton negativeButton;

  @NonNull
  public final DineNavigationButton positiveButton;

  /**
   * The field name matches the layout ID R.id.promptMesssage letter for letter, so the two must
   * change together.
   */
  @NonNull
  public final TextView promptMesssage;

  @NonNull
  public final NomNomTextView promptTitle;

  private FullWidthPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customLayout, @NonNull RelativeLayout fullWidth,
      @NonNull RelativeLayout fullWidthAlert, @NonNull DineButton negativeButton,
      @NonNull DineNavigationButton positiveButton, @NonNull TextView promptMesssage,
      @NonNull NomNomTextView promptTitle) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.fullWidth = fullWidth;
    this.fullWidthAlert = fullWidthAlert;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.promptMesssage = promptMesssage;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullWidthPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullWidthPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here as well. The root is added by hand only when attachToParent is
    // set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.full_width_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullWidthPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For example, a
    // layout without promptTitle fails after six successful lookups, with id equal to
    // R.id.promptTitle.
    missingId: {
      id = R.id.customLayout;
      RelativeLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.fullWidth;
      RelativeLayout fullWidth = ViewBindings.findChildViewById(rootView, id);
      if (fullWidth == null) {
        break missingId;
      }

      id = R.id.fullWidthAlert;
      RelativeLayout fullWidthAlert = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthAlert == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      DineButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      DineNavigationButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.promptMesssage;
      TextView promptMesssage = ViewBindings.findChildViewById(rootView, id);
      if (promptMesssage == null) {
        break missingId;
      }

      id = R.id.promptTitle;
      NomNomTextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      return new FullWidthPromptBinding((RelativeLayout) rootView, customLayout, fullWidth,
          fullWidthAlert, negativeButton, positiveButton, promptMesssage, promptTitle);
    }
    // Converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
