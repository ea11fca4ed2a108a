/*
 * Binds the row_reward_home_no_item layout, a RelativeLayout root holding a learnMore Button and a
 * noRewardMessage TextView. inflate creates the tree and passes it to bind, which finds both views
 * and stores them with the root. bind throws if either view is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class RowRewardHomeNoItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button learnMore;

  @NonNull
  public final TextView noRewardMessage;

  private RowRewardHomeNoItemBinding(@NonNull RelativeLayout rootView, @NonNull Button learnMore,
      @NonNull TextView noRewardMessage) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.noRewardMessage = noRewardMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRewardHomeNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRewardHomeNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_reward_home_no_item, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRewardHomeNoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run learnMore, then noRewardMessage. If both are missing, the message names
    // learnMore only, because the block is left at the first null.
    missingId: {
      id = R.id.learnMore;
      Button learnMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.noRewardMessage;
      TextView noRewardMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noRewardMessage == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type raises ClassCastException
      // here, even after both lookups succeed.
      return new RowRewardHomeNoItemBinding((RelativeLayout) rootView, learnMore, noRewardMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
