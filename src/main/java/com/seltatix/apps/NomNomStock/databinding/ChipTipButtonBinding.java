/*
 * Binds the tip-chip button layout: a relative layout root holding two custom text views and a
 * linear layout. inflate builds the tree from that layout and hands it to bind, which looks up
 * each child by id and throws, naming the id, when one is absent. ChipTipSectionBinding calls bind
 * on each of its four included buttons, so a failure here also surfaces through that class.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ChipTipButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NomNomTextView amount;

  @NonNull
  public final NomNomTextView percentage;

  @NonNull
  public final LinearLayout tipAmount;

  private ChipTipButtonBinding(@NonNull RelativeLayout rootView, @NonNull NomNomTextView amount,
      @NonNull NomNomTextView percentage, @NonNull LinearLayout tipAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.percentage = percentage;
    this.tipAmount = tipAmount;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipTipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipTipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.chip_tip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipTipButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Views are checked in the order amount, percentage, tipAmount; the first missing one decides
    // which id is reported.
    missingId: {
      id = R.id.amount;
      NomNomTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.percentage;
      NomNomTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.tipAmount;
      LinearLayout tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ChipTipButtonBinding((RelativeLayout) rootView, amount, percentage, tipAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
