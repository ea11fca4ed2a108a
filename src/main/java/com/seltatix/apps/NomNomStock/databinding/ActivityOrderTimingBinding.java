/*
 * Binds the activity_order_timing layout's two spinners and its start button to final fields.
 * inflate creates the layout and passes the root to bind, which finds each child by id and either
 * returns a populated instance or throws naming the first id it could not find.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means instances come only from bind, so each public field is non-null.
 */
public final class ActivityOrderTimingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final NomNomButton startOrderButton;

  @NonNull
  public final Spinner timeSpinner;

  private ActivityOrderTimingBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner daySpinner, @NonNull NomNomButton startOrderButton,
      @NonNull Spinner timeSpinner) {
    this.rootView = rootView;
    this.daySpinner = daySpinner;
    this.startOrderButton = startOrderButton;
    this.timeSpinner = timeSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params fit it; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_order_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTimingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run daySpinner, startOrderButton, timeSpinner; a null result breaks here so that id
    // names the absent view in the exception.
    missingId: {
      id = R.id.daySpinner;
      Spinner daySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.startOrderButton;
      NomNomButton startOrderButton = (NomNomButton) ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityOrderTimingBinding((RelativeLayout) rootView, daySpinner, startOrderButton,
          timeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
