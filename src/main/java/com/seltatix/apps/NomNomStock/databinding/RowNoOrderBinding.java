/*
 * Binds the row_no_order layout, a LinearLayout root holding a start-order button, a title and a
 * subtitle. inflate builds the tree and bind looks up the three children by id, reusing the root
 * as noOrderLayout, then builds the holder. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowNoOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NomNomButton btnStartOrder;

  /**
   * Same object as rootView; filled from the root in bind, not found by id.
   */
  public final LinearLayout noOrderLayout;

  public final NomNomTextView subTitle;

  public final NomNomTextView title;

  private RowNoOrderBinding(LinearLayout rootView, NomNomButton btnStartOrder,
      LinearLayout noOrderLayout, NomNomTextView subTitle,
      NomNomTextView title) {
    this.rootView = rootView;
    this.btnStartOrder = btnStartOrder;
    this.noOrderLayout = noOrderLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowNoOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNoOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself comes back; addView attaches it on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_no_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNoOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_order;
      NomNomButton btnStartOrder = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrder == null) {
        break missingId;
      }

      // The root is used directly, so id still holds R.id.btn_start_order until sub_title is
      // looked up.
      LinearLayout noOrderLayout = (LinearLayout) rootView;

      id = R.id.sub_title;
      NomNomTextView subTitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      NomNomTextView title = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowNoOrderBinding((LinearLayout) rootView, btnStartOrder, noOrderLayout, subTitle,
          title);
    }
    // Only reached via break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
