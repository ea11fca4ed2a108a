/*
 * Binds the barcode scanner view and close icon of the receipt scanning activity, and routes
 * clicks on the close and enter-manually buttons to one activity handler. The constructor looks up
 * the fields first, then attaches a listener to each button and keeps that button so unbind can
 * detach it. Unbind runs once, nulling the fields and then removing both listeners.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn.Scan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanReceiptActivity_ViewBinding implements Unbinder {
  private ScanReceiptActivity target;

  private View closeButtonView;

  private View enterManuallyButtonView;

  public ScanReceiptActivity_ViewBinding(ScanReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanReceiptActivity_ViewBinding(final ScanReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScanner'", CompoundBarcodeView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same onViewClicked and pass the clicked view, so the handler can
        // tell the two buttons apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterManually, "method 'onViewClicked'");
    enterManuallyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
    target.closeIcon = null;

    // Removing the listener stops taps after unbind from reaching the activity, which the listener
    // still holds through the captured constructor parameter.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    enterManuallyButtonView.setOnClickListener(null);
    enterManuallyButtonView = null;
  }
}
