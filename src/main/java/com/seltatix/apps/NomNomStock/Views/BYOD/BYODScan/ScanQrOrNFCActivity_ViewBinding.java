/*
 * Binds the QR and NFC scan buttons and the close icon of the scan-choice activity to its fields.
 * Unbind clears those three fields again and may be called only once.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODScan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class ScanQrOrNFCActivity_ViewBinding implements Unbinder {
  private ScanQrOrNFCActivity target;

  public ScanQrOrNFCActivity_ViewBinding(ScanQrOrNFCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrOrNFCActivity_ViewBinding(ScanQrOrNFCActivity target, View source) {
    this.target = target;

    target.qrScanButton = Utils.findRequiredViewAsType(source, R.id.qrScanButton, "field 'qrScanButton'", Button.class);
    target.nfcScanButton = Utils.findRequiredViewAsType(source, R.id.nfcScanButton, "field 'nfcScanButton'", Button.class);
    // The crossIcon view is stored in a field named crossOnClick and must be an ImageButton in the
    // layout.
    target.crossOnClick = Utils.findRequiredViewAsType(source, R.id.crossIcon, "field 'crossOnClick'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ScanQrOrNFCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrScanButton = null;
    target.nfcScanButton = null;
    target.crossOnClick = null;
  }
}
