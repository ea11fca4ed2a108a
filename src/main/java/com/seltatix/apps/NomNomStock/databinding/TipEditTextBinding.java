/*
 * Binds the custom tip entry layout: an AnimatedEditText for the typed amount and an ImageView
 * underline, under a RelativeLayout root. bind requires both children. It looks up customTipAmount
 * first and underline second, and throws a NullPointerException naming whichever is absent first.
 * Callers reach the edit text and underline through the public fields, and getRoot for placement.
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
import com.seltatix.apps.NomNomStock.Views.CustomViews.AnimatedEditText;

import androidx.viewbinding.ViewBindings;

public final class TipEditTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedEditText customTipAmount;

  @NonNull
  public final ImageView underline;

  private TipEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedEditText customTipAmount, @NonNull ImageView underline) {
    this.rootView = rootView;
    this.customTipAmount = customTipAmount;
    this.underline = underline;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done separately, so attachToParent
    // true needs a real parent.
    View root = inflater.inflate(R.layout.tip_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If customTipAmount is found but underline is not, the found edit text is dropped and the
      // error names underline. No partial binding is ever returned.
      id = R.id.customTipAmount;
      AnimatedEditText customTipAmount =
          (AnimatedEditText) ViewBindings.findChildViewById(rootView, id);
      if (customTipAmount == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, once both children are
      // found.
      return new TipEditTextBinding((RelativeLayout) rootView, customTipAmount, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
