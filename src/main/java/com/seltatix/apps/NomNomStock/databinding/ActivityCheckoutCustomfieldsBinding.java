/*
 * Gives typed, direct access to the views of the activity_checkout_customfields layout, so callers
 * skip repeated id lookups. A caller gets an instance either from inflate, which builds the tree
 * from the layout and passes its root to bind, or by calling bind on a tree that already exists.
 * bind finds the nine child views in the same order as the fields and throws a
 * NullPointerException naming the first one it cannot find. As a result, a binding that is
 * returned never holds a null view, and its fields are final once the binding is built.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityCheckoutCustomfieldsBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout, so if the layout's root
   * is another type, binding fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialEditText TruckSpaceField;

  @NonNull
  public final RecyclerView colorPalette;

  @NonNull
  public final NomNomButton continueButton;

  @NonNull
  public final LinearLayout modelColorContainer;

  @NonNull
  public final LinearLayout modelTextContainer;

  @NonNull
  public final LinearLayout truckTextContainer;

  @NonNull
  public final LinearLayout validationAlert;

  @NonNull
  public final MaterialEditText vehicleColorField;

  @NonNull
  public final MaterialEditText vehicleModelField;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityCheckoutCustomfieldsBinding(@NonNull RelativeLayout root,
      @NonNull MaterialEditText TruckSpaceField, @NonNull RecyclerView colorPalette,
      @NonNull NomNomButton continueButton, @NonNull LinearLayout modelColorContainer,
      @NonNull LinearLayout modelTextContainer, @NonNull LinearLayout truckTextContainer,
      @NonNull LinearLayout validationAlert, @NonNull MaterialEditText vehicleColorField,
      @NonNull MaterialEditText vehicleModelField) {
    this.root = root;
    this.TruckSpaceField = TruckSpaceField;
    this.colorPalette = colorPalette;
    this.continueButton = continueButton;
    this.modelColorContainer = modelColorContainer;
    this.modelTextContainer = modelTextContainer;
    this.truckTextContainer = truckTextContainer;
    this.validationAlert = validationAlert;
    this.vehicleColorField = vehicleColorField;
    this.vehicleModelField = vehicleModelField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckoutCustomfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutCustomfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below and never by the inflater.
    View root = inflater.inflate(R.layout.activity_checkout_customfields, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutCustomfieldsBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a break leaves the block, it still holds the id of the
    // view that was missing.
    int id;
    // Each missing view breaks out to the error path after the block and skips the constructor.
    // For example, if color_palette is absent, TruckSpaceField is found, id becomes
    // R.id.color_palette, the lookup returns null, and the message ends with the name of
    // color_palette.
    missingId: {
      id = R.id.TruckSpaceField;
      // The null check covers only an absent view. A view with this id that is not a
      // MaterialEditText fails the cast with a ClassCastException.
      MaterialEditText TruckSpaceField = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.TruckSpaceField);
      if (TruckSpaceField == null) {
        break missingId;
      }

      id = R.id.color_palette;
      RecyclerView colorPalette = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.color_palette);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.continueButton;
      NomNomButton continueButton = (NomNomButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.modelColorContainer;
      LinearLayout modelColorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.modelColorContainer);
      if (modelColorContainer == null) {
        break missingId;
      }

      id = R.id.modelTextContainer;
      LinearLayout modelTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.modelTextContainer);
      if (modelTextContainer == null) {
        break missingId;
      }

      id = R.id.truckTextContainer;
      LinearLayout truckTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.truckTextContainer);
      if (truckTextContainer == null) {
        break missingId;
      }

      id = R.id.validationAlert;
      LinearLayout validationAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.validationAlert);
      if (validationAlert == null) {
        break missingId;
      }

      id = R.id.vehicleColorField;
      MaterialEditText vehicleColorField = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.vehicleColorField);
      if (vehicleColorField == null) {
        break missingId;
      }

      id = R.id.vehicleModelField;
      MaterialEditText vehicleModelField = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.vehicleModelField);
      if (vehicleModelField == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityCheckoutCustomfieldsBinding((RelativeLayout) rootView, TruckSpaceField,
          colorPalette, continueButton, modelColorContainer, modelTextContainer, truckTextContainer,
          validationAlert, vehicleColorField, vehicleModelField);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
