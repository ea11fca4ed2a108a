/*
 * Holds typed references to the views of the row_checkin_home_earn layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the result to bind. bind
 * looks up the tooltip layout, the QR code image and an inner LinearLayout by id in that order,
 * and throws on the first one absent. The public field rootView is that inner child, not the root;
 * getRoot() returns the RelativeLayout.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinHomeEarnBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ToolTipRelativeLayout activityMainTooltipRelativeLayout;

  @NonNull
  public final RoundedImageView qrCode;

  /**
   * Child found under the id rootView, distinct from the object getRoot() returns, so code holding
   * this field holds only part of the row.
   */
  @NonNull
  public final LinearLayout rootView;

  private RowCheckinHomeEarnBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ToolTipRelativeLayout activityMainTooltipRelativeLayout,
      @NonNull RoundedImageView qrCode, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.activityMainTooltipRelativeLayout = activityMainTooltipRelativeLayout;
    this.qrCode = qrCode;
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RowCheckinHomeEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinHomeEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params fitted to that
    // parent; attaching is done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_checkin_home_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinHomeEarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_main_tooltipRelativeLayout;
      ToolTipRelativeLayout activityMainTooltipRelativeLayout = (ToolTipRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityMainTooltipRelativeLayout == null) {
        break missingId;
      }

      id = R.id.qrCode;
      RoundedImageView qrCode = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView; the lookup searches that
      // parameter's descendants for the child with the rootView id.
      LinearLayout rootView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type shows
      // up as ClassCastException rather than as the missing-view error.
      return new RowCheckinHomeEarnBinding((RelativeLayout) rootView,
          activityMainTooltipRelativeLayout, qrCode, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
