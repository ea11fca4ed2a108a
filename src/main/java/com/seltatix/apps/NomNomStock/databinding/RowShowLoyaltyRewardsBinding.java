/*
 * Binds row_show_loyalty_rewards, a RelativeLayout root exposed also as shopLoyaltyRewards, with
 * two NomNomTextView children, shopRewards and usePoints. inflate creates the tree and passes it
 * to bind. bind throws if either child is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowShowLoyaltyRewardsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so this field and getRoot() always return one view.
   */
  @NonNull
  public final RelativeLayout shopLoyaltyRewards;

  @NonNull
  public final NomNomTextView shopRewards;

  @NonNull
  public final NomNomTextView usePoints;

  private RowShowLoyaltyRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shopLoyaltyRewards, @NonNull NomNomTextView shopRewards,
      @NonNull NomNomTextView usePoints) {
    this.rootView = rootView;
    this.shopLoyaltyRewards = shopLoyaltyRewards;
    this.shopRewards = shopRewards;
    this.usePoints = usePoints;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_show_loyalty_rewards, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowLoyaltyRewardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-RelativeLayout root fails here with
      // ClassCastException. id is still unassigned at this point, but every break comes after id
      // is set, so the message never reads an unset id.
      RelativeLayout shopLoyaltyRewards = (RelativeLayout) rootView;

      id = R.id.shopRewards;
      NomNomTextView shopRewards = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (shopRewards == null) {
        break missingId;
      }

      // If shopRewards was found but usePoints was not, id now holds usePoints, and that name
      // appears in the exception.
      id = R.id.usePoints;
      NomNomTextView usePoints = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (usePoints == null) {
        break missingId;
      }

      return new RowShowLoyaltyRewardsBinding((RelativeLayout) rootView, shopLoyaltyRewards,
          shopRewards, usePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
