/*
 * Wraps the date_picker layout, whose root is itself a DatePicker and has no child views to look
 * up; inflate inflates the layout and passes the root to bind, which only checks and casts it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

public final class DatePickerBinding {
  @NonNull
  private final DatePicker rootView;

  private DatePickerBinding(@NonNull DatePicker rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // The non-null annotation does not stop a null argument at run time, so this check throws a
    // NullPointerException whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DatePickerBinding((DatePicker) rootView);
  }
}
