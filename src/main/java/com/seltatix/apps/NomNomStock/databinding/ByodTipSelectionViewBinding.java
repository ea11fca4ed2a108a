/*
 * Gives typed access to the five tip choice rows of the byod_tip_selection_view layout, whose root
 * is a BYODCheckoutTipView. Both inflate overloads inflate that layout and then call bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up the children in the order
 * fifth, first, fourth, second, third, and passes each one it finds to
 * TipSelectionButtonBinding.bind. It builds the object only once all five are present; otherwise
 * it throws a NullPointerException naming the first id it could not find.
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

public final class ByodTipSelectionViewBinding {
  /**
   * The inflated layout root. It is kept private and handed out only through getRoot, typed as the
   * custom tip view rather than as a plain View.
   */
  @NonNull
  private final BYODCheckoutTipView rootView;

  @NonNull
  public final TipSelectionButtonBinding fifth;

  @NonNull
  public final TipSelectionButtonBinding first;

  @NonNull
  public final TipSelectionButtonBinding fourth;

  @NonNull
  public final TipSelectionButtonBinding second;

  @NonNull
  public final TipSelectionButtonBinding third;

  private ByodTipSelectionViewBinding(@NonNull BYODCheckoutTipView rootView,
      @NonNull TipSelectionButtonBinding fifth, @NonNull TipSelectionButtonBinding first,
      @NonNull TipSelectionButtonBinding fourth, @NonNull TipSelectionButtonBinding second,
      @NonNull TipSelectionButtonBinding third) {
    this.rootView = rootView;
    this.fifth = fifth;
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
  public static ByodTipSelectionViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break out of the labelled block
    // it names the missing view. For example, if fifth is found but first is not, id is R.id.first
    // at the break.
    int id;
    missingId: {
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, R.id.fifth);
      if (fifth != null) {
        // Each child row is wrapped in its own nested binding as soon as it is found, before the
        // next id is tried.
        TipSelectionButtonBinding binding_fifth = TipSelectionButtonBinding.bind(fifth);
        id = R.id.first;
        View first = ViewBindings.findChildViewById(rootView, R.id.first);
        if (first != null) {
          TipSelectionButtonBinding binding_first = TipSelectionButtonBinding.bind(first);
          id = R.id.fourth;
          View fourth = ViewBindings.findChildViewById(rootView, R.id.fourth);
          if (fourth != null) {
            TipSelectionButtonBinding binding_fourth = TipSelectionButtonBinding.bind(fourth);
            id = R.id.second;
            View second = ViewBindings.findChildViewById(rootView, R.id.second);
            if (second != null) {
              TipSelectionButtonBinding binding_second = TipSelectionButtonBinding.bind(second);
              id = R.id.third;
              View third = ViewBindings.findChildViewById(rootView, R.id.third);
              if (third != null) {
                TipSelectionButtonBinding binding_third = TipSelectionButtonBinding.bind(third);
                // The cast throws ClassCastException if the root given to bind is not a
                // BYODCheckoutTipView. That check comes only after all five children have been
                // found.
                return new ByodTipSelectionViewBinding((BYODCheckoutTipView) rootView,
                    binding_fifth, binding_first, binding_fourth, binding_second, binding_third);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ByodTipSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByodTipSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attachToRoot is false and the
    // view is added below instead. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.byod_tip_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
