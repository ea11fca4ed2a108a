/*
 * Binds the row_legal_disclaimer layout: inflate builds the view tree and bind collects the arrow
 * image and product name from under the root into one holder. The root must be a RelativeLayout
 * and is exposed twice, as getRoot() and as legalDisclaimer. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowLegalDisclaimerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView arrow;

  public final RelativeLayout legalDisclaimer;

  public final NomNomTextView productName;

  private RowLegalDisclaimerBinding(RelativeLayout rootView, ImageView arrow,
      RelativeLayout legalDisclaimer, NomNomTextView productName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.legalDisclaimer = legalDisclaimer;
    this.productName = productName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowLegalDisclaimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLegalDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; addView attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_legal_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowLegalDisclaimerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root itself, not a lookup, so id still holds R.id.arrow here and is overwritten by the
      // next step.
      RelativeLayout legalDisclaimer = (RelativeLayout) rootView;

      id = R.id.productName;
      NomNomTextView productName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new RowLegalDisclaimerBinding((RelativeLayout) rootView, arrow, legalDisclaimer,
          productName);
    }
    // Only reached through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
