/*
 * Wraps the scan screen layout R.layout.activity_scan_nfc_qr and holds direct references to its
 * image views, text views, cross icon button and two NomNomButton scan buttons. Callers get an
 * instance from inflate, which builds the view tree and passes it to bind, or from bind on a view
 * they already hold. bind looks up each required child by ID and either returns a complete
 * instance or throws with the name of the first ID it could not find, so every public field is
 * non-null once construction succeeds.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanNfcQrBinding {
  /**
   * Returned by getRoot; the container field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout buttonRelativeLayout;

  @NonNull
  public final NomNomTextView checkinTitle;

  /**
   * Not found by a child search: bind casts the root view itself into this field, so container and
   * rootView are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton crossIcon;

  @NonNull
  public final NomNomTextView dineTextId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final NomNomButton nfcScanButton;

  @NonNull
  public final NomNomButton qrScanButton;

  /**
   * Views are taken by position, and several share a type (three ImageViews, four
   * RelativeLayouts), so swapping two same-typed arguments still compiles but attaches the wrong
   * view to a field.
   */
  private ActivityScanNfcQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appTitle,
      @NonNull ImageView background, @NonNull RelativeLayout buttonRelativeLayout,
      @NonNull NomNomTextView checkinTitle, @NonNull RelativeLayout container,
      @NonNull ImageButton crossIcon, @NonNull NomNomTextView dineTextId,
      @NonNull ImageView imageView, @NonNull RelativeLayout linearLayout,
      @NonNull RelativeLayout logoContainer, @NonNull NomNomButton nfcScanButton,
      @NonNull NomNomButton qrScanButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.background = background;
    this.buttonRelativeLayout = buttonRelativeLayout;
    this.checkinTitle = checkinTitle;
    this.container = container;
    this.crossIcon = crossIcon;
    this.dineTextId = dineTextId;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.logoContainer = logoContainer;
    this.nfcScanButton = nfcScanButton;
    this.qrScanButton = qrScanButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNfcQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNfcQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // separately below, and a true attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_scan_nfc_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNfcQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // whose view is absent. For example, if appTitle and background exist but buttonRelativeLayout
    // does not, id is R.id.buttonRelativeLayout.
    missingId: {
      id = R.id.appTitle;
      ImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonRelativeLayout;
      RelativeLayout buttonRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRelativeLayout == null) {
        break missingId;
      }

      id = R.id.checkinTitle;
      NomNomTextView checkinTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkinTitle == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a RelativeLayout throws ClassCastException at
      // this point, before crossIcon and the later views are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.crossIcon;
      ImageButton crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dineTextId;
      NomNomTextView dineTextId = ViewBindings.findChildViewById(rootView, id);
      if (dineTextId == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.nfcScanButton;
      NomNomButton nfcScanButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanButton == null) {
        break missingId;
      }

      id = R.id.qrScanButton;
      NomNomButton qrScanButton = ViewBindings.findChildViewById(rootView, id);
      if (qrScanButton == null) {
        break missingId;
      }

      // Reached only when all eleven searched children were found; the root is passed twice, once
      // as rootView and once as container.
      return new ActivityScanNfcQrBinding((RelativeLayout) rootView, appTitle, background,
          buttonRelativeLayout, checkinTitle, container, crossIcon, dineTextId, imageView,
          linearLayout, logoContainer, nfcScanButton, qrScanButton);
    }
    // getResourceName turns the integer ID into its full name, such as package:id/crossIcon.
    // Throwing here means callers never receive a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
