/*
 * Binds the scan-code button, error image and error label container of the dine-in pay fragment,
 * and clears them on unbind. Unlike the activity bindings, there is no constructor taking only the
 * target, so the caller must pass the fragment's root view.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.DineInPay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class DineInPayFragment_ViewBinding implements Unbinder {
  private DineInPayFragment target;

  public DineInPayFragment_ViewBinding(DineInPayFragment target, View source) {
    this.target = target;

    target.btnScanQRCode = Utils.findRequiredViewAsType(source, R.id.btn_scan_code, "field 'btnScanQRCode'", Button.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error_code, "field 'imgError'", ImageView.class);
    target.llErrorQrCodeLabel = Utils.findRequiredViewAsType(source, R.id.ll_error_qr_code_label, "field 'llErrorQrCodeLabel'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    DineInPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means a repeated unbind throws instead of clearing the
    // fields twice.
    this.target = null;

    target.btnScanQRCode = null;
    target.imgError = null;
    target.llErrorQrCodeLabel = null;
  }
}
