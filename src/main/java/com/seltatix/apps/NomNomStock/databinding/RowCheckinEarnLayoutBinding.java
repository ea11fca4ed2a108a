/*
 * Holds typed references to the views of the row_checkin_earn_layout layout so callers reach them
 * without repeated lookups. Callers either use one of the inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind checks each required child by id
 * in a fixed order. It then either builds the holder or throws naming the first id it could not
 * find. The root LinearLayout is also exposed as cardsLayout, so both names refer to one view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinEarnLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind casts rootView itself rather than searching for
   * a child; anything done to this field also affects what getRoot() returns.
   */
  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final NomNomButton loadAndManage;

  @NonNull
  public final NomNomButton scanButton;

  private RowCheckinEarnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardsLayout, @NonNull LinearLayout indicatorContainer,
      @NonNull NomNomButton loadAndManage, @NonNull NomNomButton scanButton) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.indicatorContainer = indicatorContainer;
    this.loadAndManage = loadAndManage;
    this.scanButton = scanButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinEarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params for the root's
    // layout attributes; the attach happens below instead, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_checkin_earn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinEarnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a LinearLayout; it does no id
      // lookup, so this step never leaves the block.
      LinearLayout cardsLayout = (LinearLayout) rootView;

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.loadAndManage;
      NomNomButton loadAndManage = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (loadAndManage == null) {
        break missingId;
      }

      id = R.id.scanButton;
      NomNomButton scanButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new RowCheckinEarnLayoutBinding((LinearLayout) rootView, cardsLayout,
          indicatorContainer, loadAndManage, scanButton);
    }
    // getResourceName turns the int id into its full resource name, so a row whose scan button is
    // absent yields a message ending in id/scanButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
