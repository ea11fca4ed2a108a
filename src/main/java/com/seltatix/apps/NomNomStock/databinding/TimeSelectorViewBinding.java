/*
 * Binds the checkout time selector layout, whose root is the custom CheckoutTimeSelectorView. It
 * exposes two radio buttons in a radio group, plus date and time buttons. bind looks up the five
 * children in the order dateButton, radio_asap, radioGroup, radio_when, timeButton, and fails with
 * a NullPointerException naming the first absent ID. The root is exposed twice, through getRoot
 * and through timeSelectorView, which hold the same object.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout.CheckoutTimeSelectorView;

import androidx.viewbinding.ViewBindings;

public final class TimeSelectorViewBinding {
  @NonNull
  private final CheckoutTimeSelectorView rootView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final RadioButton radioAsap;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWhen;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final CheckoutTimeSelectorView timeSelectorView;

  private TimeSelectorViewBinding(@NonNull CheckoutTimeSelectorView rootView,
      @NonNull Button dateButton, @NonNull RadioButton radioAsap, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioWhen, @NonNull Button timeButton,
      @NonNull CheckoutTimeSelectorView timeSelectorView) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.radioAsap = radioAsap;
    this.radioGroup = radioGroup;
    this.radioWhen = radioWhen;
    this.timeButton = timeButton;
    this.timeSelectorView = timeSelectorView;
  }

  @NonNull
  public CheckoutTimeSelectorView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating constructs the CheckoutTimeSelectorView root from the layout, so that view's own
    // construction runs before any child is bound here.
    View root = inflater.inflate(R.layout.time_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first. If both radio_when and timeButton are
    // absent, id is R.id.radio_when at the break, so only that one is reported. The three views
    // already found are then discarded.
    missingId: {
      id = R.id.dateButton;
      Button dateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.radio_asap;
      RadioButton radioAsap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioAsap == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_when;
      RadioButton radioWhen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioWhen == null) {
        break missingId;
      }

      id = R.id.timeButton;
      Button timeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is timeSelectorView. A root that is not a
      // CheckoutTimeSelectorView fails with ClassCastException, after all five children were
      // found.
      CheckoutTimeSelectorView timeSelectorView = (CheckoutTimeSelectorView) rootView;

      return new TimeSelectorViewBinding((CheckoutTimeSelectorView) rootView, dateButton, radioAsap,
          radioGroup, radioWhen, timeButton, timeSelectorView);
    }
    // This is reached only by a break, so id always names a view that findChildViewById returned
    // null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
