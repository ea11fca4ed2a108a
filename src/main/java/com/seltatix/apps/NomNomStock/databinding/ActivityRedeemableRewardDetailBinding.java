/*
 * Binds the views of the activity_redeemable_reward_detail layout into one holder, so callers
 * reach each child through a typed field instead of repeated id lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind resolves seven child ids in a fixed order
 * and either returns a filled holder or throws. bind can also be called on its own for a tree
 * inflated elsewhere, as long as its root is a RelativeLayout that holds every id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRedeemableRewardDetailBinding {
  /**
   * Kept private and reached through getRoot; it is typed RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  private final RelativeLayout root;

  public final ImageView backBtn;

  public final ImageView lockImage;

  public final NomNomRelativeLayout lockedImage;

  public final Button purchaseBtn;

  public final NomNomImageView rewardImage;

  public final NomNomTextView rewardMessage;

  public final NomNomTextView rewardName;

  /**
   * Private, so every instance comes out of bind with all seven child references already checked
   * non-null.
   */
  private ActivityRedeemableRewardDetailBinding(RelativeLayout root, ImageView backBtn,
      ImageView lockImage, NomNomRelativeLayout lockedImage, Button purchaseBtn,
      NomNomImageView rewardImage, NomNomTextView rewardMessage, NomNomTextView rewardName) {
    this.root = root;
    this.backBtn = backBtn;
    this.lockImage = lockImage;
    this.lockedImage = lockedImage;
    this.purchaseBtn = purchaseBtn;
    this.rewardImage = rewardImage;
    this.rewardMessage = rewardMessage;
    this.rewardName = rewardName;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityRedeemableRewardDetailBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes get no container to resolve against
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityRedeemableRewardDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so it only supplies layout params, and the
    // returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_redeemable_reward_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRedeemableRewardDetailBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, R.id.lockImage);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lockedImage;
      NomNomRelativeLayout lockedImage = ViewBindings.findChildViewById(rootView, R.id.lockedImage);
      if (lockedImage == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      Button purchaseBtn = ViewBindings.findChildViewById(rootView, R.id.purchaseBtn);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      NomNomImageView rewardImage = ViewBindings.findChildViewById(rootView, R.id.rewardImage);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardMessage;
      NomNomTextView rewardMessage = ViewBindings.findChildViewById(rootView, R.id.rewardMessage);
      if (rewardMessage == null) {
        break missingId;
      }

      id = R.id.rewardName;
      NomNomTextView rewardName = ViewBindings.findChildViewById(rootView, R.id.rewardName);
      if (rewardName == null) {
        break missingId;
      }

      return new ActivityRedeemableRewardDetailBinding((RelativeLayout) rootView, backBtn,
          lockImage, lockedImage, purchaseBtn, rewardImage, rewardMessage, rewardName);
    }
    // Runs only after a break, since success returns inside the block. If lockImage were absent,
    // id still holds R.id.lockImage and the message names <package>:id/lockImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
