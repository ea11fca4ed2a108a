/*
 * Binds the receipt scanning layout R.layout.activity_scan_receipt to typed references: a
 * CompoundBarcodeView from the journeyapps barcode library, a close container with its icon, and a
 * Button named enterManually. inflate creates the view tree and hands the root to bind. bind
 * requires all four children, returns a populated instance, or throws with the name of the first
 * missing ID.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanReceiptBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompoundBarcodeView barcodeScanner;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button enterManually;

  private ActivityScanReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull CompoundBarcodeView barcodeScanner, @NonNull RelativeLayout closeBtn,
      @NonNull ImageView closeIcon, @NonNull Button enterManually) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.closeBtn = closeBtn;
    this.closeIcon = closeIcon;
    this.enterManually = enterManually;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is added to it on the next lines when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one. If barcode_scanner is present but
    // closeBtn is absent, the break leaves id at R.id.closeBtn and the message names it.
    missingId: {
      id = R.id.barcode_scanner;
      // The resource ID is barcode_scanner, while the field is barcodeScanner; search the layout
      // by the underscore form.
      CompoundBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.enterManually;
      Button enterManually = ViewBindings.findChildViewById(rootView, id);
      if (enterManually == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. If it is not,
      // ClassCastException is thrown here, after all four children were found.
      return new ActivityScanReceiptBinding((RelativeLayout) rootView, barcodeScanner, closeBtn,
          closeIcon, enterManually);
    }
    // Reports the resource name, for example package:id/enterManually, rather than the raw
    // integer, so the message can be matched to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
