/*
 * Binds the row_no_addresses layout: inflate builds the tree and bind gathers the icon and message
 * from under the RelativeLayout root into one holder. The root doubles as noAddressLayout, so that
 * field and getRoot() are the same view. A missing child ends bind with a NullPointerException
 * naming the first absent id.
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

public final class RowNoAddressesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView noAddressIcon;

  /**
   * Always the root view itself, not a separate child.
   */
  public final RelativeLayout noAddressLayout;

  public final NomNomTextView noAddressMessage;

  private RowNoAddressesBinding(RelativeLayout rootView, ImageView noAddressIcon,
      RelativeLayout noAddressLayout, NomNomTextView noAddressMessage) {
    this.rootView = rootView;
    this.noAddressIcon = noAddressIcon;
    this.noAddressLayout = noAddressLayout;
    this.noAddressMessage = noAddressMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RowNoAddressesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNoAddressesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached to return the layout root; addView attaches it only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_no_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNoAddressesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.noAddressIcon;
      ImageView noAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noAddressIcon == null) {
        break missingId;
      }

      // No lookup, so id still holds R.id.noAddressIcon until noAddressMessage is looked up.
      RelativeLayout noAddressLayout = (RelativeLayout) rootView;

      id = R.id.noAddressMessage;
      NomNomTextView noAddressMessage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (noAddressMessage == null) {
        break missingId;
      }

      return new RowNoAddressesBinding((RelativeLayout) rootView, noAddressIcon, noAddressLayout,
          noAddressMessage);
    }
    // Reached only via break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
