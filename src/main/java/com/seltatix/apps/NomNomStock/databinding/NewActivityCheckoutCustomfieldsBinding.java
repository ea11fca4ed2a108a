/*
 * Holds typed references to all seventeen required views of the new_activity_checkout_customfields
 * layout under its RelativeLayout root: three CustomField views, a TextInputEditText and a
 * TextInputLayout, two RecyclerView views, four NomNomTextView views, two ImageView views, a
 * NomNomButton and three layouts. Callers create it through inflate, or through bind on an already
 * inflated root; bind looks up the views one by one and only calls the private constructor once
 * every lookup has found a view. If any is missing, bind throws a NullPointerException naming the
 * first absent id, and no instance is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public final class NewActivityCheckoutCustomfieldsBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText TruckSpaceField;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RecyclerView colorPalette;

  @NonNull
  public final NomNomButton continueButton;

  @NonNull
  public final CustomField firstNameField;

  @NonNull
  public final CustomField lastNameField;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVehicleInfo;

  @NonNull
  public final CustomField phoneNumberField;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NomNomTextView titleCurbsideInfo;

  @NonNull
  public final NomNomTextView titleVehicleInfo;

  @NonNull
  public final TextInputLayout truckTextContainer;

  @NonNull
  public final NomNomTextView tvColorError;

  @NonNull
  public final NomNomTextView tvVehicleError;

  @NonNull
  public final RecyclerView vehiclePalette;

  /**
   * Arguments are positional and many share a type (three CustomField, four NomNomTextView, two
   * RecyclerView, two ImageView, two LinearLayout), so swapping two of one type still compiles but
   * binds fields to the wrong views; keep this order in step with the call in bind.
   */
  private NewActivityCheckoutCustomfieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText TruckSpaceField, @NonNull ImageView backBtn,
      @NonNull ImageView cancelBtn, @NonNull RecyclerView colorPalette,
      @NonNull NomNomButton continueButton, @NonNull CustomField firstNameField,
      @NonNull CustomField lastNameField, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llVehicleInfo, @NonNull CustomField phoneNumberField,
      @NonNull RelativeLayout rlTop, @NonNull NomNomTextView titleCurbsideInfo,
      @NonNull NomNomTextView titleVehicleInfo, @NonNull TextInputLayout truckTextContainer,
      @NonNull NomNomTextView tvColorError, @NonNull NomNomTextView tvVehicleError,
      @NonNull RecyclerView vehiclePalette) {
    this.rootView = rootView;
    this.TruckSpaceField = TruckSpaceField;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.colorPalette = colorPalette;
    this.continueButton = continueButton;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.llTitle = llTitle;
    this.llVehicleInfo = llVehicleInfo;
    this.phoneNumberField = phoneNumberField;
    this.rlTop = rlTop;
    this.titleCurbsideInfo = titleCurbsideInfo;
    this.titleVehicleInfo = titleVehicleInfo;
    this.truckTextContainer = truckTextContainer;
    this.tvColorError = tvColorError;
    this.tvVehicleError = tvVehicleError;
    this.vehiclePalette = vehiclePalette;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityCheckoutCustomfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityCheckoutCustomfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; a true value would return
    // parent and bind would cast that instead. Parent is still passed so the root's layout
    // parameters are made for it.
    View root = inflater.inflate(R.layout.new_activity_checkout_customfields, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityCheckoutCustomfieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seventeen lookups run in this fixed order and the first failure skips the rest, e.g.
      // with both back_btn and vehicle_palette absent, id stops at R.id.back_btn and only that
      // name is reported.
      id = R.id.TruckSpaceField;
      TextInputEditText TruckSpaceField = ViewBindings.findChildViewById(rootView, id);
      if (TruckSpaceField == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.color_palette;
      RecyclerView colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.continueButton;
      NomNomButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      CustomField firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      CustomField lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_info;
      LinearLayout llVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleInfo == null) {
        break missingId;
      }

      id = R.id.phone_number_field;
      CustomField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // rlTop has the same type as the root, but findChildViewById searches only the views below
      // rootView, so the root itself never satisfies this lookup.
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.title_curbside_info;
      NomNomTextView titleCurbsideInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCurbsideInfo == null) {
        break missingId;
      }

      id = R.id.title_vehicle_info;
      NomNomTextView titleVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleVehicleInfo == null) {
        break missingId;
      }

      // TruckSpaceField and truckTextContainer are found separately; bind checks only that each id
      // exists somewhere under the root, not how the two are nested.
      id = R.id.truckTextContainer;
      TextInputLayout truckTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (truckTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_color_error;
      NomNomTextView tvColorError = ViewBindings.findChildViewById(rootView, id);
      if (tvColorError == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_error;
      NomNomTextView tvVehicleError = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleError == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every public field is non-null.
      id = R.id.vehicle_palette;
      RecyclerView vehiclePalette = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePalette == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new NewActivityCheckoutCustomfieldsBinding((RelativeLayout) rootView,
          TruckSpaceField, backBtn, cancelBtn, colorPalette, continueButton, firstNameField,
          lastNameField, llTitle, llVehicleInfo, phoneNumberField, rlTop, titleCurbsideInfo,
          titleVehicleInfo, truckTextContainer, tvColorError, tvVehicleError, vehiclePalette);
    }
    // Resolves the int id left by the break to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
