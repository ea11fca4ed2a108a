package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row dashboard footer binding.
 */
public final class RowDashboardFooterBinding {
  /**
   * Footer row with three social images, a logout button and version text under a ConstraintLayout
   * root.
   */
  private final ConstraintLayout rootView;

  public final ImageView facebook;

  public final ImageView instagram;

  public final NomNomButton logoutButton;

  public final ImageView twitter;

  public final NomNomTextView versionText;

  private RowDashboardFooterBinding(ConstraintLayout rootView,
      ImageView facebook, ImageView instagram,
      NomNomButton logoutButton, ImageView twitter,
      NomNomTextView versionText) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.instagram = instagram;
    this.logoutButton = logoutButton;
    this.twitter = twitter;
    this.versionText = versionText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row dashboard footer binding.
   *
   * @param inflater the inflater
   * @return the row dashboard footer binding
   */
  public static RowDashboardFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row dashboard footer binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row dashboard footer binding
   */
  public static RowDashboardFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The row is attached separately below so bind receives
    // the row root.
    View root = inflater.inflate(R.layout.row_dashboard_footer, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row dashboard footer binding.
   *
   * @param rootView the root view
   * @return the row dashboard footer binding
   */
  public static RowDashboardFooterBinding bind(View rootView) {
    int id;
    // Checks run facebook, instagram, logoutButton, twitter, versionText. The first null result
    // ends the block with id set to that view.
    missingId: {
      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      NomNomButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.versionText;
      NomNomTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens only after all five children are
      // found.
      return new RowDashboardFooterBinding((ConstraintLayout) rootView, facebook, instagram,
          logoutButton, twitter, versionText);
    }
    // Builds a message such as one ending in ":id/versionText", naming the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
