/*
 * Holds the views of the activity_delivery_details layout in typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the tree and passes its root to
 * bind. bind finds nine children by id in a fixed order, casts each to its declared type and gives
 * them to the private constructor with the root cast to LinearLayout. A missing child makes bind
 * throw a NullPointerException naming that id, so every field of a returned instance is non-null.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomImageView;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeliveryDetailsBinding implements ViewBinding {
  /**
   * The outermost view; bind casts whatever it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NomNomTextView address1;

  @NonNull
  public final NomNomTextView address2;

  @NonNull
  public final NomNomButton btnProceed;

  /**
   * A plain platform EditText, unlike the NomNom view types beside it; etStreetAddress is the same
   * type.
   */
  @NonNull
  public final EditText etSpecialAddress;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final NomNomImageView imgMap;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared only as a FrameLayout, so any FrameLayout subclass in the layout under this id passes
   * the cast.
   */
  @NonNull
  public final FrameLayout storeFragmentPlaceholder;

  @NonNull
  public final NomNomTextView tvLoader;

  /**
   * Only reached through bind, after all nine lookups have succeeded.
   */
  private ActivityDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NomNomTextView address1, @NonNull NomNomTextView address2,
      @NonNull NomNomButton btnProceed, @NonNull EditText etSpecialAddress,
      @NonNull EditText etStreetAddress, @NonNull NomNomImageView imgMap,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout storeFragmentPlaceholder,
      @NonNull NomNomTextView tvLoader) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.btnProceed = btnProceed;
    this.etSpecialAddress = etSpecialAddress;
    this.etStreetAddress = etStreetAddress;
    this.imgMap = imgMap;
    this.scrollView = scrollView;
    this.storeFragmentPlaceholder = storeFragmentPlaceholder;
    this.tvLoader = tvLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_delivery_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first missing child in this
      // order; with address1 and tvLoader both absent, address1 is reported.
      id = R.id.address1;
      NomNomTextView address1 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      NomNomTextView address2 = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      NomNomButton btnProceed = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etSpecialAddress;
      EditText etSpecialAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSpecialAddress == null) {
        break missingId;
      }

      id = R.id.etStreetAddress;
      EditText etStreetAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etStreetAddress == null) {
        break missingId;
      }

      id = R.id.imgMap;
      // The element with this id must be the app's NomNomImageView, or this cast fails with
      // ClassCastException rather than reaching the null check.
      NomNomImageView imgMap = (NomNomImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeFragmentPlaceholder;
      FrameLayout storeFragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeFragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvLoader;
      NomNomTextView tvLoader = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoader == null) {
        break missingId;
      }

      return new ActivityDeliveryDetailsBinding((LinearLayout) rootView, address1, address2,
          btnProceed, etSpecialAddress, etStreetAddress, imgMap, scrollView,
          storeFragmentPlaceholder, tvLoader);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
