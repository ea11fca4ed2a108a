/*
 * Holds typed references to the RelativeLayout root of the row_recent_order_fee_details layout,
 * along with a RecyclerView, an ImageView and two NomNomTextViews. Both inflate overloads inflate
 * the layout and delegate to bind. bind looks each child up by id and throws a
 * NullPointerException naming the first missing one, instead of returning a holder with null
 * fields.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of the {@code row_recent_order_fee_details} layout.
 */
public final class RowRecentOrderFeeDetailsBinding {
  private final RelativeLayout rootLayout;

  public final RecyclerView appbThirdPartyCostList;

  public final ImageView infoIcon;

  public final NomNomTextView textviewAmount;

  public final NomNomTextView textviewDescription;

  private RowRecentOrderFeeDetailsBinding(RelativeLayout rootLayout,
      RecyclerView appbThirdPartyCostList, ImageView infoIcon,
      NomNomTextView textviewAmount, NomNomTextView textviewDescription) {
    this.rootLayout = rootLayout;
    this.appbThirdPartyCostList = appbThirdPartyCostList;
    this.infoIcon = infoIcon;
    this.textviewAmount = textviewAmount;
    this.textviewDescription = textviewDescription;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  public static RowRecentOrderFeeDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies LayoutParams. The view is
   * added to parent only when attachToParent is true, which then requires parent to be non-null.
   */
  public static RowRecentOrderFeeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recent_order_fee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in fixed order, and id always holds the id being searched. For example, a
   * missing info_icon leaves id at R.id.info_icon, and textview_amount and textview_description
   * are never searched. The root must be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  public static RowRecentOrderFeeDetailsBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.appbThirdPartyCostList;
      RecyclerView appbThirdPartyCostList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (appbThirdPartyCostList == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      NomNomTextView textviewAmount = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_description;
      NomNomTextView textviewDescription = (NomNomTextView) ViewBindings.findChildViewById(root, id);
      if (textviewDescription == null) {
        break missingId;
      }

      return new RowRecentOrderFeeDetailsBinding((RelativeLayout) root, appbThirdPartyCostList,
          infoIcon, textviewAmount, textviewDescription);
    }
    // Reached only after a break, when id names the missing view; getResourceName gives its
    // readable resource name for the message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
