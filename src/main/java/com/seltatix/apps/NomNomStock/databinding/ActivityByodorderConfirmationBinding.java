/*
 * Gives typed access to the activity_byodorder_confirmation layout: a RelativeLayout root holding
 * a button container, three NomNomTextViews, a confirmation image, a nested RelativeLayout and two
 * NomNomButtons. Both inflate overloads pass through bind, which resolves eight ids one after
 * another and builds the instance only after every lookup succeeds. Fields are final and set once
 * in the private constructor, so callers read them directly with no null checks.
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

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityByodorderConfirmationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NomNomTextView nomNomTextView2;

  @NonNull
  public final NomNomTextView nomNomTextView3;

  @NonNull
  public final ImageView orderConfirmationImage;

  @NonNull
  public final NomNomTextView orderRecieved;

  /**
   * A RelativeLayout found by id below the root; it is a descendant view, not the root itself,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final NomNomButton viewCheck;

  @NonNull
  public final NomNomButton viewMenu;

  private ActivityByodorderConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull NomNomTextView nomNomTextView2,
      @NonNull NomNomTextView nomNomTextView3, @NonNull ImageView orderConfirmationImage,
      @NonNull NomNomTextView orderRecieved, @NonNull RelativeLayout relativeLayout2,
      @NonNull NomNomButton viewCheck, @NonNull NomNomButton viewMenu) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.nomNomTextView2 = nomNomTextView2;
    this.nomNomTextView3 = nomNomTextView3;
    this.orderConfirmationImage = orderConfirmationImage;
    this.orderRecieved = orderRecieved;
    this.relativeLayout2 = relativeLayout2;
    this.viewCheck = viewCheck;
    this.viewMenu = viewMenu;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityByodorderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByodorderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps bind working on the
    // layout's own root rather than on the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_byodorder_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByodorderConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.nomNomTextView2;
      NomNomTextView nomNomTextView2 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView2);
      if (nomNomTextView2 == null) {
        break missingId;
      }

      id = R.id.nomNomTextView3;
      NomNomTextView nomNomTextView3 = ViewBindings.findChildViewById(rootView, R.id.nomNomTextView3);
      if (nomNomTextView3 == null) {
        break missingId;
      }

      id = R.id.orderConfirmationImage;
      ImageView orderConfirmationImage = ViewBindings.findChildViewById(rootView, R.id.orderConfirmationImage);
      if (orderConfirmationImage == null) {
        break missingId;
      }

      id = R.id.orderRecieved;
      NomNomTextView orderRecieved = ViewBindings.findChildViewById(rootView, R.id.orderRecieved);
      if (orderRecieved == null) {
        break missingId;
      }

      // The nested RelativeLayout is checked after the text views and image, so those are reported
      // first when several views are missing.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      // Both buttons are the custom NomNomButton type, so the assignment fails with
      // ClassCastException if the layout puts another class under these ids.
      NomNomButton viewCheck = ViewBindings.findChildViewById(rootView, R.id.viewCheck);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewMenu;
      NomNomButton viewMenu = ViewBindings.findChildViewById(rootView, R.id.viewMenu);
      if (viewMenu == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; swapping
      // two same-typed arguments such as the NomNomTextViews would compile but bind the wrong
      // views.
      return new ActivityByodorderConfirmationBinding((RelativeLayout) rootView, buttonContainer,
          nomNomTextView2, nomNomTextView3, orderConfirmationImage, orderRecieved, relativeLayout2,
          viewCheck, viewMenu);
    }
    // With all eight views present this is never reached; otherwise id names the earliest missing
    // one, such as buttonContainer when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
