/*
 * Binds the about-us layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about_us and passes it to bind. bind looks up the image, the header and the
 * story text by id and keeps them together with the LinearLayout root. If any of these views is
 * absent, bind throws a NullPointerException naming the missing id, so a holder with null fields
 * is never built.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding {
  private final LinearLayout rootView;

  public final NomNomImageView homeImg;

  public final NomNomTextView ourStoryHeader;

  public final TextView ourStoryText;

  private ActivityAboutUsBinding(LinearLayout rootView, NomNomImageView homeImg,
      NomNomTextView ourStoryHeader, TextView ourStoryText) {
    this.rootView = rootView;
    this.homeImg = homeImg;
    this.ourStoryHeader = ourStoryHeader;
    this.ourStoryText = ourStoryText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // The root is always inflated detached, so this flag only decides whether addView runs.
    // Passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Views are checked in this order, so the error names the first one that is missing.
      id = R.id.homeImg;
      NomNomImageView homeImg = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.ourStoryHeader;
      NomNomTextView ourStoryHeader = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ourStoryHeader == null) {
        break missingId;
      }

      id = R.id.ourStoryText;
      TextView ourStoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ourStoryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, homeImg, ourStoryHeader,
          ourStoryText);
    }
    // id still holds the id assigned last before the break, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
