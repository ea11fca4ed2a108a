/*
 * Binds a dialog layout, rooted in a LinearLayout, to two NumberPickers, one for month and one for
 * year. The two inflate methods lead into bind, which finds the month picker and then the year
 * picker by id. It returns a holder with fixed fields, or throws naming the first picker it could
 * not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ByodDatePickerDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker byodPickerMonth;

  @NonNull
  public final NumberPicker byodPickerYear;

  /**
   * The constructor is private, so both pickers are found and non-null before an instance exists.
   */
  private ByodDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker byodPickerMonth, @NonNull NumberPicker byodPickerYear) {
    this.rootView = rootView;
    this.byodPickerMonth = byodPickerMonth;
    this.byodPickerYear = byodPickerYear;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByodDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, the parent must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.byod_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByodDatePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // The month picker is searched first. If both are missing, the error names byod_picker_month
    // and the year is never searched.
    missingId: {
      id = R.id.byod_picker_month;
      NumberPicker byodPickerMonth = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (byodPickerMonth == null) {
        break missingId;
      }

      id = R.id.byod_picker_year;
      NumberPicker byodPickerYear = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (byodPickerYear == null) {
        break missingId;
      }

      // This throws ClassCastException when the root is not a LinearLayout, after both pickers
      // were found.
      return new ByodDatePickerDialogBinding((LinearLayout) rootView, byodPickerMonth,
          byodPickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
