/*
 * Binds the pull_up_panel_payment layout: inflate builds the view tree, and bind walks it to
 * collect the card pay button, the close image button, three container layouts and two
 * NomNomTextViews into final fields. The root RelativeLayout is exposed twice, through getRoot()
 * and as bottomsheet, and both refer to the same object. Lookups run in a fixed order. The first
 * absent child stops the walk and turns into a NullPointerException naming that id, so a holder is
 * never returned with a null field.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.BYOD.DineButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class PullUpPanelPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root rather than searching by id, so
   * it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout bottomsheet;

  @NonNull
  public final DineButton cardPay;

  @NonNull
  public final RelativeLayout creditCardContainer;

  @NonNull
  public final ImageButton crossIconPaymentPanel;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final NomNomTextView paymenttitle;

  @NonNull
  public final NomNomTextView selectText;

  @NonNull
  public final RelativeLayout subheaderContainer;

  private PullUpPanelPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomsheet, @NonNull DineButton cardPay,
      @NonNull RelativeLayout creditCardContainer, @NonNull ImageButton crossIconPaymentPanel,
      @NonNull RelativeLayout headerContainer, @NonNull NomNomTextView paymenttitle,
      @NonNull NomNomTextView selectText, @NonNull RelativeLayout subheaderContainer) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.cardPay = cardPay;
    this.creditCardContainer = creditCardContainer;
    this.crossIconPaymentPanel = crossIconPaymentPanel;
    this.headerContainer = headerContainer;
    this.paymenttitle = paymenttitle;
    this.selectText = selectText;
    this.subheaderContainer = subheaderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullUpPanelPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullUpPanelPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params suited to
    // that parent, while the caller's flag still decides whether it is added.
    View root = inflater.inflate(R.layout.pull_up_panel_payment, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullUpPanelPaymentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as bottomsheet, so no lookup or id assignment is needed. A root
      // that is not a RelativeLayout throws ClassCastException here, before any child is searched.
      RelativeLayout bottomsheet = (RelativeLayout) rootView;

      id = R.id.cardPay;
      DineButton cardPay = (DineButton) ViewBindings.findChildViewById(rootView, id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.creditCardContainer;
      RelativeLayout creditCardContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditCardContainer == null) {
        break missingId;
      }

      id = R.id.crossIconPaymentPanel;
      ImageButton crossIconPaymentPanel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (crossIconPaymentPanel == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.paymenttitle;
      NomNomTextView paymenttitle = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymenttitle == null) {
        break missingId;
      }

      id = R.id.selectText;
      NomNomTextView selectText = (NomNomTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.subheaderContainer;
      RelativeLayout subheaderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (subheaderContainer == null) {
        break missingId;
      }

      return new PullUpPanelPaymentBinding((RelativeLayout) rootView, bottomsheet, cardPay,
          creditCardContainer, crossIconPaymentPanel, headerContainer, paymenttitle, selectText,
          subheaderContainer);
    }
    // Example: if cardPay is found but creditCardContainer is not, id still holds
    // R.id.creditCardContainer, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
