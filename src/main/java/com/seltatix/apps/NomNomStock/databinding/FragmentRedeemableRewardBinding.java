/*
 * Binds the fragment_redeemable_reward layout to typed fields for its image and title views. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required child
 * by id in a fixed order, then either returns an instance or throws naming the first id it could
 * not find. The constructor is private, so bind is the only way to get an instance and its
 * non-null fields are always filled.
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

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentRedeemableRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  private FragmentRedeemableRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomImageView rewardImage, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemableRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemableRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned value is the layout's own root, not the
    // parent. The parent only supplies layout params here, and attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_redeemable_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemableRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // came back null.
    missingId: {
      id = R.id.rewardImage;
      NomNomImageView rewardImage = ViewBindings.findChildViewById(rootView, R.id.rewardImage);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, R.id.rewardTitle);
      if (rewardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new FragmentRedeemableRewardBinding((RelativeLayout) rootView, rewardImage,
          rewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
