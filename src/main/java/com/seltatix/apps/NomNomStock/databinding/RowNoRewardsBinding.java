/*
 * Builds the row_no_rewards row and gives typed access to its views. inflate creates the views and
 * passes the root to bind. bind finds the icon, message and sign-up button below the root, reuses
 * the root as noRewardLayout, and fills the final fields. If any child is missing, bind throws
 * instead of returning, so a returned binding never holds a null field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowNoRewardsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noRewardIcon;

  @NonNull
  public final RelativeLayout noRewardLayout;

  @NonNull
  public final NomNomTextView noRewardMessage;

  @NonNull
  public final Button signUpButton;

  private RowNoRewardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noRewardIcon,
      @NonNull RelativeLayout noRewardLayout, @NonNull NomNomTextView noRewardMessage,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.noRewardIcon = noRewardIcon;
    this.noRewardLayout = noRewardLayout;
    this.noRewardMessage = noRewardMessage;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the row rather than the parent,
    // which bind needs; the parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.row_no_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoRewardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.noRewardIcon;
      ImageView noRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (noRewardIcon == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; a root that is not a
      // RelativeLayout fails with ClassCastException instead.
      RelativeLayout noRewardLayout = (RelativeLayout) rootView;

      id = R.id.noRewardMessage;
      NomNomTextView noRewardMessage = ViewBindings.findChildViewById(rootView, id);
      if (noRewardMessage == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      return new RowNoRewardsBinding((RelativeLayout) rootView, noRewardIcon, noRewardLayout,
          noRewardMessage, signUpButton);
    }
    // Only a break reaches this line, so id names the first missing view in lookup order; a
    // missing message, for example, leaves id at R.id.noRewardMessage and the text ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
