/*
 * Wraps the nomnom_spinner_item layout, whose root is itself a NomNomTextView with no child views.
 * bind checks for null and casts the root, and text1 refers to that same view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class NomnomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final NomNomTextView rootView;

  /**
   * Same object as rootView, so changes made through text1 show in the view getRoot returns.
   */
  @NonNull
  public final NomNomTextView text1;

  private NomnomSpinnerItemBinding(@NonNull NomNomTextView rootView,
      @NonNull NomNomTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public NomNomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NomnomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NomnomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nomnom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NomnomSpinnerItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the root is the text view, so any other root type throws
    // ClassCastException here.
    NomNomTextView text1 = (NomNomTextView) rootView;

    return new NomnomSpinnerItemBinding((NomNomTextView) rootView, text1);
  }
}
