/*
 * Holds typed references to the views of the row_checkin_reward layout, whose root is a
 * RewardCardView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the check image, expiry text, detail container, reward image and title by id in that order. It
 * returns a holder only when all five are present and otherwise throws with the resource name of
 * the first one missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCardView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinRewardBinding {
  /**
   * Typed as RewardCardView rather than a plain layout, so getRoot() gives callers that class
   * without a cast of their own.
   */
  @NonNull
  private final RewardCardView rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final RelativeLayout rewardDetailContainer;

  @NonNull
  public final NomNomImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  private RowCheckinRewardBinding(@NonNull RewardCardView rootView, @NonNull ImageView check,
      @NonNull TextView expireDate, @NonNull RelativeLayout rewardDetailContainer,
      @NonNull NomNomImageView rewardImage, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.check = check;
    this.expireDate = expireDate;
    this.rewardDetailContainer = rewardDetailContainer;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @NonNull
  public RewardCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets matching layout params, then attaches only on
    // request; a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.row_checkin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check;
      // The casts to ImageView and TextView also accept their subclasses, so the layout may use
      // any subclass of those classes under these ids.
      ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.rewardDetailContainer;
      RelativeLayout rewardDetailContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailContainer == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      NomNomImageView rewardImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RewardCardView throws ClassCastException
      // here even when all five children were found.
      return new RowCheckinRewardBinding((RewardCardView) rootView, check, expireDate,
          rewardDetailContainer, rewardImage, rewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
