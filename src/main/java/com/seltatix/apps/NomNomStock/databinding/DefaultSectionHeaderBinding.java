/*
 * Wraps the default_section_header layout, a single TextView with no children; inflate creates it,
 * bind wraps an existing view, and that one TextView is exposed both as the root and as
 * titleTextView.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;

public final class DefaultSectionHeaderBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private DefaultSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so no child lookup can fail here; titleTextView and getRoot
    // return the same object, and the cast throws ClassCastException if the view is not a
    // TextView.
    TextView titleTextView = (TextView) rootView;

    return new DefaultSectionHeaderBinding((TextView) rootView, titleTextView);
  }
}
