/*
 * Binds the row_no_transaction layout: an icon image and a message text view placed under a
 * RelativeLayout root. inflate creates the views and hands the root to bind. bind finds both
 * children and returns a binding only if both exist; otherwise it throws with the missing id's
 * name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class RowNoTransactionBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, no public field aliases the root here, so getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView noTransactionMessage;

  private RowNoTransactionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView noTransactionMessage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.noTransactionMessage = noTransactionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params at this step; the row is added to it
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.row_no_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoTransactionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.noTransactionMessage;
      TextView noTransactionMessage = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new RowNoTransactionBinding((RelativeLayout) rootView, iconImage,
          noTransactionMessage);
    }
    // When the icon is missing, id is still R.id.iconImage, and the message reports that name
    // rather than the later message id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
