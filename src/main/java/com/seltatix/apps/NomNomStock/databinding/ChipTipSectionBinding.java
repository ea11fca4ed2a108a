/*
 * Binds the tip section layout, whose root is a BYODCheckoutTipView holding four included tip
 * buttons with ids first, second, third and fourth. bind finds each include's root view and then
 * delegates to ChipTipButtonBinding.bind, so every button exposes its own amount, percentage and
 * tipAmount views. The four nested bindings are created once and kept as final fields alongside
 * the root.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout.BYODCheckoutTipView;

import androidx.viewbinding.ViewBindings;

public final class ChipTipSectionBinding {
  @NonNull
  private final BYODCheckoutTipView rootView;

  /**
   * Nested binding for the include with id first; its own fields reach that button's child views.
   */
  @NonNull
  public final ChipTipButtonBinding first;

  @NonNull
  public final ChipTipButtonBinding fourth;

  @NonNull
  public final ChipTipButtonBinding second;

  @NonNull
  public final ChipTipButtonBinding third;

  /**
   * Parameters run first, fourth, second, third, the same order in which bind looks the buttons up
   * and passes them, so reordering one side without the other would swap buttons.
   */
  private ChipTipSectionBinding(@NonNull BYODCheckoutTipView rootView,
      @NonNull ChipTipButtonBinding first, @NonNull ChipTipButtonBinding fourth,
      @NonNull ChipTipButtonBinding second, @NonNull ChipTipButtonBinding third) {
    this.rootView = rootView;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public BYODCheckoutTipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipTipSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipTipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_tip_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipTipSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming an id inside the button layout rather than
      // first; it runs before fourth is looked up, so a broken first button is reported even if
      // fourth is also missing.
      ChipTipButtonBinding binding_first = ChipTipButtonBinding.bind(first);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      ChipTipButtonBinding binding_fourth = ChipTipButtonBinding.bind(fourth);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ChipTipButtonBinding binding_second = ChipTipButtonBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      ChipTipButtonBinding binding_third = ChipTipButtonBinding.bind(third);

      return new ChipTipSectionBinding((BYODCheckoutTipView) rootView, binding_first, binding_fourth,
          binding_second, binding_third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
