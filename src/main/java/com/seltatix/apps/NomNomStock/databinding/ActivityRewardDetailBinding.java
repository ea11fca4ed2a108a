/*
 * Collects the nine child views of the activity_reward_detail layout behind a RelativeLayout root,
 * including a rounded image from the roundedimageview library and a tooltip container from the
 * supertooltips library. Callers either use one of the two inflate methods or pass an existing
 * tree to bind. Either way, bind does the work, resolving ids from applyButton through
 * toolTipReward in a fixed order. The first id not found ends the lookups and is named in a
 * NullPointerException, so a returned holder always has every field set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomRelativeLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRewardDetailBinding {
  private final RelativeLayout root;

  public final Button applyButton;

  public final NomNomImageView bckImage;

  public final RoundedImageView qrCode;

  public final NomNomRelativeLayout qrCodeContainer;

  public final Button removeButton;

  public final NomNomTextView rewardDate;

  public final NomNomTextView rewardMessage;

  public final NomNomTextView rewardName;

  public final ToolTipRelativeLayout toolTipReward;

  /**
   * Private; bind is its only caller and passes in each view it has already checked.
   */
  private ActivityRewardDetailBinding(RelativeLayout root, Button applyButton,
      NomNomImageView bckImage, RoundedImageView qrCode, NomNomRelativeLayout qrCodeContainer,
      Button removeButton, NomNomTextView rewardDate, NomNomTextView rewardMessage,
      NomNomTextView rewardName, ToolTipRelativeLayout toolTipReward) {
    this.root = root;
    this.applyButton = applyButton;
    this.bckImage = bckImage;
    this.qrCode = qrCode;
    this.qrCodeContainer = qrCodeContainer;
    this.removeButton = removeButton;
    this.rewardDate = rewardDate;
    this.rewardMessage = rewardMessage;
    this.rewardName = rewardName;
    this.toolTipReward = toolTipReward;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityRewardDetailBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes have nothing to resolve against and
    // the result is detached; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  public static ActivityRewardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is always this layout's root
    // and not the parent itself.
    View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardDetailBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the earliest of them in
      // this sequence is reported.
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, R.id.applyButton);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bckImage;
      NomNomImageView bckImage = ViewBindings.findChildViewById(rootView, R.id.bckImage);
      if (bckImage == null) {
        break missingId;
      }

      id = R.id.qrCode;
      RoundedImageView qrCode = ViewBindings.findChildViewById(rootView, R.id.qrCode);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      NomNomRelativeLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, R.id.qrCodeContainer);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, R.id.removeButton);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.rewardDate;
      NomNomTextView rewardDate = ViewBindings.findChildViewById(rootView, R.id.rewardDate);
      if (rewardDate == null) {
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

      id = R.id.toolTipReward;
      ToolTipRelativeLayout toolTipReward = ViewBindings.findChildViewById(rootView, R.id.toolTipReward);
      if (toolTipReward == null) {
        break missingId;
      }

      // Executed only once all nine lookups have returned non-null views.
      return new ActivityRewardDetailBinding((RelativeLayout) rootView, applyButton, bckImage,
          qrCode, qrCodeContainer, removeButton, rewardDate, rewardMessage, rewardName,
          toolTipReward);
    }
    // Example: a layout lacking both qrCode and rewardDate leaves id at R.id.qrCode after the
    // third lookup, so only <package>:id/qrCode appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
