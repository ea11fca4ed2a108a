/*
 * Holds typed references to the learn-more button, icon and message of the row_checkin_no_reward
 * layout, rooted at a RelativeLayout. Both inflate overloads end in bind, which resolves the three
 * children by id in order. bind builds the holder only when all three are found; otherwise it
 * throws with the resource name of the first one missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinNoRewardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button learnMore;

  @NonNull
  public final AppCompatImageView noRewardIcon;

  @NonNull
  public final NomNomTextView noRewardMessage;

  private RowCheckinNoRewardBinding(@NonNull RelativeLayout rootView, @NonNull Button learnMore,
      @NonNull AppCompatImageView noRewardIcon, @NonNull NomNomTextView noRewardMessage) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.noRewardIcon = noRewardIcon;
    this.noRewardMessage = noRewardMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinNoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // parent and the caller must add the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinNoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checkin_no_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinNoRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup returns null, the exit after the
      // labelled block reports this exact id.
      id = R.id.learnMore;
      Button learnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.noRewardIcon;
      AppCompatImageView noRewardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noRewardIcon == null) {
        break missingId;
      }

      id = R.id.noRewardMessage;
      NomNomTextView noRewardMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (noRewardMessage == null) {
        break missingId;
      }

      return new RowCheckinNoRewardBinding((RelativeLayout) rootView, learnMore, noRewardIcon,
          noRewardMessage);
    }
    // Reached only through a break; if learnMore is present but noRewardIcon is not, id still
    // holds R.id.noRewardIcon and the message names the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
