/*
 * Gives typed access to a reward_carousel_cardview tree whose root is a RewardCardView, exposing a
 * check ImageView, two TextViews, a detail RelativeLayout and a NomNomImageView. Inflation always
 * goes through bind. bind looks up the five children by id in declaration order and builds the
 * holder only when every one resolves; the first missing id ends the search and is reported by
 * resource name in a NullPointerException. Because bind accepts any View, it can also wrap a tree
 * inflated elsewhere, as long as its root really is a RewardCardView.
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
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.Rewards.RewardCardView;

import androidx.viewbinding.ViewBindings;

public final class RewardCarouselCardviewBinding implements ViewBinding {
  /**
   * Typed as RewardCardView, so getRoot returns the card type directly and callers need no cast.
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

  private RewardCarouselCardviewBinding(@NonNull RewardCardView rootView, @NonNull ImageView check,
      @NonNull TextView expireDate, @NonNull RelativeLayout rewardDetailContainer,
      @NonNull NomNomImageView rewardImage, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.check = check;
    this.expireDate = expireDate;
    this.rewardDetailContainer = rewardDetailContainer;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public RewardCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCarouselCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCarouselCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so the flag below
    // controls attachment.
    View root = inflater.inflate(R.layout.reward_carousel_cardview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCarouselCardviewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.check;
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

      // The cast to RewardCardView runs only after all five lookups pass, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new RewardCarouselCardviewBinding((RewardCardView) rootView, check, expireDate,
          rewardDetailContainer, rewardImage, rewardTitle);
    }
    // getResourceName turns the numeric id into its readable name; for example, the message ends
    // in id/rewardTitle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
