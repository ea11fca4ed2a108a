/*
 * Binds the row_product_modifier layout to eleven typed fields: a RelativeLayout root holding a
 * check box, a radio button, two image buttons, text views and two containers. The inflate
 * overloads inflate the layout and defer to bind. bind finds each child by ID in a fixed order,
 * stops at the first absent one, and otherwise hands all of them to the private constructor. A
 * returned instance therefore never holds a null view.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowProductModifierBinding {
  /**
   * getRoot exposes this view. It is the same view bind received, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final ImageButton decreaseQuantity;

  public final NomNomTextView editModifier;

  public final ImageButton increaseQuantity;

  public final NomNomTextView modifierQuantity;

  public final NomNomTextView productModifierCost;

  public final NomNomTextView productModifierName;

  public final NomNomTextView productModifierSelected;

  public final LinearLayout quantityContainer;

  public final AppCompatRadioButton radioButton;

  public final RelativeLayout selectionContainer;

  /**
   * The constructor is private, so only bind builds instances, after confirming each view exists.
   * The fields cannot be reassigned afterwards.
   */
  private RowProductModifierBinding(RelativeLayout rootView,
      AppCompatCheckBox checkBox, ImageButton decreaseQuantity,
      NomNomTextView editModifier, ImageButton increaseQuantity,
      NomNomTextView modifierQuantity, NomNomTextView productModifierCost,
      NomNomTextView productModifierName,
      NomNomTextView productModifierSelected, LinearLayout quantityContainer,
      AppCompatRadioButton radioButton, RelativeLayout selectionContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.decreaseQuantity = decreaseQuantity;
    this.editModifier = editModifier;
    this.increaseQuantity = increaseQuantity;
    this.modifierQuantity = modifierQuantity;
    this.productModifierCost = productModifierCost;
    this.productModifierName = productModifierName;
    this.productModifierSelected = productModifierSelected;
    this.quantityContainer = quantityContainer;
    this.radioButton = radioButton;
    this.selectionContainer = selectionContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  public static RowProductModifierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowProductModifierBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the row root rather than the parent.
    // Attaching is done below only on request, and a null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.row_product_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowProductModifierBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the exception code, so reaching the return means all eleven
    // lookups found a view.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // View IDs are shared across the app's layouts. In this layout the decreaseQuantity view is
      // cast to ImageButton, while the quantity row binding casts its view with the same ID to
      // AppCompatImageButton.
      id = R.id.decreaseQuantity;
      ImageButton decreaseQuantity = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decreaseQuantity == null) {
        break missingId;
      }

      id = R.id.editModifier;
      NomNomTextView editModifier = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (editModifier == null) {
        break missingId;
      }

      id = R.id.increaseQuantity;
      ImageButton increaseQuantity = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (increaseQuantity == null) {
        break missingId;
      }

      id = R.id.modifierQuantity;
      NomNomTextView modifierQuantity = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifierQuantity == null) {
        break missingId;
      }

      id = R.id.productModifierCost;
      NomNomTextView productModifierCost = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productModifierCost == null) {
        break missingId;
      }

      id = R.id.productModifierName;
      NomNomTextView productModifierName = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productModifierName == null) {
        break missingId;
      }

      id = R.id.productModifierSelected;
      NomNomTextView productModifierSelected = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (productModifierSelected == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      // The check box and the radio button are both required, so a layout missing either one
      // aborts the bind with the exception below.
      id = R.id.radioButton;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.selectionContainer;
      RelativeLayout selectionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new RowProductModifierBinding((RelativeLayout) rootView, checkBox, decreaseQuantity,
          editModifier, increaseQuantity, modifierQuantity, productModifierCost, productModifierName,
          productModifierSelected, quantityContainer, radioButton, selectionContainer);
    }
    // id holds the first ID that was not found, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
