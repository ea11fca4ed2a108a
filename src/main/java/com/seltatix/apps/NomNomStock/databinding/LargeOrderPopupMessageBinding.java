/*
 * Binds large_order_popup_message, a RelativeLayout root holding an ImageView and a
 * NomNomTextView. inflate hands the tree to bind, which finds those two children in order and then
 * stores the root a second time as rlMain. A missing child ends in a NullPointerException naming
 * its id.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class LargeOrderPopupMessageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final NomNomTextView largeOrderText;

  /**
   * The root itself rather than a child, so rlMain and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private LargeOrderPopupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull NomNomTextView largeOrderText,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.largeOrderText = largeOrderText;
    this.rlMain = rlMain;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeOrderPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeOrderPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root reaches bind. With attachToParent true, it is then added
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.large_order_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeOrderPopupMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.largeOrderText;
      NomNomTextView largeOrderText = ViewBindings.findChildViewById(rootView, id);
      if (largeOrderText == null) {
        break missingId;
      }

      // Only reached once both children are found. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new LargeOrderPopupMessageBinding((RelativeLayout) rootView, cancelBtn, largeOrderText,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
