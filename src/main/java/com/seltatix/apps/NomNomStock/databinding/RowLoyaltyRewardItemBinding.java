/*
 * Binds the row_loyalty_reward_item layout, whose root is a CardView, to a holder exposing its
 * background image, three text views and the details button. inflate builds the tree and hands it
 * to bind, which looks up all five children by id in a fixed order and builds the holder only if
 * every one is found. The first missing child stops the lookup and produces a NullPointerException
 * that names its resource id, so a returned holder has every field set.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowLoyaltyRewardItemBinding implements ViewBinding {
  private final CardView rootView;

  public final NomNomImageView bckImage;

  public final NomNomTextView rewardDate;

  public final Button rewardDetails;

  public final NomNomTextView rewardMessage;

  public final NomNomTextView rewardName;

  private RowLoyaltyRewardItemBinding(CardView rootView,
      NomNomImageView bckImage, NomNomTextView rewardDate,
      Button rewardDetails, NomNomTextView rewardMessage,
      NomNomTextView rewardName) {
    this.rootView = rootView;
    this.bckImage = bckImage;
    this.rewardDate = rewardDate;
    this.rewardDetails = rewardDetails;
    this.rewardMessage = rewardMessage;
    this.rewardName = rewardName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowLoyaltyRewardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLoyaltyRewardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated CardView, not the parent, is returned;
    // attaching happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_loyalty_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowLoyaltyRewardItemBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id already set
    // to the missing view, such as rewardDetails when the button is absent.
    missingId: {
      id = R.id.bckImage;
      NomNomImageView bckImage = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (bckImage == null) {
        break missingId;
      }

      id = R.id.rewardDate;
      NomNomTextView rewardDate = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardDate == null) {
        break missingId;
      }

      id = R.id.rewardDetails;
      Button rewardDetails = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rewardDetails == null) {
        break missingId;
      }

      id = R.id.rewardMessage;
      NomNomTextView rewardMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardMessage == null) {
        break missingId;
      }

      id = R.id.rewardName;
      NomNomTextView rewardName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed, so a view of another type
      // passed to bind fails here with ClassCastException.
      return new RowLoyaltyRewardItemBinding((CardView) rootView, bckImage, rewardDate,
          rewardDetails, rewardMessage, rewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
