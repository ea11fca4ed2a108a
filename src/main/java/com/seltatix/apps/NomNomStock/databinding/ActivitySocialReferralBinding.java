/*
 * Exposes the activity_social_referral layout as eight typed fields plus a RelativeLayout root, so
 * callers reach each view without their own lookups. Inflation runs through either inflate
 * overload into bind. bind resolves the ids in declaration order and fails with an exception on
 * the first one missing. Otherwise it passes all views to the private constructor. The binding
 * holds no state beyond these final references.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySocialReferralBinding {
  private final RelativeLayout rootLayout;

  public final ImageView background;

  public final NomNomTextView detailText;

  public final NomNomTextView headerText;

  public final NomNomImageView imageView;

  public final NomNomTextView learnMoreTest;

  public final NomNomTextView promoCode;

  public final NomNomTextView promoCodeHeaderText;

  public final Button shareBtn;

  private ActivitySocialReferralBinding(RelativeLayout rootLayout,
      ImageView background, NomNomTextView detailText,
      NomNomTextView headerText, NomNomImageView imageView,
      NomNomTextView learnMoreTest, NomNomTextView promoCode,
      NomNomTextView promoCodeHeaderText, Button shareBtn) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.detailText = detailText;
    this.headerText = headerText;
    this.imageView = imageView;
    this.learnMoreTest = learnMoreTest;
    this.promoCode = promoCode;
    this.promoCodeHeaderText = promoCodeHeaderText;
    this.shareBtn = shareBtn;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySocialReferralBinding inflate(LayoutInflater inflater) {
    // Produces a root with no parent; the caller has to attach it.
    return inflate(inflater, null, false);
  }

  public static ActivitySocialReferralBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params suited to that
    // parent, and inflate then returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_social_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout with views
   * for all eight ids.
   */
  public static ActivitySocialReferralBinding bind(View rootView) {
    int id;
    // Breaking out here skips the constructor call. Example: a missing promoCode, the sixth
    // lookup, leaves id at the promoCode id, and the five views already found are discarded.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.detailText;
      NomNomTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.headerText;
      NomNomTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      NomNomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.learnMoreTest;
      NomNomTextView learnMoreTest = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTest == null) {
        break missingId;
      }

      id = R.id.promoCode;
      NomNomTextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeHeaderText;
      NomNomTextView promoCodeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeHeaderText == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new ActivitySocialReferralBinding((RelativeLayout) rootView, background, detailText,
          headerText, imageView, learnMoreTest, promoCode, promoCodeHeaderText, shareBtn);
    }
    // Resolves the failed id into its resource name for the exception message; it throws
    // Resources.NotFoundException itself if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
