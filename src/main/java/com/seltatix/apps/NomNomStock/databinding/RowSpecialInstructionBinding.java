/*
 * Binds row_special_instruction, a RelativeLayout root that is also exposed as
 * specialInstructionContainer. The root holds a container layout, three NomNomTextView children
 * and a MaterialEditText from the materialedittext library. inflate builds the tree and calls
 * bind. bind finds the five children and stores them with the root, or throws an exception naming
 * the first one that is missing.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class RowSpecialInstructionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NomNomTextView help;

  @NonNull
  public final NomNomTextView removeFromOrder;

  @NonNull
  public final NomNomTextView sectionHeaderText;

  @NonNull
  public final MaterialEditText specialInstruction;

  /**
   * This is the same object as rootView, so this field and getRoot() always refer to one view.
   */
  @NonNull
  public final RelativeLayout specialInstructionContainer;

  private RowSpecialInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull NomNomTextView help,
      @NonNull NomNomTextView removeFromOrder, @NonNull NomNomTextView sectionHeaderText,
      @NonNull MaterialEditText specialInstruction,
      @NonNull RelativeLayout specialInstructionContainer) {
    this.rootView = rootView;
    this.container = container;
    this.help = help;
    this.removeFromOrder = removeFromOrder;
    this.sectionHeaderText = sectionHeaderText;
    this.specialInstruction = specialInstruction;
    this.specialInstructionContainer = specialInstructionContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecialInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecialInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. addView below does that when asked.
    View root = inflater.inflate(R.layout.row_special_instruction, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecialInstructionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is container, help, removeFromOrder, sectionHeaderText, specialInstruction.
    // If help and specialInstruction are both missing, only help is named, since the block is left
    // at the second lookup.
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.help;
      NomNomTextView help = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.removeFromOrder;
      NomNomTextView removeFromOrder = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (removeFromOrder == null) {
        break missingId;
      }

      id = R.id.sectionHeaderText;
      NomNomTextView sectionHeaderText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderText == null) {
        break missingId;
      }

      id = R.id.specialInstruction;
      // A view with this id that is not a MaterialEditText fails with ClassCastException instead
      // of the missing-view message.
      MaterialEditText specialInstruction = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (specialInstruction == null) {
        break missingId;
      }

      // The root is taken without a search, so there is no null check and id keeps its last value.
      // That value is only read after a break, and none can happen from here on.
      RelativeLayout specialInstructionContainer = (RelativeLayout) rootView;

      return new RowSpecialInstructionBinding((RelativeLayout) rootView, container, help,
          removeFromOrder, sectionHeaderText, specialInstruction, specialInstructionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into its full resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
