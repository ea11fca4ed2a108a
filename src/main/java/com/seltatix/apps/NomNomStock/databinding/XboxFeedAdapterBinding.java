/*
 * Wraps the xbox_feed_adapter layout, a ConstraintLayout root containing a CardView and an
 * ImageView, in a holder with typed fields. inflate creates the layout and passes it to bind,
 * which resolves both children by id and throws if either is absent.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class XboxFeedAdapterBinding {
  private final ConstraintLayout rootLayout;

  public final CardView XBOXcardView;

  public final ImageView XBOXcarouselImageView;

  private XboxFeedAdapterBinding(ConstraintLayout rootLayout,
      CardView XBOXcardView, ImageView XBOXcarouselImageView) {
    this.rootLayout = rootLayout;
    this.XBOXcardView = XBOXcardView;
    this.XBOXcarouselImageView = XBOXcarouselImageView;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static XboxFeedAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XboxFeedAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xbox_feed_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XboxFeedAdapterBinding bind(View rootView) {
    // Holds the id of the current lookup, so the exception reports XBOXcardView when the card is
    // absent, and XBOXcarouselImageView only when the card was found but the image was not.
    int id;
    missingId: {
      id = R.id.XBOXcardView;
      CardView XBOXcardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (XBOXcardView == null) {
        break missingId;
      }

      id = R.id.XBOXcarouselImageView;
      ImageView XBOXcarouselImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (XBOXcarouselImageView == null) {
        break missingId;
      }

      // Both children were found, so neither public field can be null from here on.
      return new XboxFeedAdapterBinding((ConstraintLayout) rootView, XBOXcardView,
          XBOXcarouselImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
