/*
 * Binds the views of layout_custom_tip_selector_byod to typed public fields: a ConstraintLayout
 * root with a NomNomButton, an AppCompatEditText, a LinearLayout, a NomNomTextView, an
 * AppCompatTextView and a plain View. Both inflate overloads funnel into bind, which searches for
 * the six children by id in field order and constructs the binding only when every search
 * succeeds. The first missing child stops the search, and bind throws a NullPointerException
 * naming that child's resource id. It shares the customTip, customTipLayout, customTipText and
 * view_line ids with LayoutCustomTipSelectorBinding, but uses a different done button and subtotal
 * view type.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomButton;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCustomTipSelectorByodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the btn_done id; the field name is its camelCase form.
   */
  @NonNull
  public final NomNomButton btnDone;

  @NonNull
  public final AppCompatEditText customTip;

  @NonNull
  public final LinearLayout customTipLayout;

  @NonNull
  public final NomNomTextView customTipText;

  @NonNull
  public final AppCompatTextView textSubtotal;

  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only way to build a binding, so all six views are known to be present.
   */
  private LayoutCustomTipSelectorByodBinding(@NonNull ConstraintLayout rootView,
      @NonNull NomNomButton btnDone, @NonNull AppCompatEditText customTip,
      @NonNull LinearLayout customTipLayout, @NonNull NomNomTextView customTipText,
      @NonNull AppCompatTextView textSubtotal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.customTip = customTip;
    this.customTipLayout = customTipLayout;
    this.customTipText = customTipText;
    this.textSubtotal = textSubtotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTipSelectorByodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the caller owns attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTipSelectorByodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_tip_selector_byod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTipSelectorByodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first. If btn_done is missing, the loop of
      // checks ends at once and the exception names btn_done without searching the other five ids.
      id = R.id.btn_done;
      NomNomButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.customTip;
      AppCompatEditText customTip = ViewBindings.findChildViewById(rootView, R.id.customTip);
      if (customTip == null) {
        break missingId;
      }

      id = R.id.customTipLayout;
      LinearLayout customTipLayout = ViewBindings.findChildViewById(rootView, R.id.customTipLayout);
      if (customTipLayout == null) {
        break missingId;
      }

      id = R.id.customTipText;
      NomNomTextView customTipText = ViewBindings.findChildViewById(rootView, R.id.customTipText);
      if (customTipText == null) {
        break missingId;
      }

      // Typed as AppCompatTextView here, whereas the matching subtotal view in
      // LayoutCustomTipSelectorBinding is a NomNomTextView.
      id = R.id.text_subtotal;
      AppCompatTextView textSubtotal = ViewBindings.findChildViewById(rootView, R.id.text_subtotal);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutCustomTipSelectorByodBinding((ConstraintLayout) rootView, btnDone, customTip,
          customTipLayout, customTipText, textSubtotal, viewLine);
    }
    // Converts the failed id to its resource name so that the message identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
