/*
 * Binds the checkout tip selector, whose root is the custom CheckoutTipView, to four nested tip
 * buttons with the IDs second, third, fourth and fifth. For each button, bind finds the child view
 * by ID and then hands it to TipSelectionButtonBinding.bind. Each field is therefore itself a
 * binding that exposes that button's amount and percentage text. The root appears as both getRoot
 * and checkoutTipView, the same object. Failing to find any button, or any text view inside one,
 * ends in a NullPointerException.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutTipView;

import androidx.viewbinding.ViewBindings;

public final class TipSelectionViewBinding {
  @NonNull
  private final CheckoutTipView rootView;

  @NonNull
  public final CheckoutTipView checkoutTipView;

  @NonNull
  public final TipSelectionButtonBinding fifth;

  @NonNull
  public final TipSelectionButtonBinding fourth;

  @NonNull
  public final TipSelectionButtonBinding second;

  @NonNull
  public final TipSelectionButtonBinding third;

  private TipSelectionViewBinding(@NonNull CheckoutTipView rootView,
      @NonNull CheckoutTipView checkoutTipView, @NonNull TipSelectionButtonBinding fifth,
      @NonNull TipSelectionButtonBinding fourth, @NonNull TipSelectionButtonBinding second,
      @NonNull TipSelectionButtonBinding third) {
    this.rootView = rootView;
    this.checkoutTipView = checkoutTipView;
    this.fifth = fifth;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public CheckoutTipView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates the entire tree, nested buttons included, so bind only walks views that
    // already exist.
    View root = inflater.inflate(R.layout.tip_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup. A root of the wrong type fails with
      // ClassCastException before a missing button could be reported.
      CheckoutTipView checkoutTipView = (CheckoutTipView) rootView;

      // Buttons are checked in the order fifth, fourth, second, third. If fourth and second are
      // both absent, id is R.id.fourth when the error is raised, and the binding already built for
      // fifth is discarded.
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }
      // The nested bind has its own error path. A button that exists but lacks amount or
      // percentage throws from TipSelectionButtonBinding with that inner ID, not through the block
      // below.
      TipSelectionButtonBinding binding_fifth = TipSelectionButtonBinding.bind(fifth);

      id = R.id.fourth;
      View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      TipSelectionButtonBinding binding_fourth = TipSelectionButtonBinding.bind(fourth);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      TipSelectionButtonBinding binding_second = TipSelectionButtonBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      TipSelectionButtonBinding binding_third = TipSelectionButtonBinding.bind(third);

      return new TipSelectionViewBinding((CheckoutTipView) rootView, checkoutTipView, binding_fifth,
          binding_fourth, binding_second, binding_third);
    }
    // Only button IDs reach this point, because failures inside a button throw earlier from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
