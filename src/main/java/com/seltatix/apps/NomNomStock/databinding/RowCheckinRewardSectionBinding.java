/*
 * Holds typed references to the divider and section header text of the row_checkin_reward_section
 * layout, rooted at a LinearLayout. Both inflate overloads inflate the layout and finish in bind.
 * bind finds the two children by id in order and throws with the resource name of the first one
 * missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowCheckinRewardSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so the divider may be any view type in the layout and bind needs no cast
   * for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  private RowCheckinRewardSectionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NomNomTextView sectionHeaderText) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionHeaderText = sectionHeaderText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinRewardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinRewardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_checkin_reward_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinRewardSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a LinearLayout or this
      // cast throws.
      return new RowCheckinRewardSectionBinding((LinearLayout) rootView, divider, sectionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
