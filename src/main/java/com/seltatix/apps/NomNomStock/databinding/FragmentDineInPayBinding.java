/*
 * Gives typed access to the views of the fragment_dine_in_pay layout. The class inflates the
 * layout, or takes an existing root, and looks up each required child by id. The first child that
 * is missing causes an exception naming its resource.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.apps.NomNomStock.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDineInPayBinding {
  /**
   * This is the same object as container. getRoot returns it for use as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScanCode;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgDineInPay;

  /**
   * The fragment always toggles this image together with llErrorQrCodeLabel.
   */
  @NonNull
  public final AppCompatImageView imgErrorCode;

  @NonNull
  public final LinearLayoutCompat llErrorQrCodeLabel;

  @NonNull
  public final LinearLayoutCompat llFooterView;

  @NonNull
  public final AppCompatTextView textDineInPay;

  @NonNull
  public final AppCompatTextView textPayRightFromYourPhone;

  private FragmentDineInPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanCode, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView imgDineInPay, @NonNull AppCompatImageView imgErrorCode,
      @NonNull LinearLayoutCompat llErrorQrCodeLabel, @NonNull LinearLayoutCompat llFooterView,
      @NonNull AppCompatTextView textDineInPay,
      @NonNull AppCompatTextView textPayRightFromYourPhone) {
    this.rootView = rootView;
    this.btnScanCode = btnScanCode;
    this.container = container;
    this.imgDineInPay = imgDineInPay;
    this.imgErrorCode = imgErrorCode;
    this.llErrorQrCodeLabel = llErrorQrCodeLabel;
    this.llFooterView = llFooterView;
    this.textDineInPay = textDineInPay;
    this.textPayRightFromYourPhone = textPayRightFromYourPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDineInPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDineInPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so bind receives the layout's own root. The root is then
    // added by hand. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dine_in_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDineInPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the missing view. Reaching
    // the return means all seven children were found.
    missingId: {
      id = R.id.btn_scan_code;
      AppCompatButton btnScanCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it needs no missing
      // check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_dine_in_pay;
      AppCompatImageView imgDineInPay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDineInPay == null) {
        break missingId;
      }

      id = R.id.img_error_code;
      AppCompatImageView imgErrorCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgErrorCode == null) {
        break missingId;
      }

      id = R.id.ll_error_qr_code_label;
      LinearLayoutCompat llErrorQrCodeLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llErrorQrCodeLabel == null) {
        break missingId;
      }

      id = R.id.ll_footer_view;
      LinearLayoutCompat llFooterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFooterView == null) {
        break missingId;
      }

      id = R.id.text_dine_in_pay;
      AppCompatTextView textDineInPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDineInPay == null) {
        break missingId;
      }

      id = R.id.text_pay_right_from_your_phone;
      AppCompatTextView textPayRightFromYourPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPayRightFromYourPhone == null) {
        break missingId;
      }

      return new FragmentDineInPayBinding((ConstraintLayout) rootView, btnScanCode, container,
          imgDineInPay, imgErrorCode, llErrorQrCodeLabel, llFooterView, textDineInPay,
          textPayRightFromYourPhone);
    }
    // The resource name of the failing id is turned into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
