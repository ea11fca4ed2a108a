/*
 * Binds one tip choice button, a RelativeLayout holding two NomNomTextViews for the amount and the
 * percentage. It is used on its own through inflate. TipSelectionViewBinding also uses it, passing
 * already-inflated child views straight to bind.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class TipSelectionButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView amount;

  @NonNull
  public final NomNomTextView percentage;

  private TipSelectionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull NomNomTextView amount, @NonNull NomNomTextView percentage) {
    this.rootView = rootView;
    this.amount = amount;
    this.percentage = percentage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipSelectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent adds the view manually and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tip_selection_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipSelectionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each search is limited to rootView's descendants. That is why TipSelectionViewBinding can
    // bind four buttons that all use the same amount and percentage IDs, each resolved within its
    // own button.
    missingId: {
      id = R.id.amount;
      NomNomTextView amount = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.percentage;
      NomNomTextView percentage = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      return new TipSelectionButtonBinding((RelativeLayout) rootView, amount, percentage);
    }
    // When bind is called from TipSelectionViewBinding, this exception comes from inside that
    // outer bind and names the inner ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
