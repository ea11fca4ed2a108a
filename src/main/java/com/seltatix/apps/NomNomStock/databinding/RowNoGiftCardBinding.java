/*
 * Binds the row_no_gift_card layout, a RelativeLayout root holding a tooltip container, two
 * buttons, a linear container and a text view. inflate builds the tree and bind finds all five
 * children by id, creating the holder only when every one exists, so none of its fields is null.
 * The tooltip container is a ToolTipRelativeLayout from the supertooltips library, held here like
 * any other child. The first missing child makes bind throw a NullPointerException naming its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class RowNoGiftCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ToolTipRelativeLayout activityMainTooltipRelativeLayout;

  public final Button createNewCard;

  public final Button importGiftCard;

  public final LinearLayout noPayRoot;

  public final TextView payAndEarn;

  private RowNoGiftCardBinding(RelativeLayout rootView,
      ToolTipRelativeLayout activityMainTooltipRelativeLayout,
      Button createNewCard, Button importGiftCard,
      LinearLayout noPayRoot, TextView payAndEarn) {
    this.rootView = rootView;
    this.activityMainTooltipRelativeLayout = activityMainTooltipRelativeLayout;
    this.createNewCard = createNewCard;
    this.importGiftCard = importGiftCard;
    this.noPayRoot = noPayRoot;
    this.payAndEarn = payAndEarn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowNoGiftCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNoGiftCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned rather than the parent;
    // attaching is done by addView only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_no_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNoGiftCardBinding bind(View rootView) {
    int id;
    // Lookups run in the order of the fields; for example, with createNewCard absent, the block
    // breaks at the second check and importGiftCard, noPayRoot and payAndEarn are never looked up.
    missingId: {
      id = R.id.activity_main_tooltipRelativeLayout;
      ToolTipRelativeLayout activityMainTooltipRelativeLayout = (ToolTipRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityMainTooltipRelativeLayout == null) {
        break missingId;
      }

      id = R.id.createNewCard;
      Button createNewCard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createNewCard == null) {
        break missingId;
      }

      id = R.id.importGiftCard;
      Button importGiftCard = (Button) ViewBindings.findChildViewById(rootView, id);
      if (importGiftCard == null) {
        break missingId;
      }

      id = R.id.noPayRoot;
      LinearLayout noPayRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noPayRoot == null) {
        break missingId;
      }

      id = R.id.payAndEarn;
      TextView payAndEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAndEarn == null) {
        break missingId;
      }

      return new RowNoGiftCardBinding((RelativeLayout) rootView, activityMainTooltipRelativeLayout,
          createNewCard, importGiftCard, noPayRoot, payAndEarn);
    }
    // id still holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
