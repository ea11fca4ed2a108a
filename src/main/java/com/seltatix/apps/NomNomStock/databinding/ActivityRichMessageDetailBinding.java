/*
 * Gives typed access to the six child views of the activity_rich_message_detail layout: a custom
 * background image, a button, a date text view, a datelayout container, and two custom text views
 * for the offer name and message. Both inflate methods end in bind, which expects a RelativeLayout
 * root. bind looks the ids up in a fixed order and throws on the first one not found instead of
 * returning a partly filled holder.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityRichMessageDetailBinding {
  private final RelativeLayout root;

  public final NomNomImageView bckImage;

  public final Button button;

  public final TextView date;

  public final RelativeLayout datelayout;

  public final NomNomTextView offerMessage;

  public final NomNomTextView offerName;

  private ActivityRichMessageDetailBinding(RelativeLayout root, NomNomImageView bckImage,
      Button button, TextView date, RelativeLayout datelayout, NomNomTextView offerMessage,
      NomNomTextView offerName) {
    this.root = root;
    this.bckImage = bckImage;
    this.button = button;
    this.date = date;
    this.datelayout = datelayout;
    this.offerMessage = offerMessage;
    this.offerName = offerName;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityRichMessageDetailBinding inflate(LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  public static ActivityRichMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout root;
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_rich_message_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRichMessageDetailBinding bind(View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bckImage;
      NomNomImageView bckImage = ViewBindings.findChildViewById(rootView, R.id.bckImage);
      if (bckImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, R.id.datelayout);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.offerMessage;
      NomNomTextView offerMessage = ViewBindings.findChildViewById(rootView, R.id.offerMessage);
      if (offerMessage == null) {
        break missingId;
      }

      id = R.id.offerName;
      NomNomTextView offerName = ViewBindings.findChildViewById(rootView, R.id.offerName);
      if (offerName == null) {
        break missingId;
      }

      // All six views are non-null at this point, so callers can use the fields without null
      // checks.
      return new ActivityRichMessageDetailBinding((RelativeLayout) rootView, bckImage, button, date,
          datelayout, offerMessage, offerName);
    }
    // Control lands here only via break. For example, a missing date view leaves id at R.id.date:
    // bckImage and button were found, datelayout and the later ids were never checked, and the
    // message names <package>:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
