/*
 * Holds typed references to the CardView root of the row_reward_catalog layout and five of its
 * children: a RelativeLayout, an ImageView, a NomNomImageView and two NomNomTextViews. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up all five children by id
 * in order and throws a NullPointerException naming the first missing id, so a constructed holder
 * has no null fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the {@code row_reward_catalog} layout.
 */
public final class RowRewardCatalogBinding {
  private final CardView rootLayout;

  public final RelativeLayout lockContainer;

  public final ImageView lockImage;

  public final NomNomImageView rewardImage;

  public final NomNomTextView title;

  public final NomNomTextView unlockAt;

  private RowRewardCatalogBinding(CardView rootLayout,
      RelativeLayout lockContainer, ImageView lockImage,
      NomNomImageView rewardImage, NomNomTextView title,
      NomNomTextView unlockAt) {
    this.rootLayout = rootLayout;
    this.lockContainer = lockContainer;
    this.lockImage = lockImage;
    this.rewardImage = rewardImage;
    this.title = title;
    this.unlockAt = unlockAt;
  }

  /**
   * Returns rootLayout widened to View; getRootLayout returns the same object typed as CardView.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public CardView getRootLayout() {
    return rootLayout;
  }

  public static RowRewardCatalogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides LayoutParams during inflation; the view is attached by addView only when
   * attachToParent is true, and then parent must be non-null.
   */
  public static RowRewardCatalogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_reward_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in the order lockContainer, lockImage, rewardImage, title, unlockAt, and each
   * assignment to id comes before its lookup. So a missing rewardImage stops the search there, and
   * the exception reports rewardImage's resource name.
   */
  public static RowRewardCatalogBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.lockContainer;
      RelativeLayout lockContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (lockContainer == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      NomNomImageView rewardImage = (NomNomImageView) ViewBindings.findChildViewById(root, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlockAt;
      NomNomTextView unlockAt = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (unlockAt == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException, even though
      // every child was found.
      return new RowRewardCatalogBinding((CardView) root, lockContainer, lockImage, rewardImage,
          title, unlockAt);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
