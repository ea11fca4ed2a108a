/*
 * Binds the activity_rewards_prog_description layout to a holder that exposes its background
 * image, a custom point text view, a plain terms-and-conditions text view and a linear container.
 * inflate produces the tree with a RelativeLayout root and passes it to bind. bind resolves the
 * four ids in declaration order and throws on the first one that is absent, so a returned holder
 * never carries a null field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRewardsProgDescriptionBinding {
  private final RelativeLayout root;

  public final ImageView background;

  public final NomNomTextView point;

  public final TextView termsAndConditionsTextView;

  public final LinearLayout tierDescriptionContainer;

  private ActivityRewardsProgDescriptionBinding(RelativeLayout root, ImageView background,
      NomNomTextView point, TextView termsAndConditionsTextView,
      LinearLayout tierDescriptionContainer) {
    this.root = root;
    this.background = background;
    this.point = point;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.tierDescriptionContainer = tierDescriptionContainer;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityRewardsProgDescriptionBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as params and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityRewardsProgDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on the parent without
    // adding it to the parent yet.
    View root = inflater.inflate(R.layout.activity_rewards_prog_description, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardsProgDescriptionBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.point;
      NomNomTextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, R.id.termsAndConditionsTextView);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.tierDescriptionContainer;
      LinearLayout tierDescriptionContainer = ViewBindings.findChildViewById(rootView, R.id.tierDescriptionContainer);
      if (tierDescriptionContainer == null) {
        break missingId;
      }

      // Reached only if background, point, termsAndConditionsTextView and tierDescriptionContainer
      // all resolved; rootView must also be a RelativeLayout for this cast.
      return new ActivityRewardsProgDescriptionBinding((RelativeLayout) rootView, background, point,
          termsAndConditionsTextView, tierDescriptionContainer);
    }
    // If point is absent, background has already resolved and id still holds R.id.point, so the
    // exception names <package>:id/point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
