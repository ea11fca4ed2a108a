/*
 * Holds typed references to the views of the row_stack_market layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id and returns a binding, or throws if any child is
 * absent. bind can also be called directly on a view already inflated from this layout. The root
 * is a FrameLayout and is exposed both through getRoot and as containerLinear, so both point to
 * one view object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowStackMarketBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLinear;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final NomNomTextView productShortDesc;

  @NonNull
  public final NomNomTextView productTitle;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final NomNomTextView rewardCount;

  @NonNull
  public final View xboxView;

  /**
   * Private so that instances come only from bind, which has found every child first.
   */
  private RowStackMarketBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLinear,
      @NonNull ImageView ivLocked, @NonNull LinearLayout llReward,
      @NonNull RoundedImageView productImage, @NonNull NomNomTextView productShortDesc,
      @NonNull NomNomTextView productTitle, @NonNull ConstraintLayout relativeLayout3,
      @NonNull NomNomTextView rewardCount, @NonNull View xboxView) {
    this.rootView = rootView;
    this.containerLinear = containerLinear;
    this.ivLocked = ivLocked;
    this.llReward = llReward;
    this.productImage = productImage;
    this.productShortDesc = productShortDesc;
    this.productTitle = productTitle;
    this.relativeLayout3 = relativeLayout3;
    this.rewardCount = rewardCount;
    this.xboxView = xboxView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStackMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStackMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root rather
    // than the parent, while the parent still lets the root's layout params be built; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.row_stack_market, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStackMarketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a FrameLayout; a root that is one
      // becomes containerLinear with no lookup.
      FrameLayout containerLinear = (FrameLayout) rootView;

      // id is set before each lookup so that, on a break, it names the child that was not found.
      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.productImage;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_short_desc;
      NomNomTextView productShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (productShortDesc == null) {
        break missingId;
      }

      id = R.id.product_title;
      NomNomTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rewardCount;
      NomNomTextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.xboxView;
      View xboxView = ViewBindings.findChildViewById(rootView, id);
      if (xboxView == null) {
        break missingId;
      }

      return new RowStackMarketBinding((FrameLayout) rootView, containerLinear, ivLocked, llReward,
          productImage, productShortDesc, productTitle, relativeLayout3, rewardCount, xboxView);
    }
    // getResourceName turns the failed int id into its full package:type/entry form, so a missing
    // ivLocked gives a message ending in ":id/iv_locked".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
