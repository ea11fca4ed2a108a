package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row dashboard social item binding.
 */
public final class RowDashboardSocialItemBinding {
  /**
   * Social icon row under a LinearLayout root. It uses the same three ids as the dashboard footer,
   * but in a different layout.
   */
  private final LinearLayout rootView;

  public final ImageView facebook;

  public final ImageView instagram;

  public final ImageView twitter;

  private RowDashboardSocialItemBinding(LinearLayout rootView,
      ImageView facebook, ImageView instagram, ImageView twitter) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.instagram = instagram;
    this.twitter = twitter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row dashboard social item binding.
   *
   * @param inflater the inflater
   * @return the row dashboard social item binding
   */
  public static RowDashboardSocialItemBinding inflate(LayoutInflater inflater) {
    // Creates a detached row with no parent, so the root's layout_ attributes produce no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row dashboard social item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row dashboard social item binding
   */
  public static RowDashboardSocialItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this row's root.
    View root = inflater.inflate(R.layout.row_dashboard_social_item, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row dashboard social item binding.
   *
   * @param rootView the root view
   * @return the row dashboard social item binding
   */
  public static RowDashboardSocialItemBinding bind(View rootView) {
    int id;
    // Lookups go facebook, instagram, twitter, and the first null result stops them. id then names
    // the missing view in the exception.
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

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three icons are found. Another root type
      // throws ClassCastException.
      return new RowDashboardSocialItemBinding((LinearLayout) rootView, facebook, instagram,
          twitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
