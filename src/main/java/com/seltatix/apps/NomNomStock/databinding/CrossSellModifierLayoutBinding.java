/*
 * Binds the cross_sell_modifier_layout hierarchy, rooted at a CrossSellModifierLayout, into typed
 * fields. These cover its heading, title, image button, scroll view, recycler view and an included
 * error message. bind resolves each child by id in turn, takes crossSellModifierLayout from the
 * root itself, and wraps the modifierSelectError child in a nested LargeOrderPopupMessageBinding.
 * The first missing id ends the lookups with an exception naming it.
 */
package com.seltatix.apps.NomNomStock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CrossSell.CrossSellModifierLayout;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import androidx.viewbinding.ViewBindings;

public final class CrossSellModifierLayoutBinding {
  /**
   * Same object as crossSellModifierLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final CrossSellModifierLayout rootView;

  @NonNull
  public final ImageButton crossIconModifier;

  @NonNull
  public final CrossSellModifierLayout crossSellModifierLayout;

  @NonNull
  public final NomNomTextView csModifierTitle;

  @NonNull
  public final NestedScrollView csModifiersScrollView;

  @NonNull
  public final RelativeLayout headingContainer;

  @NonNull
  public final RecyclerView modifierRecyclerView;

  /**
   * A nested binding rather than a View; its views are reached through this field and its root
   * through getRoot().
   */
  @NonNull
  public final LargeOrderPopupMessageBinding modifierSelectError;

  private CrossSellModifierLayoutBinding(@NonNull CrossSellModifierLayout rootView,
      @NonNull ImageButton crossIconModifier,
      @NonNull CrossSellModifierLayout crossSellModifierLayout,
      @NonNull NomNomTextView csModifierTitle, @NonNull NestedScrollView csModifiersScrollView,
      @NonNull RelativeLayout headingContainer, @NonNull RecyclerView modifierRecyclerView,
      @NonNull LargeOrderPopupMessageBinding modifierSelectError) {
    this.rootView = rootView;
    this.crossIconModifier = crossIconModifier;
    this.crossSellModifierLayout = crossSellModifierLayout;
    this.csModifierTitle = csModifierTitle;
    this.csModifiersScrollView = csModifiersScrollView;
    this.headingContainer = headingContainer;
    this.modifierRecyclerView = modifierRecyclerView;
    this.modifierSelectError = modifierSelectError;
  }

  @NonNull
  public CrossSellModifierLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossSellModifierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossSellModifierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root so bind can cast it; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cross_sell_modifier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossSellModifierLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.crossIconModifier;
      ImageButton crossIconModifier = ViewBindings.findChildViewById(rootView, id);
      if (crossIconModifier == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. Because it comes after the first lookup, a
      // missing crossIconModifier is reported before a wrong root class can raise
      // ClassCastException here.
      CrossSellModifierLayout crossSellModifierLayout = (CrossSellModifierLayout) rootView;

      id = R.id.csModifierTitle;
      NomNomTextView csModifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (csModifierTitle == null) {
        break missingId;
      }

      id = R.id.csModifiersScrollView;
      NestedScrollView csModifiersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (csModifiersScrollView == null) {
        break missingId;
      }

      id = R.id.headingContainer;
      RelativeLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.modifierRecyclerView;
      RecyclerView modifierRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modifierRecyclerView == null) {
        break missingId;
      }

      id = R.id.modifierSelectError;
      View modifierSelectError = ViewBindings.findChildViewById(rootView, id);
      if (modifierSelectError == null) {
        break missingId;
      }
      // Called only once the view exists; an exception from the nested bind leaves this method
      // directly rather than through the missingId message.
      LargeOrderPopupMessageBinding binding_modifierSelectError = LargeOrderPopupMessageBinding.bind(modifierSelectError);

      // The root is cast a second time here; it is the same object already held in
      // crossSellModifierLayout.
      return new CrossSellModifierLayoutBinding((CrossSellModifierLayout) rootView,
          crossIconModifier, crossSellModifierLayout, csModifierTitle, csModifiersScrollView,
          headingContainer, modifierRecyclerView, binding_modifierSelectError);
    }
    // Lookups run crossIconModifier, csModifierTitle, csModifiersScrollView, headingContainer,
    // modifierRecyclerView, modifierSelectError, so the earliest absent one in that order is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
