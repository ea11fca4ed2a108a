/*
 * Holds typed references to the views of the receipt capture layout: a RelativeLayout root with an
 * ImageView, two NomNomTextView labels, a LinearLayout toolbar container and a
 * DecoratedBarcodeView scanner. Callers get an instance from inflate, which inflates
 * R.layout.custom_receipt_capture_layout and then hands the root to bind, or from bind directly on
 * a view that is already inflated. bind resolves every child once, so after construction the final
 * public fields stay the same for the binding's lifetime.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomReceiptCaptureLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NomNomTextView scanInstruction;

  @NonNull
  public final NomNomTextView scanTheCode;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views whose lookups
   * returned non-null.
   */
  private CustomReceiptCaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull NomNomTextView scanInstruction,
      @NonNull NomNomTextView scanTheCode, @NonNull LinearLayout toolbarContainer,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.scanInstruction = scanInstruction;
    this.scanTheCode = scanTheCode;
    this.toolbarContainer = toolbarContainer;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReceiptCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReceiptCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens by hand below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_receipt_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReceiptCaptureLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.scanInstruction;
      NomNomTextView scanInstruction = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (scanInstruction == null) {
        break missingId;
      }

      id = R.id.scanTheCode;
      NomNomTextView scanTheCode = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (scanTheCode == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CustomReceiptCaptureLayoutBinding((RelativeLayout) rootView, backBtn,
          scanInstruction, scanTheCode, toolbarContainer, zxingBarcodeScanner);
    }
    // Runs only after a break, so id still holds the lookup that failed; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
