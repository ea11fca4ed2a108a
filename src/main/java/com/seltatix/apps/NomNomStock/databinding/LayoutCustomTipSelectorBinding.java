/*
 * Binds the views of layout_custom_tip_selector to typed public fields: a ConstraintLayout root
 * holding an AppCompatEditText, a LinearLayout, two NomNomTextView labels, a Button and a plain
 * View. inflate builds the tree unattached, adds it to a parent when asked, then calls bind. bind
 * checks the six ids one after another and calls the private constructor only once all are found.
 * The first id that cannot be found ends the lookup with a NullPointerException carrying its
 * resource name.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCustomTipSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText customTip;

  @NonNull
  public final LinearLayout customTipLayout;

  @NonNull
  public final NomNomTextView customTipText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final NomNomTextView subTotal;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that every instance passes through bind's checks first.
   */
  private LayoutCustomTipSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customTip, @NonNull LinearLayout customTipLayout,
      @NonNull NomNomTextView customTipText, @NonNull Button doneButton,
      @NonNull NomNomTextView subTotal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.customTip = customTip;
    this.customTipLayout = customTipLayout;
    this.customTipText = customTipText;
    this.doneButton = doneButton;
    this.subTotal = subTotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTipSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTipSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. A true value
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.layout_custom_tip_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTipSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Each step records its id before searching. For example, if customTip and customTipLayout
      // are found but customTipText is absent, the break leaves id at R.id.customTipText.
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

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, R.id.doneButton);
      if (doneButton == null) {
        break missingId;
      }

      // Resource ids such as sub_total and view_line are snake_case; the matching fields are their
      // camelCase forms.
      id = R.id.sub_total;
      NomNomTextView subTotal = ViewBindings.findChildViewById(rootView, R.id.sub_total);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout, matching the rootView field
      // type.
      return new LayoutCustomTipSelectorBinding((ConstraintLayout) rootView, customTip,
          customTipLayout, customTipText, doneButton, subTotal, viewLine);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
