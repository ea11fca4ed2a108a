/*
 * Holds typed references to the views of the row_cross_sell_modifier layout, so callers reach them
 * without repeated lookups. Both inflate overloads hand the inflated root to bind. bind looks up
 * eight child views by ID in a fixed order and casts the root to RelativeLayout. Instances come
 * only from bind, so no public field is ever null; the first absent ID aborts binding with a
 * NullPointerException that names it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Row cross sell modifier binding.
 */
public final class RowCrossSellModifierBinding {
  private final RelativeLayout rootView;

  /**
   * A check box and a radio button are both bound, so the layout must contain both with exactly
   * these types, because each lookup result is cast to the field's type.
   */
  public final AppCompatCheckBox checkBox;

  public final RelativeLayout checkboxAndRadioButtonContainer;

  public final NomNomTextView crossSellModifierCal;

  public final NomNomTextView crossSellModifierCost;

  public final NomNomTextView crossSellModifierName;

  public final NomNomTextView crossSellProductModifierSelected;

  public final NomNomTextView editModifier;

  public final AppCompatRadioButton radioBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RowCrossSellModifierBinding(RelativeLayout rootView,
      AppCompatCheckBox checkBox, RelativeLayout checkboxAndRadioButtonContainer,
      NomNomTextView crossSellModifierCal, NomNomTextView crossSellModifierCost,
      NomNomTextView crossSellModifierName,
      NomNomTextView crossSellProductModifierSelected,
      NomNomTextView editModifier, AppCompatRadioButton radioBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxAndRadioButtonContainer = checkboxAndRadioButtonContainer;
    this.crossSellModifierCal = crossSellModifierCal;
    this.crossSellModifierCost = crossSellModifierCost;
    this.crossSellModifierName = crossSellModifierName;
    this.crossSellProductModifierSelected = crossSellProductModifierSelected;
    this.editModifier = editModifier;
    this.radioBtn = radioBtn;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate row cross sell modifier binding.
   *
   * @param inflater the inflater
   * @return the row cross sell modifier binding
   */
  public static RowCrossSellModifierBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate row cross sell modifier binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the row cross sell modifier binding
   */
  public static RowCrossSellModifierBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent is used only to
    // build layout params and the view is added explicitly below; passing true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_cross_sell_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind row cross sell modifier binding.
   *
   * @param rootView the root view
   * @return the row cross sell modifier binding
   */
  public static RowCrossSellModifierBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is assigned
    // before each lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxAndRadioButtonContainer;
      RelativeLayout checkboxAndRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAndRadioButtonContainer == null) {
        break missingId;
      }

      id = R.id.crossSellModifierCal;
      NomNomTextView crossSellModifierCal = ViewBindings.findChildViewById(rootView, id);
      if (crossSellModifierCal == null) {
        break missingId;
      }

      id = R.id.crossSellModifierCost;
      NomNomTextView crossSellModifierCost = ViewBindings.findChildViewById(rootView, id);
      if (crossSellModifierCost == null) {
        break missingId;
      }

      id = R.id.crossSellModifierName;
      NomNomTextView crossSellModifierName = ViewBindings.findChildViewById(rootView, id);
      if (crossSellModifierName == null) {
        break missingId;
      }

      id = R.id.crossSellProductModifierSelected;
      NomNomTextView crossSellProductModifierSelected = ViewBindings.findChildViewById(rootView, id);
      if (crossSellProductModifierSelected == null) {
        break missingId;
      }

      id = R.id.editModifier;
      NomNomTextView editModifier = ViewBindings.findChildViewById(rootView, id);
      if (editModifier == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-ID error.
      return new RowCrossSellModifierBinding((RelativeLayout) rootView, checkBox,
          checkboxAndRadioButtonContainer, crossSellModifierCal, crossSellModifierCost,
          crossSellModifierName, crossSellProductModifierSelected, editModifier, radioBtn);
    }
    // For example, if checkBox is found but the container is not, id still holds
    // R.id.checkboxAndRadioButtonContainer and the message ends in
    // id/checkboxAndRadioButtonContainer; later IDs are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
