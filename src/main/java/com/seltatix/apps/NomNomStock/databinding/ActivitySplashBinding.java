/*
 * Holds typed references to the splash screen's fetching-info text, downtime image and text,
 * progress spinner and welcome text. Both inflate paths end in bind. bind looks each child up by
 * ID in a fixed order and either returns a fully populated holder or throws for the first view
 * that is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as splashMain.
   */
  private final ConstraintLayout rootLayout;

  public final TextView fetchingInfoText;

  public final ImageView ivDownTime;

  public final ProgressBar progressSpinner;

  /**
   * Same object as rootLayout, since bind casts the root view for both fields.
   */
  public final ConstraintLayout splashMain;

  public final TextView tvDowntime;

  public final NomNomTextView welcomeText;

  private ActivitySplashBinding(ConstraintLayout rootLayout, TextView fetchingInfoText,
      ImageView ivDownTime, ProgressBar progressSpinner, ConstraintLayout splashMain,
      TextView tvDowntime, NomNomTextView welcomeText) {
    this.rootLayout = rootLayout;
    this.fetchingInfoText = fetchingInfoText;
    this.ivDownTime = ivDownTime;
    this.progressSpinner = progressSpinner;
    this.splashMain = splashMain;
    this.tvDowntime = tvDowntime;
    this.welcomeText = welcomeText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added afterwards only when attachToParent is true, so a
    // null parent requires the flag to stay false.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID being searched, and the
    // throw below turns that ID into a resource name. Later lookups are skipped.
    missingId: {
      id = R.id.fetchingInfoText;
      TextView fetchingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fetchingInfoText == null) {
        break missingId;
      }

      id = R.id.iv_down_time;
      ImageView ivDownTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDownTime == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // splashMain is not searched for; it is the root cast to ConstraintLayout. A root of another
      // type fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout splashMain = (ConstraintLayout) rootView;

      id = R.id.tv_downtime;
      TextView tvDowntime = ViewBindings.findChildViewById(rootView, id);
      if (tvDowntime == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      NomNomTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, fetchingInfoText, ivDownTime,
          progressSpinner, splashMain, tvDowntime, welcomeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
